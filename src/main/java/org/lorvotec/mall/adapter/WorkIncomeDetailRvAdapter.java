/*
 * Fills the item_work_income row layout from work sale detail items. BaseQuickAdapter calls
 * convert once for each bound row, and convert writes the date, the sold count and the income as
 * text.
 */
package org.lorvotec.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.DesignerWorkIncomeBean;
import org.lorvotec.mall.util.NumberUtil;

public class WorkIncomeDetailRvAdapter extends BaseQuickAdapter<DesignerWorkIncomeBean.WorkSaleDetailItem, BaseViewHolder> {
    public WorkIncomeDetailRvAdapter(List<DesignerWorkIncomeBean.WorkSaleDetailItem> data) {
        super(R.layout.item_work_income, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignerWorkIncomeBean.WorkSaleDetailItem item) {
        // The count is wrapped as 售出:N件 and the income as 收入:X元, where X is what NumberUtil.toFix
        // returns for two places. For example, sale 3 gives 售出:3件.
        helper.setText(R.id.tv_date, item.getDate())
                .setText(R.id.tv_sale_amount, "售出:" + item.getSale() + "件")
                .setText(R.id.tv_sale_income, "收入:" + NumberUtil.toFix(item.getIncome(), 2) + "元");
    }
}
