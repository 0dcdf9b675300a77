/*
 * Shows a product's comments as a paged list inside CommonRecyclerviewFragment. initViewModel gets
 * the view models and productId, and afterViewCreated prepares a report-reason picker. getAdapter
 * builds the adapter with handlers for load-more, photo taps and report taps. loadData requests
 * page curPageNum; the response then either replaces or appends rows and sets the load-more state.
 * Tapping report opens the picker anchored on that row, and the chosen reason is sent by toReport.
 */
package org.lorvotec.mall.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.ProductDetailCommentRvAdapter;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.CommentListPageBean;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.OrderViewModel;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.bean.SingleChoiceBean;
import org.dalreren.transfragment_lib.BaseTransFragment;

/**
 * 商品详情页 子fragment, 商品评论列表
 */
public class SubProductDetailCommentFragment extends CommonRecyclerviewFragment {

    /**
     * Page to request next. Load-more increments it, the response overwrites it, and a failure
     * steps it back.
     */
    private int curPageNum = 1;
    private int productId;
    private ProductDetailCommentRvAdapter rvAdapter;
    private ProductViewModel productViewModel;
    private OrderViewModel orderViewModel;
    /**
     * Created in afterViewCreated; the report tap handler depends on it.
     */
    private TransSingleChoiceFragment singleChoiceFragment; // 选择举报原因

    public static SubProductDetailCommentFragment newInstance(int productId) {
        SubProductDetailCommentFragment fragment = new SubProductDetailCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Built only once, so later calls return the same adapter without adding its listeners
        // again.
        if (rvAdapter == null) {
            rvAdapter = new ProductDetailCommentRvAdapter(null);
            rvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Moves to the next page before loading; if that request fails, the callback
                    // steps the page back.
                    curPageNum++;
                    loadData(false);
                }
            }, recyclerView);

            // 点击评论配图
            rvAdapter.setOnPhotoClickListener(new ProductDetailCommentRvAdapter.onPhotoClickListener() {
                @Override
                public void onClickPhoto(ArrayList<String> picList, int position) {
                    // Opens the image viewer on the tapped comment's pictures, starting at the
                    // tapped index.
                    showFragment(CommonImageViewerFragment.newInstance(picList, position));
                }
            });

            // 举报评论
            rvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    CommentListPageBean.CommentBean bean = rvAdapter.getData().get(position);
                    // The row's report view is used as the anchor for the reason popup.
                    TextView targetView = (TextView) rvAdapter.getViewByPosition(position, R.id.report);
                    switch (view.getId()) {
                        // Taps on these two pictures are ignored here.
                        case R.id.iv_comment_pic2:
                        case R.id.iv_comment_pic3:
                            break;
                        case R.id.report:
                            // Only the chosen reason text is passed to toReport; the choice index
                            // is not used.
                            singleChoiceFragment.showPopWindow(targetView, (choiceIndex, choice) -> {
                                toReport(bean, choice);
                            });
                            break;
                    }
                }
            });
        }
        return rvAdapter;
    }

    private void toReport(CommentListPageBean.CommentBean commentBean, String selectReason) {
        // Sends the comment id with the reason text, then shows a success toast or the server's
        // message.
        orderViewModel.reportComment(commentBean.getId(), selectReason).observe(this, new Observer<ApiResponse<BaseRestData<Object>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<Object>> response) {
                if (response.isBizSuccessful()) {
                    showShortToast("举报成功");
                } else {
                    showShortToast(response.getBizMessage());
                }
            }
        });
    }

    @Override
    protected void afterViewCreated(View view) {
        super.afterViewCreated(view);
        // Obtained through BaseTransFragment under the tag "singleChoiceFragment", with a new
        // instance passed in.
        singleChoiceFragment = BaseTransFragment.getTransFragment(getActivity(), "singleChoiceFragment", new TransSingleChoiceFragment());
        singleChoiceFragment.setPopTitle("选择你要举报的类型");
        // 举报内容
        List<SingleChoiceBean> tempList = new ArrayList<>();
        // Builds four reasons in a fixed order, indexes 0 to 3, with "其他" last.
        for (int i = 0; i < 4; i++) {
            SingleChoiceBean item = new SingleChoiceBean();
            switch (i) {
                case 0:
                    item.setChoice("色情低俗信息");
                    break;
                case 1:
                    item.setChoice("暴力违禁品信息");
                    break;
                case 2:
                    item.setChoice("政治敏感信息");
                    break;
                case 3:
                    item.setChoice("其他");
                    break;
            }
            tempList.add(item);
        }
        singleChoiceFragment.updateChoiceList(tempList);
    }

    @Override
    protected void initViewModel() {
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);

        // 获取参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            // productId stays 0 when there are no arguments.
            productId = bundle.getInt("key_productId");
        }
    }

    @Override
    protected void loadData(boolean refresh) {
        // 设置默认值
        if (curPageNum < 1 || refresh) {
            curPageNum = 1;
            rvAdapter.setEnableLoadMore(false);
        }
        // Clamps to at least 1, for example after a failed page 1 has left the page at 0.
        curPageNum = Math.max(1, curPageNum);
        startRefreshing();

        productViewModel.getCommentPage(curPageNum, productId).observe(SubProductDetailCommentFragment.this, new Observer<ApiResponse<BaseRestData<CommentListPageBean>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<CommentListPageBean>> response) {
                stopRefreshing();
                if (response.isBizSuccessful()) {
                    CommentListPageBean bizData = response.getBizData();
                    // The page number comes from the response, clamped to at least 1, so the
                    // response decides whether rows are replaced or appended.
                    curPageNum = Math.max(1, bizData.getPageNum());
                    // For example, totalPage 5 with page 2 leaves more pages to load, while
                    // totalPage 2 with page 2 does not.
                    boolean hasMore = bizData.getTotalPage() > curPageNum;
                    rvAdapter.setEnableLoadMore(hasMore);

                    if (curPageNum == 1) { //第一页数据
                        rvAdapter.setNewData(bizData.getList());
                    } else { //加载更多
                        rvAdapter.addData(bizData.getList());
                    }
                    if (hasMore) {
                        rvAdapter.loadMoreComplete();
                    } else {
                        rvAdapter.loadMoreEnd();
                    }
                } else {
                    // Steps back so that the next load-more asks for the same page again; for
                    // example, if page 3 fails, the page becomes 2 and the next increment requests
                    // 3 again.
                    --curPageNum;
                    rvAdapter.loadMoreFail();
                    showShortToast(response.getBizMessage());
                }
            }
        });
    }
}
