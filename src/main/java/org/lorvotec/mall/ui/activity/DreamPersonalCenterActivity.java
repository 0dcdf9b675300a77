/*
 * Shows a profile header filled from the globally held user info, above a two-column staggered
 * list of dream-city entries loaded page by page through UserViewModel. onCreate sets up the
 * window, binds the views and creates the view models, the refresh and scroll listeners and the
 * adapter. It then calls afterCreate, which requests the first page and fills the header.
 * Pull-to-refresh goes back to page 1, and scrolling the NestedScrollView to its exact bottom asks
 * for the next page while the adapter still allows load-more. curPageNum is shared by refreshData,
 * loadData and the response observer, which rolls it back when a request fails.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.noober.background.BackgroundLibrary;

import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.DreamPersonalCenterAdapter;
import org.lorvotec.mall.annotation.Gender;
import org.lorvotec.mall.api.bean.DreamCityResponse;
import org.lorvotec.mall.api.bean.UserInfo;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.ui.widget.RoundImageView;
import org.lorvotec.mall.util.BirthdayToAgeUtil;
import org.lorvotec.mall.util.CommonUtil;
import org.lorvotec.mall.util.LoggerUtil;

public class DreamPersonalCenterActivity extends SwipeBackActivity {


    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate; the binder fills them
     * by view id.
     */
    @BindView(R.id.srf_sub_self_product)
    SwipeRefreshLayout srf_sub_self_product;

    @BindView(R.id.nsv_home)
    NestedScrollView nsv_home;


    @BindView(R.id.riv_user_avatar)
    RoundImageView riv_user_avatar;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.iv_sex)
    ImageView iv_sex;

    @BindView(R.id.tv_age)
    TextView tv_age;

    @BindView(R.id.tv_signature)
    TextView tv_signature;


    @BindView(R.id.tv_dongTai)
    TextView tv_dongTai;

    @BindView(R.id.tv_get_integral)
    TextView tv_get_integral;


    @BindView(R.id.rv_dream_personal)
    RecyclerView rv_dream_personal;


    /**
     * Holds the toast shown last, so it can be cancelled before a new one appears and toasts do
     * not queue up.
     */
    private Toast mLastToast;
    private UserViewModel userViewModel;
    private ProductViewModel productViewModel;


    private DreamPersonalCenterAdapter dreamPersonalCenterAdapter;

    /**
     * Defaults to 1; prepareData overwrites it with the "key_type" extra.
     */
    private int dreamType = 1;

    /**
     * The 1-based page of the latest request: it is advanced by scrolling, reset to 1 by refresh
     * and moved back one step when a later page fails.
     */
    private int curPageNum = 1;

    private String searchSubject = "";

    /**
     * These three values are passed in order as the last three arguments of every getDreamCityList
     * call.
     */
    private int[] rankFlg = {1, 0, 0};


    private int nsvHomeSelfY;


    /**
     * Stores dreamType under "key_type", which prepareData reads back with 1 as the default.
     */
    public static void start(Activity from,int dreamType) {
        Intent intent = new Intent(from, DreamPersonalCenterActivity.class);
        intent.putExtra("key_type", dreamType);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so it is in place when the layout is
        // inflated.
        BackgroundLibrary.inject(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The orientation is requested before super.onCreate; fixOrientationPortrait returns true
        // here, so the screen is always locked to portrait.
        boolean shouldFixOrientation = fixOrientationPortrait();
        if (shouldFixOrientation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // If super.onCreate already finished the activity, the rest of the setup is skipped.
        if (isFinishing()) {
            return;
        }


        // A false return would leave the activity with no content view; here the hook always
        // returns true.
        if (!beforeViewInit()) {
            return;
        }
        setContentView(R.layout.activity_dream_personal_center);


        // The order matters: initView uses the bound refresh layout, scroll view and RecyclerView,
        // so it must run after bind. afterCreate needs the view model and adapter that initView
        // creates.
        prepareData();
        ButterKnife.bind(this);
        initView();
        afterCreate();
    }

    protected void prepareData() {

        Intent intent = getIntent();

        dreamType = intent.getIntExtra("key_type", 1);

    }

    protected void initView() {
        // Both view models are scoped to this activity through ViewModelProviders.of(this).
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        // top_view is used as the status-bar placeholder, and the navigation bar is set to white.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .navigationBarColor(R.color.white)
                .fullScreen(false)
                .addTag("PicAndColor")
                .init();

        initRefreshLayout();
        initRecyclerView();

    }

    private void initRefreshLayout() {
        // A pull calls refreshData(1), which shows the spinner and resets the page to 1.
        srf_sub_self_product.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(1);
            }
        });


        nsv_home.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                nsvHomeSelfY = oldScrollY;
                // reached the bottom: load the next page
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (dreamPersonalCenterAdapter.isLoadMoreEnable()) {
                        refreshData(curPageNum + 1);
                    }
                }
            }
        });

    }


    private void initRecyclerView() {
        // The view is inflated with no parent; the adapter shows it when its data is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        TextView tip = emptyView.findViewById(R.id.tv_empty_tip);
        tip.setText("暂无数据~");

        // The adapter starts with no data; loadData later fills it with setNewData or addData.
        dreamPersonalCenterAdapter = new DreamPersonalCenterAdapter(null);

        dreamPersonalCenterAdapter.setEmptyView(emptyView);
        dreamPersonalCenterAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's data, which holds DreamCityBean items supplied by
            // loadData.
            DreamCityResponse.DreamCityBean bean = (DreamCityResponse.DreamCityBean) adapter.getData().get(position);
            DreamDetail2Activity.start(DreamPersonalCenterActivity.this, bean);
        });
        // Two columns in a vertical staggered grid.
        rv_dream_personal.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        rv_dream_personal.setAdapter(dreamPersonalCenterAdapter);

    }


    protected void afterCreate() {
        // false means the first load shows the modal loading dialog rather than the swipe spinner.
        loadData(false);
        initUseData();
    }

    private void initUseData(){
        // Reads the current value once. getValue() must already hold user info, or the calls below
        // throw NullPointerException.
        LiveData<UserInfo>  userInfoLiveData = GlobalPara.getInstance().getUserInfoLiveData();
        ImgLoader.displayCircle(DreamPersonalCenterActivity.this,userInfoLiveData.getValue().getIcon(),riv_user_avatar);
        tv_name.setText(userInfoLiveData.getValue().getNickname());
        // UNKNOWN and MALE both get the boy icon; every other gender value gets the girl icon.
        if(userInfoLiveData.getValue().getGender() == Gender.UNKNOWN || userInfoLiveData.getValue().getGender() == Gender.MALE) {


            iv_sex.setImageDrawable(getResources().getDrawable(R.mipmap.icon_boy));
        }else{
            iv_sex.setImageDrawable(getResources().getDrawable(R.mipmap.icon_girl));

        }

        tv_signature.setText(userInfoLiveData.getValue().getSlogan());

        // Appending "" turns the point value into text.
        tv_get_integral.setText(userInfoLiveData.getValue().getPoint() + "");

        // tv_age is set only when a birthday exists; otherwise it keeps its layout text.
        if (userInfoLiveData.getValue().getBirthday() != null) {
           String  age = BirthdayToAgeUtil.BirthdayToAge(userInfoLiveData.getValue().getBirthday());

           tv_age.setText(age);

        }



    }


    /**
     * For example, with curPageNum 2 a bottom scroll calls refreshData(3), which sets the page to
     * 3. Any value of 1 or less resets to 1 and shows the spinner. Either way, loadData(false)
     * also shows the loading dialog.
     */
    private void refreshData(int pageNum) {
        if (pageNum <= 1) {
            srf_sub_self_product.setRefreshing(true);
            this.curPageNum = 1;
        } else {
            this.curPageNum = pageNum;
        }
        loadData(false);
    }

    private void loadData(boolean tabSwitch) {

        // Every call here passes false, so the page is kept and the modal dialog is shown.
        if (tabSwitch) {
            curPageNum = 1;
            srf_sub_self_product.setRefreshing(true);
        } else {
            DialogLoading.showDialog(this);
        }

        // Clamps the page to at least 1.
        curPageNum = Math.max(1, curPageNum);
        // Captured so the failure branch rolls back from the page this request asked for, not from
        // a later value of the field.
        final int requestPage = curPageNum;
        // Each call creates and observes a new LiveData bound to this activity's lifecycle,
        // passing a fixed first argument, true, the page, an empty string and the three rank
        // flags.
        userViewModel.getDreamCityList(Integer.MIN_VALUE, true, curPageNum, "", rankFlg[0], rankFlg[1], rankFlg[2]).observe(this, resource -> {
            // Both loading indicators are cleared whatever the outcome.
            srf_sub_self_product.setRefreshing(false);
            DialogLoading.cancelDialog();

            if (resource.isBizSuccessful()) {
                DreamCityResponse dreamCity = resource.getBizData();

                if (dreamCity != null){
                        // The response total is shown as text in tv_dongTai.
                        tv_dongTai.setText(dreamCity.getTotal() + "");


                }


                List<DreamCityResponse.DreamCityBean> dreamList = dreamCity == null ? null : dreamCity.getList();
                LoggerUtil.d("什么鬼水电费" + new Gson().toJson(dreamCity));
                // A null or empty list ends load-more; the items already in the adapter are left
                // as they are, even on page 1.
                if (dreamList == null || dreamList.size() == 0) {

                    dreamPersonalCenterAdapter.loadMoreEnd();

                } else {
                    // Page 1 replaces the adapter data and later pages append to it.
                    if (curPageNum == 1) {
                        dreamPersonalCenterAdapter.setNewData(dreamList);
                    } else {
                        dreamPersonalCenterAdapter.addData(dreamList);
                    }
                    // For example, totalPage 5 with pageNum 2 gives true, while 5 with 5 gives
                    // false and ends load-more.
                    boolean hasMore = dreamCity.getTotalPage() > dreamCity.getPageNum();
                    dreamPersonalCenterAdapter.setEnableLoadMore(hasMore);
                    if (hasMore) {
                        dreamPersonalCenterAdapter.loadMoreComplete();
                    } else {
                        dreamPersonalCenterAdapter.loadMoreEnd();
                    }
                }
            } else {

                showShortToast(resource.getBizMessage());
                // For example, if page 3 fails, curPageNum goes back to 2, so the next bottom
                // scroll asks for page 3 again; a failed page 1 stays at 1.
                if (requestPage > 1) {
                    curPageNum = requestPage - 1;
                }
                dreamPersonalCenterAdapter.loadMoreFail();
            }

        });
    }

    /**
     * Cancels the previous toast first and shows nothing for null or empty text. Off the main
     * thread, the new toast is created and stored on the UI thread.
     */
    protected void showShortToast(CharSequence text) {
        cancelLastToast();
        if (!TextUtils.isEmpty(text)) {
            if (CommonUtil.isMainThread()) {
                mLastToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
                mLastToast.show();
            } else {
                runOnUiThread(() -> {
                    Toast toast = Toast.makeText(DreamPersonalCenterActivity.this, text, Toast.LENGTH_SHORT);
                    toast.show();
                    mLastToast = toast;
                });
            }

        }
    }

    /**
     * The resource-id overload has no empty check and otherwise follows the same thread handling.
     */
    protected void showShortToast(@StringRes int id) {
        cancelLastToast();
        if (CommonUtil.isMainThread()) {
            mLastToast = Toast.makeText(this, id, Toast.LENGTH_SHORT);
            mLastToast.show();
        } else {
            runOnUiThread(() -> {
                Toast toast = Toast.makeText(DreamPersonalCenterActivity.this, id, Toast.LENGTH_SHORT);
                toast.show();
                mLastToast = toast;
            });
        }
    }

    private void cancelLastToast() {
        if (mLastToast != null) {
            mLastToast.cancel();
            mLastToast = null;
        }
    }


    /**
     * Always returns true, so onCreate always goes on to set the content view.
     */
    protected boolean beforeViewInit() {
        return true;
    }


    protected boolean fixOrientationPortrait() {
        return true;
    }
}
