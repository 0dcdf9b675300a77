/*
 * Shows shipment tracking entries, filling each row's single text view with that entry's context
 * text.
 */
package org.lorvotec.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.ExpressInfoBean;

public class ExpressRvAdapter extends BaseQuickAdapter<ExpressInfoBean.DataBean, BaseViewHolder> {

    public ExpressRvAdapter(List<ExpressInfoBean.DataBean> data) {
        super(R.layout.item_express, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressInfoBean.DataBean item) {
        helper.setText(R.id.tv_express_info, item.getContext());
    }
}
