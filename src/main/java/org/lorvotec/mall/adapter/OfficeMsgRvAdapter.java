/*
 * Lists OfficeMsgBean messages, one item_office_msg row each, showing the creation time and the
 * content text.
 */
package org.lorvotec.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.OfficeMsgBean;

public class OfficeMsgRvAdapter extends BaseQuickAdapter<OfficeMsgBean, BaseViewHolder> {
    public OfficeMsgRvAdapter(List<OfficeMsgBean> data) {
        super(R.layout.item_office_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeMsgBean item) {
        // Both values are shown exactly as stored, with no formatting.
        helper.setText(R.id.tv_time,item.getCreateTime())
                .setText(R.id.tv_content,item.getContent());
    }
}
