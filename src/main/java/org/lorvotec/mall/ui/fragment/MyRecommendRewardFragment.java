/*
 * Shows the member's invite reward summary as four tiles in a two-column grid. loadData() fetches
 * the reward DTO from the UserViewModel and rebuilds dataList from it. One row pairs a consumption
 * total with an estimated reward for the period read by the getCurrent* getters, and the other row
 * does the same for the getLast* getters. The same list object is given to the adapter at
 * construction and again after each rebuild.
 */
package org.lorvotec.mall.ui.fragment;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.MyRecommendRewardAdapter;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.MemberInviteRewardDto;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.bean.MyRecommendRewardItemBean;
import org.lorvotec.mall.ui.widget.ColorDividerItemDecoration;
import org.lorvotec.mall.ui.widget.DialogLoading;

public class MyRecommendRewardFragment extends CommonRecyclerviewFragment {
  private MyRecommendRewardAdapter rvAdapter ;
  private UserViewModel userViewModel ;
  /**
   * Backing list for the adapter; it is reused across loads rather than replaced.
   */
  private ArrayList<MyRecommendRewardItemBean> dataList = new ArrayList<>();
  @Override
  protected BaseQuickAdapter getAdapter() {
    if(null == rvAdapter){
      rvAdapter = new MyRecommendRewardAdapter(dataList);

    }
    return rvAdapter;
  }

  @Override
  protected RecyclerView.LayoutManager getLayoutManager() {
    // Two columns, so the four tiles form two rows: an amount tile, then a reward tile.
    return new GridLayoutManager(getActivity(),2);
  }

  @Override
  protected List<RecyclerView.ItemDecoration> getItemDecorations() {
    List<RecyclerView.ItemDecoration> itemDecorations = new ArrayList<>();
    // Two dividers in the same gray, built with the arguments 0 and 1.
    itemDecorations.add(new ColorDividerItemDecoration(getActivity(),0,R.color.divider_gray));
    itemDecorations.add(new ColorDividerItemDecoration(getActivity(),1,R.color.divider_gray));
    return itemDecorations;
  }

  @Override
  protected void initViewModel() {
    userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
  }

  @Override
  protected void loadData(boolean fullRefresh) {
    if(fullRefresh){
      startRefreshing();
    }else {
      DialogLoading.showDialog(getActivity());
    }
    userViewModel.getInviteReward().observe(this, new Observer<ApiResponse<BaseRestData<MemberInviteRewardDto>>>() {
      @Override
      public void onChanged(ApiResponse<BaseRestData<MemberInviteRewardDto>> memberInviteRewardDtoApiResponse) {
        // Both loading indicators are dismissed for every response, whichever one was shown.
        DialogLoading.cancelDialog();
        stopRefreshing();
        if(memberInviteRewardDtoApiResponse.isBizSuccessful()){
          MemberInviteRewardDto memberInviteRewardDto = memberInviteRewardDtoApiResponse.getBizData();
          // A successful response without data leaves the previous tiles on screen.
          if(null ==memberInviteRewardDto){
            return;
          }
          // Cleared first so that repeated refreshes do not stack up extra tiles.
          dataList.clear();
          // Consumption tiles add the direct and indirect amounts; e.g. 120 direct plus 30
          // indirect shows 150.
          MyRecommendRewardItemBean item1 = new MyRecommendRewardItemBean(R.mipmap.recommend_amount,"当月推荐消费额",memberInviteRewardDto.getCurrentDirectAmount()+memberInviteRewardDto.getCurrentIndirectAmount());
          MyRecommendRewardItemBean item2 = new MyRecommendRewardItemBean(R.mipmap.recommend_reward_amount,"当月推荐消预计奖励金额",memberInviteRewardDto.getCurrentTotal());
          MyRecommendRewardItemBean item3 = new MyRecommendRewardItemBean(R.mipmap.recommend_amount,"上月推荐消费额",memberInviteRewardDto.getLastDirectAmount()+memberInviteRewardDto.getLastIndirectAmount());
          MyRecommendRewardItemBean item4 = new MyRecommendRewardItemBean(R.mipmap.recommend_reward_amount,"上月推荐消预计奖励金额",memberInviteRewardDto.getLastTotal());
          dataList.add(item1);
          dataList.add(item2);
          dataList.add(item3);
          dataList.add(item4);
          // Every refresh produces exactly four entries, in the order shown here.
          rvAdapter.setNewData(dataList);
        }else {
          showShortToast(memberInviteRewardDtoApiResponse.getBizMessage());
        }
      }
    });


  }
}
