/*
 * Fills points-detail rows in the shared item_common_detail_rv layout with the source name, the
 * signed point amount to two decimals, and the creation time.
 */
package org.lorvotec.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.IntegralDetailItemBean;
import org.lorvotec.mall.util.NumberUtil;

public class IntegralDetailListAdapter extends BaseQuickAdapter<IntegralDetailItemBean, BaseViewHolder> {


    public IntegralDetailListAdapter(List<IntegralDetailItemBean> data) {
        super(R.layout.item_common_detail_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailItemBean item) {
        // Negative points get an empty prefix and rely on the formatted number for their minus
        // sign. Zero and positive values get "+", so 5 points shows as "+" followed by the
        // formatted 5.
        String symbol = item.getPoint() < 0 ? "" : "+";
        helper.setText(R.id.tv_income_source, item.getSourceName())
                .setText(R.id.tv_income_amount, symbol + NumberUtil.toFix(item.getPoint(), 2))
                .setText(R.id.tv_income_date, item.getCreateTime());
    }

}
