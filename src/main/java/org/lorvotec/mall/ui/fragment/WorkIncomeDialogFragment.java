/*
 * Shows one designer work income record in a dialog, with a data-bound header and a list of its
 * items. Callers may pass the bean to updateIncomeDetailBean before or after the view exists. The
 * bean is kept in a field and applied once onViewCreated has built the list adapter, or at once if
 * the binding already exists. The title bar's left icon closes the dialog.
 */
package org.lorvotec.mall.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.WorkIncomeDetailRvAdapter;
import org.lorvotec.mall.api.bean.DesignerWorkIncomeBean;
import org.lorvotec.mall.databinding.DialogDesignerWorkIncomeBinding;
import org.lorvotec.mall.ui.widget.CommonTitleBar;

public class WorkIncomeDialogFragment extends DialogFragment {
    private DialogDesignerWorkIncomeBinding databinding;
    private WorkIncomeDetailRvAdapter rvAdapter;
    /**
     * Last bean passed in, kept so onViewCreated can apply one that was set before the view was
     * created.
     */
    private DesignerWorkIncomeBean incomeBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (null != window) {
            // A transparent window background lets the inflated layout's own background and shape
            // show instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // attachToRoot is false because the dialog attaches the returned root view itself.
        databinding = DataBindingUtil.inflate(
                inflater, R.layout.dialog_designer_work_income, container, false
        );
        return databinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the bean is applied, since updateIncomeDetailBean calls setNewData on
        // rvAdapter.
        initRecyclerview();
        updateIncomeDetailBean(incomeBean);

        databinding.dialogTitleBar.updateTitleText(CommonTitleBar.MIDDLE_TEXT, "产品详情");
        databinding.dialogTitleBar.updateTitleSize(CommonTitleBar.MIDDLE_TEXT, 18);
        databinding.dialogTitleBar.updateTitleColor(CommonTitleBar.MIDDLE_TEXT, getResources().getColor(R.color.text_black));
        databinding.dialogTitleBar.updateLeftIcon(R.mipmap.icon_black_back, true);
        databinding.dialogTitleBar.setClickObserver((int clickType, View clickView) -> {
            // left icon closes the dialog
            if (clickType == CommonTitleBar.LEFT_ICON) {
                dismiss();
            }
        });
    }

    private void initRecyclerview() {
        rvAdapter = new WorkIncomeDetailRvAdapter(null);
        databinding.rvSaleDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        databinding.rvSaleDetail.setAdapter(rvAdapter);
    }

    public WorkIncomeDialogFragment updateIncomeDetailBean(DesignerWorkIncomeBean incomeBean) {
        this.incomeBean = incomeBean;
        // Before onCreateView the binding is null, so the bean is only stored. A null bean leaves
        // the current display unchanged.
        if (databinding != null && incomeBean != null) {
            databinding.setIncomeBean(incomeBean);
            rvAdapter.setNewData(incomeBean.getItemList());
        }
        // Returns this so the call can be chained after construction.
        return this;
    }
}
