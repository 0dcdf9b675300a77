/*
 * Shows a bottom popup listing SingleChoiceBean items, where the user marks one and confirms, and
 * reports its index and text to a caller's listener. updateChoiceList and setPopTitle work before
 * or after the popup exists: their values are kept in fields and applied when initChoicePopWindow
 * builds the popup on the first showPopWindow. userChooseIndex and userChooseInfo hold the
 * selection; the item click handler keeps them in step with each bean's checked flag, and a new
 * list resets them. Showing the popup dims the host window to half opacity, and dismissal restores
 * it.
 */
package org.lorvotec.mall.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.SingleChoicePopRvAdapter;
import org.lorvotec.mall.bean.SingleChoiceBean;
import org.lorvotec.mall.ui.widget.ColorDividerItemDecoration;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.dalreren.transfragment_lib.BaseTransFragment;

public class TransSingleChoiceFragment extends BaseTransFragment {

    /**
     * The list last passed in. The click handler reads and flags items by position in this list.
     */
    private List<SingleChoiceBean> choiceList = null;

    private PopupWindow popupWindow;
    private SingleChoicePopRvAdapter rvAdapter;
    private Button btnPopConfirm;

    /**
     * 用户在弹窗中选择的条目内容
     */
    private String userChooseInfo = null;
    /**
     * 用户在弹窗中选择的条目索引
     */
    private int userChooseIndex = -1;
    private TextView tvPopTitle;
    private String popTitle;


    /**
     * True between onAttach and onDetach; backgroundAlpha does nothing outside that span.
     */
    private boolean isAttached = false;

    /**
     * 更新选择条目列表
     */
    public void updateChoiceList(List<SingleChoiceBean> list) {
        // Stores the list for a later build. Once the adapter exists it also swaps the data and
        // clears the selection to -1 and null, since old indexes no longer match.
        this.choiceList = list;
        if (rvAdapter != null) {
            rvAdapter.setNewData(list);
            userChooseInfo = null;
            userChooseIndex = -1;
        }
    }

    /**
     * 设置弹窗标题
     */

    public void setPopTitle(String title) {
        // Kept so a popup built later can apply it; if the view is already built, the label
        // updates at once.
        popTitle = title;
        if (tvPopTitle != null) {
            tvPopTitle.setText(title);
        }
    }


    public interface IOnConfirmChoiceListener {
        /**
         * @param choiceIndex 弹窗选择结果,位置索引
         * @param choiceInfo  弹窗选择结果,条目内容
         */
        void onChooseChoice(int choiceIndex, @Nullable String choiceInfo);
    }

    private IOnConfirmChoiceListener onConfirmChoiceListener;

    private void initChoicePopWindow() {
        if (popupWindow == null) {
            View contentView = getLayoutInflater().inflate(R.layout.pop_single_choice, null);
            ColorDrawable dw = new ColorDrawable(0x00FFFFFF);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // 设置动画效果
            popupWindow.setAnimationStyle(R.style.BottomFadeInOut);

            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setOnDismissListener(() -> backgroundAlpha(1f));

            tvPopTitle = contentView.findViewById(R.id.tv_pop_title);
            ImageView ivPopBack = contentView.findViewById(R.id.iv_pop_back);
            // An empty or null title leaves the layout's own text in place.
            if (!TextUtils.isEmpty(popTitle)) {
                tvPopTitle.setText(popTitle);
            }

            // Built from choiceList as it stands at first show; later lists reach the adapter
            // through updateChoiceList.
            rvAdapter = new SingleChoicePopRvAdapter(choiceList);
            rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the selected row does nothing. Otherwise the old row is unchecked,
                    // the new one checked, and the index and text stored. For example, with row 2
                    // chosen, tapping row 0 clears row 2's flag, sets row 0's and leaves the index
                    // at 0.
                    if (userChooseIndex == position) {
                        return;
                    }
                    if (userChooseIndex >= 0) {
                        choiceList.get(userChooseIndex).setChecked(false);
                    }
                    SingleChoiceBean choiceBean = choiceList.get(position);
                    choiceBean.setChecked(true);
                    // Redraws all rows so both the cleared check mark and the new one show.
                    rvAdapter.notifyDataSetChanged();
                    userChooseIndex = position;
                    userChooseInfo = choiceBean.getChoice();
                }
            });

            RecyclerView rvPopChoice = contentView.findViewById(R.id.rv_pop_choice);
            rvPopChoice.addItemDecoration(new ColorDividerItemDecoration(getActivity(), 0, R.color.divider_gray));
            rvPopChoice.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvPopChoice.setAdapter(rvAdapter);

            btnPopConfirm = contentView.findViewById(R.id.btn_pop_confirm);
            btnPopConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With nothing chosen this reports -1 and null, matching the @Nullable on
                    // choiceInfo.
                    if (onConfirmChoiceListener != null) {
                        onConfirmChoiceListener.onChooseChoice(userChooseIndex, userChooseInfo);
                    }
                    popupWindow.dismiss();
                }
            });
            ivPopBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * The listener is replaced on each show, so only the latest caller receives the confirm.
     */
    public void showPopWindow(View anchor, IOnConfirmChoiceListener onConfirmChoiceListener) {
        this.onConfirmChoiceListener = onConfirmChoiceListener;

        initChoicePopWindow();
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f);
    }


    //控制窗口背景
    private void backgroundAlpha(float bgAlpha) {
        FragmentActivity context = getActivity();
        // Sets the activity window's alpha, 0.5 on show and 1 on dismiss, only while attached and
        // with an activity and window present.
        if (isAttached && context != null) {
            Window window = context.getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = bgAlpha;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isAttached = true;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        isAttached = false;
        // Closes any loading dialog when the fragment leaves its activity.
        DialogLoading.cancelDialog();
    }

}
