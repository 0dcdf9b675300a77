/*
 * Renders header entries as a time label above a message, and highlights the entry whose selected
 * flag is set. Null items or holders leave the row unbound.
 */
package org.lorvotec.mall.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.bean.ItemHomeHeaderRv;

public class HomeHeaderRvAdapter extends BaseQuickAdapter<ItemHomeHeaderRv, BaseViewHolder> {

    public HomeHeaderRvAdapter(List<ItemHomeHeaderRv> data) {
        super(R.layout.item_home_header_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemHomeHeaderRv item) {
        if (helper == null || item == null)
            return;
        TextView timeTv = helper.getView(R.id.tv_time);
        TextView msgTv = helper.getView(R.id.tv_message);
        timeTv.setText(item.getTime());
        boolean isSelected = item.isSelected();
        // A selected entry gets red time text and white message text on a red rounded background.
        // An unselected entry turns both black, and background resource 0 removes the red
        // background that a recycled row may still carry.
        helper.setText(R.id.tv_time, item.getTime())
                .setTextColor(R.id.tv_time, isSelected ? Color.RED : Color.BLACK)
                .setText(R.id.tv_message, item.getMessage())
                .setTextColor(R.id.tv_message, isSelected ? Color.WHITE : Color.BLACK)
                .setBackgroundRes(R.id.tv_message, isSelected ? R.mipmap.bg_round_red : 0);
    }
}
