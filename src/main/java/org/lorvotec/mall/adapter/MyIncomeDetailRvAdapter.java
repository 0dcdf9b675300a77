/*
 * Fills income-detail rows in the shared item_common_detail_rv layout with the source name, a
 * signed two-decimal amount followed by "元", and the creation time.
 */
package org.lorvotec.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.MyIncomeDetailListItemBean;
import org.lorvotec.mall.util.NumberUtil;

public class MyIncomeDetailRvAdapter extends BaseQuickAdapter<MyIncomeDetailListItemBean, BaseViewHolder> {
    public MyIncomeDetailRvAdapter(List<MyIncomeDetailListItemBean> data) {
        super(R.layout.item_common_detail_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIncomeDetailListItemBean item) {
        // Only positive income gets the full-width "＋" prefix. For example, 12.5 shows as "＋" plus
        // the formatted 12.5 plus "元", while zero and negative amounts are shown with no prefix.
        if (item.getIncome() > 0) {
            helper.setText(R.id.tv_income_amount, "＋" + NumberUtil.toFix(item.getIncome(), 2) + "元");
        } else {
            helper.setText(R.id.tv_income_amount, NumberUtil.toFix(item.getIncome(), 2) + "元");
        }
        helper.setText(R.id.tv_income_source, item.getSourceName())
                .setText(R.id.tv_income_date, item.getCreateTime());
    }
}
