/*
 * Binds area-manager sign-up cards in two independent steps. The level chooses the title, top icon
 * and fixed description text. The sign status chooses the button image and label, whether the
 * button reports child clicks, and whether the signer's avatar, name, expiry and divider are
 * shown. Clicks registered through addOnClickListener reach whatever item-child click listener the
 * host sets on this adapter.
 */
package org.lorvotec.mall.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.AreaManagerJoinBean;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.ui.widget.RoundImageView;
import org.lorvotec.mall.util.ResourceUtil;

public class JoinManagerAdapter extends BaseQuickAdapter<AreaManagerJoinBean, BaseViewHolder> {

    /**
     * The three level icons are loaded once, when the adapter instance is created, and are shared
     * by every row it binds.
     */
    private final Drawable icon_primary_manager = ResourceUtil.getDrawable(R.mipmap.icon_primary_manager);
    private final Drawable icon_middle_manager = ResourceUtil.getDrawable(R.mipmap.icon_middle_manager);
    private final Drawable icon_senior_manager = ResourceUtil.getDrawable(R.mipmap.icon_senior_manager);

    public JoinManagerAdapter(List<AreaManagerJoinBean> data) {
        super(R.layout.item_join_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaManagerJoinBean item) {
        TextView tv_manager_level = helper.getView(R.id.tv_manager_level);
        View view2 = helper.getView(R.id.view2);
        TextView tv_show = helper.getView(R.id.tv_show);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        Button btn_sign = helper.getView(R.id.btn_sign);
        RoundImageView iv_head = helper.getView(R.id.iv_head);
        // Only levels 1, 2 and 3 are handled, and each sets the matching icon with a fixed text
        // stating a cost of 1000, 2000 or 3000 points and a 0.2%, 0.4% or 0.6% share. Any other
        // level leaves the title, icon and text as the recycled view last had them.
        switch (item.getLevel()) {
            case 1:
                tv_manager_level.setText("初级经理人");
                tv_manager_level.setCompoundDrawables(null, icon_primary_manager, null, null);
                tv_show.setText("签约初级经理人需要花费1000点善心值，签约成功后可获得此签约区域累计半年销售额的0.2%的收益，收益从签约之日的下一个自然月开始计算，于次月的25日系统自动发放到签约人的可提现余额中。");
                break;
            case 2:
                tv_manager_level.setText("中级经理人");
                tv_manager_level.setCompoundDrawables(null, icon_middle_manager, null, null);
                tv_show.setText("签约中级经理人需要花费2000点善心值，签约成功后可获得此签约区域累计半年销售额的0.4%的收益，收益从签约之日的下一个自然月开始计算，于次月的25日系统自动发放到签约人的可提现余额中。");
                break;
            case 3:
                tv_manager_level.setText("高级经理人");
                tv_manager_level.setCompoundDrawables(null, icon_senior_manager, null, null);
                tv_show.setText("签约高级经理人需要花费3000点善心值，签约成功后可获得此签约区域累计半年销售额的0.6%的收益，收益从签约之日的下一个自然月开始计算，于次月的25日系统自动发放到签约人的可提现余额中。");
                break;

        }
        // Any non-zero status shows the signer block, including status values the switch below
        // does not handle, while 0 hides it.
        iv_head.setVisibility(item.getIsSign()!=0?View.VISIBLE:View.GONE);
        tv_name.setVisibility(item.getIsSign()!=0?View.VISIBLE:View.GONE);
        tv_time.setVisibility(item.getIsSign()!=0?View.VISIBLE:View.GONE);
        view2.setVisibility(item.getIsSign()!=0?View.VISIBLE:View.GONE);
        // Status 0 offers sign-up and status 2 offers renewal, and both register btn_sign for
        // child clicks. Status 1 shows the signed state and registers no click. Statuses 1 and 2
        // also fill the signer's avatar, name and expiry, and any other value leaves the button
        // unchanged.
        switch (item.getIsSign()) {
            case 0:
                btn_sign.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_sign_manager));
                btn_sign.setText("报名");
                helper.addOnClickListener(R.id.btn_sign);
                break;
            case 1:
                btn_sign.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_already_sign_manager));
                btn_sign.setText("已签约");
                ImgLoader.displayImg(MallApplication.getApplication(), item.getUserIcon(), iv_head, R.mipmap.photo_status_mistake);
                tv_name.setText(item.getUserName());
                tv_time.setText(item.getExpire());
                break;
            case 2:
                btn_sign.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_renewal_manager));
                btn_sign.setText("续约");
                ImgLoader.displayImg(MallApplication.getApplication(), item.getUserIcon(), iv_head, R.mipmap.photo_status_mistake);
                tv_name.setText(item.getUserName());
                tv_time.setText(item.getExpire());
                helper.addOnClickListener(R.id.btn_sign);
                break;
        }
    }
}
