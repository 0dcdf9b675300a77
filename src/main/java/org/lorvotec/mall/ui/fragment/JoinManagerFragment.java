/*
 * Lists the manager positions for one area and lets the user sign one by spending growth points.
 * prepareDataBeforeGetAdapter reads the area id and name from the arguments, and loadData fetches
 * the positions through ProductViewModel. Tapping a row's sign button stores that row's level,
 * title and cost in fields, then shows a confirm dialog followed by a payment-password dialog.
 * When the password is complete, giveGrowth sends the request; on success it opens the success
 * page and reloads the list. Because the fields are shared, giveGrowth uses whichever row was
 * tapped last.
 */
package org.lorvotec.mall.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.JoinManagerAdapter;
import org.lorvotec.mall.api.bean.AreaManagerJoinBean;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.ui.widget.JoinManagerDialog;

/**
 * 成为经理人
 */
public class JoinManagerFragment extends CommonRecyclerviewFragment {

    private int areaId;
    private JoinManagerAdapter rvAdapter;
    private String areaName;
    private int level;
    private String levelStr;
    private double signGrowthCost;
    /**
     * Kept as a field so giveGrowth can dismiss the confirm dialog once the signing request
     * answers.
     */
    private JoinManagerDialog dialog;
    /**
     * Created in initViewModel; both loadData and giveGrowth go through it.
     */
    private ProductViewModel productViewModel;
    private int pageNo = 0;

    /**
     * The "key_ID" and "key_name" keys must match those read in prepareDataBeforeGetAdapter.
     */
    public static JoinManagerFragment newInstance(int areaId, String areaName) {

        Bundle args = new Bundle();
        JoinManagerFragment fragment = new JoinManagerFragment();
        args.putInt("key_ID", areaId);
        args.putString("key_name", areaName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void prepareDataBeforeGetAdapter() {
        super.prepareDataBeforeGetAdapter();
        Bundle bundle = getArguments();
        // getArguments must be non-null here; a missing id reads as 0.
        areaId = bundle.getInt("key_ID");
        areaName = bundle.getString("key_name");
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter is created once, but the child-click listener is set again on every call,
        // replacing the previous one.
        if (rvAdapter == null) {
            rvAdapter = new JoinManagerAdapter(null);
        }
        rvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                List<AreaManagerJoinBean> data = adapter.getData();

                level = data.get(position).getLevel();
                int isSign = data.get(position).getIsSign();

                // These are the defaults: any level other than 1 to 3 keeps the level-1 title and
                // a cost of 1000. For example, level 2 sets the cost to 2000.
                levelStr = "初级经理人";
                signGrowthCost = 1000;

                switch (level) {
                    case 1:
                        levelStr = "初级经理人";
                        signGrowthCost = 1000;
                        break;
                    case 2:
                        levelStr = "中级经理人";
                        signGrowthCost = 2000;
                        break;
                    case 3:
                        levelStr = "高级经理人";
                        signGrowthCost = 3000;
                        break;
                }


                switch (view.getId()) {
                    // Only the sign button acts; clicks on other child views just update the
                    // shared fields above.
                    case R.id.btn_sign:
                        // signGrowthCost is a double, so the prompt shows values such as "1000.0".
                        dialog = new JoinManagerDialog(getContext(), "是否花费" + signGrowthCost + "点善心值签约成为一指盟" + areaName + "地区" + levelStr, "确认", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The signing cost is passed as both amount arguments of the
                                // password dialog.
                                PayPwdDialog payPwdDialog = PayPwdDialog.newInstance(true, signGrowthCost, signGrowthCost, "以验证身份", "善心值余额");
                                payPwdDialog.setOnTextChangeListener((content, length) -> {
                                    // The request starts only once the entered text reaches the
                                    // expected length, so a partial entry sends nothing.
                                    if (content.length() == length) {
                                        giveGrowth(content);
                                    }
                                }).show(getChildFragmentManager(), "growth_pay_pwd_dialog");
                            }
                        });
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);
                        break;
                }

            }
        });
        return rvAdapter;
    }

    //签约操作
    private void giveGrowth(String pwd) {
        // The response callback cancels this loading dialog and also dismisses the confirm dialog,
        // whatever the result.
        DialogLoading.showDialog(getActivity());
        productViewModel.areaManagerSign(areaId, level, pwd).observe(this, new Observer<ApiResponse<BaseRestData<String>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<String>> stringApiResponse) {
                DialogLoading.cancelDialog();
                dialog.dismiss();
                // On success, the page shows the area and level title stored at click time, then
                // reloads the list; on failure, it toasts the server message.
                if (stringApiResponse.isBizSuccessful()) {
                    //跳转 成功页面
                    showFragment(JoinManagerSuccessFragment.newInstance(areaName, levelStr));
                    loadData(true);
                } else {
                    showShortToast(stringApiResponse.getBizMessage());
                }
            }
        });
    }

    @Override
    protected void initViewModel() {
        // This ViewModel is scoped to this fragment, unlike the activity-scoped one used on the
        // points page.
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
    }


    @Override
    protected void loadData(boolean needShowLoading) {
        productViewModel.joinAreaManager(areaId).observe(this, new Observer<ApiResponse<BaseRestData<ArrayList<AreaManagerJoinBean>>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<ArrayList<AreaManagerJoinBean>>> data) {
                // The refresh indicator stops on every response, successful or not.
                stopRefreshing();
                if (data.isBizSuccessful()) {
                    List<AreaManagerJoinBean> joinBeans = data.getBizData();
                    // A null or empty list only ends load-more and does not clear the adapter, so
                    // rows from an earlier load stay on screen.
                    if (joinBeans == null || joinBeans.size() == 0) {
                        rvAdapter.loadMoreEnd();
                    } else {
                        rvAdapter.setNewData(joinBeans);
                    }
                } else {
                    showShortToast(data.getBizMessage());
                }
            }
        });
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected String getPageTitle() {
        return "成为经理人";
    }
}
