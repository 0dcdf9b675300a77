/*
 * Hosts the five-page home screen, where a ViewPager of fragments is kept in step with a custom
 * bottom bar. The pages and tabs are built only after the top category list loads, with a fixed
 * home category placed first; if that call fails, only a toast appears and no pages are set up. An
 * "onHideLoading" event on the LiveData bus hides the loading view and, one second later, may show
 * a full-screen image popup described by globalPara.defaultLogin. Every resume refreshes the user
 * info in GlobalPara, and afterCreate loads certification info and controls the designer rank
 * button.
 */
package org.lorvotec.mall.ui.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.dinus.com.loadingdrawable.LoadingView;

import butterknife.BindView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.CommonViewPagerAdapter;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.CertificationInfo;
import org.lorvotec.mall.api.bean.ProductCategoryInfo;
import org.lorvotec.mall.api.bean.UserInfo;
import org.lorvotec.mall.api.bean.WxLoginResult;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.fragment.DesignerRankFragment;
import org.lorvotec.mall.ui.fragment.HomeMemberProductFragment;
import org.lorvotec.mall.ui.fragment.HomeUserFragment;
import org.lorvotec.mall.ui.fragment.NewHomeDreamCityFragment;
import org.lorvotec.mall.ui.fragment.NewHomeFragment;
import org.lorvotec.mall.ui.fragment.NewHomeSelfProductFragment;
import org.lorvotec.mall.ui.viewmodels.MainViewModel;
import org.lorvotec.mall.ui.widget.BottomBar;
import org.lorvotec.mall.ui.widget.BottomBarTab;
import org.lorvotec.mall.util.LiveDataBus;
import org.lorvotec.mall.util.LoggerUtil;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    @BindView(R.id.vp_main)
    ViewPager vpMain;

    @BindView(R.id.bb_main_bottom)
    BottomBar bbBottom;

    private UserViewModel userViewModel;
    private GlobalPara globalPara;
    private MainViewModel mainViewModel;

    @BindView(R.id.iv_desiginer_rank)
    ImageView ivDesignerRank;
    private ProductViewModel productViewModel;

    @BindView(R.id.loadView)
    LoadingView loadView;
    private List<ProductCategoryInfo> topCategoryList;
    /**
     * Holds the fixed home entry followed by the server's top categories, in that order. This list
     * is passed to the first two pages.
     */
    private List<ProductCategoryInfo> CategoryDataList = new ArrayList<>();


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. GlobalPara is updated only on a business success with non-null
        // data; failures are ignored.
        userViewModel.getUserInfo().observe(this, response -> {
            UserInfo userInfo = response.getBizData();
            if (response.isBizSuccessful() && null != userInfo) {
                GlobalPara.getInstance().updateUserInfo(userInfo);
            }
        });
    }

    private void getCategoryList() {
        // Cleared first so a repeated call does not add a second home entry.
        CategoryDataList.clear();
        //先添加一个首页分类
        for (int i = 0; i < 1; i++) {
            // The loop runs exactly once, adding a single home entry with the fixed id 9 at index
            // 0.
            ProductCategoryInfo productCateInfo = new ProductCategoryInfo();
            productCateInfo.setName("首页");
            productCateInfo.setId(9);
            CategoryDataList.add(productCateInfo);
        }

        productViewModel.getTopList().observe(this, new Observer<ApiResponse<BaseRestData<ArrayList<ProductCategoryInfo>>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<ArrayList<ProductCategoryInfo>>> apiResponse) {
                if (apiResponse.isBizSuccessful()) {
                    topCategoryList = apiResponse.getBizData();
                    // Server categories are appended after the home entry; for example, 3 top
                    // categories give a list of 4 with home at index 0.
                    for (int i = 0; i < topCategoryList.size(); i++) {
                        CategoryDataList.add(topCategoryList.get(i));
                    }
                    initViewPager(CategoryDataList);
                } else {
                    showShortToast(apiResponse.getBizMessage());
                }
            }
        });
    }

    /**
     * 初始化view
     * 子类实现,用于获取view/初始化view以及各事件监听
     */
    @Override
    protected void initView() {
        globalPara = GlobalPara.getInstance();
        LiveDataBus.get()
                .with("onHideLoading", String.class)
                .observe(this, type -> {
                    loadView.setVisibility(View.GONE);
                    // The popup opens 1000 ms after the loading view is hidden, not right away.
                    // showAtLocation uses vpMain as its anchor, so it needs the window to be
                    // attached; a screen finished in the meantime shows none.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing() && !isDestroyed()) {
                                initShowPopupWindow();
                            }
                        }
                    }, 1000);

                });

        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);

        getBaseTitleBar().setVisibility(View.GONE);
        //请求分类数据
        getCategoryList();
        // Swipes publish the page index to mainViewModel and move the bottom bar. The bar is moved
        // only if it is not already on that page, which together with the guard in onTabSelected
        // keeps the two from driving each other in a loop.
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The index is published even when the bar already matches, so observers of
                // homeTabIndexLiveData see every selection.
                mainViewModel.homeTabIndexLiveData.setValue(position);
                if (bbBottom.getCurrentItemPosition() == position) {//位置一致,不处理
                    return;
                }
                bbBottom.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initShowPopupWindow() {
        WxLoginResult defaultLogin = globalPara.defaultLogin;
        LoggerUtil.d("什么鬼水电费多少" + new Gson().toJson(defaultLogin));
        // With no default login data or no picture URL, no popup is built.
        if (defaultLogin == null) return;
        if (TextUtils.isEmpty(defaultLogin.getPic())) return;
        String picUrl = defaultLogin.getPic();

        View contentView = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_main_image, null);
        // The popup is full screen, focusable and outside-touchable with a background set, so back
        // and taps outside its content can dismiss it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.InputDialogStyle);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_gray));
        popupWindow.setOutsideTouchable(true);

        ImageView iv_main = contentView.findViewById(R.id.iv_main);
        ImageView iv_delete = contentView.findViewById(R.id.iv_delete);

        ImgLoader.displayImg(this
                , defaultLogin.getPic()
                , iv_main);
        iv_main.setOnClickListener(view -> {
            int jumpType = defaultLogin.getJumpType();//0:商店,1:产品,其他:h5链接
            int typeId = defaultLogin.getTypeId();
            String url = defaultLogin.getUrl();
            // jumpType 0 opens a shop and 1 opens a product, both by typeId. Any other value opens
            // the URL in a web page with an empty title.
            if (0 == jumpType) {
                ShopDetailActivity.start(MainActivity.this, typeId);
            } else if (1 == jumpType) {
                ProductDetailActivity.start(MainActivity.this, typeId, 0);
            } else {
                WebViewActivity.start(MainActivity.this
                        , ""
                        , url
                        , null
                        , false
                );
            }
        });
        iv_delete.setOnClickListener(view -> {
            // Clearing the picture on the shared defaultLogin object makes later calls return
            // early at the empty-picture check, so a closed popup is not shown again while that
            // object is kept.
            defaultLogin.setPic("");
            popupWindow.dismiss();
        });
        if (!TextUtils.isEmpty(picUrl)) {
            popupWindow.showAtLocation(vpMain, Gravity.CENTER, 0, 0);
        }
    }


    /**
     * 子类完成各初始化后再执行本函数<br/>
     * 可用于获取初始化时默认调用的网络请求
     */
    @Override
    protected void afterCreate() {
        //根据是否设计师等级展示对应设计师icon
        mainViewModel.getDesignerRankBtnLiveData().observe(this, aBoolean -> {
            // A null value is treated as false, so the button stays hidden until a true value
            // arrives.
            boolean isShow = null == aBoolean ? false : aBoolean.booleanValue();
            ivDesignerRank.setVisibility(isShow ? View.VISIBLE : View.GONE);
        });

        //获取实名认证信息
        userViewModel.getCertificationInfo().observe(this, restData -> {
            if (restData.isBizSuccessful()) {
                // Publishes the certification info through GlobalPara's live data for other
                // screens to read.
                GlobalPara.getInstance().certificationInfoMutableLiveData.setValue(restData.getBizData());
            }
        });
    }

    /**
     * 所有view点击事件集合回调函数
     *
     * @param v 被点击view
     */
    @Override
    protected void doOnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_desiginer_rank:
                showExtraContentFragment(new DesignerRankFragment(), "designer_rank");
                break;
            default:
                break;
        }
    }

    /**
     * 初始化 ViewPager
     */
    private void initViewPager(List<ProductCategoryInfo> topList) {
        // Page order must match the tab order in initBottomBar, because the pager and the bar are
        // linked by index. For example, index 4 is the user page and the 个人中心 tab, and only the
        // first two pages receive the category list.
        List<Fragment> list = new ArrayList<>();
        list.add(NewHomeFragment.newInstance(topList));
        list.add(NewHomeSelfProductFragment.newInstance(topList));
        list.add(new HomeMemberProductFragment());
        list.add(new NewHomeDreamCityFragment());
        list.add(new HomeUserFragment());

        CommonViewPagerAdapter pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), list, null);
        vpMain.setAdapter(pagerAdapter);
        // With five pages, a limit of 5 keeps every fragment alive instead of recreating it when
        // it scrolls out of range.
        vpMain.setOffscreenPageLimit(5);
        //初始化底部导航栏
        initBottomBar();
    }

    /**
     * 初始化底部导航栏
     */
    private void initBottomBar() {
        Resources resources = getResources();
        int iconSelectColor = resources.getColor(R.color.edt_frame_blue);
        int titleUnselectColor = resources.getColor(R.color.text_sub);

        BottomBarTab homeTab = new BottomBarTab(this, R.mipmap.tab_shouye0, R.mipmap.tab_shouye1, "首页");

        BottomBarTab mechantTab = new BottomBarTab(this, R.mipmap.tab_ziyingshangpin0, R.mipmap.tab_ziyingshangpin2, "自营");

        BottomBarTab memberTab = new BottomBarTab(this, R.mipmap.tab_huiyuanshangpin0, R.mipmap.tab_huiyuanshangpin1, "会员");

        BottomBarTab cityTab = new BottomBarTab(this, R.mipmap.tab_mengxiangzhicheng0, R.mipmap.tab_mengxiangzhicheng1, "梦想之城");
        BottomBarTab userTab = new BottomBarTab(this, R.mipmap.tab_gerenzhongxin0, R.mipmap.tab_gerenzhongxin1, "个人中心");
        // The order of addItem sets tab positions 0 to 4, which must line up with the fragment
        // list in initViewPager.
        bbBottom.addItem(homeTab)
                .addItem(mechantTab)
                .addItem(memberTab)
                .addItem(cityTab)
                .addItem(userTab)
                .setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(int position, int prePosition) {
                        // setCurrentItem with smoothScroll false jumps straight to the page. The
                        // onPageSelected that follows finds the bar already on that position and
                        // does not move it again.
                        if (vpMain.getCurrentItem() == position) {
                            //位置一致,不处理
                            return;
                        }
                        vpMain.setCurrentItem(position, false);
                    }

                    @Override
                    public void onTabUnselected(int position) {

                    }

                    @Override
                    public void onTabReselected(int position) {

                    }
                });

        // 设置底部栏tab选中及未选中时的图标和标题颜色
        List<BottomBarTab> items = bbBottom.getAllItems();
        // Every tab gets the same selected and unselected colours, and update() applies them to
        // the tab's current state.
        for (BottomBarTab item : items) {
            item.setIconColorFiler4Select(iconSelectColor)
                    .setIconColorFiler4Unselect(Color.WHITE)
                    .setTitleTextColorSelect(Color.BLACK)
                    .setTitleTextColorUnselect(titleUnselectColor)
                    .update();
        }
    }

    /**
     * 获取对应布局资源id
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    /**
     * 获取标题
     *
     * @return 标题名
     */
    @Override
    protected String getPageTitle() {
        return null;
    }

    /**
     * Does nothing when the screen finishes, unlike the login screen, which closes other
     * activities when there is no token.
     */
    @Override
    protected void onFinish() {

    }

}
