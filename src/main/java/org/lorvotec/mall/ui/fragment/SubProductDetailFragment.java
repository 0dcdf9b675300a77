/*
 * Shows one product's detail page. Three view-model requests fill the data binding: the product
 * detail, the designer's info (only for DIY products) and the first comment page. A bottom popup
 * lets the user pick a SKU and a quantity before adding to the cart or buying. The fields shared
 * by these paths are productDetailInfo, productAttrUserChosen and productStock; productDetailInfo
 * stays null until the detail response arrives, and several handlers return early until then.
 * Add-to-cart and buy-now each run in two passes: the first tap sets a pending flag and opens the
 * popup, and the popup's confirm button calls the same method again, which then sends the request.
 * A scroll listener and a three-tab bar keep the selected tab and the scroll position in step.
 */
package org.lorvotec.mall.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.PopProductDetailRvAdapter;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.CommentListPageBean;
import org.lorvotec.mall.api.bean.DesignerInfoBean;
import org.lorvotec.mall.api.bean.ProductDetailInfo;
import org.lorvotec.mall.api.bean.RequestBody4InitOrCommitOrder;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.OrderViewModel;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.bean.ProductAttrUserChosen;
import org.lorvotec.mall.bean.TabEntity;
import org.lorvotec.mall.databinding.FragmentProductDetailSubBinding;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.observer.MallClickableSpan;
import org.lorvotec.mall.observer.OnInputClickListener;
import org.lorvotec.mall.ui.activity.CommitOrderActivity;
import org.lorvotec.mall.ui.activity.ProductCommentActivity;
import org.lorvotec.mall.ui.bannerloader.BannerImageLoader;
import org.lorvotec.mall.ui.widget.CommonInputDialog;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.ui.widget.SettingLineView;
import org.lorvotec.mall.util.CommonUtil;
import org.lorvotec.mall.util.LoggerUtil;
import org.lorvotec.mall.util.NumberUtil;
import org.lorvotec.mall.util.ResourceUtil;
import org.lorvotec.mall.util.StringUtil;
import org.dalreren.umeng_wrapper.SharePlatform;

/**
 * The base class supplies dataBinding, the share dialog and toast helpers. The product id, shop id
 * and DIY flag arrive only through the arguments Bundle built by newInstance.
 */
public class SubProductDetailFragment extends BaseKtShareBindingFragment<FragmentProductDetailSubBinding>
{

    /**
     * Used for the detail, comment and designer requests; stays 0 if the fragment has no
     * arguments.
     */
    private int productId;
    /**
     * Chooses designer or shop behaviour in several places: the header item, the guarantee line,
     * the share text, the designer request and the popup's designer group.
     */
    private boolean isDiyType;
    /**
     * Null until the designer response arrives. Both initAttrPopWindow and loadDesignerInfo copy
     * it into the popup, because either the popup or the response may come first.
     */
    private DesignerInfoBean designerInfo;

    /**
     * Assigned only by the detail response; the null checks in click handlers cover taps that
     * happen before it arrives.
     */
    private ProductDetailInfo productDetailInfo;
    /**
     * buyNow treats 0 as a self-operated product and shows a confirmation dialog before ordering.
     */
    private int shopId;

    private OrderViewModel orderViewModel;

    /**
     * The three keys must match the ones read back in afterViewCreated, or the values fall back to
     * 0 and false.
     */
    public static SubProductDetailFragment newInstance(int productId, int shopId, boolean isDiy)
    {
        SubProductDetailFragment fragment = new SubProductDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_productId", productId);
        bundle.putInt("key_shopId", shopId);
        bundle.putBoolean("key_type", isDiy);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes()
    {
        return R.layout.fragment_product_detail_sub;
    }

    /**
     * Number of album images from the last detail response; stays 0 when the album string is
     * empty.
     */
    private int bannerPicLen = 0;
    /**
     * These two fields are looked up once, when the parameter popup is first built, and reused on
     * every later showing.
     */
    private TextView tv_content;
    private TextView tv_title;

    /**
     * Registered on llComment in initScrollView; its body is empty, so layout passes trigger no
     * work.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                }
            };

    /**
     * The order matters. The view models must exist before the load methods observe them, and the
     * arguments must be read before any request uses productId.
     */
    @Override
    protected void afterViewCreated(View contentView)
    {
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        Bundle b = getArguments();
        // Without arguments, both ids stay 0 and the product is treated as non-DIY.
        if (b != null)
        {
            productId = b.getInt("key_productId", 0);
            shopId = b.getInt("key_shopId", 0);
            isDiyType = b.getBoolean("key_type", false);
        }
        // 根据类型更新 binding 中字段
        dataBinding.setIsDiyProduct(isDiyType);

        // The banner's loader and style are set before the detail request, so they are in place
        // when the album images arrive.
        initMagicIndicator();
        initBanner();
        loadProductDetail();
        loadDesignerInfo();
        loadTopComment();
        initWebView();
        initScrollView();

        if (isDiyType)
        {
            // The span offsets count characters of this exact 22-character string. Characters 0 to
            // 9 get the dark colour, and characters 10 to 20 (the rules title) are red, clickable
            // and underlined. The closing bracket at 21 gets no span. Any edit to the text needs
            // the offsets changed to match.
            SpannableStringBuilder builder = new SpannableStringBuilder("如假包赔（详情请参考创意DIY产品众筹规则）");
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#323232")), 0, 10,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new MallClickableSpan("如假包赔（详情请参考创意DIY产品众筹规则）",
                    Color.parseColor("#F70B05"), null),
                    10, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new UnderlineSpan(), 10, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            dataBinding.slGuaranteeInfo.setSubTitleText(builder);
            // A tap anywhere on the line opens the rules page by title, not only a tap on the
            // underlined part.
            dataBinding.slGuaranteeInfo.setLineClickListener(new SettingLineView.OnSettingClickListener()
            {
                @Override
                public void onClickSetting(SettingLineView settingLine, View clickedView)
                {
                    showPolicy("创意DIY产品众筹规则");
                }
            });
        }

        // The same view opens the designer homepage for this product (with Integer.MIN_VALUE as
        // the second argument) or the shop page for shopId, depending on the DIY flag.
        dataBinding.aciDesignerOrShop.setOnClickListener(v ->
        {
            if (isDiyType)
            {
                showFragment(DesignerHomepageFragment.newInstance(productId, Integer.MIN_VALUE));
            } else
            {
                showFragment(ShopDetailFragment.newInstance(shopId));
            }
        });
        // The icon and the label are chosen by the same flag as the click target, so all three
        // stay consistent.
        dataBinding.aciDesignerOrShop.updateIcon(null,
                isDiyType ? R.mipmap.geren_sheji : R.mipmap.tab_ziyingshangpin1);
        dataBinding.aciDesignerOrShop.updateUpInfo(isDiyType ? "设计师" : "店铺");

        // 联系客服
        dataBinding.aciKefu.setOnClickListener(v ->
        {
            // This reads the loaded detail and its first SKU, so it waits for the detail response;
            // a product without SKUs is sent with an empty spec.
            if (productDetailInfo == null)
            {
                return;
            }
            List<ProductDetailInfo.SkuStockListBean> skuList = productDetailInfo.getSkuStockList();
            // The price is formatted to two decimals with a yuan sign, matching the price text
            // elsewhere on the page.
            CommonUtil.startKFChatProduct(getActivity(),
                    productDetailInfo.getPic(),
                    productDetailInfo.getName(),
                    skuList == null || skuList.isEmpty() ? "" : skuList.get(0).getSp1(),
                    "¥" + NumberUtil.toFix(productDetailInfo.getPrice(), 2),
                    productDetailInfo.getLink());
        });

        // 添加购物车
        dataBinding.tvAddToCartProductDetail.setOnClickListener(v ->
        {
            // The first tap only opens the attribute popup; the popup's confirm button sends the
            // actual request.
            addToCart();
        });

        // 立即购买
        dataBinding.tvBuyNowProductDetail.setOnClickListener(v ->
        {
            buyNow();
        });

        // 返回
        dataBinding.ivProductDetailBack.setOnClickListener(v ->
        {
            // Closes the whole hosting activity rather than popping this fragment.
            getActivity().finish();
        });

        // 分享
        dataBinding.ivProductDetailShare.setOnClickListener(v ->
        {
            doShareAction();
        });

        // 查看全部评论
        dataBinding.tvShowAllComment.setOnClickListener(v ->
        {
            // The full comment list is opened by product id, independent of whether the top
            // comment has loaded.
            ProductCommentActivity.start(getActivity(), productId);
        });

        // 设计师主页
        dataBinding.tvDesignerHomepage.setOnClickListener(v ->
        {
            showFragment(DesignerHomepageFragment.newInstance(productId, Integer.MIN_VALUE));
        });

        // 已选 属性
        dataBinding.slUserChoose.setLineClickListener((settingLine, clickedView) ->
        {
            // Opens the same popup that add-to-cart and buy-now use, but with no pending action,
            // so confirming only records the selection.
            showAttrPopWindow();
        });
        // 参数
        dataBinding.slProductParaInfo.setLineClickListener((settingLine, clickedView) ->
        {
            // Type 2 shows the product description; type 1, below, shows the fixed delivery-time
            // text.
            showParameterPopWindow(2);
        });

        // 发货时间
        dataBinding.slInstruction.setLineClickListener((settingLine, clickedView) ->
        {
            showParameterPopWindow(1);
        });

    }

    /**
     * Builds the popup lazily on its first call, then reuses it and only swaps the title and
     * content. Type 1 shows fixed delivery-time text. Any other type shows the product
     * description, or an empty string if the detail has not loaded. Showing the popup dims the
     * activity window to half alpha; the dismiss listener restores it.
     */
    private void showParameterPopWindow(int type)
    {
        if (parameterPopupWindow == null)
        {
            View view = getLayoutInflater().inflate(R.layout.pop_parameter, null);
            // A fully transparent background, so only the inflated layout is visible.
            ColorDrawable cd = new ColorDrawable(0x00ffffff);
            parameterPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            parameterPopupWindow.setAnimationStyle(R.style.BottomFadeInOut);
            parameterPopupWindow.setBackgroundDrawable(cd);

            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
            TextView tv_pop_confirm = view.findViewById(R.id.tv_pop_confirm);
            ImageView iv_pop_close = view.findViewById(R.id.iv_pop_close);

            tv_pop_confirm.setOnClickListener(v -> parameterPopupWindow.dismiss());
            iv_pop_close.setOnClickListener(v -> parameterPopupWindow.dismiss());

            // Restores full alpha however the popup closes: by the confirm button, the close icon
            // or a touch outside it.
            parameterPopupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
        }
        if (type == 1)
        {
            tv_title.setText("发货时间");
            tv_content.setText("此产品在众筹期结束后一周左右发货，具体时间以实际");
        } else
        {
            tv_title.setText("产品参数");
            tv_content.setText(productDetailInfo == null ? "" : productDetailInfo.getDescription());
        }

        // The anchor view only supplies a window token; the gravity places the popup at the bottom
        // of the screen.
        parameterPopupWindow.showAtLocation(dataBinding.slUserChoose, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f);
    }

    @Override
    public void doOnShareSuccess(SharePlatform platform)
    {
        // The base class's handling runs first, and then the success toast is shown.
        super.doOnShareSuccess(platform);
        showShortToast("分享成功");
    }

    /**
     * Sharing needs the product link. If the detail is not loaded or its link is empty, only a
     * toast is shown. DIY products get a fixed crowdfunding description; other products repeat
     * their name as the description.
     */
    private void doShareAction()
    {
        String link = productDetailInfo == null ? null : productDetailInfo.getLink();
        if (TextUtils.isEmpty(link))
        {
            showShortToast("暂无可分享的链接");
            return;
        }
        showShareDialog(generateShareLinkInfo(link,
                productDetailInfo.getName(),
                isDiyType ? "这是一款由设计师精心设计的创意产品，现在处于众筹阶段，快来看看吧！" : productDetailInfo.getName(),
                productDetailInfo.getPic()));
    }

    private UserViewModel userViewModel;

    /**
     * Does nothing for non-DIY products. On success it stores and binds the designer. If the popup
     * already exists, it also writes the name and level there; otherwise initAttrPopWindow reads
     * designerInfo when it builds the popup.
     */
    private void loadDesignerInfo()
    {
        if (!isDiyType)
        {
            return;
        }
        userViewModel.getDesignerInfo(productId, Integer.MIN_VALUE).observe(this, response ->
        {
            if (response.isBizSuccessful())
            {
                designerInfo = response.getBizData();
                dataBinding.setDesignerInfo(designerInfo);

                // tvPopDesignerLevel is looked up together with tvPopDesignerName, so checking one
                // for null covers both.
                if (designerInfo != null && tvPopDesignerName != null)
                {
                    tvPopDesignerName.setText(designerInfo.getNickname());
                    tvPopDesignerLevel.setText(DesignerInfoBean.getLevelName(designerInfo.getDesignLevel()));
                }
            }
        });
    }


    /**
     * Keeps the tab bar in step with the scroll position, as the reverse of the tab-select
     * scrolling in initMagicIndicator.
     */
    private void initScrollView()
    {
        // 监听llComment位置,通过更改tabLayout选中item来指引用户当前处于滑动到哪个位置
        dataBinding.llComment.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        dataBinding.nsvProductDetail.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX,
                                                                                                          scrollY,
                                                                                                          oldScrollX,
                                                                                                          oldScrollY) ->
        {
            // 位置误差值
            int err = 20;
            if (Math.abs(scrollY - dataBinding.llComment.getTop()) <= err)
            {
                dataBinding.ctlProductDetail.setCurrentTab(1);
            } else if (scrollY >= dataBinding.wvCommon.getTop() - err)
            {
                dataBinding.ctlProductDetail.setCurrentTab(2);
            } else if (scrollY <= err)
            {
                dataBinding.ctlProductDetail.setCurrentTab(0);
            }
        });

    }

    private void initWebView()
    {
        // JavaScript, DOM storage and database storage are enabled so the detail HTML can run its
        // scripts.
        WebSettings mWebSettings = dataBinding.wvCommon.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setAllowFileAccess(true);
        // Fixes text zoom at 100 percent, so the system font-size setting does not rescale the
        // page.
        mWebSettings.setTextZoom(100);
        // Setting a plain WebViewClient keeps link navigations inside this WebView instead of
        // handing them to a browser.
        dataBinding.wvCommon.setWebViewClient(new WebViewClient());
        dataBinding.wvCommon.setWebChromeClient(new WebChromeClient());
    }

    /**
     * A non-empty URL takes precedence, and the HTML is used only when the URL is empty. With both
     * empty, nothing is loaded.
     */
    public void loadUrl(String url, String html)
    {
        if (!TextUtils.isEmpty(url))
        {
            dataBinding.wvCommon.loadUrl(url);
        } else if (!TextUtils.isEmpty(html))
        {
            // Inserts a width attribute into every img tag so images fit the column. For example,
            // <img src=a> becomes <img  width ="100%" src=a>.
            String newHtml = html.replace("<img", "<img  width =\"100%\"");
            // With a null base URL, relative links and image paths in the HTML have no base to
            // resolve against.
            dataBinding.wvCommon.loadDataWithBaseURL(null, newHtml, "text/html", "UTF-8", null);
        }
    }

    /**
     * Handles the detail response. If the response carries no data, it shows a toast and finishes
     * the activity. Otherwise it stores the detail and stock, binds the detail, sets up the
     * optional coupon, sales and countdown lines, and the banner. It then loads the HTML
     * description and refreshes the attribute popup.
     */
    private void loadProductDetail()
    {
        productViewModel.getProductDetail(productId).observe(this, productDetailInfoApiResponse ->
        {
            ProductDetailInfo productDetailInfo = productDetailInfoApiResponse.getBizData();
            if (productDetailInfo == null)
            {
                showShortToast("获取商品信息失败,请重试");
                getActivity().finish();
                return;
            }
            LoggerUtil.d("什么鬼商品详情" + new Gson().toJson(productDetailInfo));
            this.productDetailInfo = productDetailInfo;
            // The stock caps the quantity when the popup closes and again before the cart and
            // order requests.
            productStock = this.productDetailInfo.getStock();
            dataBinding.setProductDetailInfo(productDetailInfo);

            final ProductDetailInfo.CouponBean couponInfo = productDetailInfo.getCoupon();
            // The coupon row appears only when a coupon exists and its id is non-zero. Its button
            // is enabled only if the coupon has not been received yet.
            if (couponInfo != null && couponInfo.getIdX() != 0)
            {
                dataBinding.llCoupon.setVisibility(View.VISIBLE);
                dataBinding.tvCouponValues.setText(couponInfo.getAmount() + "元优惠券");
                dataBinding.btnGetCoupon.setEnabled(!couponInfo.isReceiveYn());
                dataBinding.btnGetCoupon.setOnClickListener(v ->
                {
                    productViewModel.getCoupon(couponInfo.getIdX()).observe(this, new Observer<ApiResponse<BaseRestData<String>>>()
                    {
                        @Override
                        public void onChanged(ApiResponse<BaseRestData<String>> response)
                        {
                            if (response.isBizSuccessful())
                            {
                                showShortToast("领取成功");
                                // The button is disabled on failure as well as success; the
                                // failure toast shows the server message.
                                dataBinding.btnGetCoupon.setEnabled(false);
                            } else
                            {
                                dataBinding.btnGetCoupon.setEnabled(false);
                                showShortToast(response.getBizMessage());
                            }
                        }
                    });
                });
            }
            dataBinding.slSellCount.setInfoText("月销" + productDetailInfo.getSale());
            dataBinding.slCountDown.setSubTitleText("离众筹结束还剩" + productDetailInfo.getLeftDays() + "天");
            String pics = productDetailInfo.getAlbumPics();
            // The album is a comma-separated list. For example, "a.jpg,b.jpg" gives two banner
            // images, while an empty or null string hides the banner.
            String[] albumPics = TextUtils.isEmpty(pics) ? null : pics.split(",");
            bannerPicLen = (albumPics == null) ? 0 : albumPics.length;
            if (bannerPicLen > 0)
            {
                dataBinding.bannerProductDetail.setVisibility(View.VISIBLE);
                ArrayList images = new ArrayList<>(Arrays.asList(albumPics));
                dataBinding.bannerProductDetail.setImages(images);
                dataBinding.bannerProductDetail.start();
            } else
            {
                dataBinding.bannerProductDetail.setVisibility(View.GONE);
            }
            loadUrl(null, productDetailInfo.getDetailHtml());
            // Runs last, after the field is assigned, because the popup's tag-click handler reads
            // this.productDetailInfo rather than its parameter.
            updateAttrPopWindow(productDetailInfo);
        });
    }

    private ProductViewModel productViewModel;

    /**
     * Requests page 1 of the comments. A null page counts as zero comments. With zero comments,
     * the top-comment views are hidden. Otherwise, the first list entry supplies the avatar, the
     * masked nickname and the text.
     */
    private void loadTopComment()
    {
        productViewModel.getCommentPage(1, productId).observe(this, apiResponse ->
        {
            CommentListPageBean commentListPageBean = apiResponse.getBizData();
            int totalComments = commentListPageBean == null ? 0 : commentListPageBean.getTotal();

            dataBinding.tvTotalComments.setText(String.format("宝贝评价(%d)", totalComments));
            if (totalComments == 0)
            {
                dataBinding.llTopComment.setVisibility(View.GONE);
                dataBinding.tvTopCommentDetail.setVisibility(View.GONE);
            } else
            {
                dataBinding.llTopComment.setVisibility(View.VISIBLE);
                dataBinding.tvTopCommentDetail.setVisibility(View.VISIBLE);
                // The total is positive here, so the list is expected to hold at least one entry.
                CommentListPageBean.CommentBean commentBean =
                        commentListPageBean.getList().get(0);
                ImgLoader.displayImg(getActivity(), commentBean.getMemberIcon(),
                        dataBinding.rivUserAvatar);
                dataBinding.tvCommentTopUserName.setText(StringUtil.userNameMosaic(commentBean.getMemberNickName(), null));
                dataBinding.tvTopCommentDetail.setText(commentBean.getContent());
            }

        });
    }

    /**
     * The tab indices 0, 1 and 2 must match the ones the scroll listener sets. Selecting a tab
     * scrolls to the top, to llComment's top or to the WebView's top.
     */
    private void initMagicIndicator()
    {
        ArrayList<CustomTabEntity> tabLayoutItems = new ArrayList<>();
        tabLayoutItems.add(new TabEntity("商品", 0, 0));
        tabLayoutItems.add(new TabEntity("评价", 0, 0));
        tabLayoutItems.add(new TabEntity("详情", 0, 0));
        dataBinding.ctlProductDetail.setTabData(tabLayoutItems);
        dataBinding.ctlProductDetail.setCurrentTab(0);
        dataBinding.ctlProductDetail.setOnTabSelectListener(new OnTabSelectListener()
        {
            @Override
            public void onTabSelect(int position)
            {
                switch (position)
                {
                    case 0:
                        dataBinding.nsvProductDetail.scrollTo(0, 0);
                        break;
                    case 1:
                        dataBinding.nsvProductDetail.scrollTo(0, dataBinding.llComment.getTop());
                        break;
                    case 2:
                        dataBinding.nsvProductDetail.scrollTo(0, dataBinding.wvCommon.getTop());
                }
            }

            @Override
            public void onTabReselect(int position)
            {

            }
        });
    }

    private void initBanner()
    {
        // Only the loader and presentation are set here; images are supplied and the banner
        // started by the detail response. The delay is 3000 between automatic page turns.
        dataBinding.bannerProductDetail.setImageLoader(new BannerImageLoader(R.layout.item_product_detail_banner, R.id
                .riv_product_detail_banner))
                .setBannerAnimation(Transformer.Default)
                .setOffscreenPageLimit(4)
                .setDelayTime(3000)
                .setBannerStyle(2);
    }

    /**
     * These popup views stay null until initAttrPopWindow first runs; all later code reuses them.
     */
    private RecyclerView rvPopAttr;
    // ------------------popWindow Attribute start--------------------
    private ImageView ivPopPic;
    private TextView tvPopPrice;
    private TextView tvPopAttrChoose;
    private PopupWindow popupWindow; // 底部弹出属性选择窗口
    private EditText tvPopBuyAmount;
    private TextView tvPopDesignerName;
    private TextView tvPopDesignerLevel;
    private TextView tvPopProductName;
    private PopupWindow parameterPopupWindow;

    /**
     * Builds the attribute popup once; later calls do nothing. It is reached from
     * updateAttrPopWindow, when the detail arrives, and from showAttrPopWindow, when the user
     * opens the popup.
     */
    private void initAttrPopWindow()
    {
        if (popupWindow == null)
        {
            View view = getLayoutInflater().inflate(R.layout.pop_product_detail, null);
            ColorDrawable cd = new ColorDrawable(0x00ffffff);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.BottomFadeInOut);
            popupWindow.setBackgroundDrawable(cd);

            ivPopPic = view.findViewById(R.id.iv_pop_pic);
            tvPopAttrChoose = view.findViewById(R.id.tv_pop_attr_choose);
            tvPopPrice = view.findViewById(R.id.tv_pop_price);
            rvPopAttr = view.findViewById(R.id.rv_pop_attrs);
            tvPopProductName = view.findViewById(R.id.tv_pop_product_name);
            final Group groupDesignerInfo = view.findViewById(R.id.group_designer_info);

            // The designer group's visibility is fixed when the popup is built, from the DIY flag.
            groupDesignerInfo.setVisibility(isDiyType ? View.VISIBLE : View.GONE);

            tvPopDesignerName = view.findViewById(R.id.tv_pop_designer_name);
            tvPopDesignerLevel = view.findViewById(R.id.tv_designer_level);
            // Covers the case where the designer response arrived before the popup was built.
            if (designerInfo != null)
            {
                tvPopDesignerName.setText(designerInfo.getNickname());
                tvPopDesignerLevel.setText(DesignerInfoBean.getLevelName(designerInfo.getDesignLevel()));
            }

            // 购买数量
            TextView tvPopBuyAmountAdd = view.findViewById(R.id.tv_pop_buy_amount_add);
            TextView tvPopBuyAmountMinus = view.findViewById(R.id.tv_pop_buy_amount_minus);
            tvPopBuyAmount = view.findViewById(R.id.tv_pop_buy_amount);
            // 光标保持在文本末尾
            tvPopBuyAmount.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    tvPopBuyAmount.setSelection(s.toString().length());
                }

                @Override
                public void afterTextChanged(Editable s)
                {

                }
            });

            // Text that does not parse counts as 0, so an empty field becomes 1 after one tap. The
            // stock is not checked here; it is enforced when the popup closes and before requests.
            tvPopBuyAmountAdd.setOnClickListener(v ->
            {
                int buyAmount = NumberUtil.str2Int(tvPopBuyAmount.getText().toString(), 10, 0);
                buyAmount = buyAmount + 1;
                tvPopBuyAmount.setText(String.format(Locale.CHINA, "%d", buyAmount));
                productAttrUserChosen.setAmount(buyAmount);
            });

            tvPopBuyAmountMinus.setOnClickListener(v ->
            {
                int buyAmount = NumberUtil.str2Int(tvPopBuyAmount.getText().toString(), 10, 0);
                // The quantity is floored at 1. For example, "1" stays 1, and an empty field gives
                // max(1, -1) = 1.
                buyAmount = Math.max(1, buyAmount - 1);
                tvPopBuyAmount.setText(String.format(Locale.CHINA, "%d", buyAmount));
                productAttrUserChosen.setAmount(buyAmount);
            });

            view.findViewById(R.id.iv_pop_close).setOnClickListener(v -> popupWindow.dismiss());
            // Confirm looks for the first SKU whose sp1, sp2 and sp3 equal the three chosen
            // values, and stores that SKU's id. After a match, it reads the quantity (defaulting
            // to 1 if unparsable), updates the summary line and the page price, and resumes any
            // pending action. The pending action runs before dismiss because the dismiss listener
            // clears the pending flags.
            final TextView tv_pop_confirm = view.findViewById(R.id.tv_pop_confirm);
            tv_pop_confirm.setOnClickListener(v ->
            {
                if (productDetailInfo == null)
                {
                    return;
                }
                String[] chooses = productAttrUserChosen.getAttrsChosen();
                boolean matched = false;
                for (ProductDetailInfo.SkuStockListBean skuStockListBean : productDetailInfo.getSkuStockList())
                {
                    String sp1 = skuStockListBean.getSp1();
                    String sp2 = skuStockListBean.getSp2();
                    String sp3 = skuStockListBean.getSp3();
                    matched = sp1.equals(chooses[0]) && sp2.equals(chooses[1]) && sp3.equals(chooses[2]);
                    if (matched)
                    {
                        productAttrUserChosen.setSkuId(skuStockListBean.getId());
                        break;
                    }
                }
                if (!matched)
                {
                    showShortToast("无满足条件的商品,请重新选择");
                } else
                {
                    String buyAmountStr = tvPopBuyAmount.getText().toString();
                    productAttrUserChosen.setAmount(NumberUtil.str2Int(buyAmountStr, 10, 1));
                    // 更新 slUserChoose
                    dataBinding.slUserChoose.setSubTitleText(String.format("%s %s %s", chooses[0], chooses[1],
                            chooses[2]));
                    // This price was set by the last full SKU match in the tag-click handler, or
                    // is the base price from updateAttrPopWindow.
                    double price = productAttrUserChosen.getPrice();
                    dataBinding.tvPriceProductDetail.setText("¥" + NumberUtil.toFix(price, 2));
                    if (pendingBuy)
                    {
                        buyNow();
                    } else if (pendingAdd2Cart)
                    {
                        addToCart();
                    }
                    popupWindow.dismiss();
                }
            });

            // Clearing both flags makes the next cart or buy tap reopen the popup. addToCart
            // relies on this, because it never clears its own flag. An empty quantity becomes "1",
            // and a quantity above stock is lowered to stock; with stock 5, a typed 8 becomes "5".
            // This changes only the text, not productAttrUserChosen.
            popupWindow.setOnDismissListener(() ->
            {
                backgroundAlpha(1f);
                pendingBuy = false;
                pendingAdd2Cart = false;
                if (TextUtils.isEmpty(tvPopBuyAmount.getText()))
                {
                    tvPopBuyAmount.setText("1");
                } else if (Integer.parseInt(tvPopBuyAmount.getText().toString()) > productStock)
                {
                    tvPopBuyAmount.setText(productStock + "");
                }
                hideKeyBoard();
            });
        }
    }

    /**
     * 更新 popWindow
     */
    private void updateAttrPopWindow(ProductDetailInfo productDetailInfo)
    {
        // Builds the popup if needed and resets the chosen price to the product's base price. A
        // later full SKU match in the tag handler replaces it.
        initAttrPopWindow();
        double price = productDetailInfo.getPrice();
        productAttrUserChosen.setPrice(price);
        tvPopPrice.setText(String.format(Locale.CHINA, "¥%s", NumberUtil.toFix(price, 2)));
        tvPopProductName.setText(productDetailInfo.getName());
        ImgLoader.displayImg(getActivity(),productDetailInfo.getPic(),ivPopPic);
        // 更新 属性 RecyclerView
        updatePopRecyclerView(rvPopAttr, productDetailInfo);
    }

    public void showAttrPopWindow()
    {
        // Public, so callers outside this fragment can open the popup; it is built on demand and
        // dims the window like the parameter popup.
        initAttrPopWindow();
        popupWindow.showAtLocation(dataBinding.slUserChoose, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Holds the current selection: the three attribute values, SKU id, price and quantity. It is
     * written by the tag clicks, the quantity buttons and confirm, and read by the cart and order
     * requests.
     */
    private ProductAttrUserChosen productAttrUserChosen = new ProductAttrUserChosen();


    public ProductAttrUserChosen getProductAttrUserChosen()
    {
        // Returns the live holder itself, so callers see and affect the same selection.
        return productAttrUserChosen;
    }

    /**
     * Does nothing if the view or the detail is null. The adapter gets at most the first three
     * attributes, matching the three sp fields of a SKU; with five attributes, only three rows are
     * shown. A new adapter and layout manager replace the old ones on each call.
     */
    private void updatePopRecyclerView(RecyclerView recyclerView, ProductDetailInfo productDetailInfo)
    {
        if (recyclerView == null || productDetailInfo == null)
        {
            return;
        }
        final List<ProductDetailInfo.AttributeListBean> attributeList = productDetailInfo.getAttributeList();

        List<ProductDetailInfo.AttributeListBean> rvAttributes = new ArrayList<>();
        int len = Math.min(3, attributeList.size()); //最多只展示三行tagview
        for (int i = 0; i < len; i++)
        {
            rvAttributes.add(attributeList.get(i));
        }

        PopProductDetailRvAdapter adapter = new PopProductDetailRvAdapter(getActivity(), rvAttributes);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnFlowItemClickListener((fIndex, attrIndex, attrText, filtered) ->
        {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("已选择 ");
            // Goes over the full attribute list. Attributes with a selection join the summary
            // text, and only the clicked attribute's slot is written. If the clicked attribute has
            // no selection, its slot is set to the empty string.
            for (int i = 0; i < attributeList.size(); i++)
            {
                ProductDetailInfo.AttributeListBean attribute = attributeList.get(i);
                int selectedIndex = attribute.getSelectedIndex();
                String attrChosen = "";
                if (selectedIndex >= 0)
                {
                    attrChosen = attribute.getValueArr()[selectedIndex];
                    stringBuilder.append(attrChosen).append(" ");
                }
                if (fIndex == i)
                {
                    productAttrUserChosen.setAttrChosen(fIndex, attrChosen);
                }
            }

            // 更新商品属性布局
            tvPopAttrChoose.setText(stringBuilder.toString());
            // 当以上三种属性都选择,就去寻找对应的商品,更新价格
            // 遍历skuStockList,判断sp1,sp2,sp3值是否一致
            String[] chooses = productAttrUserChosen.getAttrsChosen();
            boolean matched = false;
            ProductDetailInfo.SkuStockListBean targetSkuStockListBean = null;
            // Reads the field rather than the parameter; both are the same object when called from
            // loadProductDetail.
            for (ProductDetailInfo.SkuStockListBean skuStockListBean : this.productDetailInfo.getSkuStockList())
            {
                String sp1 = skuStockListBean.getSp1();
                String sp2 = skuStockListBean.getSp2();
                String sp3 = skuStockListBean.getSp3();
                matched = sp1.equals(chooses[0]) && sp2.equals(chooses[1]) && sp3.equals(chooses[2]);
                if (matched)
                {
                    targetSkuStockListBean = skuStockListBean;
                    break;
                }
            }
            // Only a full match updates the price. The image is replaced only when the matched SKU
            // has a non-empty picture; otherwise the product image stays.
            if (matched)
            {
                double price = targetSkuStockListBean.getPrice();
                productAttrUserChosen.setPrice(price);
                tvPopPrice.setText("¥" + NumberUtil.toFix(price, 2));
                // 更新图片
                String pic = targetSkuStockListBean.getPic();
                if (!TextUtils.isEmpty(pic))
                {
                    ImgLoader.displayImg(getActivity(),pic,ivPopPic);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha)
    {
        Window window = getActivity() == null ? null : getActivity().getWindow();
        if (window == null)
        {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        window.setAttributes(lp);
    }

    /**
     * True from the first cart tap until the attribute popup is dismissed.
     */
    private boolean pendingAdd2Cart = false;

    @OnClick(R.id.tv_add_to_cart_product_detail)
    public void addToCart()
    {
        if (!pendingAdd2Cart)
        {
            pendingAdd2Cart = true;
            showAttrPopWindow();
            return;
        }
        if (productAttrUserChosen.getAmount() > productStock)
        {
            productAttrUserChosen.setAmount(productStock);
        }

        DialogLoading.showDialog(getActivity());
        productViewModel.addToCart(productAttrUserChosen.getSkuId(), productAttrUserChosen.getAmount())
                .observe(this, response ->
                {
                    DialogLoading.cancelDialog();
                    if (response.isBizSuccessful())
                    {
                        showShortToast("加入购物车成功");
                    } else
                    {
                        showShortToast(response.getBizMessage());
                    }
                });
    }

    /**
     * True from the first buy tap until buyNow resumes or the popup is dismissed.
     */
    private boolean pendingBuy = false;

    @OnClick(R.id.tv_buy_now_product_detail)
    public void buyNow()
    {
        if (!pendingBuy)
        {
            pendingBuy = true;
            showAttrPopWindow();
            return;
        }
        pendingBuy = false;
        // 是否是 自营页面的商品
        if (shopId == 0)
        {
            SpannableString spannableString = new SpannableString("您选购的产品中涉及不支持退货服务的自营板块或会员板块商品，您已确认知悉并接受此限制?");
            // Colours the five characters starting at index 9 in the theme red; editing the
            // sentence requires updating these offsets.
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color
                            .theme_red)),
                    9, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            new CommonInputDialog.Builder().setListener(new OnInputClickListener()
            {
                @Override
                public void onClickButton(View view, boolean confirm, String content)
                {
                    if (confirm)
                    {
                        buyNowImmediately();
                    }
                }

                @Override
                public void onDismiss()
                {

                }
            }).setCancelable(true)
                    .setTitle("特别提示").setContent(spannableString)
                    .setContentTextSize(14).setTitleTextSize(18)
                    .setContentGravityCenter(false)
                    .setTitleGravityCenter(true)
                    .showInputEditText(false).build().show(getChildFragmentManager(), "return_good_tip");
        } else
        {
            buyNowImmediately();
        }
    }

    /**
     * Caps the quantity at stock, then asks the server to initialise a direct-buy order for the
     * chosen SKU and quantity. On success it opens the order-commit screen with the server's data
     * and the same request body, then triggers the base class's back press.
     */
    private void buyNowImmediately()
    {
        if (productAttrUserChosen.getAmount() > productStock)
        {
            productAttrUserChosen.setAmount(productStock);
        }

        final RequestBody4InitOrCommitOrder requestBody4InitOrder = new RequestBody4InitOrCommitOrder();
        requestBody4InitOrder.setProductSkuId(productAttrUserChosen.getSkuId());
        requestBody4InitOrder.setProductNum(productAttrUserChosen.getAmount());
        requestBody4InitOrder.setDirectBuy(true);

        DialogLoading.showDialog(getActivity());
        orderViewModel.initOrder(requestBody4InitOrder).observe(this, response ->
        {
            DialogLoading.cancelDialog();
            if (response.isBizSuccessful())
            {
                CommitOrderActivity.start(getActivity(), response.getBizData(), requestBody4InitOrder);
                triggerActivityBackPressed();
            } else
            {
                showShortToast(response.getBizMessage());
            }
        });
    }


    /**
     * Set from the detail response; it caps the quantity in the popup's dismiss handler, addToCart
     * and buyNowImmediately.
     */
    private int productStock;

    @OnClick(R.id.tv_show_all_comment)
    public void showAllComment()
    {

    }

}
