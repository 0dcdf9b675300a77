package org.lorvotec.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.AddressBean;

/**
 * Rows of the address list: consignee, phone, full address and a "default" tag; the edit icon is
 * reported as a child click.
 */
public class AddressRvAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressRvAdapter(List<AddressBean> data) {
        super(R.layout.item_address_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        // Rows with no data keep whatever was bound before.
        if (item == null || helper == null) {
            return;
        }
        // setGone shows the tag only for the default address. Clicks on the edit icon go to the
        // adapter's item-child click listener.
        helper.setText(R.id.tv_consignee_name, item.getName())
                .setText(R.id.tv_consignee_phone, item.getPhoneNumber())
                .setText(R.id.tv_address_detail, item.getCompleteAddress())
                .setGone(R.id.tv_default_tag, item.isDefaultStatus())
                .addOnClickListener(R.id.iv_edit_address);
    }
}
