/*
 * Shows the tracking history for one delivery number as a list drawn with a timeline decoration.
 * newInstance stores the number in the fragment arguments, and initViewModel reads it back and
 * creates the view model. loadData asks the view model for the express info. When entries arrive
 * it hands them to the adapter and attaches or updates the timeline decoration; otherwise it
 * removes the decoration and shows a toast. The adapter and the decoration are created lazily and
 * reused on every reload.
 */
package org.lorvotec.mall.ui.fragment;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.lorvotec.mall.adapter.ExpressRvAdapter;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.ExpressInfoBean;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.OrderViewModel;
import org.lorvotec.mall.ui.widget.TimeLineItemDecoration;

public class ExpressHistoryFragment extends CommonRecyclerviewFragment {
    /**
     * Argument key: newInstance writes the delivery number under it and initViewModel reads it
     * back.
     */
    public static final String KEY_DELIVERY_SN="key_delivery_sn";
    private OrderViewModel orderViewModel;
    /**
     * Stays null when the fragment has no arguments, and is then passed to getExpress unchanged.
     */
    private String deliverySn=null;
    private ExpressRvAdapter rvAdapter;
    private TimeLineItemDecoration timelineDecoration;

    public static ExpressHistoryFragment newInstance(String deliverySn){
        ExpressHistoryFragment expressHistoryFragment=new ExpressHistoryFragment();
        Bundle bundle=new Bundle();
        bundle.putString(KEY_DELIVERY_SN,deliverySn);
        expressHistoryFragment.setArguments(bundle);
        return  expressHistoryFragment;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Lazy creation returns the same adapter on every call, so loadData fills the instance the
        // list is showing.
        if (rvAdapter==null){
            rvAdapter=new ExpressRvAdapter(null);
        }
        return rvAdapter;
    }

    @Override
    protected void initViewModel() {
        orderViewModel=new OrderViewModel();
        Bundle bundle=getArguments();
        if (bundle!=null){
            deliverySn=bundle.getString(KEY_DELIVERY_SN);
        }
    }

    private void addTimelineDecoration(){
        if (timelineDecoration==null){
            timelineDecoration=new TimeLineItemDecoration(getActivity(),null);
        }
        // Adds only when the list has no decoration at all, so reloads never stack a second
        // timeline copy.
        if (recyclerView.getItemDecorationCount()==0)
        {
            recyclerView.addItemDecoration(timelineDecoration);
        }
    }

    @Override
    protected void loadData(boolean forceReload) {
        startRefreshing();
        // Each loadData call registers a new observer on the returned LiveData, tied to this
        // fragment's lifecycle.
        orderViewModel.getExpress(deliverySn).observe(this, new Observer<ApiResponse<BaseRestData<ExpressInfoBean>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<ExpressInfoBean>> expressInfoBeanApiResponse) {
                stopRefreshing();
                ExpressInfoBean expressDataBean=expressInfoBeanApiResponse.getBizData();
                // A missing bean and a bean without a list both fall through to the else branch.
                List<ExpressInfoBean.DataBean> expressStatus=expressDataBean==null?null:expressDataBean.getData();
                if (expressStatus!=null) {
                    rvAdapter.setNewData(expressStatus);
                    addTimelineDecoration();
                    if (timelineDecoration!=null){
                        // The decoration gets the whole bean, not only the entry list the adapter
                        // shows.
                        timelineDecoration.updateData(expressDataBean);
                    }

                }else
                {
                    if (timelineDecoration!=null)
                    {
                        // The decoration object is kept, so after removal the count is zero and
                        // the next successful load re-adds it.
                        recyclerView.removeItemDecoration(timelineDecoration);
                    }
                    showShortToast("获取物流信息失败,请重试");
                }
            }
        });
    }

    @Override
    protected List<RecyclerView.ItemDecoration> getItemDecorations() {
        // No decorations are supplied up front; the timeline one is attached only after data has
        // loaded.
        return null;
    }
}
