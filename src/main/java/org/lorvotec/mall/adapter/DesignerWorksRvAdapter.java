/*
 * Binds a designer's works, showing each work's picture and name.
 */
package org.lorvotec.mall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.DesignerInfoBean;
import org.lorvotec.mall.imgloader.ImgLoader;

public class DesignerWorksRvAdapter extends BaseQuickAdapter<DesignerInfoBean.DesignerWorkBean, BaseViewHolder> {

    public DesignerWorksRvAdapter(List<DesignerInfoBean.DesignerWorkBean> data) {
        super(R.layout.item_designer_work,data);
    }

    /**
     * Only the picture and name are set on each bind; the status image view is looked up but given
     * no value.
     */
    @Override
    protected void convert(BaseViewHolder helper, DesignerInfoBean.DesignerWorkBean item) {
        ImageView iv_status = helper.getView(R.id.iv_status);
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        ImgLoader.displayImg(MallApplication.getApplication(),item.getPic (),iv_pic);
        helper.setText(R.id.tv_name,item.getName ());
    }
}
