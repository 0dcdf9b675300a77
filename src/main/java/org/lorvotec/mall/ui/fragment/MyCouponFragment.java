/*
 * Shows a paged list of the user's coupons filtered by a status integer given at creation, and
 * opens a product detail screen when a child view inside a row is tapped. newInstance stores the
 * status under "key_ID". prepareDataBeforeGetAdapter copies it into the status field, which every
 * getCouponList request sends along with pageNo. loadData either resets to page one and replaces
 * the rows, or moves to the next page and appends them. Each response then decides whether more
 * pages remain.
 */
package org.lorvotec.mall.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.lorvotec.mall.adapter.MyCouponAdapter;
import org.lorvotec.mall.api.bean.CouponListBean;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.ui.activity.ProductDetailActivity;

public class MyCouponFragment extends CommonRecyclerviewFragment {

    private UserViewModel userViewModel;
    private MyCouponAdapter rvAdapter;
    private int pageNo;
    private int status;



    /**
     * The status travels in the fragment arguments, so it is still there when the system recreates
     * the fragment.
     */
    public static MyCouponFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("key_ID", status);
        MyCouponFragment fragment = new MyCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected void prepareDataBeforeGetAdapter(){
        super.prepareDataBeforeGetAdapter();
        // Expects the fragment to come from newInstance; a fragment built without arguments gets
        // null from getArguments().
        status = getArguments().getInt("key_ID");
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The null check guards only the construction; the listener registration below runs on
        // every call and replaces the previous listener.
        if (rvAdapter ==null)
            rvAdapter = new MyCouponAdapter(null);
            rvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes the adapter's current data, so the row and the product
                    // it opens always match what is on screen.
                    CouponListBean.ListBean couponListBean = rvAdapter.getData().get(position);
                    ProductDetailActivity.start(getActivity(), couponListBean.getProductId(),couponListBean.getShopId());
                }
            });

        return rvAdapter;
    }

    @Override
    protected void initViewModel() {
        userViewModel=ViewModelProviders.of(this).get(UserViewModel.class);
    }

    @Override
    protected void loadData(boolean isRetake) {
        if (isRetake) {
            //刷新
            pageNo = 1;
            startRefreshing();
        }
        else{
            pageNo+=1;
        }
        // Clamps the requested page to at least 1, whatever pageNo held before.
        pageNo = Math.max(1,pageNo);
        // Each call starts a new observation tied to this fragment's lifecycle, and refreshing
        // stops as soon as any response arrives.
        userViewModel.getCouponList(pageNo,status).observe(this, couponListBeanApiResponse -> {
            stopRefreshing();
            if(!couponListBeanApiResponse.isBizSuccessful()){
                showShortToast(couponListBeanApiResponse.getBizMessage());
                rvAdapter.setEnableLoadMore(false);
                rvAdapter.loadMoreFail();
                // Rolls the page back so the failed page is asked for again. For example, if page
                // 3 fails, pageNo returns to 2 and the next load-more asks for page 3.
                pageNo--;
            }
            else {
                CouponListBean couponListBean = couponListBeanApiResponse.getBizData();
                List<CouponListBean.ListBean> couponlist = couponListBean == null ? null : couponListBean.getList();
                // A null list leaves the current rows and the load-more state unchanged.
                if(couponlist==null){
                    stopRefreshing();
                    return;
                }
                if (isRetake)
                    rvAdapter.setNewData(couponlist);
                else
                    rvAdapter.addData(couponlist);
                // Example: totalPage 5 and pageNum 3 keep load-more on; totalPage 3 and pageNum 3
                // show the end footer.
                boolean hasMore = couponListBean.getTotalPage() > couponListBean.getPageNum();
                rvAdapter.setEnableLoadMore(hasMore);
                if (hasMore) {
                    rvAdapter.loadMoreComplete();
                } else {
                    rvAdapter.loadMoreEnd();
                }
            }
        });
    }


}
