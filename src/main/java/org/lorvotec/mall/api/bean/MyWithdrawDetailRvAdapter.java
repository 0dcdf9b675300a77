/*
 * Shows withdrawal records in the item_common_detail_rv row layout. For each record, convert
 * writes a fixed label, the cash amount and the creation time.
 */
package org.lorvotec.mall.api.bean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.util.NumberUtil;

/**
 * class: MyWithdrawDetailRvAdapter.java
 * package: org.lorvotec.mall.api.bean
 * describe: 我的提现明细列表适配器
 */

public class MyWithdrawDetailRvAdapter extends BaseQuickAdapter<MyWithdrawItemBean, BaseViewHolder> {
    public MyWithdrawDetailRvAdapter(List<MyWithdrawItemBean> data) {
        super(R.layout.item_common_detail_rv, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyWithdrawItemBean item) {
        // The cash amount gets a minus sign in front and 元 after it. For example, if toFix returns
        // 50.00, the text is -50.00元.
        helper.setText(R.id.tv_income_source, "提现明细")
                .setText(R.id.tv_income_amount, "-" + NumberUtil.toFix(item.getCash(), 2) + "元")
                .setText(R.id.tv_income_date, item.getCreateTime());
    }
}
