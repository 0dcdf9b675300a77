/*
 * Shows reward entries as a flat list; each row takes a drawable resource id, a title and an
 * amount, with the amount passed through NumberUtil.toFix with two places.
 */
package org.lorvotec.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.bean.MyRecommendRewardItemBean;
import org.lorvotec.mall.util.NumberUtil;

public class MyRecommendRewardAdapter extends BaseQuickAdapter<MyRecommendRewardItemBean, BaseViewHolder> {


    public MyRecommendRewardAdapter(List<MyRecommendRewardItemBean> data) {
        super(R.layout.item_my_recommend_reward, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRecommendRewardItemBean item) {
        // getImgId must return a valid drawable resource id, since setImageResource loads it
        // directly.
        helper.setImageResource(R.id.riv_reward, item.getImgId())
                .setText(R.id.tv_reward_name, item.getTitle())
                .setText(R.id.tv_reward_amount, NumberUtil.toFix(item.getAmount(), 2));
    }
}
