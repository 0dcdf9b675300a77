/*
 * Builds the account-center screen from shared GlobalPara LiveData, with this fragment as the
 * lifecycle owner. The user-info observer fills in the avatar, name, point and growth values, the
 * order-status badges and the level display. The unread-count observer feeds the layout binding,
 * and the recommendation list fills a two-column grid. Clicks from the title icons, the all-orders
 * row and the AccountCenterItem rows all reach onClickImpl, which opens an activity or fragment
 * chosen by the clicked view's id.
 */
package org.lorvotec.mall.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.YouLikeAdapter;
import org.lorvotec.mall.api.bean.DesignerInfoBean;
import org.lorvotec.mall.api.bean.YouLikeResponse;
import org.lorvotec.mall.databinding.FragmentHomeUserBinding;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.BaseBindingFragment;
import org.lorvotec.mall.ui.activity.AddressActivity;
import org.lorvotec.mall.ui.activity.BenefitActivity;
import org.lorvotec.mall.ui.activity.CartActivity;
import org.lorvotec.mall.ui.activity.CertificationActivity;
import org.lorvotec.mall.ui.activity.CommonSettingInfoActivity;
import org.lorvotec.mall.ui.activity.MyCommentOrderActivity;
import org.lorvotec.mall.ui.activity.MyIncomeActivity;
import org.lorvotec.mall.ui.activity.MyOrderListActivity;
import org.lorvotec.mall.ui.activity.ProductDetailActivity;
import org.lorvotec.mall.ui.activity.Recommend2Activity;
import org.lorvotec.mall.ui.activity.RefundListActivity;
import org.lorvotec.mall.ui.activity.SettingActivity;
import org.lorvotec.mall.ui.widget.AccountCenterItem;
import org.lorvotec.mall.util.CommonUtil;
import org.lorvotec.mall.util.NumberUtil;
import org.lorvotec.mall.util.ViewUtil;

public class HomeUserFragment extends BaseBindingFragment<FragmentHomeUserBinding> {
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_user;
    }

    @Override
    protected void afterViewCreated(View rootView) {
        // Passes the root view, the AccountCenterItem class and this fragment to ViewUtil, so the
        // menu rows handled in onClickImpl can report clicks to this fragment.
        ViewUtil.autoSetClickListener(rootView, AccountCenterItem.class, this);
        // Gives the layout's binding expressions this fragment as click handler, alongside the
        // listeners set directly on the four views below.
        dataBinding.setClickHandler(this);
        dataBinding.ivShopCart.setOnClickListener(this);
        dataBinding.ivSetting.setOnClickListener(this);
        dataBinding.rlAllOrder.setOnClickListener(this);
        dataBinding.ivUserNotify.setOnClickListener(this);
        // The observer receives the current value and each later change while the fragment is
        // active; a null value leaves whatever was shown before untouched.
        GlobalPara.getInstance().getUserInfoLiveData().observe(this, userInfo -> {
            if (userInfo != null) {
                ImgLoader.displayCircle(getActivity(), userInfo.getIcon(), dataBinding.ivUsericon);

                dataBinding.tvUserName.setText(userInfo.getNickname());
                dataBinding.tvPoints.setText("会员积分: " + NumberUtil.toFix(userInfo.getPoint(), 2));
                dataBinding.tvShanxin.setText("善心值：" + NumberUtil.toFix(userInfo.getGrowth(), 2));

                // The four badges use the same AccountCenterItem rows that open order tabs 1 to 4
                // in onClickImpl.
                updateRedDot(dataBinding.aciDaifukuan, userInfo.getWaitPayNum());
                updateRedDot(dataBinding.aciDaifahuo, userInfo.getWaitShipNum());
                updateRedDot(dataBinding.aciDaishouhuo, userInfo.getWaitReceiveNum());
                updateRedDot(dataBinding.aciDaipingjia, userInfo.getWaitEvaluateNum());

                // Levels 1 to 5 all map to the same round member icon; any other value, such as 0,
                // 6 or a negative number, leaves levelIconRes at 0.
                int level = userInfo.getLevel();
                int levelIconRes = 0;
                switch (level) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        levelIconRes = R.mipmap.icon_member_round_level;
                        break;
                }

                // A zero resource means no level, so the view is hidden and its image and text are
                // cleared; otherwise a previous level would stay visible. For example, level 3
                // shows the icon and "Level3", while level 7 hides it.
                dataBinding.ivLevelIcon.setVisibility(levelIconRes == 0 ? View.GONE : View.VISIBLE);
                if (levelIconRes == 0) {
                    dataBinding.ivLevelIcon.setImageBitmap(null);
                    dataBinding.tvMemberLevel.setText(null);
                } else {
                    dataBinding.ivLevelIcon.setImageResource(levelIconRes);
                    dataBinding.tvMemberLevel.setText("Level" + level);
                }
                // The designer level name comes from a separate field (getDesignLevel),
                // independent of the member level handled above.
                dataBinding.tvDesignerLevelName.setText(DesignerInfoBean.getLevelName(userInfo.getDesignLevel()));
            }
        });
        // A null count is replaced by 0, so the binding always receives a number.
        GlobalPara.getInstance().getUnreadMsgCountLiveData().observe(this, unReadMsgCount -> {
            if (unReadMsgCount == null) {
                unReadMsgCount = 0;
            }
            dataBinding.setUnreadMsgCount(unReadMsgCount);
        });
        initLikeRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches another observer on every resume, with the same null-to-zero mapping as the one
        // in afterViewCreated; each observer writes the same value to the binding.
        GlobalPara.getInstance().getUnreadMsgCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer unReadMsgCount) {
                if (unReadMsgCount == null) {
                    unReadMsgCount = 0;
                }
                dataBinding.setUnreadMsgCount(unReadMsgCount);
            }
        });
    }

    /**
     * A dot shows only for positive counts, and the label is capped at "99+". For example, 0 hides
     * the dot, 5 shows "5" and 150 shows "99+"; negative counts also hide it.
     */
    private void updateRedDot(AccountCenterItem view, int redDotCount) {
        view.updateRedDotInfo(redDotCount > 0, redDotCount > 99 ? "99+" : "" + redDotCount);
    }

    /**
     * The adapter starts with no data, so the empty tip view shows until GlobalPara's list
     * arrives.
     */
    private void initLikeRecyclerView() {
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty_tip)).setText("暂无推荐~");
        YouLikeAdapter rvAdapterYouLike = new YouLikeAdapter(null);
        rvAdapterYouLike.setEmptyView(emptyView);
        rvAdapterYouLike.setOnItemClickListener((adapter, view, position) -> {
            // Reads the row from the adapter's current data at the clicked position, so it matches
            // whatever list was last passed to setNewData.
            YouLikeResponse item = rvAdapterYouLike.getData().get(position);
            //jump 2 product detail activity
            ProductDetailActivity.start(getActivity(), item.getId(), item.getShopId());
        });
        // The grid has two columns, so recommendations appear in pairs per row.
        dataBinding.rvYouLike.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        dataBinding.rvYouLike.setAdapter(rvAdapterYouLike);
        // Each new list replaces the adapter's data in full; nothing is appended.
        GlobalPara.getInstance().getYouLikeList().observe(this, new Observer<ArrayList<YouLikeResponse>>() {
            @Override
            public void onChanged(ArrayList<YouLikeResponse> youLikeResponses) {
                rvAdapterYouLike.setNewData(youLikeResponses);
            }
        });
    }

    @Override
    public void onClickImpl(View view) {
        // Ids not listed here, such as an AccountCenterItem row with no case of its own, fall to
        // the default branch and show a short toast instead of navigating.
        switch (view.getId()) {
            case R.id.iv_shopCart: {
                jump2Activity(CartActivity.class);
                break;
            }
            case R.id.aci_my_design: {
                showFragment(new MyDesignFragment());
                break;
            }
            case R.id.aci_fulihuodong: {
                jump2Activity(BenefitActivity.class);
                break;
            }
            // These three ids (the points icon, the points text and its container) all open the
            // same points-detail fragment.
            case R.id.iv_jifen:
            case R.id.tv_points:
            case R.id.ctl_point: {
                //积分明细
                showFragment(new IntegralDetailFragment());
                break;
            }
            case R.id.tv_shanxin: {
                //善心值
                showFragment(new ShanxinzhiFragment());
                break;
            }
            case R.id.rl_all_order: {
                // The int picks the order tab: 0 for all orders, and 1 to 4 for the four badge
                // rows below, in the same order as the updateRedDot calls.
                MyOrderListActivity.start(getActivity(), 0);
                break;
            }
            case R.id.aci_daifukuan: {
                MyOrderListActivity.start(getActivity(), 1);
                break;
            }
            case R.id.aci_daifahuo: {
                MyOrderListActivity.start(getActivity(), 2);
                break;
            }
            case R.id.aci_daishouhuo: {
                MyOrderListActivity.start(getActivity(), 3);
                break;
            }
            case R.id.aci_daipingjia: {
                MyOrderListActivity.start(getActivity(), 4);
                break;
            }
            case R.id.aci_looking_for_job: {
                // The cast needs the host activity to be a BaseActivity; any other host throws
                // ClassCastException here.
                EmptyTipFragment.newInstance("找工作", null).add2Activity((BaseActivity) getActivity());
                break;
            }
            case R.id.aci_xieyi: {
                CommonSettingInfoActivity.start(getActivity(), null, "一指盟规则协议", 4095);
                break;
            }
            case R.id.aci_kefu: {
                CommonUtil.startKFChat(getActivity());
                break;
            }
            case R.id.iv_user_notify: {
                //消息入口
                showFragment(new MessageEntranceFragment());
                break;
            }
            case R.id.aci_shouhuodizhi: {
                //收货地址
                AddressActivity.start(getActivity(), false);
                break;
            }
            case R.id.aci_shimingxinxi: {
                //实名信息
                startActivity(new Intent(getActivity(), CertificationActivity.class));
                break;
            }
            case R.id.aci_falvzixun: {
                EmptyTipFragment.newInstance("法律咨询", null).add2Activity((BaseActivity) getActivity());
                break;
            }
            case R.id.aci_recommend: {
                jump2Activity(Recommend2Activity.class);
                break;
            }
            case R.id.aci_tuihuo: {
                jump2Activity(RefundListActivity.class);
                break;
            }
            case R.id.aci_earnings: {
                jump2Activity(MyIncomeActivity.class);
                break;
            }
            case R.id.aci_wodepingjia: {
                jump2Activity(MyCommentOrderActivity.class);
                break;
            }
            case R.id.iv_setting: {
                //setting
                jump2Activity(SettingActivity.class);
                break;
            }
            default: {
                showShortToast("功能未完成");
                break;
            }
        }
    }
}
