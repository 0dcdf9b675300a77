/*
 * Sets up a member-product pager screen on top of CommonIndicatorViewPagerFragment. It supplies
 * the indicator titles and the pager's fragment list, then configures the header: a search field
 * that opens SearchGoodsActivity when tapped, a cart button and a message button. The pager
 * indicator itself is hidden. On each resume it observes a global unread-message count and
 * switches the message button between a dotted icon and a plain one.
 */
package org.lorvotec.mall.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.annotation.ProductPageType;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.activity.CartActivity;
import org.lorvotec.mall.ui.activity.SearchGoodsActivity;

public class HomeMemberProductFragment extends CommonIndicatorViewPagerFragment {

    @Override
    protected List<String> getIndicatorTitles() {
        // Titles are listed from level five down to level one.
        List<String> list = new ArrayList<>();
        list.add("五级会员");
        list.add("四级会员");
        list.add("三级会员");
        list.add("二级会员");
        list.add("一级会员");
        return list;
    }

    @Override
    protected List<BaseFragment> getViewPagerFragmentList() {
        ArrayList<BaseFragment> list = new ArrayList<>();
        // The pager holds a single SubMemberProductFragment built for MEMBER_LEVEL5.
        list.add(SubMemberProductFragment.newInstance(ProductPageType.MEMBER_LEVEL5));
        return list;
    }

    @Override
    protected void initOtherView() {
        // The base views must exist before the calls below configure them, so super runs first.
        super.initOtherView();

        showHeaderContainer(true);
        showSearchView(true);
        showTitleBar(false);

        // The field is not focusable, so tapping it never opens the keyboard and the click
        // listener set below handles the tap instead.
        iedt_common.setFocusable(false);
        iedt_common.setDrawableLeft(new int[]{R.mipmap.icon_search});
        iedt_common.setHint("请输入关键字搜索");

        showRightOne(R.mipmap.fenlei_gouwuche, "购物车", true);
        showRightTwo(R.mipmap.icon_home_notify, "消息", true);

        showIndicatorLeftImage(R.mipmap.icon_vector, false);
        showMagicIndicator(false);

        ivRightOne.setTvUpDistance(2, 0);
        ivRightOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2Activity(CartActivity.class);
            }
        });

        ivRightTwo.setTvUpDistance(2, 0);
        ivRightTwo.setOnClickListener(v -> showFragment(new MessageEntranceFragment()));

        iedt_common.setBackgroundColorAndRadius(Color.WHITE, 60);
        iedt_common.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SearchGoodsActivity.class);
            // SearchGoodsActivity receives a key_name extra with the value "huiyuan".
            intent.putExtra("key_name", "huiyuan");
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The observer is tied to this fragment's lifecycle, and LiveData delivers the current
        // value on subscription. Any count other than zero shows the dot icon.
        GlobalPara.getInstance().getUnreadMsgCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer unReadMsgCount) {
                if (unReadMsgCount != 0) {
                    showRightTwo(R.mipmap.icon_notification_dot, "消息", true);
                } else {
                    showRightTwo(R.mipmap.icon_home_notify, "消息", true);
                }
            }
        });
    }
}
