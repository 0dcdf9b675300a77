/*
 * Builds a spec picker in which each row is one attribute, with its name and a FlowLayout of
 * tappable value chips rebuilt on every bind from getValueArr. The chosen index lives in the
 * attribute bean, so convert redraws the selection from getSelectedIndex. A tap goes through
 * updateSelectAttr, which writes the new index into the bean and toggles the two affected chips in
 * place. The host learns of changes only through OnFlowItemClickListener, and that listener must
 * be set before rows bind, because a chip gets a click handler only if the listener already
 * exists.
 */
package org.lorvotec.mall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.ProductDetailInfo;
import org.lorvotec.mall.ui.widget.FlowLayout;

public class PopProductDetailRvAdapter extends BaseQuickAdapter<ProductDetailInfo.AttributeListBean, BaseViewHolder> {
    /**
     * Used only for its LayoutInflater when chips are inflated.
     */
    private Activity activity;

    private OnFlowItemClickListener onFlowItemClickListener;

    public void setOnFlowItemClickListener(OnFlowItemClickListener onFlowItemClickListener) {
        this.onFlowItemClickListener = onFlowItemClickListener;
    }

    public PopProductDetailRvAdapter(Activity activity, List<ProductDetailInfo.AttributeListBean> data) {
        super(R.layout.item_pop_product_detail_rv, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductDetailInfo.AttributeListBean item) {
        if (null == item || null == helper) {
            return;
        }
        // Finds the item's index by reference, not by equals, so equal beans still resolve to
        // their own rows; if the item is absent, the index stays 0.
        int parentPosition = 0;
        next:
        {
            List<ProductDetailInfo.AttributeListBean> data = getData();
            for (int i = 0, size = data.size(); i < size; i++) {
                if (item == data.get(i)) {
                    parentPosition = i;
                    break next;
                }
            }
        }
        final int position = parentPosition;
        String title = item.getName();
        helper.setText(R.id.tv_attr_name, title);//规格的标题
        String[] valueArr = item.getValueArr();//规格的选项值；value
        FlowLayout flow = helper.getView(R.id.fl_attr_values);//放规格选项的弹式布局
        // Clears the chips of the recycled row before this attribute's values are added; a null
        // value array leaves the flow empty.
        flow.removeAllViews();
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        int size = valueArr == null ? 0 : valueArr.length;
        for (int i = 0; i < size; i++) {
            String value = valueArr[i];
            int childPosition = i;
            // The later selection code treats each chip's root as a ViewGroup whose first child is
            // the TextView, so the chip layout must keep that shape.
            View child = layoutInflater.inflate(R.layout.flow_item_pop_product_detail_rv, null);
            TextView tvContent = child.findViewById(R.id.tv_content);
            tvContent.setText(value);
            flow.addView(child);
            // The callback fires only when updateSelectAttr reports a change, so tapping the chip
            // that is already selected does nothing. For example, tapping "M" (index 1) in
            // attribute 2 while "S" (0) is selected stores 1, unselects S, selects M and reports
            // (2, 1, title, "M").
            if (onFlowItemClickListener != null) {
                tvContent.setOnClickListener(v -> {
                    if (updateSelectAttr(flow, position, childPosition)) {
                        onFlowItemClickListener.onFlowItemClick(position, childPosition, title, value);
                    }
                });
            }
        }

        //本代码块专为：刷新当前选中在复用返回时的选中状态。（仅在UI中刷新）
        {
            // If the index falls outside 0..childCount-1, no chip is marked selected.
            int selectedIndex = item.getSelectedIndex();
            int childCount = flow.getChildCount();
            for (int i = 0; i < childCount; i++) {
                boolean select = selectedIndex == i;//是否选中
                ConstraintLayout child = (ConstraintLayout) flow.getChildAt(i);
                TextView tvContent = (TextView) child.getChildAt(0);
                tvContent.setSelected(select);
            }
        }
    }

    /**
     * 供适配器使用，更新选中状态。
     *
     * @param flow            父布局
     * @param parentPosition  规格大项的下标
     * @param newClickChildId 规格小选项的下标
     * @return true，表示新选了一项；false表示原本已经选中过。
     */
    private boolean updateSelectAttr(FlowLayout flow, int parentPosition, int newClickChildId) {
        // The bean is updated before the views, so the model stays correct even when a chip view
        // is missing.
        if (flow == null || parentPosition < 0) {
            return false;
        }
        ProductDetailInfo.AttributeListBean attributeDto = this.getData().get(parentPosition);
        int oldSelectedIndex = attributeDto.getSelectedIndex();
        if (oldSelectedIndex == newClickChildId) {
            return false;
        }
        attributeDto.setSelectedIndex(newClickChildId);
        // getChildAt returns null for an index outside the flow's children, such as a negative old
        // index, so only the views that exist are toggled.
        ViewGroup oldChildView = ((ViewGroup) flow.getChildAt(oldSelectedIndex));
        ViewGroup newClickView = ((ViewGroup) flow.getChildAt(newClickChildId));
        if (oldChildView != null) {
            TextView oldTv = (TextView) oldChildView.getChildAt(0);
            oldTv.setSelected(false);
        }
        if (newClickView != null) {
            TextView newTv = (TextView) newClickView.getChildAt(0);
            newTv.setSelected(true);
        }
        return true;
    }


    /**
     * Called after the bean's selected index has already been updated, and only for a newly chosen
     * value.
     */
    public interface OnFlowItemClickListener {
        /**
         * 回调商品规格的选中项
         *
         * @param parentPosition 大项的下标
         * @param childPosition 小选项的下标
         * @param parentName    大项Name
         * @param childName     选中的小项Name
         */
        void onFlowItemClick(int parentPosition, int childPosition, String parentName, String childName);
    }
}
