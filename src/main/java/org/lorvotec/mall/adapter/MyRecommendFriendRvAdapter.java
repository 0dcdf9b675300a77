/*
 * Shows invited friends as a flat list, one item_my_recommend_friend row per Friend, with the
 * friend's mobile value in the nickname field and its date beside it.
 */
package org.lorvotec.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.MemberInviteFriendDto;

public class MyRecommendFriendRvAdapter extends BaseQuickAdapter<MemberInviteFriendDto.FriendCommonPageBean.Friend, BaseViewHolder> {
    public MyRecommendFriendRvAdapter(List<MemberInviteFriendDto.FriendCommonPageBean.Friend> data) {
        super(R.layout.item_my_recommend_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberInviteFriendDto.FriendCommonPageBean.Friend item) {
        holder.setText(R.id.tv_friend_nickname, item.getMobile()).setText(R.id.tv_frient_date, item.getDate());
    }
}
