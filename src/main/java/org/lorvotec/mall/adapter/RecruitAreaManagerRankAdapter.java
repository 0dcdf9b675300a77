/*
 * Shows the area ranking list; each row has the rank number, the area name and a sales figure. The
 * rank's colour depends on its position, and a status button's background and click handling
 * follow isIsEnough.
 */
package org.lorvotec.mall.adapter;

import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.AreaManagerRankResponseDataBean;

public class RecruitAreaManagerRankAdapter extends BaseQuickAdapter<AreaManagerRankResponseDataBean, BaseViewHolder> {

    public RecruitAreaManagerRankAdapter(List<AreaManagerRankResponseDataBean> data) {
        super(R.layout.item_recruit_area_rank_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaManagerRankResponseDataBean item) {
        Button btnStatus  = helper.getView(R.id.btn_status);
        TextView tvRank = helper.getView(R.id.tv_rank);
        // Ranks 1, 2 and 3 each get their own colour, and every other rank falls back to a dark
        // gray.
        switch (item.getRank()){
            case 1:
                tvRank.setTextColor(Color.rgb(255,46,46));
                break;
            case 2:
                tvRank.setTextColor(Color.rgb(255,131,0));
                break;
            case 3:
                tvRank.setTextColor(Color.rgb(255,184,0));
                break;
            default:
                tvRank.setTextColor(Color.rgb(41,41,41));
                break;
        }
        tvRank.setText(""+item.getRank());
        helper.setText(R.id.tv_area_name,item.getAreaName())
                .setText(R.id.tv_area_money,""+item.getSales());
        // When the area has enough, the button gets btn_manager_bg1 and its listener is cleared,
        // which drops one that addOnClickListener may have set on this recycled row earlier.
        // Otherwise it gets btn_manager_bg, and taps go to the adapter's item-child click
        // listener.
        if(item.isIsEnough()){
            btnStatus.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_manager_bg1));
            btnStatus.setOnClickListener(null);
        }else {
            btnStatus.setBackground(mContext.getResources().getDrawable(R.mipmap.btn_manager_bg));
            helper.addOnClickListener(R.id.btn_status);
        }
    }
}
