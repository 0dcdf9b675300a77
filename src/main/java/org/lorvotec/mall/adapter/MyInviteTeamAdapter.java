/*
 * Binds members of the user's invite team: a circular avatar, the nickname, the masked mobile
 * number in parentheses, the join time, and the member's own invite count followed by a "人"
 * suffix. The suffix is a separate span appended after the count is set as text.
 */
package org.lorvotec.mall.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.MyInviteTeamDto;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.util.StringUtil;
import org.lorvotec.mall.util.ViewUtil;

public class MyInviteTeamAdapter extends BaseQuickAdapter<MyInviteTeamDto.MyInviteTeamMemberBean, BaseViewHolder> {

    public MyInviteTeamAdapter(List<MyInviteTeamDto.MyInviteTeamMemberBean> data) {
        super(R.layout.item_my_invite_team_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInviteTeamDto.MyInviteTeamMemberBean item) {
        ImageView riv_avatar = helper.getView(R.id.riv_avatar);
        // displayCircle draws the avatar in circular form, and no fallback resource is passed
        // here.
        ImgLoader.displayCircle(MallApplication.getApplication(), item.getIcon(), riv_avatar);
        TextView tv_name = helper.getView(R.id.tv_name);
        ViewUtil.enableTextViewMarquee(tv_name);
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_mobile, "(" + StringUtil.addMobileNumberStar(item.getMobile(), null, 4) + ")")
                .setText(R.id.tv_time, item.getCreateTime());
        TextView tvInviteAmount = helper.getView(R.id.tv_invite_amount);
        // The count is converted to a String so setText treats it as text, and it must be set
        // before append adds the suffix.
        tvInviteAmount.setText(item.getQuantity() + "");
        SpannableString suffix = new SpannableString("人");
        // The ClickableSpan has an empty onClick. It overrides updateDrawState so that the "人"
        // covering range 0..1 is drawn black with no underline, unlike the default link look.
        suffix.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#000000"));
                ds.setUnderlineText(false);
            }
        }, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvInviteAmount.append(suffix);
    }
}
