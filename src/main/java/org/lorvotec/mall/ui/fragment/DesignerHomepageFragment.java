/*
 * Shows a designer's profile page. It reads the designer and member ids from the arguments set by
 * newInstance and requests the designer info through UserViewModel while a loading dialog is up.
 * On success it binds the info to the layout and fills a two-column grid of works; on failure it
 * shows the message and leaves the page. afterViewCreated relies on prepareData having already set
 * userViewModel and the ids. Tapping the tvAll label turns its arrow up and drops a popup down
 * under it; tapping either entry in the popup closes it and turns the arrow back down.
 */
package org.lorvotec.mall.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.zhouwei.library.CustomPopWindow;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.DesignerWorksRvAdapter;
import org.lorvotec.mall.api.bean.DesignerInfoBean;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.databinding.FragmentDesignerHomepageBinding;
import org.lorvotec.mall.ui.BaseBindingFragment;
import org.lorvotec.mall.ui.widget.ColorDividerItemDecoration;
import org.lorvotec.mall.ui.widget.DialogLoading;

/**
 * 设计师主页
 */
public class DesignerHomepageFragment extends BaseBindingFragment<FragmentDesignerHomepageBinding> {

    /**
     * Created on the first tap of tvAll and reused on later taps, so the popup's content view and
     * click handlers are set up only once.
     */
    private CustomPopWindow mCustomPopWindow;
    private DesignerWorksRvAdapter rvAdapter;
    private UserViewModel userViewModel;
    /**
     * 从外部传进来
     */
    private long designerId = Integer.MIN_VALUE;
    /**
     * Stays 0 when the fragment has no arguments; becomes Integer.MIN_VALUE when arguments exist
     * but lack the key.
     */
    private long memberId;

    /**
     * Both ids go into the fragment arguments. DesignerRankFragment passes Integer.MIN_VALUE as
     * designerId, the same value designerId starts with, when it only has a member id.
     */
    public static DesignerHomepageFragment newInstance(long designerId, long memberId) {
        Bundle args = new Bundle();
        DesignerHomepageFragment fragment = new DesignerHomepageFragment();
        args.putLong("key_ID", designerId);
        args.putLong("key_index", memberId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        Bundle arguments = getArguments();
        if (null != arguments) {
            // A missing key falls back to Integer.MIN_VALUE widened to long, so designerId keeps
            // its initial value.
            designerId = arguments.getLong("key_ID", Integer.MIN_VALUE);
            memberId = arguments.getLong("key_index", Integer.MIN_VALUE);
        }
        // Scoped to this fragment, unlike DreamDetail2Fragment, which takes its view model from
        // the activity.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
    }

    @Override
    protected int getBackgroundColor() {
        return Color.parseColor("#EEEBEE");
    }

    @Override
    protected void afterViewCreated(View view) {
        dataBinding.tvAll.setOnClickListener(view1 -> {
            // The up arrow marks the popup as open. setBounds is required because
            // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws the drawable
            // with whatever bounds it already has.
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_arrow_up);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            dataBinding.tvAll.setCompoundDrawables(null, null, nav_up, null);
            // The first tap inflates the popup content, wires its handlers and builds a window
            // that outside touches do not dismiss, shown 2 px under tvAll. Later taps only show
            // that same window again.
            if (mCustomPopWindow == null) {
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_popup_personal_designer_type, null);
                handleLogic(contentView);
                //初始化PopupWindow
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                        .setView(contentView)
                        .enableOutsideTouchableDissmiss(false)
                        .create()
                        .showAsDropDown(dataBinding.tvAll, 0, 2);
            } else {
                mCustomPopWindow.showAsDropDown(dataBinding.tvAll, 0, 2);
            }
        });

        // The adapter must exist before the observer below calls setNewData on it.
        initWorkRecyclerview();
        // The dialog is cancelled as the first step of the observer, on both success and failure.
        DialogLoading.showDialog(getActivity());
        userViewModel.getDesignerInfo(designerId, memberId).observe(this, response -> {
            DialogLoading.cancelDialog();
            if (response.isBizSuccessful()) {
                DesignerInfoBean info = response.getBizData();
                dataBinding.setDesignerInfo(info);
                // A null info gives a null list, so the grid falls back to the empty view set in
                // initWorkRecyclerview.
                List<DesignerInfoBean.DesignerWorkBean> list = info == null ? null : info.getList();
                rvAdapter.setNewData(list);
            } else {
                showShortToast(response.getBizMessage());
                // A failed lookup closes the page instead of leaving it half filled.
                triggerActivityBackPressed();
            }
        });
    }

    /**
     * Builds one listener shared by both popup entries. The drawable stored in nav_up here is the
     * down arrow, which restores tvAll's icon after the popup closes.
     */
    private void handleLogic(View contentView) {
        final Drawable nav_up = getResources().getDrawable(R.mipmap.icon_arrow_down);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissed before the switch, so the popup closes whichever entry was tapped.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.tv_crowdfunding:
                        break;
                    case R.id.tv_finish:
                        break;
                }
                dataBinding.tvAll.setCompoundDrawables(null, null, nav_up, null);
            }
        };

        contentView.findViewById(R.id.tv_crowdfunding).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_finish).setOnClickListener(listener);
    }

    private void initWorkRecyclerview() {
        // Inflated without a parent because the adapter, not the RecyclerView, attaches the empty
        // view.
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null, false);
        TextView tv_empty_tip = emptyView.findViewById(R.id.tv_empty_tip);
        tv_empty_tip.setText("暂无数据~");
        // Starts with no data; the designer-info observer supplies the works list.
        rvAdapter = new DesignerWorksRvAdapter(null);
        rvAdapter.setEmptyView(emptyView);
        dataBinding.rvDesignerWorks.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        dataBinding.rvDesignerWorks.addItemDecoration(new ColorDividerItemDecoration(getActivity(), 0, R.color.divider_gray));
        dataBinding.rvDesignerWorks.addItemDecoration(new ColorDividerItemDecoration(getActivity(), 1, R.color.divider_gray));
        dataBinding.rvDesignerWorks.setAdapter(rvAdapter);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_designer_homepage;
    }

    @Override
    protected String getPageTitle() {
        return "设计师主页";
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

}
