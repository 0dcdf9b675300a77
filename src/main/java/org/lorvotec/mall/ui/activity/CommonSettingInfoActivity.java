/*
 * Shows a list of rule, agreement or report entries chosen by an integer page type, and opens a
 * follow-up page on each tap. The start helper packs a title and a type into the Intent.
 * afterCreate reads them back, builds the rows through getSettingListPara and wires the click
 * handler. A tap on a page whose title has a policy URL in GlobalPara opens that URL in a web
 * fragment. Otherwise the tap calls start again with the clicked row's target class, title and
 * page type, so the same extras drive the next page.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.CommonSettingInfoRvAdapter;
import org.lorvotec.mall.annotation.CommonSettingActivityType;
import org.lorvotec.mall.bean.CommonSettingParaItem;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.fragment.CommonWebViewFragment;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.util.StatusBarUtil;

/**
 * 多种用户协议/规则类页面:按页面类型展示条目列表,点击进入详情页或协议页面
 */
public class CommonSettingInfoActivity extends BaseActivity {
    /**
     * Intent extra holding the page title; afterCreate also uses it as the key into the policy URL
     * map.
     */
    public static final String KEY_INFO = "key_info";
    /**
     * Intent extra holding the integer page type that selects the rows.
     */
    public static final String KEY_TYPE = "key_type";
    @BindView(R.id.rv_base_setting)
    RecyclerView shareRv;
    /**
     * Set from the Intent in afterCreate; until then it stays 0.
     */
    private int curPageType = 0;

    public static final String POLICY_FRAGMENT_TAG = "policy_fragment";

    /**
     * A null target class falls back to this activity. An Application context has no task to start
     * into, so it gets FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context, Class targetActClass, String title, int type) {
        if (targetActClass == null) {
            targetActClass = CommonSettingInfoActivity.class;
        }
        Intent intent = new Intent(context, targetActClass);
        intent.putExtra(KEY_INFO, title).putExtra(KEY_TYPE, type);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_base_setting;
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
        shareRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void afterCreate() {
        Intent intent = getIntent();
        String info = intent.getStringExtra(KEY_INFO);
        curPageType = intent.getIntExtra(KEY_TYPE, 0);
        // An empty or missing title leaves the title bar as BaseActivity set it.
        if (!TextUtils.isEmpty(info)) {
            // The title bar is only overridden when a title extra is present; the extra goes to
            // the MIDDLE_TEXT position.
            getBaseTitleBar().updateTitleText(CommonTitleBar.MIDDLE_TEXT, info);
        }
        // The list is built once and captured by the listener below, so a click position indexes
        // the same rows the adapter shows.
        ArrayList<CommonSettingParaItem> paraItemList = getSettingListPara(curPageType);
        CommonSettingInfoRvAdapter adapter = new CommonSettingInfoRvAdapter(paraItemList);
        shareRv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The lookup is keyed by the page title, not by the clicked row, so on a page with a
            // policy URL every row opens the same document.
            String policyUrl = GlobalPara.getInstance().policyNameUrlMap.get(info);
            if (!TextUtils.isEmpty(policyUrl)) {
                //这个当前页面是协议页面,点击转到协议
                CommonWebViewFragment cmFragment = CommonWebViewFragment.newInstance(info, policyUrl, null);
                showExtraContentFragment(cmFragment, "policy");
            } else {
                //这个当前页面是设置,点击转到详细设置
                CommonSettingParaItem commonSettingParaItem = paraItemList.get(position);
                Class targetClass = commonSettingParaItem.getTargetCls();
                if (targetClass != null) {
                    // For example, tapping "品牌侵权举报" on a LAW_REPORT_HOME page opens
                    // LawReportDetailActivity with that text as its title and LAW_REPORT_BRAND as
                    // its page type.
                    start(CommonSettingInfoActivity.this, targetClass, commonSettingParaItem.getLineTitle(), commonSettingParaItem.getTargetPageType());
                } else {
                    // Reached for the default placeholder row, whose target class is null.
                    showShortToast("功能未实现");
                }
            }
        });
    }

    /**
     * Uses the same lookup as the click path, but with a title from the caller, and shows a toast
     * when no non-empty URL is mapped.
     */
    public void showPolicy(String policyTitle) {
        String policyUrl = GlobalPara.getInstance().policyNameUrlMap.get(policyTitle);
        if (!TextUtils.isEmpty(policyUrl)) {
            CommonWebViewFragment cmFragment = CommonWebViewFragment.newInstance(policyTitle, policyUrl, null);
            showExtraContentFragment(cmFragment, POLICY_FRAGMENT_TAG);
        } else {
            showShortToast("未找到协议,稍后补充");
        }
    }

    /**
     * Returns the type read from the Intent; subclasses overriding getSettingListPara can branch
     * on it.
     */
    protected int getPageType() {
        return curPageType;
    }

    /**
     * Returns a new list on each call. Each row pairs a title with the page type and detail
     * activity to open next. Rows given 0 pass type 0 on to that activity.
     */
    protected ArrayList<CommonSettingParaItem> getSettingListPara(int pageType) {
        ArrayList<CommonSettingParaItem> paraItemList = new ArrayList<>();
        switch (pageType) {
            case CommonSettingActivityType.RULE_BASE_GUARANTEE:
                paraItemList.add(new CommonSettingParaItem("平台跨境商品服务规则", CommonSettingActivityType.RULE_GUARANTEE_CROSS_BOARDER, RuleDetailActivity.class));
                paraItemList.add(new CommonSettingParaItem("一指盟隐私政策", CommonSettingActivityType.RULE_GUARANTEE_PRIVACY, RuleDetailActivity.class));
                paraItemList.add(new CommonSettingParaItem("正品保障服务协议", 263, RuleDetailActivity.class));
                break;
            case CommonSettingActivityType.RULE_HOME:
                paraItemList.add(new CommonSettingParaItem("创意DIY单品收益规则", 0, RuleDetailActivity.class));
                paraItemList.add(new CommonSettingParaItem("梦想之城规则", 0, RuleDetailActivity.class));
                paraItemList.add(new CommonSettingParaItem("七天无理由退货服务规则", CommonSettingActivityType.RULE_GUARANTEE_RETURN_SERVICE, RuleDetailActivity.class));
                paraItemList.add(new CommonSettingParaItem("七天无理由退货条件说明", CommonSettingActivityType.RULE_GUARANTEE_RETURN_CONDITION, RuleDetailActivity.class));
                paraItemList.add(new CommonSettingParaItem("善心值说明", 0, RuleDetailActivity.class));
                paraItemList.add(new CommonSettingParaItem("收益说明", 0, RuleDetailActivity.class));
                paraItemList.add(new CommonSettingParaItem("消费者保障金规则", 262, RuleDetailActivity.class));
                paraItemList.add(new CommonSettingParaItem("用户注册协议", CommonSettingActivityType.RULE_GUARANTEE_USER_REGISTER, RuleDetailActivity.class));
                paraItemList.add(new CommonSettingParaItem("正品保障服务协议", 0, RuleDetailActivity.class));
                break;
            case CommonSettingActivityType.LAW_REPORT_HOME:
                paraItemList.add(new CommonSettingParaItem("品牌侵权举报", CommonSettingActivityType.LAW_REPORT_BRAND, LawReportDetailActivity.class));
                paraItemList.add(new CommonSettingParaItem("著作权举报", CommonSettingActivityType.LAW_REPORT_COPYRIGHT, LawReportDetailActivity.class));
                paraItemList.add(new CommonSettingParaItem("专利权举报", CommonSettingActivityType.LAW_REPORT_PATENT, LawReportDetailActivity.class));
                paraItemList.add(new CommonSettingParaItem("商标权举报", CommonSettingActivityType.LAW_REPORT_TRADEMARK, LawReportDetailActivity.class));
                break;
            // An unknown type yields one placeholder row with no target, so tapping it only shows
            // a toast.
            default:
                paraItemList.add(new CommonSettingParaItem("功能待实现", 0, null));
        }
        return paraItemList;
    }

    @Override
    protected void doOnClick(View v) {

    }

    @Override
    protected void onFinish() {

    }
}
