/*
 * Runs a daily find-the-answer game screen: it loads the game info through ProductViewModel, shows
 * the award banner, the last spend time and the initial image, and splits the ranking into two
 * columns of five rows each. The start button opens a confirmation dialog. Confirming it requests
 * a new round, stores its answerKey and answer image, enables the input and starts the count-up
 * view. The submit button sends the typed text together with answerKey. On success it stops the
 * round, shows the spend time and reloads the rankings. On failure it marks the input red. bizData
 * and answerKey are the state shared between these steps, and answerKey stays null until a round
 * has started.
 */
package org.lorvotec.mall.ui.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countuptime.CountupView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.DaySearchRankListAdapter;
import org.lorvotec.mall.api.bean.AnswerCommitResponse;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.DaySearchBean;
import org.lorvotec.mall.api.bean.DaySearchStartBean;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.databinding.ActivityDaySearchBinding;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.observer.OnInputClickListener;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.fragment.BaseKtShareBindingActivity;
import org.lorvotec.mall.ui.widget.CommonInputDialog;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.ui.widget.CustomDialog;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.LoggerUtil;
import org.lorvotec.mall.util.StatusBarUtil;
import org.lorvotec.mall.util.ViewUtil;
import org.dalreren.umeng_wrapper.IShareAction;
import org.dalreren.umeng_wrapper.SharePlatform;
import org.dalreren.umeng_wrapper.SharePlatformWeixin;
import org.dalreren.umeng_wrapper.SharePlatformWeixinCircle;

/**
 * Views are injected by DaySearchActivity_ViewBinding into the package-private fields below, so
 * they must not be made private.
 */
public class DaySearchActivity extends BaseKtShareBindingActivity<ActivityDaySearchBinding> {
    @BindView(R.id.tv_home_self_notification_banner)
    TextView tvHomeSelfNotificationBanner;
    @BindView(R.id.cv_search)
    CountdownView cvSearch;
    @BindView(R.id.rv_one)
    RecyclerView rv_one;
    @BindView(R.id.rv_two)
    RecyclerView rv_two;
    @BindView(R.id.iv_answer)
    ImageView iv_answer;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.iedt_common)
    EditText edt_common;
    @BindView(R.id.btn_start)
    Button btn_start;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.tv_bottom_tips)
    TextView tv_bottom_tips;

    @BindView(R.id.timer)
    Chronometer timer;
    @BindView(R.id.tv_all_time)
    TextView tv_all_time;
    @BindView(R.id.cv_CountupViewTest)
    CountupView cv_CountupViewTest;
    /**
     * Holds the start-error dialog so its anonymous button listener can dismiss it; a new instance
     * replaces it on every failed start.
     */
    CustomDialog dialog;

    /**
     * Left column (ranks 1 to 5) and right column (ranks 6 to 10); the same list objects are
     * cleared and refilled on each refresh and passed to the adapters.
     */
    public List<DaySearchBean.RankListBean> rankList = new ArrayList<>();
    public List<DaySearchBean.RankListBean> rankList2 = new ArrayList<>();
    private DaySearchRankListAdapter rankAdapter;
    private DaySearchRankListAdapter rankAdapter2;
    /**
     * Last loaded game info; stays null until the first non-null response, and btn_start only
     * resets the image when it is set.
     */
    private DaySearchBean bizData;
    private UserViewModel userViewModel;
    private GlobalPara globalPara;
    ProductViewModel productViewModel;
    private int hour = -1, minute = -1, second = -1, millisecond = -1;
    /**
     * Key of the round started last, sent back with the answer; null until a start request returns
     * code 200.
     */
    String answerKey;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_day_search;
    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    /**
     * refreshData and doOnClick dereference productViewModel, so they rely on this having run
     * first.
     */
    @Override
    protected void prepareData() {
        super.prepareData();
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
    }

    /**
     * initRecyclerView must run before any refreshData result arrives, since the observer calls
     * setNewData on both adapters; setTimerStartOrStop(false) starts in the idle state with the
     * input disabled.
     */
    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
        globalPara = GlobalPara.getInstance();
        getBaseTitleBar().updateTitleText(CommonTitleBar.MIDDLE_TEXT, "每日一找")
                .updateTitleSize(CommonTitleBar.MIDDLE_TEXT, 18.0F);
        initRecyclerView();
        initText();
        setTimerStartOrStop(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * isWeixin picks SharePlatformWeixin, otherwise SharePlatformWeixinCircle; each outcome except
     * onStart cancels the loading dialog and shows a toast.
     */
    private void share2Platform(boolean isWeixin) {
        IShareAction.ShareInfo info = new IShareAction.ShareInfo(IShareAction.ShareType.LINK, isWeixin ? SharePlatformWeixin.INSTANCE : SharePlatformWeixinCircle.INSTANCE,
                null, null, "https://www.baidu.com/", "每日一找", "一指盟每日一找", null, R.mipmap.mall_logo, null);
        shareLink(this, info, new IShareAction.ShareListener() {
            @Override
            public void onStart(@org.jetbrains.annotations.Nullable SharePlatform sharePlatform) {

            }

            @Override
            public void onSuccess(@NonNull SharePlatform sharePlatform) {
                DialogLoading.cancelDialog();
                showShortToast("分享成功");

            }

            @Override
            public void onError(boolean haveToast, @NonNull SharePlatform sharePlatform, @Nullable Throwable throwable) {
                DialogLoading.cancelDialog();
                showShortToast("分享失败");

            }

            @Override
            public void onCancel(@NonNull SharePlatform sharePlatform) {
                DialogLoading.cancelDialog();
                showShortToast("分享取消");
            }
        });
    }

    @Override
    protected void afterCreate() {
        // isAnswer false makes the first load also show the initial image.
        refreshData(false);
        ViewUtil.enableTextViewMarquee(tvHomeSelfNotificationBanner);
    }

    /**
     * Each call adds a new observer to what getDaySearchInfo returns; isAnswer true leaves the
     * current image in place, so after a correct answer the answer image stays visible.
     */
    private void refreshData(boolean isAnswer) {
        productViewModel.getDaySearchInfo().observe(this, daySearchBeanApiResponse -> {
            // A null response or null biz data leaves the whole screen unchanged.
            bizData = daySearchBeanApiResponse == null ? null : daySearchBeanApiResponse.getBizData();
            if (bizData != null) {
                String awardText = bizData.getAwardText();
                tvHomeSelfNotificationBanner.setVisibility(TextUtils.isEmpty(awardText) ? View.GONE : View.VISIBLE);
                tvHomeSelfNotificationBanner.setText(awardText);
                tv_all_time.setText(bizData.getLastSpend());
                if (!isAnswer) {
                    ImgLoader.displayImg(DaySearchActivity.this, bizData.getInitImage(), iv_answer, R.mipmap.photo_status_mistake);
                }
                // This local list shadows the field; the code below uses this.rankList for the
                // left column.
                List<DaySearchBean.RankListBean> rankList = bizData.getRankList();
                this.rankList.clear();
                this.rankList2.clear();
                LoggerUtil.d("什么鬼收到了科技" + new Gson().toJson(rankList));
                if (rankList != null && rankList.size() != 0) {
                    // Indices 0 to 4 go to the left column, 5 to 9 to the right, and anything past
                    // index 9 is dropped; only name, status and spend are copied into new beans.
                    for (int i = 0; i < rankList.size(); i++) {
                        //小于5 放入左adapeter
                        if (i < 5) {
                            DaySearchBean.RankListBean rankListBean = new DaySearchBean.RankListBean();
                            rankListBean.setName(rankList.get(i).getName());
                            rankListBean.setStatus(rankList.get(i).getStatus());
                            rankListBean.setSpend(rankList.get(i).getSpend());
                            this.rankList.add(rankListBean);
                        } else if (i > 4 && i < 10) {
                            DaySearchBean.RankListBean rankListBean = new DaySearchBean.RankListBean();
                            rankListBean.setName(rankList.get(i).getName());
                            rankListBean.setStatus(rankList.get(i).getStatus());
                            rankListBean.setSpend(rankList.get(i).getSpend());
                            this.rankList2.add(rankListBean);
                        }
                    }
                    // Pads the left column to five rows with placeholders whose status is 0, so
                    // both columns always show five rows.
                    if (this.rankList.size() < 5) {
                        for (int n = this.rankList.size(); n < 5; n++) {
                            DaySearchBean.RankListBean rankListBean = new DaySearchBean.RankListBean();
                            rankListBean.setName("- - - - -");
                            rankListBean.setStatus(0);
                            rankListBean.setSpend("- - - - - - -");
                            this.rankList.add(rankListBean);
                            rankAdapter.setNewData(this.rankList);
                        }
                    } else {
                        rankAdapter.setNewData(this.rankList);

                    }
                    if (this.rankList2.size() < 5) {
                        // n starts at size + 5 because this column holds ranks 6 to 10, so it adds
                        // 5 - size rows; for example, with 7 entries the right column has 2, n
                        // runs 7, 8, 9 and adds 3 placeholders.
                        for (int n = this.rankList2.size() + 5; n < 10; n++) {
                            DaySearchBean.RankListBean rankListBean = new DaySearchBean.RankListBean();
                            rankListBean.setName("- - - - -");
                            rankListBean.setStatus(0);
                            rankListBean.setSpend("- - - - - - -");
                            this.rankList2.add(rankListBean);
                            rankAdapter2.setNewData(this.rankList2);
                        }
                    } else {
                        rankAdapter2.setNewData(this.rankList2);
                    }

                } else {
                    // A null or empty ranking fills both columns with five placeholder rows.
                    for (int n = 0; n < 5; n++) {
                        DaySearchBean.RankListBean rankListBean = new DaySearchBean.RankListBean();
                        rankListBean.setName("- - - - -");
                        rankListBean.setStatus(0);
                        rankListBean.setSpend("- - - - - - -");
                        this.rankList.add(rankListBean);
                        this.rankList2.add(rankListBean);
                        rankAdapter.setNewData(this.rankList);
                        rankAdapter2.setNewData(this.rankList2);
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        TextView tv_empty_tip = emptyView.findViewById(R.id.tv_empty_tip);
        tv_empty_tip.setText("暂无数据~");
        // Each adapter starts with no data; the second argument is 1 for the left column and 2 for
        // the right one.
        rankAdapter = new DaySearchRankListAdapter(null, 1);
        rv_one.setLayoutManager(new LinearLayoutManager(this));
        rv_one.setAdapter(rankAdapter);
        rankAdapter2 = new DaySearchRankListAdapter(null, 2);
        rv_two.setLayoutManager(new LinearLayoutManager(this));
        rv_two.setAdapter(rankAdapter2);
    }


    /**
     * Builds the bottom text as two clickable titles joined by a word; each click opens
     * WebViewActivity with the URL that globalPara.policyNameUrlMap holds under the same title.
     */
    private void initText() {
        //<<每日一找协议>>

        SpannableString span1 = new SpannableString("《每日一找协议》");
        // The range 0 to 8 covers the whole bracketed title, which is 8 characters long, so the
        // brackets are clickable too.
        span1.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Uses a fixed link colour and drops the default underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3163D5"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.start(DaySearchActivity.this, "每日一找协议", globalPara.policyNameUrlMap.get("每日一找协议"), null, false);
            }
        }, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString span2 = new SpannableString("《每日一找玩法介绍》");
        // The range 0 to 10 matches the 10 characters of this bracketed title.
        span2.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3163D5"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.start(DaySearchActivity.this, "每日一找玩法介绍", globalPara.policyNameUrlMap.get("每日一找玩法介绍"), null, false);
            }
        }, 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_bottom_tips.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
        tv_bottom_tips.append(span1);
        tv_bottom_tips.append("和");
        tv_bottom_tips.append(span2);
        //开始响应点击事件
        tv_bottom_tips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * btn_start begins a round after confirmation, and btn_sure submits the typed answer.
     */
    @Override
    protected void doOnClick(View v) {
        switch (v.getId()) {

            case R.id.btn_start:
                // Clears the previous answer and puts the initial image back before the dialog
                // shows.
                edt_common.setText("");
                if (bizData != null) {
                    ImgLoader.displayImg(DaySearchActivity.this, bizData.getInitImage(), iv_answer, R.mipmap.photo_status_mistake);
                }
                new CommonInputDialog.Builder()
                        .setListener(new OnInputClickListener() {
                            @Override
                            public void onClickButton(View btn, boolean isRight, String returnMsg) {
                                // isRight is true only on confirm. Cancelling does nothing.
                                if (isRight) {
                                    productViewModel.startAnswerTheQuestions().observe(DaySearchActivity.this, resp -> {
                                        // Any code other than 200 shows the server message in a
                                        // dialog with only one button.
                                        if (resp.getCode() == 200) {
                                            // This local shadows the bizData field, so the field
                                            // keeps the last loaded game info.
                                            DaySearchStartBean bizData = resp.getBizData();
                                            String answerImage = bizData.getAnswerImage();
                                            answerKey = bizData.getKey();
                                            ImgLoader.displayImg(DaySearchActivity.this, answerImage, iv_answer, R.mipmap.photo_status_mistake);
                                            // Enables the input and swaps the last-time text for
                                            // the count-up view; the count-up is reset before it
                                            // starts.
                                            setTimerStartOrStop(true);
                                            cv_CountupViewTest.restart();
                                            cv_CountupViewTest.start(1);

                                        } else {
                                            // Assigned to the field before show, so the listener
                                            // can reach it; the cancel button is hidden and
                                            // touching outside does not close it.
                                            dialog = new CustomDialog(DaySearchActivity.this,
                                                    "提示", resp.getBizMessage(), "确定", "取消",
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                            dialog.show();
                                            dialog.showCancelBtn(false);
                                            dialog.setCanceledOnTouchOutside(false);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onDismiss() {
                            }
                        })
                        .setCancelable(true).setTitle("答题提示")
                        .setContent("每位用户每天可以免费答题一次，再次答题需要花费一点善心值，活动时间内答题次数不限。")
                        .setContentTextSize(11).setTitleTextSize(15).setContentGravityCenter(true).setTitleGravityCenter(true)
                        .showInputEditText(false)
                        .build().show(getSupportFragmentManager(), "mEventType-msg");
                break;
            case R.id.btn_sure:
                // Sends the current text with answerKey; if no round has started, answerKey is
                // still null.
                productViewModel.answerCommit(edt_common.getText().toString(), answerKey).observe(this, new Observer<ApiResponse<BaseRestData<AnswerCommitResponse>>>() {
                    @Override
                    public void onChanged(ApiResponse<BaseRestData<AnswerCommitResponse>> respond) {
                        // On success the round is stopped and refreshData(true) reloads the
                        // rankings without replacing the image; on failure the input stays enabled
                        // for another try. In both cases the server message is shown as a toast.
                        if (respond.getCode() == 200) {
                            setTimerStartOrStop(false);
                            cv_CountupViewTest.stop();
                            AnswerCommitResponse data = respond.getBizData();
                            tv_all_time.setText(data.getSpend());
                            edt_common.setBackground(getResources().getDrawable(R.drawable.shape_frame_blue));
                            refreshData(true);
                        } else {
                            edt_common.setBackground(getResources().getDrawable(R.drawable.shape_frame_rede));
                        }
                        showShortToast(respond.getBizMessage());

                    }

                });
                break;
        }
    }

    /**
     * true sets the in-round state (count-up visible, input enabled), and false sets the idle
     * state (last time visible, input disabled).
     */
    final void setTimerStartOrStop(boolean flag) {
        cv_CountupViewTest.setVisibility(flag ? View.VISIBLE : View.GONE);
        tv_all_time.setVisibility(flag ? View.GONE : View.VISIBLE);
        edt_common.setEnabled(flag);
    }

    final int TimeGapMilliSecond = 1;
    final int TimeGapSecond = 1000;
    final int TimeGapMinute = 1000 * 60;
    boolean isTimer = true;
    private TimerTask timerTask;
    private Timer timers;
    private Handler handler;

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
