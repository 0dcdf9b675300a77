/*
 * Shows the user's invite details and a paged list of the members they invited, and lets them copy
 * their invite code or inviter's WeChat id, open the referral rules and bind an inviter's code.
 * prepareData obtains the RecommendViewModel that initView and afterCreate both observe, so it has
 * to run before either of them. Team pages arrive through getTeamListLiveData: initView requests
 * the first page, and the NestedScrollView listener asks for later pages only while the adapter's
 * load-more flag, set from the last response, is on. The invite DTO from afterCreate is stored on
 * the data binding, where the copy actions read it back.
 */
package org.lorvotec.mall.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.MyInviteTeamAdapter;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.MyMemberInviteDto;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.databinding.ActivityRecommend2Binding;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseBindingActivity;
import org.lorvotec.mall.ui.fragment.CommonWebViewFragment;
import org.lorvotec.mall.ui.viewmodels.RecommendViewModel;
import org.lorvotec.mall.util.CommonUtil;
import org.lorvotec.mall.util.StatusBarUtil;

public class Recommend2Activity extends BaseBindingActivity<ActivityRecommend2Binding> {
    /**
     * List adapter for team members; its load-more flag doubles as the "more pages exist" state
     * checked by the scroll listener.
     */
    private MyInviteTeamAdapter rvAdapter;
    /**
     * Input for an inviter's code, read and trimmed on each tap of the confirm button.
     */
    private EditText mEdtInviteCode;
    private RecommendViewModel recommendViewModel;

    @Override
    protected void prepareData() {
        // Scoped to this activity, so every observer below shares one view model instance.
        recommendViewModel = ViewModelProviders.of(this).get(RecommendViewModel.class);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);

        // Empty-state view shown by the adapter whenever the member list is empty.
        View view = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        ((TextView) view.findViewById(R.id.tv_empty_tip)).setText("暂无成员~");
        mEdtInviteCode = findViewById(R.id.edt_invite_code);
        rvAdapter = new MyInviteTeamAdapter(null);
        rvAdapter.setEmptyView(view);


        //加载更多
        rvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
////滑动底部才会触发

            }
        }, dataBinding.rvTeamMember);

        dataBinding.rvTeamMember.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.rvTeamMember.setAdapter(rvAdapter);
        // Each response replaces the adapter's contents with that response's list, then recomputes
        // whether more pages exist.
        recommendViewModel.getTeamListLiveData().observe(this, data -> {
            if (data.isSuccessful()) {
                rvAdapter.setNewData(data.getData().getList());
            } else {
                showShortToast(data.getErrorMessage());
            }
            // More pages exist while totalPage exceeds pageNum: totalPage 3 with pageNum 1 gives
            // true and loadMoreComplete; pageNum 3 gives false and loadMoreEnd, which also turns
            // the flag off for the scroll check.
            boolean hasMore = data.getData().getTotalPage() > data.getData().getPageNum();
            rvAdapter.setEnableLoadMore(hasMore);
            if (hasMore) {
                rvAdapter.loadMoreComplete();
            } else {
                rvAdapter.loadMoreEnd();
            }
        });
        dataBinding.nsvInvite.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滑到底部了
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    //有更多
                    if (rvAdapter.isLoadMoreEnable()) {
                        recommendViewModel.loadMyInviteTeam(false);
                    }
                }

            }
        });
        // First page request, made after the observer is registered so its result is delivered to
        // it.
        recommendViewModel.loadMyInviteTeam(true);
    }

    @Override
    protected void afterCreate() {
        // A successful response puts the invite DTO on the binding, which both fills the layout
        // and supplies the copy actions; failures only show the business message.
        recommendViewModel.getMyInviteMember().observe(this, new Observer<ApiResponse<BaseRestData<MyMemberInviteDto>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<MyMemberInviteDto>> response) {
                if (response.isBizSuccessful()) {
                    dataBinding.setMyInviteMemberDto(response.getBizData());
                } else {
                    showShortToast(response.getBizMessage());
                }
            }
        });
    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_recommend2;
    }

    @Override
    protected String getPageTitle() {
        return "我的推荐";
    }

    @Override
    protected void doOnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy_code:
                copyInviteCode();
                break;
            case R.id.tv_copy_wechat_id:
                copyWxId();
                break;
            case R.id.tv_rule:
                // The rules page URL is looked up in the global policy map under the same title
                // shown on the page, and the web fragment is added with tag "policy_web".
                showExtraContentFragment(CommonWebViewFragment.newInstance("推荐规则",
                        GlobalPara.getInstance().policyNameUrlMap.get("推荐规则"), null), "policy_web");
                break;
            case R.id.tv_sure:
                // Blank or whitespace-only input shows a prompt and returns before any bind
                // request is made.
                if (TextUtils.isEmpty(mEdtInviteCode.getText().toString().trim())) {
                    showShortToast("请输入推荐码");
                    return;
                }
                // Each tap sends the trimmed code and observes the LiveData returned for that
                // request; the toast reports success or the server's message.
                recommendViewModel.bindInviteMember(mEdtInviteCode.getText().toString().trim()).observe(this, new Observer<ApiResponse<BaseRestData>>() {
                    @Override
                    public void onChanged(ApiResponse<BaseRestData> response) {
                        if (response.isBizSuccessful()) {
                            showShortToast("绑定成功");
                        } else {
                            showShortToast(response.body.getMessage());
                        }
                    }
                });
                break;
        }
    }

    private void copyInviteCode() {
        MyMemberInviteDto myMemberInviteDto = dataBinding.getMyInviteMemberDto();
        // Before the invite DTO has loaded the binding holds none, so null is passed and the toast
        // shows whatever result copyToClip returns.
        boolean copy = CommonUtil.copyToClip(this,myMemberInviteDto==null?null:myMemberInviteDto.getInviteCode());
        showShortToast("复制" + (copy ? "成功" : "失败"));
    }

    private void copyWxId() {
        MyMemberInviteDto myMemberInviteDto = dataBinding.getMyInviteMemberDto();
        // Same as copyInviteCode, but copies the parent's WeChat id from the DTO.
        boolean copy = CommonUtil.copyToClip(this,myMemberInviteDto==null?null:myMemberInviteDto.getParentWx());
        showShortToast("复制" + (copy ? "成功" : "失败"));
    }

}
