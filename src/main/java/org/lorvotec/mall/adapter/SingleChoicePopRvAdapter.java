/*
 * Renders popup choice rows, each with its text and a selected or unselected icon taken from the
 * bean's checked flag. The adapter holds no selection of its own, so what appears checked depends
 * only on the flags in the data list.
 */
package org.lorvotec.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.bean.SingleChoiceBean;

public class SingleChoicePopRvAdapter extends BaseQuickAdapter<SingleChoiceBean,BaseViewHolder> {
    public SingleChoicePopRvAdapter(List<SingleChoiceBean> data) {
        super(R.layout.item_single_choice_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleChoiceBean item) {
        // The same two icon resources mark checked state in RefundRvAdapter, so both lists look
        // alike.
        helper.setText(R.id.tv_pop_title,item.getChoice())
                .setImageResource(R.id.iv_pop_checked,item.isChecked()?R.mipmap.fenlei_quanxuan:R.mipmap.fenlei_weixuan);
    }
}
