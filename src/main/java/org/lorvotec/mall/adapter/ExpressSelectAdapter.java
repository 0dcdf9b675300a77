/*
 * Lists courier names as bordered labels and highlights the ones whose bean reports isSelect.
 */
package org.lorvotec.mall.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.ExpressSelectInfoBean;

public class ExpressSelectAdapter extends BaseQuickAdapter<ExpressSelectInfoBean, BaseViewHolder> {

    public ExpressSelectAdapter(List<ExpressSelectInfoBean> data) {
        super(R.layout.item_express_select_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressSelectInfoBean item) {
        helper.setText(R.id.tv_express_name, item.getName());
        TextView textView = helper.getView(R.id.tv_express_name);
        // Both branches set the text color and the frame, so a recycled row never keeps another
        // item's highlight. The adapter only reads isSelect; changing the selection and refreshing
        // the list happen outside it.
        if (item.isSelect()){
            textView.setTextColor(mContext.getResources().getColor(R.color.theme_red));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_frame_red_round));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.text_black));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_frame_black_round));
        }
    }
}
