package org.lorvotec.mall.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.ProductCategoryInfo;

/**
 * Top categories in the left column of the category screen; one row is highlighted as selected.
 * The row text is reported as a child click.
 */
public class CategoryLeftRvAdapter extends BaseQuickAdapter<ProductCategoryInfo, BaseViewHolder> {
    /**
     * A data position, not counting header views. The first category starts out selected.
     */
    private int selectPos = 0;

    public CategoryLeftRvAdapter(List<ProductCategoryInfo> data) {
        super(R.layout.item_category_left_rv, data);
    }

    /**
     * Highlights the row at position and redraws the old and the new row.
     */
    public void setSelectPos(int position) {
        int oldPos = selectPos;
        selectPos = position;
        // notifyItemChanged takes adapter positions, which include the header views. Selecting the
        // same row again just redraws it twice.
        notifyItemChanged(oldPos + getHeaderLayoutCount());
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategoryInfo item) {
        if (item == null || helper == null) {
            return;
        }
        // The layout position includes the headers, so they are subtracted before comparing.
        boolean selected = helper.getLayoutPosition() - getHeaderLayoutCount() == selectPos;
        Resources res = helper.itemView.getResources();
        TextView tvName = helper.getView(R.id.tv_category_left);
        tvName.setSelected(selected);
        tvName.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F5F5F5"));
        helper.setText(R.id.tv_category_left, item.getName())
                .setTextColor(R.id.tv_category_left, selected
                        ? res.getColor(R.color.edt_frame_blue)
                        : res.getColor(R.color.text_sub))
                .addOnClickListener(R.id.tv_category_left);
    }
}
