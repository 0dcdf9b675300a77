/*
 * Shows a paged list of dream-city entries for one dream type, optionally limited to the member's
 * own entries, inside a NestedScrollView whose bottom scroll asks for the next page. Paging state
 * lives in curPageNum: refreshData sets it, and loadRankList sends it to
 * UserViewModel.getDreamCityList, then either replaces the adapter's rows (page 1) or appends to
 * them, and sets load-more by comparing totalPage with pageNum. Each row's button opens the detail
 * screen, offers to end the member's own entry through abortDream, or opens a points dialog that
 * feeds supportDream. A successful support reloads page 1 and refreshes the global user info.
 */
package org.lorvotec.mall.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.HomeDreamRankAdapter;
import org.lorvotec.mall.annotation.DreamCityStatus;
import org.lorvotec.mall.annotation.DreamCityType;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.DreamCityResponse;
import org.lorvotec.mall.api.bean.MemSupportDreamRequestBody;
import org.lorvotec.mall.api.bean.UserInfo;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.observer.OnInputClickListener;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.activity.DreamDetail2Activity;
import org.lorvotec.mall.ui.widget.CommonInputDialog;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.ui.widget.DonatePointDialog;
import org.lorvotec.mall.util.LoggerUtil;
import org.lorvotec.mall.util.NumberUtil;
import org.lorvotec.mall.util.ViewUtil;

public class HomeDreamRankListFragment extends BaseFragment {

    private static final String KEY_SELF = "key_self";
    @BindView(R.id.rv_rank)
    RecyclerView rv_rank;
    @BindView(R.id.nsv_home)
    NestedScrollView nsv_home;
    private HomeDreamRankAdapter rankAdapter;
    private long designerId = Integer.MIN_VALUE;
    public List<DreamCityResponse.DreamCityBean> rankList=new ArrayList<>();
    private UserViewModel userViewModel;


    private int dreamType;
    private boolean self;

    /**
     * Stores the dream type and the own-entries flag in the arguments bundle so they survive
     * fragment recreation; prepareData reads them back under the same keys.
     */
    public static HomeDreamRankListFragment newInstance(int type,boolean self) {
        HomeDreamRankListFragment fragment=new HomeDreamRankListFragment();
        Bundle b=new Bundle();
        b.putInt("key_type",type);
        b.putBoolean(KEY_SELF,self);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_dream_rank_list;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        Bundle b=getArguments();
        if (null!=b){
            // Without a stored type the list falls back to DreamCityType.LITTLE_WISH, and a
            // missing self flag reads as false; with no bundle at all both keep their field
            // defaults.
            dreamType=b.getInt("key_type",DreamCityType.LITTLE_WISH);
            self=b.getBoolean(KEY_SELF);
        }
    }

    @Override
    protected void afterViewCreated(View rootView) {
        // The view model is taken from the activity's scope, so fragments of the same activity
        // share one UserViewModel instance.
        userViewModel= ViewModelProviders.of(getActivity()).get(UserViewModel.class);
        initRecyclerView();

    }
    private DreamCityResponse bizData;
    private void initRecyclerView() {
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_tip);
        tvEmpty.setText("暂无数据~");
        // The adapter starts with no rows; loadRankList fills it, and until then the empty view
        // set below is shown.
        rankAdapter = new HomeDreamRankAdapter(null,1);
        rankAdapter.setEmptyView(emptyView);
        rv_rank.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_rank.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping anywhere on a row opens the detail screen for that row's bean, the same
                // as showDreamDetail.
                DreamCityResponse.DreamCityBean selectBean = rankAdapter.getData().get(position);
                DreamDetail2Activity.start(getActivity(),selectBean);
            }
        });
        rankAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DreamCityResponse.DreamCityBean selectBean = rankAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.btn_support:
                    // The action is chosen from the button's current label, not from the bean. A
                    // label containing 查看 or 已终止 only opens the detail screen. Otherwise the
                    // member's own entry (getIsBelongMyself() == 1) goes to abortDream and any
                    // other entry goes to the points dialog.
                    String btnContent = ViewUtil.getViewText(view, "");
                    if (btnContent.contains("查看") || btnContent.contains("已终止")) {
                        showDreamDetail(position);
                    } else {
                        if (selectBean.getIsBelongMyself() == 1) {
                            abortDream(position);
                        } else {
                            showSupportDreamDialog(position);
                        }
                    }
                    break;
            }
        });
        nsv_home.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom test: the scroll offset equals the content child's height minus the
                // viewport height. Example: 2400 px of content in a 1600 px viewport reaches the
                // bottom at scrollY 800, which asks for curPageNum + 1 when the adapter still
                // allows loading more.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (rankAdapter.isLoadMoreEnable()) {
                refreshData(curPageNum + 1);
                    }
                }
            }
        });
    }

    private void showDreamDetail(int position) {
        DreamCityResponse.DreamCityBean selectBean =  rankAdapter.getData().get(position);
        DreamDetail2Activity.start(getActivity(),selectBean);
    }

    /**
     * Asks for confirmation in a dialog without an input field; only the left button sends the
     * abort request.
     */
    private void abortDream(int position) {
        DreamCityResponse.DreamCityBean selectBean = rankAdapter.getData().get(position);
        // Entries already FINISHED are ignored, so no dialog appears for them.
        if (selectBean.getStatus() == DreamCityStatus.FINISHED){
            return;
        }
        new CommonInputDialog.Builder()
                .setListener(new OnInputClickListener() {

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onClickButton(View view, boolean isLeftBtn, String input) {
                        if (isLeftBtn) {
                            DialogLoading.showDialog(getActivity());
                            userViewModel.abortDream(selectBean.getId()).observe(HomeDreamRankListFragment.this, new Observer<ApiResponse<BaseRestData<Object>>>() {
                                @Override
                                public void onChanged(ApiResponse<BaseRestData<Object>> response) {
                                    DialogLoading.cancelDialog();
                                    showShortToast(response.getBizMessage());
                                    if (response.isBizSuccessful()) {
                                        // On success the status is changed on the cached bean and
                                        // the list redrawn, without another server request.
                                        selectBean.setStatus(DreamCityStatus.FINISHED);
                                        rankAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }
                }).setCancelable(true)
                .setTitle("提示")
                .setContent("如果心愿支持度达到50%，点击终止按钮会获得当前相应支持度比例的助梦基金，如果未到50%则视为放弃，你要继续您的心愿吗？")
                .setContentTextSize(11)
                .setTitleTextSize(24)
                .setContentGravityCenter(true)
                .setTitleGravityCenter(true)
                .showInputEditText(false)
                .build()
                .show(getChildFragmentManager(), "mEventType-msg");
    }


    /**
     * The donate dialog returns its entered text. The left button passes it through
     * NumberUtil.str2Int to supportDream, and the right button does nothing.
     */
    private void showSupportDreamDialog(int position) {
        DonatePointDialog donatePointDialog=new DonatePointDialog();
        donatePointDialog.setDialogCancelable(true)
                .setListener(new OnInputClickListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onClickButton(View view, boolean isLeftClick, String content) {
                        if (isLeftClick){
                            supportDream(position,NumberUtil.str2Int(content,10,0));
                        }
                    }
                })
                .show(getChildFragmentManager(),"dialog_donate");
    }


    private void supportDream(int position,int point) {
        // Zero or negative point counts stop here with a toast, before the loading dialog or any
        // request.
        if (point<=0){
            showShortToast("捐赠的积分无效");
            return;
        }
        DreamCityResponse.DreamCityBean selectBean = rankAdapter.getData().get(position);
        MemSupportDreamRequestBody body = new MemSupportDreamRequestBody();
        body.setDreamCityId(selectBean.getId());
        body.setScore(point);
        DialogLoading.showDialog(getActivity());
        // The loading dialog is closed on every response, and the server message is toasted
        // whether or not the request succeeded.
        userViewModel.supportDream(body).observe(this, new Observer<ApiResponse<BaseRestData<Object>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<Object>> response) {
                DialogLoading.cancelDialog();
                showShortToast(response.getBizMessage());
                if (response.isBizSuccessful()){
                    //喜欢帮助支持度需要刷新
                    loadRankList(true);
                    //积分已变化
                    refreshUserInfo();
                }
            }
        });
    }

    private void refreshUserInfo() {
        userViewModel.getUserInfo().observe(this, new Observer<ApiResponse<BaseRestData<UserInfo>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<UserInfo>> response) {
                // A null response or null payload leaves the global user info untouched; only a
                // successful response with data replaces it.
                UserInfo userInfo=response==null?null:response.getBizData();
                if (null!=userInfo&&response.isBizSuccessful()){
                    GlobalPara.getInstance().updateUserInfo(userInfo);
                }
            }
        });
    }

    private int curPageNum=1;
    @Override
    protected void refreshData(int pageNum) {
        super.refreshData(pageNum);
        // Returns before touching curPageNum when canUpdateUi() is false, so a skipped call leaves
        // the paging position where it was.
        if (!canUpdateUi()){
            return;
        }
        // Any page number of 1 or less is treated as page 1; for example, refreshData(0) loads
        // page 1.
        curPageNum = (pageNum <= 1 ? 1 : pageNum);
        loadRankList(false);
    }

    private void loadRankList(boolean refresh) {
        DialogLoading.showDialog(getActivity());

        // refresh=true forces page 1 whatever curPageNum holds, which supportDream uses to reload
        // from the top; otherwise the current page is kept but never below 1.
        curPageNum=refresh?1:Math.max(1,curPageNum);
        userViewModel.getDreamCityList(dreamType,self, curPageNum, "", 1,0,0).observe(HomeDreamRankListFragment.this,
                new Observer<ApiResponse<BaseRestData<DreamCityResponse>>>() {
                    @Override
                    public void onChanged(ApiResponse<BaseRestData<DreamCityResponse>> response) {
                        DialogLoading.cancelDialog();
                        // Only a successful response changes the list; an error response reaches
                        // the else branch below.
                        if (response.isBizSuccessful()) {
                            DreamCityResponse bizData=response.getBizData();
                            List<DreamCityResponse.DreamCityBean>nextList= bizData==null?null:bizData.getList();
                            LoggerUtil.d("什么鬼水电费RnakList"+new Gson().toJson(nextList));
                                // An empty or missing page ends paging; on page 1 the list is
                                // cleared.
                                if (nextList==null||nextList.size()==0){
                                    if(curPageNum==1){
                                        rankAdapter.setNewData(new ArrayList<>());
                                    }
                                    rankAdapter.loadMoreEnd();
                                }else {
                                    if(curPageNum==1){
                                        rankAdapter.setNewData(nextList);
                                    }else{
                                        rankAdapter.addData(nextList);
                                    }
                                    // More pages exist while totalPage exceeds the returned
                                    // pageNum. For example, totalPage 3 with pageNum 2 keeps
                                    // load-more on, and pageNum 3 ends it. The returned pageNum
                                    // decides this, not curPageNum.
                                    boolean enable=bizData.getTotalPage()>bizData.getPageNum();
                                    rankAdapter.setEnableLoadMore(enable);
                                    if (enable){
                                        rankAdapter.loadMoreComplete();
                                    }else{
                                        rankAdapter.loadMoreEnd();
                                    }
                                }
                        } else {
                            showShortToast(response.getBizMessage());
                            // Failure steps curPageNum back from the requested page, so the next
                            // bottom scroll asks for the same page again.
                            curPageNum=Math.max(1,curPageNum-1);
                            rankAdapter.loadMoreFail();
                        }
                    }
                });
    }

}
