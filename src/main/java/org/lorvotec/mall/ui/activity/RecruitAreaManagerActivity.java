/*
 * Shows a screen with a promo banner, three headline counts and a ranked list of areas, filtered
 * by an area search term and a year-month. The view models are obtained in prepareData, and
 * afterCreate then starts the banner, the totals and the first list load. The search box,
 * pull-to-refresh and the month picker all update the shared fields areaName and currentTime and
 * then call loadData. loadData asks the product view model for the rank list and replaces the
 * adapter's rows with the result. Tapping a row's status button opens a join form for that area.
 */
package org.lorvotec.mall.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.m7.imkfsdk.utils.TimeUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.RecruitAreaManagerRankAdapter;
import org.lorvotec.mall.annotation.AdvType;
import org.lorvotec.mall.api.bean.AreaManagerRankResponseDataBean;
import org.lorvotec.mall.api.bean.AreaManagerTotalBean;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.FashionAreaListBean;
import org.lorvotec.mall.api.bean.HomeAdvInfo;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.callback.OnReturnKeyListener;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.bannerloader.BannerImageLoader;
import org.lorvotec.mall.ui.fragment.JoinManagerFragment;
import org.lorvotec.mall.ui.fragment.ShopDetailFragment;
import org.lorvotec.mall.ui.widget.IconEditText;
import org.lorvotec.mall.util.ScreenUtil;
import org.lorvotec.mall.util.StatusBarUtil;

@SuppressWarnings("ALL")
public class RecruitAreaManagerActivity extends BaseActivity {

    @BindView(R.id.srl_home)
    SwipeRefreshLayout srl_home;
    @BindView(R.id.banner_home)
    Banner banner_home;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.tv_already_open)
    TextView tv_already_open;
    @BindView(R.id.tv_wei_qian_yue)
    TextView tv_wei_qian_yue;
    @BindView(R.id.tv_already_qian_yue)
    TextView tv_already_qian_yue;
    @BindView(R.id.iv_time)
    ImageView iv_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iedt_search)
    IconEditText iedt_search;
    @BindView(R.id.rv_common)
    RecyclerView rv_common;




    private int nsvHomeSelfY = 0;
    private ProductViewModel productViewModel;
    private UserViewModel userViewModel;
    private RecruitAreaManagerRankAdapter rvAdapter;
    public List<FashionAreaListBean> dataList= new ArrayList<>();
    public List<FashionAreaListBean.ProductListBean> dataPList= new ArrayList<>();
    private int curPageNum;

    /**
     * Month filter sent with every rank request, in "yyyy-MM" form; afterCreate sets it to the
     * current month and the picker replaces it.
     */
    private String currentTime;
    private String month;
    /**
     * Area search term sent with every rank request; it starts empty, and a refresh resets it to
     * empty when the search box holds no text.
     */
    private String areaName="";
    /**
     * Last text submitted from the search box, so pressing return again with the same text does
     * not reload the list.
     */
    private String mLastInput = "";

    @Override
    protected void prepareData() {
        super.prepareData();
        // ViewModelProviders scopes both instances to this activity, so the same view models are
        // returned across configuration changes.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_recruit_area_manager;
    }

    @Override
    protected String getPageTitle() {
        return "招募经理人";
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this,R.drawable.gradient);
        for (int i=1;i<6;i++){
            FashionAreaListBean bean = new FashionAreaListBean();
            dataList.add(bean);
        }

        // Pull-to-refresh works only while the app bar is fully expanded (offset 0). Once the bar
        // collapses the offset turns negative and swipe refresh is switched off, so scrolling back
        // up through the header does not start a refresh.
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0 ) {
                    //展开状态
                    srl_home.setEnabled(true);
                }else {
                    srl_home.setEnabled(false);
                }
            }
        });

        // The banner advances every 3000 ms and keeps four pages offscreen. A tap reads the ad at
        // that position from bizData, which loadBannerInfo fills.
        banner_home.setImageLoader(new BannerImageLoader())
                .setBannerAnimation(Transformer.Default)
                .setOffscreenPageLimit(4)
                .setDelayTime(3000)
                .setOnBannerListener( position->{
                    int jumpType=bizData.get(position).getJumpType();
                    int typeId=bizData.get(position).getTypeId();
                    // Jump type 0 opens the shop detail fragment for typeId; any other value opens
                    // the product detail page for typeId.
                    if (jumpType==0) {
                        showExtraContentFragment(ShopDetailFragment.newInstance(typeId), "banner_jump");
                    } else {
                        ProductDetailActivity.start(RecruitAreaManagerActivity.this, typeId, 0);
                    }

                });


        initEdit();
        initRefreshLayout();
        initRecyclerView();
    }

    private void initEdit() {
        iedt_search.setBackgroundColorAndRadius(Color.rgb(224, 224, 224), 60);
        iedt_search.setDrawableLeft(getResources().getDrawable(R.mipmap.icon_search));
        // On return the text is turned into a non-null string and compared with the last
        // submission. Only a changed term becomes the area filter and triggers a reload, so
        // submitting the same text twice loads once.
        iedt_search.setOnReturnKeyListener(new OnReturnKeyListener() {
            @Override
            public void onInput(View v, String text) {
                hideKeyBoard();
                text = TextUtils.isEmpty(text) ? "" : text;
                if (!text.equals(mLastInput)) {
                    mLastInput = text;
                    areaName=text;
                    loadData();
                }
            }
        }).setCompoundDrawablePadding(ScreenUtil.dp2px(MallApplication.getApplication(), 8));
        iedt_search.setHint("输入区域搜索");
    }

    private void initRecyclerView() {
        // The adapter shows this view whenever its row list is empty, for example after loadData
        // sets an empty list.
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        TextView tvEmptyTip = emptyView.findViewById(R.id.tv_empty_tip);
        tvEmptyTip.setText("暂无数据~");
        // The adapter starts with no data; rows arrive only through setNewData in loadData.
        rvAdapter = new RecruitAreaManagerRankAdapter(null);
        rvAdapter.setEmptyView(emptyView);
        rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The rows are the rank beans that loadData passes to setNewData, so this cast
                // matches the adapter's contents.
                List<AreaManagerRankResponseDataBean> data = (List<AreaManagerRankResponseDataBean>) adapter.getData();


                switch (view.getId()) {

                    // The status button opens the join form with the tapped row's area id and
                    // name. The local areaName shadows the search field, so the filter stays
                    // unchanged.
                    case R.id.btn_status:
                        int id = data.get(position).getAreaId();
                        String areaName=data.get(position).getAreaName();

                        showExtraContentFragment(JoinManagerFragment.newInstance(id,areaName), "fragment_join_manager");
                        break;
                }

            }
        });



        rv_common.setLayoutManager(new LinearLayoutManager(this));
        rv_common.setAdapter(rvAdapter);
    }
    private void initRefreshLayout() {
        srl_home.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // If the box still holds text, areaName keeps the last submitted term, which can
                // differ from text that was typed but never submitted.
                if (TextUtils.isEmpty(iedt_search.getInput())) {
                    areaName = "";
                }
                refreshData(1);
            }
        });
    }


    @Override
    protected void afterCreate() {
        // The banner, the totals and the rank list are requested separately, and each observer
        // updates only its own views.
        loadBannerInfo();
        productViewModel.getAreaManagerTotal()
                .observe(this, new Observer<ApiResponse<BaseRestData<AreaManagerTotalBean>>>() {
                    @Override
                    public void onChanged(ApiResponse<BaseRestData<AreaManagerTotalBean>> result) {
                        // On success the three counters show the totals; a business failure shows
                        // the server message as a toast instead.
                        if (result.isBizSuccessful()) {

                            AreaManagerTotalBean bean = result.getBizData();
                            tv_already_open.setText(bean.getTotalQuantity()+"");
                            tv_wei_qian_yue.setText(bean.getUnusedQuantity()+"");
                            tv_already_qian_yue.setText(bean.getUsedQuantity()+"");

                        } else {
                            showShortToast(result.getBizMessage());
                        }


                    }
                });
        // The request filter uses "yyyy-MM" while the label uses the localized year-month pattern,
        // so both come from the same current time.
        String currentMonth = TimeUtil.formatDate(new Date(System.currentTimeMillis()), "yyyy-MM");
        String currentMonthLabel = TimeUtil.formatDate(new Date(System.currentTimeMillis()), "yyyy年MM月");
        currentTime=currentMonth;
        tv_time.setText(currentMonthLabel);
        // Page 1 also turns on the refresh spinner before loading.
        refreshData(1);


    }


    @Override
    protected void onFinish() {

    }
    /**
     * Latest banner ads, read by position in the banner tap listener and replaced each time the ad
     * response arrives.
     */
    private ArrayList<HomeAdvInfo> bizData;
    private void loadBannerInfo() {
        productViewModel.getHomeAdv(AdvType.TYPE_HOME)
                .observe(this, response -> {
                    bizData = response.getBizData();
                    // A null list counts as empty: the banner is hidden and autoplay stops.
                    // Otherwise each ad's picture becomes a banner image in the same order, which
                    // keeps tap positions aligned with bizData.
                    int size = bizData == null ? 0 : bizData.size();
                    banner_home.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
                    if (size != 0) {
                        ArrayList<String> images = new ArrayList<>();
                        for (HomeAdvInfo bean : bizData) {
                            images.add(bean.getPic());
                        }
                        banner_home.setImages(images);
                        banner_home.start();
                    } else {
                        banner_home.stopAutoPlay();
                    }

                });
    }

    /**
     * Any page number at or below 1 is treated as page 1 and turns on the spinner; the page is
     * then stored in curPageNum before loading.
     */
    private void refreshData(int targetPageNum) {
        if (targetPageNum <= 1) {
            srl_home.setRefreshing(true);
            targetPageNum = 1;
        }
        curPageNum = targetPageNum;
        loadData();
    }

    private void loadData() {

        // Each call subscribes a new observer, with this activity as owner, to the returned
        // LiveData. Every response first stops the spinner, and a success replaces all rows rather
        // than appending to them.
        productViewModel.getAreaManagerRank(areaName,currentTime)
                .observe(this, new Observer<ApiResponse<BaseRestData<ArrayList<AreaManagerRankResponseDataBean>>>>() {
                    @Override
                    public void onChanged(ApiResponse<BaseRestData<ArrayList<AreaManagerRankResponseDataBean>>> result) {
                        srl_home.setRefreshing(false);
                        if (result.isBizSuccessful()) {
                            List<AreaManagerRankResponseDataBean> bizData = result.getBizData();
                            // An empty or null result clears the previous rows and ends
                            // load-more, so the empty view shows.
                            boolean hasMore = bizData != null && bizData.size() != 0;
                            if (hasMore) {

                                rvAdapter.setNewData(bizData);

                            } else {
                                rvAdapter.setNewData(new ArrayList<>());
                                rvAdapter.loadMoreEnd();
                            }
                        } else {
                            // On failure the current rows stay as they are and only the message is
                            // shown.
                            showShortToast(result.getBizMessage());
                        }


                    }
                });
    }

    @Override
    protected void doOnClick(View v) {
        // A click on either the calendar icon or the month label opens the picker.
        switch (v.getId()) {
            case R.id.iv_time:
            case R.id.tv_time:
                showDatePicker();
                break;
        }
    }
    private void showDatePicker() {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Calendar months start at 0, hence the +1. The format pads the year to four
                // digits and the month to two, so month index 6 becomes "07". The result is shown
                // in the label, used as the new filter, and then the list reloads.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                String strTime = String.format(Locale.CHINA, "%04d-%02d", year, month, day);
                tv_time.setText(strTime);
                currentTime=strTime;
                loadData();
            }
        });


        // Only the year and month columns appear, because just the first two flags are true.
        TimePickerView pickerView = timePickerBuilder.setType(new boolean[]{true, true, false, false, false, false}).build();
        pickerView.show();
    }


}
