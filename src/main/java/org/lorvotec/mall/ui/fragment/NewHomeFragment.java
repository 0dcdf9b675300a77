/*
 * Builds a home screen of category tabs from the category list given to newInstance. The list
 * travels through the fragment arguments and is read back in prepareData. It then drives both the
 * indicator titles and one HomeProductFragment page per category, so tab and page positions match
 * by index. initOtherView sets up the header from the base class: a non-editable search box that
 * opens SearchGoodsActivity, a cart button, a message button and a left indicator icon that opens
 * CategoryActivity. onResume observes the global unread-message count and switches the message
 * icon between a dotted and a plain version.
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

public class NewHomeFragment extends CommonIndicatorViewPagerFragment {
    private List<ProductCategoryInfo> categoryList;
    private List<String> dataList = new ArrayList<>();
    /**
     * The list is stored as a Serializable under "key_info", so the caller must pass a list type
     * that implements Serializable or the cast fails.
     */
    public static NewHomeFragment newInstance(List<ProductCategoryInfo> categoryList){
        NewHomeFragment fragment=new NewHomeFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("key_info",(Serializable)categoryList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // Reads back the list stored by newInstance; this has to happen before getIndicatorTitles
        // and getViewPagerFragmentList, which both index into categoryList.
        categoryList= (List<ProductCategoryInfo>) getArguments().getSerializable("key_info");
    }

    @Override
    protected List<String> getIndicatorTitles() {
        // Titles are appended in category order, so title i matches page i built in
        // getViewPagerFragmentList.
        for (int i=0;i<categoryList.size();i++){
            dataList.add(categoryList.get(i).getName());
        }
        return dataList;
    }

    @Override
    protected List<BaseFragment> getViewPagerFragmentList() {
        List<BaseFragment> fragmentList=new ArrayList<>();
        for(int i=0;i<categoryList.size();i++){
            // Each page receives only the category id; three categories yield three pages, one per
            // id.
            fragmentList.add(HomeProductFragment.newInstance(categoryList.get(i).getId()));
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

        iedt_common.setBackgroundColorAndRadius(Color.WHITE,60);
        iedt_common.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SearchGoodsActivity.class);
            // The "key_name" extra is "home" here, unlike the value sent by
            // NewHomeSelfProductFragment for the same search screen.
            intent.putExtra("key_name", "home");
            startActivity(intent);
        });
        ivVector.setOnClickListener(v ->{
            CategoryActivity.start(getActivity());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is tied to this fragment's lifecycle, so LiveData stops delivering once the
        // fragment is destroyed.
        GlobalPara.getInstance().getUnreadMsgCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Any nonzero unread count shows the dotted icon, and zero restores the plain one;
                // the label and visibility are the same in both branches.
                if(integer!=0){
                    showRightTwo(R.mipmap.icon_notification_dot,"消息",true);
                }else {
                    showRightTwo(R.mipmap.icon_home_notify,"消息",true);
                }
            }
        });
    }

}
