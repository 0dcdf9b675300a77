/*
 * Binds a list of setting entries, showing each entry's title on a SettingLineView.
 */
package org.lorvotec.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.bean.CommonSettingParaItem;
import org.lorvotec.mall.ui.widget.SettingLineView;

public class CommonSettingInfoRvAdapter extends BaseQuickAdapter<CommonSettingParaItem, BaseViewHolder> {

    public CommonSettingInfoRvAdapter(List<CommonSettingParaItem> data){
        super(R.layout.item_common_setting_info,data);
    }

    /**
     * A null holder or item leaves the row unbound instead of throwing.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommonSettingParaItem item) {
        if(helper==null||item==null)
            return;
        SettingLineView slv = helper.getView(R.id.sl_common_setting_item);
        slv.setTitle(item.getLineTitle());
    }
}
