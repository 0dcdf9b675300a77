/*
 * Shows a paged list of invited friends and hands the member's invite code up to the host
 * activity. The base class calls getAdapter() and initViewModel(), then loadData(); scrolling to
 * the end bumps curPageNum and calls loadData(false). Each response either replaces the list (page
 * 1) or appends to it, and sets whether more pages remain. A failed response rolls curPageNum back
 * so the next attempt retries the same page.
 */
package org.lorvotec.mall.ui.fragment;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.lorvotec.mall.adapter.MyRecommendFriendRvAdapter;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.MemberInviteFriendDto;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.ui.activity.RecommendActivity;
import org.lorvotec.mall.ui.widget.DialogLoading;

public class MyRecommendFriendFragment extends CommonRecyclerviewFragment {
  /**
   * One-based page to request next; shared between the load-more listener and the response
   * handler.
   */
  private int curPageNum = 1;
  private MyRecommendFriendRvAdapter rvAdapter;
  @Override
  protected BaseQuickAdapter getAdapter() {
    // The adapter is built once and reused, so the load-more listener is registered a single time.
    if(null == rvAdapter){
      rvAdapter = new MyRecommendFriendRvAdapter(null);
      rvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
          curPageNum ++;
          loadData(false);
        }
      },recyclerView);
    }
    return rvAdapter;
  }

  private UserViewModel userViewModel ;
  @Override
  protected void initViewModel() {
    userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
  }

  @Override
  protected void loadData(boolean fullRefresh) {
    // A full refresh restarts at page 1 with the swipe indicator; a load-more request shows a
    // blocking dialog instead.
    if(fullRefresh){
      curPageNum = 1;
      startRefreshing();
    }else {
      DialogLoading.showDialog(getActivity());
    }
    // After a failed first page the decrement below leaves 0, and this clamps it back to 1.
    curPageNum = Math.max(1,curPageNum);
    userViewModel.getInviteFriendList(curPageNum).observe(this, new Observer<ApiResponse<BaseRestData<MemberInviteFriendDto>>>() {
      @Override
      public void onChanged(ApiResponse<BaseRestData<MemberInviteFriendDto>> baseRestDataApiResponse) {
        stopRefreshing();
        DialogLoading.cancelDialog();
        if(baseRestDataApiResponse.isBizSuccessful()){
          MemberInviteFriendDto memberInviteFriendDto = baseRestDataApiResponse.getBizData();
          String inviteCode = memberInviteFriendDto == null ? "" : memberInviteFriendDto.getInviteCode();
          ((RecommendActivity)getActivity()).updateMyRecommendCode(inviteCode);
          MemberInviteFriendDto.FriendCommonPageBean friendCommonPageBean= memberInviteFriendDto == null ? null : memberInviteFriendDto.getFriendCommonPage();
          if(null!= friendCommonPageBean){
            int totalPage = friendCommonPageBean.getTotalPage();
            // With totalPage 3: on page 1 hasMore is true; on page 3 it is false and load-more is
            // switched off.
            boolean hasMore = totalPage > curPageNum && totalPage>0;
            rvAdapter.setEnableLoadMore(hasMore);
            List<MemberInviteFriendDto.FriendCommonPageBean.Friend> datas = friendCommonPageBean.getList();
            if(curPageNum == 1) {
              rvAdapter.setNewData(datas);
            }else {
              rvAdapter.addData(datas);
            }
            // A single page of results skips the load-more footer calls altogether.
            if(totalPage>1) {
              if (hasMore) {
                rvAdapter.loadMoreComplete();
              } else {
                rvAdapter.loadMoreEnd();
              }
            }
          }
        }else {
          // Only a load-more request has a footer to mark as failed; a first-page failure just
          // shows the message.
          if(curPageNum > 1){
            rvAdapter.loadMoreFail();
          }
          curPageNum --;
          showShortToast(baseRestDataApiResponse.getBizMessage());
        }
      }
    });
  }
}
