/*
 * Shows one top-level comment on a topic with a paged list of its replies, and lets the user like
 * comments and post a reply. newInstance packs the topic and the comment into the arguments,
 * prepareData reads them back and gets the UserViewModel, and afterViewCreated then fills the
 * header and wires up pull-to-refresh, scroll-to-bottom paging and the reply adapter. refreshData
 * sets curPageNum and loadData fetches that page, replacing the list on page 1 and appending on
 * later pages. A successful like or reply reloads page 1 and posts to the "onDreamCommentDianZan"
 * LiveDataBus channel.
 */
package org.lorvotec.mall.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.CommonPage;
import org.lorvotec.mall.api.bean.DreamCityResponse;
import org.lorvotec.mall.api.bean.DreamCommentItemBean;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.ui.widget.LRImageInfoView;
import org.lorvotec.mall.ui.widget.RoundImageView;
import org.lorvotec.mall.util.LiveDataBus;
import org.lorvotec.mall.util.NumberUtil;
import org.lorvotec.mall.util.StatusBarUtil;

public class LookCommentDetailFragment extends BaseFragment {
  @BindView(R.id.srl_common) SwipeRefreshLayout srl_common;
  @BindView(R.id.nsv_home) NestedScrollView nsv_home;
  @BindView(R.id.rv_reply) RecyclerView rv_reply;
  @BindView(R.id.riv_avatar) RoundImageView riv_avatar;
  @BindView(R.id.tv_user_name) TextView tv_user_name;
  @BindView(R.id.tv_time) TextView tv_time;
  @BindView(R.id.tv_content) TextView tv_content;
  @BindView(R.id.lr_dianzan) LRImageInfoView lr_dianzan;
  @BindView(R.id.edt_reply) EditText edt_reply;
  @BindView(R.id.tv_send_reply) TextView tv_send_reply;

  private DreamCommentItemBean dreamCommentItemBean;
  private DreamCityResponse.DreamCityBean detailBean;
  private BaseQuickAdapter<DreamCommentItemBean, BaseViewHolder> mReplyAdapter;
  private UserViewModel userViewModel;
  /**
   * Page that was last requested. It starts at 1, the scroll listener moves it forward,
   * refreshData resets it to 1, and loadData steps it back when a request fails.
   */
  private int curPageNum = 1;
  /**
   * Reply target id passed to sendDreamComment. showReplyInput sets it. If it is still 0 when a
   * reply is sent, sendReply uses commentId instead, so a reply goes to the top-level comment
   * unless a reply row was tapped first.
   */
  private long replyToMemberId;
  private int commentId;//本帖id。回复二级时候。toMemberId=commentId;
  private int nsvHomeSelfY;
  /**
   * Holds only the most recently loaded page, not every row the adapter shows.
   */
  private List<DreamCommentItemBean> commentItemBeanList;
  /**
   * prepareData reads both beans back under these same two keys, so the keys must match there.
   * Both beans must be Serializable to go into the Bundle.
   */
  public static LookCommentDetailFragment newInstance(DreamCityResponse.DreamCityBean dreamCityBean,DreamCommentItemBean data){
    LookCommentDetailFragment fragment = new LookCommentDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("key_info",data);
    bundle.putSerializable("key_status",dreamCityBean);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_look_comment_detail;
  }

  @Override protected boolean showTitleBar() {
    return true;
  }

  /**
   * afterViewCreated dereferences dreamCommentItemBean and detailBean, so these must be filled
   * first. getArguments is assumed non-null, which holds when the fragment is built through
   * newInstance.
   */
  @Override protected void prepareData() {
    super.prepareData();
    Bundle bundle=getArguments();
    dreamCommentItemBean= (DreamCommentItemBean) bundle.getSerializable("key_info");
    detailBean= (DreamCityResponse.DreamCityBean) bundle.getSerializable("key_status");
    userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
  }

  @Override protected void afterViewCreated(View view) {
    StatusBarUtil.setDrawable(getActivity(),R.drawable.gradient);
    // Cached here so sendReply can fall back to it as the default reply target.
    commentId=dreamCommentItemBean.getCommentId();
    intiTopData();
    initRefreshLayout();
    initRecyclerView();
    tv_send_reply.setOnClickListener(v->sendReply());
  }

  private void intiTopData(){
    ImgLoader.displayImg(getContext(),dreamCommentItemBean.getIcon(),riv_avatar);
    tv_user_name.setText(dreamCommentItemBean.getNickname());
    tv_time.setText(dreamCommentItemBean.getCreateTime());
    tv_content.setText(dreamCommentItemBean.getContent());
    // An isLike of 1 means the comment is already liked. Any other value shows the unliked icon.
    lr_dianzan.updateImage(dreamCommentItemBean.getIsLike()==1?R.mipmap.icon_dianzan_checked:R.mipmap.icon_dianzan);
    lr_dianzan.updateText(NumberUtil.toFix(dreamCommentItemBean.getLikeQuantity(),0));
    lr_dianzan.setOnClickListener(v->{
      // A second like is refused locally and the server is not called.
      if(dreamCommentItemBean.getIsLike()==1) {
        showShortToast("已点赞过，请勿重复点赞");
        return;
      }
      likeComment(true,dreamCommentItemBean);
    });
  }
  /**
   * Shows a loading dialog and asks the view model to like the comment by its id. On success it
   * marks the bean liked and adds one to its count in place, then refreshData(1) reloads the
   * replies, and that response closes the dialog again.
   */
  public void likeComment(boolean isDianzan,DreamCommentItemBean dreamCommentItemBean){
    DialogLoading.showDialog(getActivity());
    userViewModel.likeComment(dreamCommentItemBean.getCommentId()).observe(this,response->{
      DialogLoading.cancelDialog();
      showShortToast(response.getBizMessage());
      if(response.isBizSuccessful()){
        dreamCommentItemBean.setIsLike(1);
        dreamCommentItemBean.setLikeQuantity(dreamCommentItemBean.getLikeQuantity()+1);
        // Tells any observer of this channel that a comment changed.
        LiveDataBus.get().with("onDreamCommentDianZan").setValue("点赞成功");
        refreshData(1);
      }
    });
  }
  private void initRefreshLayout() {
    srl_common.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        refreshData(1);
      }
    });
    nsv_home.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        nsvHomeSelfY=oldScrollY;
        // The scroll position equals child height minus viewport height exactly at the bottom. For
        // example, a 2400 px child in a 1600 px view reaches the bottom at scrollY 800.
        if(scrollY == v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight()){
          // The page number is raised before the request, and loadData lowers it again on failure.
          // Once loadData sees the last page it disables load-more, and that stops further
          // requests here.
          if(mReplyAdapter.isLoadMoreEnable())
          refreshData(++curPageNum);
        }
      }
    });
  }
  private void initRecyclerView() {
    // Every row property (background, divider visibility, reply label, name colour) is set on each
    // bind, because row views are reused for other items.
    mReplyAdapter = new BaseQuickAdapter<DreamCommentItemBean, BaseViewHolder>(R.layout.item_dream_detail_comment) {
      @Override protected void convert(BaseViewHolder helper, DreamCommentItemBean item) {
        ConstraintLayout item_comment = helper.getView(R.id.item_comment);
        item_comment.setBackgroundColor(mContext.getResources().getColor(R.color.theme_grey));
        View view=helper.getView(R.id.view);
        TextView tv_reply=helper.getView(R.id.tv_reply);
        TextView tvUserName=helper.getView(R.id.tv_user_name);
        view.setVisibility(View.VISIBLE);
        tv_reply.setVisibility(View.GONE);
        tvUserName.setTextColor(mContext.getResources().getColor(R.color.text_black));
        RoundImageView rivAvatar=helper.getView(R.id.riv_avatar);
        ImgLoader.displayImg(MallApplication.getApplication(),item.getIcon(),rivAvatar);
        LRImageInfoView lrDianZan=helper.getView(R.id.lr_dianzan);
        lrDianZan.updateImage(item.getIsLike()==1?R.mipmap.icon_dianzan_checked:R.mipmap.icon_dianzan);
        lrDianZan.updateText(NumberUtil.toFix(item.getLikeQuantity(),0));
        String toNickName=item.getToNickname();
        SpannableString ss;
        // When toNickname is set, the name reads as "nickname ► toNickname". Otherwise the
        // nickname is shown alone.
        if(!TextUtils.isEmpty(toNickName)){
          String reply=" ► "+toNickName;
          ss = new SpannableString(reply);
        }else{
          ss = new SpannableString("");
        }
        // Adding a SpannableString to a String uses its toString, so the name ends up as plain
        // text. For nickname "A" and toNickname "B" it reads "A ► B". The two addOnClickListener
        // calls are what send taps on the like icon and the text to the child-click listener.
        helper.setText(R.id.tv_user_name, item.getNickname()+ss)
            .setText(R.id.tv_time, item.getCreateTime())
            .setText(R.id.tv_content, item.getContent()).addOnClickListener(R.id.lr_dianzan)
            .addOnClickListener(R.id.tv_content);
      }
    };
    // A tap on a reply's text aims the reply input at that reply. A tap on its like icon likes it,
    // unless it is already liked.
    mReplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DreamCommentItemBean item=mReplyAdapter.getData().get(position);
        switch(view.getId()) {
          case R.id.tv_content:
            // The reply's commentId becomes replyToMemberId, so a nested reply targets that reply
            // rather than the top-level comment.
            showReplyInput(item.getCommentId(),item.getNickname(),true);
            break;
          case R.id.lr_dianzan:
            if(item.getIsLike()==1) {
              showShortToast("已点赞过，请勿重复点赞");
              return;
            }
            likeComment(true,item);
            break;
        }
      }
    });
    rv_reply.setLayoutManager(new LinearLayoutManager(getActivity()));
    rv_reply.setAdapter(mReplyAdapter);
  }

    @Override
    protected void refreshData(final int pageNum) {
      // Only a first-page load shows the swipe spinner. Later pages use the adapter's load-more
      // footer instead.
      if(pageNum<=1){
        srl_common.setRefreshing(true);
      }
      // Any value of 0 or less is clamped to 1, so loadData treats it as a fresh first page and
      // replaces the data.
      curPageNum = pageNum<=1?1:pageNum;
      loadData();
    }
    private void loadData() {
    // Requests the replies under this topic id and this comment id for curPageNum. The observer
    // also closes any loading dialog opened by likeComment or sendReply.
    userViewModel.getDreamCommentListTwo(detailBean.getId(),dreamCommentItemBean.getCommentId(),curPageNum).observe(this,response->{
      DialogLoading.cancelDialog();
      srl_common.setRefreshing(false);
      if(response.isBizSuccessful()){
        CommonPage<DreamCommentItemBean, ?> dreamCommentItemBeanCommonPage=response.getBizData();
        commentItemBeanList=dreamCommentItemBeanCommonPage==null?null:dreamCommentItemBeanCommonPage.getList();
        int recordCount=commentItemBeanList==null?0:commentItemBeanList.size();
        // An empty or missing page only ends loading. The adapter's existing rows stay as they
        // are, including on page 1.
        if (recordCount == 0) {
          mReplyAdapter.loadMoreEnd();
        } else {
          if (curPageNum == 1) {
            mReplyAdapter.setNewData(commentItemBeanList);
          } else {
            mReplyAdapter.addData(commentItemBeanList);
          }
          // More pages exist while totalPage exceeds the returned pageNum. For example, page 2 of
          // 3 keeps load-more on, while page 3 of 3 ends it.
          boolean loadMore=dreamCommentItemBeanCommonPage.getTotalPage()>dreamCommentItemBeanCommonPage.getPageNum();
          mReplyAdapter.setEnableLoadMore(loadMore);
          if(loadMore) {
            mReplyAdapter.loadMoreComplete();
          }else{
            mReplyAdapter.loadMoreEnd();
          }
        }
      }else{
        // Stepping back means the next scroll to the bottom asks for the same page again.
        curPageNum--;//重置页码
        showShortToast(response.getBizMessage());
        mReplyAdapter.loadMoreFail();
      }
    });
  }

  @Override public void onClickImpl(View view) {
    super.onClickImpl(view);
    switch (view.getId()) {
      case R.id.tv_send_reply:
        sendReply();
        break;
    }
  }

  /**
   * Trimmed blank input is rejected before any request is made. On success it clears the input,
   * resets the reply target through showReplyInput, reloads page 1 (whose response closes the
   * dialog) and adds one to the topic's local comment total. On failure it closes the dialog
   * itself.
   */
  private void sendReply() {
    String content = edt_reply.getText().toString().trim();
    if (TextUtils.isEmpty(content)) {
      showShortToast("请输入评论内容");
      return;
    }
    DialogLoading.showDialog(getContext());
    int topicId=detailBean.getId();
    // A 0 here means no reply row was chosen, so the reply goes to the top-level comment.
    if(replyToMemberId==0) replyToMemberId=commentId;
    userViewModel.sendDreamComment(content,topicId,replyToMemberId).observe(this,response -> {
      showShortToast(response.getBizMessage());
      hideKeyBoard();
      if(response.isBizSuccessful()){
        edt_reply.setText("");
        // With show false, only the target id is reset. The hint and the keyboard are left as they
        // are.
        showReplyInput(0,null,false);
        refreshData(1);
        int count=detailBean.getCommentTotal();
        detailBean.setCommentTotal(count+1);
        LiveDataBus.get().with("onDreamCommentDianZan").setValue("点赞成功");
      }else{
        DialogLoading.cancelDialog();
      }
    });
  }
  private void showReplyInput(long toMemberId,String toNickName,boolean show){
    replyToMemberId=toMemberId;
    if(show) {
      edt_reply.setText("");
      if (!TextUtils.isEmpty(toNickName)) {
        edt_reply.setHint("回复" + toNickName + "：");
      } else {
        edt_reply.setHint("回复");
      }
      showKeyBoard(edt_reply);
    }
  }
  /**
   * The view is made focusable first. requestFocus and showSoftInput are then posted to the view's
   * message queue, so they run on a later pass of the UI thread. The flag 0 asks for no extra show
   * option.
   */
  protected void showKeyBoard(final EditText editText) {
    editText.setFocusable(true);
    editText.setFocusableInTouchMode(true);
    editText.post(() -> {
      editText.requestFocus();
      InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.showSoftInput(editText, 0);
      }
    });
  }

  @Override protected String getPageTitle() {
    // The count comes from the comment bean passed in, and posting a reply here does not change
    // it.
    return dreamCommentItemBean.getTotalQuantity()+"条回复";
  }
}
