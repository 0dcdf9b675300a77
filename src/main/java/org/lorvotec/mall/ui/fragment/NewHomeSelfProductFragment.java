/*
 * Builds a tabbed screen of categories whose pages are SubSelfProductFragment instances, one per
 * category id. The category list passes through the fragment arguments and is read back in
 * prepareData. Both getIndicatorTitles and getViewPagerFragmentList walk it in the same order,
 * which keeps tabs and pages aligned. initOtherView sets up the same header as the home screen: a
 * click-only search box, cart and message buttons, and a category icon. onResume swaps the message
 * icon as the global unread count changes.
 */
package org.lorvotec.mall.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.ProductCategoryInfo;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.activity.CartActivity;
import org.lorvotec.mall.ui.activity.CategoryActivity;
import org.lorvotec.mall.ui.activity.SearchGoodsActivity;

public class NewHomeSelfProductFragment extends CommonIndicatorViewPagerFragment {
    private List<ProductCategoryInfo> categoryList;
    private List<String> dataList=new ArrayList<>();

    public static NewHomeSelfProductFragment newInstance(List<ProductCategoryInfo> categoryList){
        NewHomeSelfProductFragment fragment=new NewHomeSelfProductFragment();
        Bundle bundle=new Bundle();
        // The cast requires the caller's list to implement Serializable; prepareData reads it back
        // under the same "key_info" key.
        bundle.putSerializable("key_info", (Serializable) categoryList);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    protected void prepareData() {
        super.prepareData();
        // Must run before the title and page builders, since both dereference categoryList.
        categoryList= (List<ProductCategoryInfo>) getArguments().getSerializable("key_info");
    }


    @Override
    protected List<String> getIndicatorTitles() {
        // One title per category, in list order, matching the page order below.
        for(int i=0;i<categoryList.size();i++){
            dataList.add(categoryList.get(i).getName());
        }
        return dataList;
    }


    @Override
    protected List<BaseFragment> getViewPagerFragmentList() {
        List<BaseFragment> fragmentList=new ArrayList<>();
        for (int i=0;i<categoryList.size();i++){
            // Pages are keyed only by category id; a list of four categories gives four pages.
            fragmentList.add(SubSelfProductFragment.newInstance(categoryList.get(i).getId()));
        }
        return fragmentList;
    }

    @Override
    protected void initOtherView() {
        super.initOtherView();
        showHeaderContainer(true);
        showSearchView(true);
        showTitleBar(false);
        // 不可编辑，但是可以点击，以此来响应点击事件
        iedt_common.setFocusable(false);
        iedt_common.setDrawableLeft(new int[]{R.mipmap.icon_search});
        iedt_common.setHint("请输入关键字搜索");
        // init 2 right images
        showRightOne(R.mipmap.fenlei_gouwuche,"购物车",true);
        showRightTwo(R.mipmap.icon_home_notify,"消息",true);
        showIndicatorLeftImage(R.mipmap.icon_vector,true);
        ivRightOne.setTvUpDistance(2,0);
        ivRightOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2Activity(CartActivity.class);
            }
        });
        ivRightTwo.setTvUpDistance(2,0);
        ivRightTwo.setOnClickListener(v -> showFragment(new MessageEntranceFragment()));

        iedt_common.setBackgroundColorAndRadius(Color.WHITE, 60);
        iedt_common.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SearchGoodsActivity.class);
            // This entry passes "ziying" as "key_name", a different value from the one the home
            // fragment sends.
            intent.putExtra("key_name", "ziying");
            startActivity(intent);
        });
        ivVector.setOnClickListener(v -> CategoryActivity.start(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observation is bound to this fragment's lifecycle owner, so delivery ends when the
        // fragment is destroyed.
        GlobalPara.getInstance().getUnreadMsgCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A nonzero count selects the dotted notification icon, and zero restores the
                // plain message icon.
                if(integer!=0){
                    showRightTwo(R.mipmap.icon_notification_dot,"消息",true);
                }else {
                    showRightTwo(R.mipmap.icon_home_notify,"消息",true);
                }
            }
        });
    }
}
