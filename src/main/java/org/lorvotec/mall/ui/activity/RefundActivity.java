/*
 * Screen for filing a return or exchange request against an order, or for viewing an existing
 * refund read-only. beforeViewInit reads the intent extras and picks the mode: a non-empty refund
 * id means detail view, otherwise isReturnGood chooses the return or exchange flow. loadData
 * fetches either the refund detail or the matching init data, and each observer passes the result
 * to updateUI, which fills the header, product list and input lines; a failed fetch shows the
 * message and closes the screen. Item taps and the select-all header share isAllChecked, and
 * showConfirmRefundDialog gathers the checked SKU ids into the shared commitRefundRequestBody
 * before commitRefundBtn sends it.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.m7.imkfsdk.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.RefundRvAdapter;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.CommitRefundRequestBody;
import org.lorvotec.mall.api.bean.RefundInitResponse;
import org.lorvotec.mall.api.bean.RefundList;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.OrderViewModel;
import org.lorvotec.mall.bean.SingleChoiceBean;
import org.lorvotec.mall.observer.OnInputClickListener;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.fragment.ExpressSelectFragment;
import org.lorvotec.mall.ui.fragment.MessageEntranceFragment;
import org.lorvotec.mall.ui.fragment.TransSingleChoiceFragment;
import org.lorvotec.mall.ui.widget.ColorDividerItemDecoration;
import org.lorvotec.mall.ui.widget.CommonInputDialog;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.ui.widget.InputLineView;
import org.lorvotec.mall.util.LiveDataBus;
import org.lorvotec.mall.util.StatusBarUtil;
import org.dalreren.transfragment_lib.BaseTransFragment;

/**
 * 售后申请
 */
public class RefundActivity extends BaseActivity {
    /**
     * Created in afterCreate; reasonObserver and the reason-line click both call into it, so it
     * must exist before reasons arrive or the reason line is tapped.
     */
    private TransSingleChoiceFragment singleChoiceFragment;
    @BindView(R.id.ilv_reason)
    InputLineView ilv_reason;
    @BindView(R.id.ilv_desc)
    InputLineView ilv_desc;
    @BindView(R.id.ilv_company)
    InputLineView ilv_company;
    @BindView(R.id.ilv_delivery_sn)
    InputLineView ilv_delivery_sn;
    @BindView(R.id.ilv_type)
    InputLineView ilv_type;
    @BindView(R.id.ilv_total_amount)
    InputLineView ilv_total_amount;
    @BindView(R.id.ilv_time)
    InputLineView ilv_time;
    @BindView(R.id.iv_title)
    ImageView ivTitleCheck;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_refund_order_info)
    RecyclerView rvRefund;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.card_express)
    CardView card_express;


    private RefundRvAdapter rvAdapter;
    private String orderSn;
    private OrderViewModel orderViewModel;
    private String refundId;
    private boolean isReturnGood;
    /**
     * 是否展示退款详情,默认false;
     * 如果为true：不可编辑，且隐藏 选择退款原因 及 提交申请按钮
     */
    private boolean showRefundDetail = false;
    /**
     * Order status from the intent; it falls back to 2 when absent, and only values above 2 reveal
     * the express card in initView.
     */
    private int status = 0;


    /**
     * Handles return init data by overwriting refundType with 0, so updateUI picks the return
     * labels; on failure it shows the server message and closes the screen.
     */
    private Observer<ApiResponse<BaseRestData<RefundList.OrderRefundResult>>> refundInitObserver = response -> {
        DialogLoading.cancelDialog();
        if (response.isBizSuccessful()) {
            RefundList.OrderRefundResult refundResult = response.getBizData();
            if (refundResult != null) {
                refundResult.setRefundType(0);
            }
            updateUI(refundResult);
        } else {
            showShortToast(response.getBizMessage());
            finish();
        }
    };
    /**
     * Same as the return observer but stamps refundType 1, so updateUI shows the exchange labels
     * and hides the type line.
     */
    private Observer<ApiResponse<BaseRestData<RefundList.OrderRefundResult>>> refundChangeInitObserver = response -> {
        DialogLoading.cancelDialog();
        if (response.isBizSuccessful()) {
            RefundList.OrderRefundResult refundResult = response.getBizData();
            if (refundResult != null) {
                refundResult.setRefundType(1);
            }
            updateUI(refundResult);
        } else {
            showShortToast(response.getBizMessage());
            finish();
        }
    };
    /**
     * The server message is shown on both outcomes, but the screen closes only on success, leaving
     * the form open to correct and resubmit.
     */
    private Observer<ApiResponse<BaseRestData<RefundInitResponse>>> commitRefundObserver = response -> {
        showShortToast(response.getBizMessage());
        if (response.isBizSuccessful()) {
            finish();
        }
    };
    /**
     * Wraps each reason string in a SingleChoiceBean, in the order received, and replaces the
     * picker's choices; nothing is updated when the response is not successful.
     */
    private Observer<ApiResponse<BaseRestData<List<String>>>> reasonObserver = new Observer<ApiResponse<BaseRestData<List<String>>>>() {
        @Override
        public void onChanged(ApiResponse<BaseRestData<List<String>>> response) {
            if (response.isBizSuccessful()) {
                refundReasonList = response.getBizData();
                List<SingleChoiceBean> singleChoiceBeans = new ArrayList<>();
                for (String reason : refundReasonList) {
                    SingleChoiceBean singleChoiceBean = new SingleChoiceBean();
                    singleChoiceBean.setChoice(reason);
                    singleChoiceBeans.add(singleChoiceBean);
                }
                singleChoiceFragment.updateChoiceList(singleChoiceBeans);
            }
        }
    };
    /**
     * Last reason list received, replaced on each successful reasons response.
     */
    private List<String> refundReasonList;

    /**
     * One request body reused across attempts: the reason is set by the picker, the text fields in
     * commitRefundBtn and the SKU list in showConfirmRefundDialog.
     */
    private CommitRefundRequestBody commitRefundRequestBody = new CommitRefundRequestBody();
    /**
     * Mirrors the select-all icon; flipped by switchCheckAllProduct and cleared by
     * verifyAllChecked.
     */
    private boolean isAllChecked = false;


    /**
     * Launcher that also passes the order status; the extra keys must match those read in
     * beforeViewInit.
     */
    public static void start(Activity activity, String orderSn, String refundId, boolean isReturn, int status) {
        Intent intent = new Intent(activity, RefundActivity.class);
        intent.putExtra("key_ordersn", orderSn);
        intent.putExtra("key_refundid", refundId);
        intent.putExtra("key_type", isReturn);
        intent.putExtra("key_status", status);
        activity.startActivity(intent);
    }

    /**
     * Omits the status, so beforeViewInit falls back to 2 and the express card stays hidden.
     */
    public static void start(Activity activity, String orderSn, String refundId, boolean isReturn) {
        Intent intent = new Intent(activity, RefundActivity.class);
        intent.putExtra("key_ordersn", orderSn);
        intent.putExtra("key_refundid", refundId);
        intent.putExtra("key_type", isReturn);
        activity.startActivity(intent);
    }

    @Override
    protected boolean beforeViewInit() {
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);

        Intent intent = getIntent();
        orderSn = intent.getStringExtra("key_ordersn");
        refundId = intent.getStringExtra("key_refundid");
        status = intent.getIntExtra("key_status", 2);
        isReturnGood = intent.getBooleanExtra("key_type", true);
        // A non-empty refund id switches to read-only detail mode whatever isReturn says.
        showRefundDetail = !TextUtils.isEmpty(refundId);
        // At least one of the two ids is required; otherwise the screen finishes and returns false
        // instead of the base result.
        if (TextUtils.isEmpty(orderSn) && TextUtils.isEmpty(refundId)) {
            showShortToast("数据无效,请重试");
            finish();
            return false;
        }
        return super.beforeViewInit();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
        CommonTitleBar titleBar = getBaseTitleBar();
        titleBar.updateRightIcon(R.mipmap.icon_home_notify, true);
        ImageView ivTitle = titleBar.getRightIcon();
        // The cast assumes the right icon sits in a RelativeLayout; width and height are set to 30
        // raw pixels.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivTitle.getLayoutParams();
        params.width = 30;
        params.height = 30;
        ivTitle.setLayoutParams(params);

        titleBar.setClickObserver(new CommonTitleBar.OnTitleClickObserver() {
            @Override
            public void onClickTitle(int id, View view) {
                // Title-bar click ids: RIGHT_ICON is handled as the right icon and LEFT_ICON as
                // back, as used here.
                if (id == CommonTitleBar.RIGHT_ICON) {
                    showExtraContentFragment(new MessageEntranceFragment(), "message");
                } else if (id == CommonTitleBar.LEFT_ICON) {
                    finish();
                }
            }
        });


        if (showRefundDetail) {// 只是查看，改变输入框的状态
            ivTitleCheck.setVisibility(View.GONE);
            ilv_reason.setVisibility(View.GONE);
            ilv_total_amount.setVisibility(View.VISIBLE);
            ilv_desc.setInfoTextEditable(false);
            ilv_company.setInfoTextEditable(false);
            ilv_delivery_sn.setInfoTextEditable(false);
            ilv_type.setInfoTextEditable(false);
            btnCommit.setVisibility(View.GONE);
        } else {
            // A chosen reason updates both the visible line and the request body;
            // showConfirmRefundDialog validates the line text, not the body.
            ilv_reason.setLineClickListener(((view, ivRightClick) -> {
                singleChoiceFragment.showPopWindow(ilv_reason, (id, choice) -> {
                    ilv_reason.setInfoText(choice);
                    commitRefundRequestBody.setReason(choice);
                });
            }));
        }

        // The company line opens the express picker in both modes; the chosen name comes back
        // through the LiveDataBus observer below.
        ilv_company.setLineClickListener(((view, ivRightClick) -> {
            showExtraContentFragment(new ExpressSelectFragment(), "expressSelect");
        }));

        // The adapter starts with no data; updateUI supplies the product list.
        rvAdapter = new RefundRvAdapter(showRefundDetail, null);
        rvRefund.setLayoutManager(new LinearLayoutManager(this));
        rvRefund.addItemDecoration(new ColorDividerItemDecoration(this, 0, R.color.divider_gray));
        rvRefund.setAdapter(rvAdapter);
        rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped item in place, redraws only that row, then resyncs the
                // select-all icon.
                RefundInitResponse.RefundProductListBean item = rvAdapter.getData().get(position);
                boolean check = !item.isChecked();
                item.setChecked(check);
                rvAdapter.notifyItemChanged(position);
                verifyAllChecked(position, check);
            }
        });
        // Example: launched without a status, the value is 2 and the card stays hidden; with
        // status 3 it is shown.
        if (status > 2) {
            card_express.setVisibility(View.VISIBLE);
        }
        // The time line shows the device clock at the moment the view is built, not a server
        // value.
        ilv_time.setInfoText(TimeUtil.formatDate(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
        // Observed with this activity as owner, so company updates stop once it is destroyed.
        LiveDataBus.get().with("onExpressSelect", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String company) {
                        ilv_company.setInfoText(company);
                    }
                });
    }

    /**
     * 校验当前全选按钮的状态
     *
     * @param position
     * @param check
     */
    private void verifyAllChecked(int position, boolean check) {
        // Unchecking any item while all are selected drops the flag and the icon at once.
        if (!check && isAllChecked) {
            isAllChecked = false;
            ivTitleCheck.setImageResource(R.mipmap.fenlei_weixuan);
        }
        // On a check, any still-unchecked item ends the scan early; when every item is checked,
        // switchCheckAllProduct flips the flag to true and reapplies true to all. Example: 3
        // items, 2 checked, tap the third, the loop passes and the icon turns to select-all.
        if (check && !isAllChecked) {
            List<RefundInitResponse.RefundProductListBean> data = rvAdapter.getData();
            for (RefundInitResponse.RefundProductListBean item : data) {
                if (!item.isChecked()) return;
            }
            switchCheckAllProduct();
        }
    }

    @Override
    protected void afterCreate() {
        // The picker fragment is set up before loadData and getRefundReason, so reasonObserver has
        // a target when reasons arrive.
        singleChoiceFragment = BaseTransFragment.getTransFragment(this, "singleChoiceFragment", new TransSingleChoiceFragment());
        singleChoiceFragment.setPopTitle(isReturnGood ? "退货原因" : "换货原因");
        loadData();
        getRefundReason();
    }

    private void getRefundReason() {
        // Return and exchange reasons come from separate calls but feed the same observer.
        if (isReturnGood) {
            orderViewModel.getRefundReasonList().observe(this, reasonObserver);
        } else {
            orderViewModel.getRefundChangeReasonList().observe(this, reasonObserver);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_refund_order;
    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void doOnClick(View v) {
        // The header icon and the title text both toggle select-all.
        switch (v.getId()) {
            case R.id.btn_commit:
                showConfirmRefundDialog();
                break;
            case R.id.iv_title:
            case R.id.tv_title:
                switchCheckAllProduct();
                break;

        }
    }

    /**
     * Copies the current text of the description, company and delivery number lines at submit
     * time; reason and SKU ids are already in the body.
     */
    private void commitRefundBtn() {
        commitRefundRequestBody.setDescription(ilv_desc.getInfoText());
        commitRefundRequestBody.setDeliveryCompany(ilv_company.getInfoText());
        commitRefundRequestBody.setDeliverySn(ilv_delivery_sn.getInfoText());
        commitRefundRequestBody.setOrderSn(orderSn);
        if (isReturnGood) {
            orderViewModel.commitRefund(commitRefundRequestBody).observe(this, commitRefundObserver);
        } else {
            orderViewModel.commitRefundChange(commitRefundRequestBody).observe(this, commitRefundObserver);
        }

    }

    private void switchCheckAllProduct() {
        // Flag and icon flip before the empty check, so with an empty list only the icon changes.
        isAllChecked = !isAllChecked;
        ivTitleCheck.setImageResource(isAllChecked ? R.mipmap.fenlei_quanxuan : R.mipmap.fenlei_weixuan);
        List<RefundInitResponse.RefundProductListBean> data = rvAdapter.getData();
        if (data.isEmpty()) return;
        for (RefundInitResponse.RefundProductListBean item : data) {
            item.setChecked(isAllChecked);
        }
        rvAdapter.notifyDataSetChanged();
    }


    @Override
    protected String getPageTitle() {
        // The detail title takes precedence over the return or exchange title.
        return showRefundDetail ? "退款详情" : isReturnGood ? "退货申请" : "换货申请";
    }

    private void loadData() {
        DialogLoading.showDialog(this);
        // The detail path keeps the refundType sent by the server, unlike the two init observers
        // that overwrite it.
        if (showRefundDetail) {
            orderViewModel.getRefundDetail(refundId).observe(this, new Observer<ApiResponse<BaseRestData<RefundList.OrderRefundResult>>>() {
                @Override
                public void onChanged(ApiResponse<BaseRestData<RefundList.OrderRefundResult>> response) {
                    DialogLoading.cancelDialog();
                    if (response.isBizSuccessful()) {
                        updateUI(response.getBizData());
                    } else {
                        showShortToast(response.getBizMessage());
                        finish();
                    }
                }
            });
        } else {
            if (isReturnGood) {
                orderViewModel.refundInit(orderSn).observe(this, refundInitObserver);
            } else {
                orderViewModel.refundChangeInit(orderSn).observe(this, refundChangeInitObserver);

            }
        }
    }

    private void updateUI(RefundList.OrderRefundResult refundResult) {
        // A null result leaves the screen as initView built it.
        if (refundResult == null) return;

        // Type 0 means return; anything else gets exchange labels and hides the type line, e.g.
        // exchange init stamps 1.
        boolean isRefundReturn = refundResult.getRefundType() == 0;
        ilv_reason.setTitle(isRefundReturn ? "退货原因" : "换货原因");
        ilv_desc.setTitle(isRefundReturn ? "退货说明" : "换货说明");
        btnCommit.setText(isRefundReturn ? "申请退货" : "申请换货");
        ilv_type.setVisibility(isRefundReturn ? View.VISIBLE : View.GONE);

        rvAdapter.setNewData(refundResult.getProductList());
        tvTitle.setText(String.format("订单号: %s", refundResult.getOrderSn()));
        TextUtils.isEmpty(refundResult.getDeliverySn());
        ilv_company.setInfoText(refundResult.getDeliveryCompany());
        ilv_delivery_sn.setInfoText(refundResult.getDeliverySn());
        ilv_total_amount.setInfoText(refundResult.getAmount() + "");
        String desc = refundResult.getDescription();
        ilv_desc.setInfoText(desc);
        // In detail mode an empty description hides its line rather than showing a blank.
        if (showRefundDetail && TextUtils.isEmpty(desc)) {
            ilv_desc.setVisibility(View.GONE);
        }
    }

    /**
     * 提交退款申请前，先检查是否已选择退款原因、已选择要退款的商品
     */
    private void showConfirmRefundDialog() {
        // Submission is blocked while the reason line still shows the literal '请选择' text.
        if ("请选择".equals(ilv_reason.getInfoText())) {
            showShortToast("请选择退/换货原因");
            return;
        }
        // 产品id列表赋值时,先移除所有
        List<Integer> productSkuIds = commitRefundRequestBody.getProductSkuList();
        // Rebuilt from scratch on each attempt, so a second tap after changing the selection
        // carries only the currently checked ids.
        productSkuIds.clear();
        List<RefundInitResponse.RefundProductListBean> data;
        data = rvAdapter.getData();
        for (RefundInitResponse.RefundProductListBean bean : data) {
            if (bean.isChecked()) {
                productSkuIds.add(bean.getProductSkuId());
            }
        }
        if (productSkuIds.size() == 0) {
            showShortToast("请选择退/换货商品");
            return;
        }

        // Exchanges are submitted directly; only returns go through the confirmation dialog.
        if (!isReturnGood) {
            commitRefundBtn();
            return;
        }

        new CommonInputDialog.Builder()
                .setTitle("退货确认")
                .setContent("退货时，将扣除购买该商品时获得的积分，如果积分不够，将按1积分扣除10元退款金额处理。")
                .showTitle(true)
                .setContentHeight(100)
                .setContentGravityCenter(true)
                .setTitleGravityCenter(true)
                .showInputEditText(false)
                .setListener(new OnInputClickListener() {
                    @Override
                    public void onClickButton(View v, boolean isRight, String content) {
                        // Only the right-hand button submits; the other button leaves the request
                        // unsent.
                        if (!isRight) return;
                        commitRefundBtn();
                    }

                    @Override
                    public void onDismiss() {

                    }
                }).build()
                .show(getSupportFragmentManager(), "confirm_refund");
    }
}
