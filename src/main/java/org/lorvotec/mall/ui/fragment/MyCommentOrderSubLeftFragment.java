/*
 * Paged list of the user's reviewed orders, built on CommonRecyclerviewFragment. The adapter is
 * created once, lazily. Its load-more callback raises curPageNum and calls loadData(false), while
 * loadData(true) restarts at page 1 with the refresh spinner. Each response replaces the rows on
 * page 1, appends them on later pages, and switches load-more off once pageNum reaches totalPage.
 */
package org.lorvotec.mall.ui.fragment;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.lorvotec.mall.adapter.MyOrderCommentedAdapter;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.MyCommentOrderRequestBody;
import org.lorvotec.mall.api.bean.MyCommentOrderResponse;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.OrderViewModel;
import org.lorvotec.mall.para.KeyFlag;
import org.lorvotec.mall.ui.widget.DialogLoading;

public  class MyCommentOrderSubLeftFragment extends CommonRecyclerviewFragment{
  private MyOrderCommentedAdapter rvAdapter;
  private OrderViewModel orderViewModel;
  private int curPageNum=1;
  private MyCommentOrderRequestBody body;

  @Override protected BaseQuickAdapter getAdapter() {
    if (rvAdapter == null) {
      rvAdapter = new MyOrderCommentedAdapter(null);
      rvAdapter.setOnLoadMoreListener(() -> {
        curPageNum++;
        loadData(false);
      }, recyclerView);
    }
    return rvAdapter;
  }

  @Override protected void initViewModel() {
    orderViewModel=ViewModelProviders.of(this).get(OrderViewModel.class);
  }

  @Override protected void loadData(final boolean clear) {
    if(clear){
      curPageNum=1;
      startRefreshing();
    }else{
      DialogLoading.showDialog(getActivity());
    }
    // The request body is built once and reused. Only its page number changes between calls, and
    // the page size and commentYn of 1 stay fixed.
    if(body==null){
      body=new MyCommentOrderRequestBody();
      body.setPageSize(KeyFlag.PAGE_SIZE);
      body.setCommentYn(1);
    }
    // Keeps the page at 1 or above. For example, a failed first load drops curPageNum to 0, and
    // this raises it back to 1.
    curPageNum=Math.max(1,curPageNum);
    body.setPageNum(curPageNum);
    orderViewModel.getMyCommentList(body).observe(this,new Observer<ApiResponse<BaseRestData<MyCommentOrderResponse>>>(){
      @Override public void onChanged(final ApiResponse<BaseRestData<MyCommentOrderResponse>> baseRestDataApiResponse) {
        DialogLoading.cancelDialog();
        stopRefreshing();
        if(baseRestDataApiResponse.isBizSuccessful()){
          MyCommentOrderResponse response=baseRestDataApiResponse.getBizData();
          List<MyCommentOrderResponse.CommentListBean> beanList=response==null?null:response.getList();
          int size=beanList==null?0:beanList.size();
          // An empty page ends loading and leaves any rows already shown.
          if(size==0){
            rvAdapter.loadMoreEnd();
          }else{
            if(curPageNum==1){
              rvAdapter.setNewData(beanList);
            }else{
              rvAdapter.addData(beanList);
            }
            int pageNum=response.getPageNum();
            int totalPage=response.getTotalPage();
            boolean loadMore=totalPage>pageNum;
            rvAdapter.setEnableLoadMore(loadMore);
            if(loadMore){
              rvAdapter.loadMoreComplete();
            }else{
              rvAdapter.loadMoreEnd();
            }
          }
        }else{
          // Stepping the page back makes the next load-more retry the page that failed.
          curPageNum--;
          showShortToast(baseRestDataApiResponse.getBizMessage());
          rvAdapter.loadMoreFail();
        }
      }
    });
  }
}
