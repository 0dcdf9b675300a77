/*
 * Shows a policy or rule page by name in an embedded web view. start looks the name up in
 * GlobalPara's name-to-URL map and launches only when a URL exists, returning whether it did.
 * prepareData repeats the lookup from the intent extra and finishes with a toast if it is missing,
 * and getContentFragment then builds a CommonWebViewFragment from the name and URL.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.fragment.CommonWebViewFragment;
import org.lorvotec.mall.util.CommonUtil;

/**
 * 协议/规则详情
 */
public class RuleDetailActivity extends BaseActivity {
    private String policyName;
    private String policyUrl;

    /**
     * Returns false without launching when the name has no URL, letting callers handle the missing
     * page.
     */
    public static boolean start(Activity activity, String name) {
        String policyUrl = GlobalPara.getInstance().policyNameUrlMap.get(name);
        if (TextUtils.isEmpty(policyUrl)) {
            return false;
        }
        Intent intent = new Intent(activity, RuleDetailActivity.class);
        intent.putExtra("key_info", name);
        activity.startActivity(intent);
        return true;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        policyName = getIntent().getStringExtra("key_info");
        policyUrl = GlobalPara.getInstance().policyNameUrlMap.get(policyName);
        // The map is checked again here because it may have changed since launch or the screen may
        // have been opened by another route.
        if (TextUtils.isEmpty(policyUrl)) {
            CommonUtil.showShortToast("协议链接不存在");
            finish();
        }
    }

    @Override
    protected BaseFragment getContentFragment() {
        // Returns no fragment when the URL is missing, the same case in which prepareData
        // finishes.
        if (TextUtils.isEmpty(policyUrl)) return null;
        String  url  = GlobalPara.getInstance().policyNameUrlMap.get(policyName);
        return CommonWebViewFragment.newInstance(policyName, url, null);
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void afterCreate() {
        // The base title bar is hidden; the page title is passed to the web view fragment instead.
        hideBaseTitleBar();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void doOnClick(View v) {

    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected String getPageTitle() {
        return policyName;
    }
}
