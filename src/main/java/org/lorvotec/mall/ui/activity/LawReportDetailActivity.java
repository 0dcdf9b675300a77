/*
 * Shows the filing guide for one report type. prepareData reads the title and the type from the
 * launching intent, and getPageTitle falls back to a fixed title. afterCreate writes the title and
 * the text built by getReportGuide into the two bound views. prepareData has to run before
 * getPageTitle and afterCreate, since both read the fields it sets.
 */
package org.lorvotec.mall.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.lorvotec.mall.R;
import org.lorvotec.mall.annotation.CommonSettingActivityType;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.util.StatusBarUtil;

/**
 * Tells how to file one kind of infringement report (brand, copyright, patent, trademark). Opened
 * from the report rows of CommonSettingInfoActivity, whose extras carry the title and the type.
 */
public class LawReportDetailActivity extends BaseActivity {
    /** Page types set by CommonSettingInfoActivity for the four report rows. */
    private static final int TYPE_BRAND = CommonSettingActivityType.LAW_REPORT_BRAND;
    /**
     * These are used as case labels in getReportGuide, so they and their source fields must stay
     * compile-time constants.
     */
    private static final int TYPE_COPYRIGHT = CommonSettingActivityType.LAW_REPORT_COPYRIGHT;
    private static final int TYPE_PATENT = CommonSettingActivityType.LAW_REPORT_PATENT;
    private static final int TYPE_TRADEMARK = CommonSettingActivityType.LAW_REPORT_TRADEMARK;

    @BindView(R.id.tv_law_report_title)
    TextView tvTitle;
    @BindView(R.id.tv_law_report_content)
    TextView tvContent;

    private String title;
    private int reportType;

    @Override
    protected void prepareData() {
        super.prepareData();
        Intent intent = getIntent();
        title = intent.getStringExtra(CommonSettingInfoActivity.KEY_INFO);
        // A missing type reads as 0; any value that matches none of the four cases gets the
        // generic materials.
        reportType = intent.getIntExtra(CommonSettingInfoActivity.KEY_TYPE, 0);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_law_report_detail;
    }

    @Override
    protected String getPageTitle() {
        // An empty or missing title falls back to the fixed title.
        return TextUtils.isEmpty(title) ? "侵权举报" : title;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
    }

    @Override
    protected void afterCreate() {
        // Goes through getPageTitle, so the heading shares its fallback.
        tvTitle.setText(getPageTitle());
        tvContent.setText(getReportGuide(reportType));
    }

    /**
     * The materials a report of this type needs, followed by the common filing steps.
     */
    private String getReportGuide(int type) {
        String materials;
        switch (type) {
            case TYPE_BRAND:
                materials = "1. 权利人身份证明（营业执照或身份证）；\n"
                        + "2. 品牌权属证明（商标注册证或品牌授权书）；\n"
                        + "3. 涉嫌侵权商品的链接及侵权说明。";
                break;
            case TYPE_COPYRIGHT:
                materials = "1. 权利人身份证明（营业执照或身份证）；\n"
                        + "2. 著作权证明（作品登记证书、首次发表证明或创作底稿）；\n"
                        + "3. 涉嫌侵权商品或内容的链接及与原作品的对比说明。";
                break;
            case TYPE_PATENT:
                materials = "1. 权利人身份证明（营业执照或身份证）；\n"
                        + "2. 专利证书及最近一期的年费缴纳凭证，外观设计与实用新型专利请附专利权评价报告；\n"
                        + "3. 涉嫌侵权商品的链接及与专利权利要求的对比说明。";
                break;
            case TYPE_TRADEMARK:
                materials = "1. 权利人身份证明（营业执照或身份证）；\n"
                        + "2. 商标注册证（在有效期内，核定使用商品须覆盖被举报商品）；\n"
                        + "3. 涉嫌侵权商品的链接及商标使用情况的说明。";
                break;
            default:
                materials = "1. 权利人身份证明；\n2. 权利证明文件；\n3. 涉嫌侵权商品的链接及侵权说明。";
                break;
        }
        // The type-specific materials come first, then a blank line, then the filing steps shared
        // by all types.
        return "举报需提交的材料：\n" + materials + "\n\n"
                + "举报流程：\n"
                + "1. 准备上述材料，代理人举报的还需提供权利人出具的授权委托书；\n"
                + "2. 通过客服提交举报材料；\n"
                + "3. 平台在收到完整材料后的3个工作日内审核，核实侵权的将下架相关商品并通知举报人。";
    }

    /**
     * No clicks are handled; the page only shows text.
     */
    @Override
    protected void doOnClick(View v) {

    }

    @Override
    protected void onFinish() {

    }
}
