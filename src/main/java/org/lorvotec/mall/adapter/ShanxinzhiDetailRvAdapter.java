/*
 * Lists detail entries, showing each one's source name, its growth formatted to two decimals with
 * a sign, and its creation time.
 */
package org.lorvotec.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.ShanxinzhiDetailItemBean;
import org.lorvotec.mall.util.NumberUtil;

public class ShanxinzhiDetailRvAdapter extends BaseQuickAdapter<ShanxinzhiDetailItemBean,BaseViewHolder> {
    public ShanxinzhiDetailRvAdapter( List<ShanxinzhiDetailItemBean> data) {
        super(R.layout.item_common_detail_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShanxinzhiDetailItemBean item) {
        item.getSource();
        // Only non-negative values get an explicit "+". Negative values rely on the formatted
        // number's own minus, and a growth of 0 counts as non-negative, so it gets the "+".
        String sign= item.getGrowth()<0? "":"+";
        helper.setText(R.id.tv_income_source,item.getSourceName())
                .setText(R.id.tv_income_amount,sign+NumberUtil.toFix(item.getGrowth(),2))
                .setText(R.id.tv_income_date,item.getCreateTime());
    }
}
