/*
 * Shows a web page or an inline HTML string in a WebView, configured by the arguments that
 * newInstance stores. prepareData copies the title, URL and HTML out of those arguments, and
 * afterViewCreated sets up the WebView and loads them. The title bar appears only when a title was
 * given. A loading dialog opens for each load and closes when a page finishes or when there is
 * nothing to load.
 */
package org.lorvotec.mall.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.StatusBarUtil;

public class CommonWebViewFragment extends BaseFragment {

    @BindView(R.id.wv_common)
    WebView webView;
    private String url;
    private String htmlData;
    private String title;

    private static final String KEY_URL = "key_url";
    private static final String KEY_DATA = "key_data";
    private static final String KEY_Title = "key_title";

    /**
     * Any argument may be null. Bundle.getString with a default reads a stored null back as an
     * empty string.
     */
    public static CommonWebViewFragment newInstance(String title, String url,String htmlData){
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_Title,title);
        bundle.putString(KEY_URL,url);
        bundle.putString(KEY_DATA,htmlData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        Bundle bundle = getArguments();
        // Without arguments the three fields stay null, which loadUrl and showTitleBar treat the
        // same as empty.
        if (bundle!=null){
            url = bundle.getString(KEY_URL,"");
            htmlData = bundle.getString(KEY_DATA,"");
            title = bundle.getString(KEY_Title,"");
        }
    }

    @Override
    protected void afterViewCreated(View view) {
        StatusBarUtil.setDrawable(getActivity(),R.drawable.gradient);
        intiWebView();
        loadUrl(url,htmlData);
    }

    @Override
    protected boolean showTitleBar() {
        return !TextUtils.isEmpty(title);
    }

    @Override
    protected String getPageTitle() {
        return title;
    }

    private void intiWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);

        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 表面内容适应屏幕大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Closes the loading dialog opened by loadUrl once a page has finished.
        WebViewClient mallWebViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                DialogLoading.cancelDialog();
            }

        };
        webView.setWebViewClient(mallWebViewClient);

        webView.setWebChromeClient(new WebChromeClient());

    }

    /**
     * Public so callers can load other content later. It does nothing before the WebView is bound.
     */
    public void loadUrl(String mUrl,String mData) {
        if (webView == null) {
            return;
        }
        DialogLoading.showDialog(getActivity());
        // An empty URL with no htmlData hides the WebView and shows a toast.
        if (TextUtils.isEmpty(mUrl) && TextUtils.isEmpty(mData)) {
            showShortToast("地址不存在,请检查后再试");
            DialogLoading.cancelDialog();
            webView.setVisibility(View.GONE);
            return;
        }
        // The URL wins when both are given. For example, passing a URL together with HTML loads
        // only the URL.
        if (!TextUtils.isEmpty(mUrl)) {
            webView.loadUrl(mUrl);
        } else if (!TextUtils.isEmpty(mData)) {
            // A null base URL makes relative links in the HTML resolve against about:blank.
            webView.loadDataWithBaseURL(null, mData, "text/html", "UTF-8", null);
        }
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.common_webview_fragment;
    }
}
