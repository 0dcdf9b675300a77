/*
 * Shows either a single image or a web page on one screen, depending on extras set through
 * start(). prepareData() reads the title, URL, HTML string and image flag from the intent. Those
 * fields must be in place before initView() and afterCreate() read them. initView() sets the title
 * and then either loads the URL into the image view or configures the WebView; afterCreate() then
 * loads content into the WebView unless image mode is set. loadUrl() opens a loading dialog, which
 * closes when the page finishes or when there is nothing to load.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.StatusBarUtil;

/**
 * desc  :通用的webView activity,参数传入标题和url或者html即可
 */

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.wv_common)
    WebView webView;

    @BindView(R.id.iv_info)
    ImageView iv_info;

    /**
     * These extra keys are shared by start() and prepareData(); changing one side alone makes the
     * other read null or false.
     */
    private static final String KEY_Title = "key_title";
    private static final String KEY_URL = "key_url";
    private static final String KEY_DATA = "key_data";
    private static final String KEY_IS_IMAGE = "key_isImage";

    private String htmlData;
    private String url;
    private boolean isImage;
    private String title;


    /**
     * Either url or htmlData may be null. When both are set, loadUrl() uses url and ignores
     * htmlData. With isImage true, url is treated as an image address rather than a page.
     */
    public static void start(Activity activity, String title, String url, String htmlData, boolean isImage) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(KEY_Title, title);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_DATA, htmlData);
        intent.putExtra(KEY_IS_IMAGE, isImage);
        activity.startActivity(intent);
    }


    @Override
    protected String getPageTitle() {
        // No page title comes from here; initView() writes the title extra into the middle text of
        // the base title bar.
        return null;
    }


    @Override
    protected void prepareData() {
        super.prepareData();
        Intent intent = getIntent();
        title = intent.getStringExtra(KEY_Title);
        url = intent.getStringExtra(KEY_URL);
        htmlData = intent.getStringExtra(KEY_DATA);
        // Defaults to false when the extra is absent, so the WebView path is taken.
        isImage=intent.getBooleanExtra(KEY_IS_IMAGE, false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.common_webview_fragment;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
        getBaseTitleBar().updateTitleText(CommonTitleBar.MIDDLE_TEXT, title);
        // In image mode the WebView is never configured, and afterCreate() also skips loading it.
        if (isImage) {
            iv_info.setVisibility(View.VISIBLE);
            ImgLoader.displayImg(MallApplication.getApplication(), url, iv_info);
        }else {
            initWebView();
        }
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // A later setLayoutAlgorithm call replaces an earlier one, so SINGLE_COLUMN is the setting
        // in effect.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                super.onPageFinished(webView, pageUrl);
                // Closes the dialog that loadUrl() opened, once the page has loaded.
                DialogLoading.cancelDialog();
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void afterCreate() {
        // Matches the branch in initView(): image mode shows content in the ImageView only.
        if (isImage) {
            return;
        }
        loadUrl(url, htmlData);
    }


    /**
     * Returns quietly if the WebView is not bound, then shows the loading dialog. If url and
     * htmlStr are both null or empty, it shows a toast, closes the dialog and hides the WebView.
     * Otherwise url takes priority: for example, with an empty url and HTML present, the HTML is
     * loaded.
     */
    public void loadUrl(String url, String htmlStr) {
        if (webView == null) {
            return;
        }

        DialogLoading.showDialog(this);

        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(htmlStr)) {
            showShortToast("地址不存在,请检查后再试");
            DialogLoading.cancelDialog();
            webView.setVisibility(View.GONE);
            return;
        }

        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (!TextUtils.isEmpty(htmlStr)) {
            // The charset is passed as the encoding argument, and the content is not read as a
            // data URL, so '#' and '%' stay as they are.
            webView.loadDataWithBaseURL(null, htmlStr, "text/html", "UTF-8", null);
        }
    }


    @Override
    protected void doOnClick(View v) {

    }
}
