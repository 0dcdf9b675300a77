/*
 * Lists ShanxinzhiDetailItemBean entries, showing each item's signed growth, its creation time and
 * a progress bar.
 */
package org.lorvotec.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.ShanxinzhiDetailItemBean;
import org.lorvotec.mall.util.NumberUtil;

public class OldYearsKindAdapter extends BaseQuickAdapter<ShanxinzhiDetailItemBean, BaseViewHolder> {
    public OldYearsKindAdapter(List<ShanxinzhiDetailItemBean> data) {
        super(R.layout.item_old_years_kind, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShanxinzhiDetailItemBean item) {
        // Source 2 yields "-" and any other source "+"; the same signed text goes into both the
        // platform and personal fields, and every row's progress bar is set to 71.
        String sign=item.getSource()==2?"-":"+";
        helper.setText(R.id.tv_platform_kind, sign+ NumberUtil.toFix(item.getGrowth(), 2))
                .setText(R.id.tv_my_kind,sign+ NumberUtil.toFix(item.getGrowth(), 2))
                .setProgress(R.id.pb_kind_progress, 71)
                .setText(R.id.tv_time, item.getCreateTime());
    }
}
