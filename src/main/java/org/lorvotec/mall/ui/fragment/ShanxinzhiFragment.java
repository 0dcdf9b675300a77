/*
 * Shows the user's 善心值 (growth) page. It binds the shared user-info LiveData into the layout and
 * keeps a copy of the growth balance in a field. Clicks go to a detail page, an integral page or
 * the giving page. The giving button checks that cached balance, so it opens the giving page only
 * after the observer has delivered a user with positive growth.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.UserInfo;
import org.lorvotec.mall.databinding.FragmentShanxinzhiBinding;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseBindingFragment;

public class ShanxinzhiFragment extends BaseBindingFragment<FragmentShanxinzhiBinding> {

    /**
     * Cached growth value, refreshed by the observer below. It stays 0 until the first delivery,
     * and it is set back to 0 whenever the delivered user is null.
     */
    private double growthBalance = 0;

    @Override
    protected void initDataBinding(FragmentShanxinzhiBinding bindingObj) {
        super.initDataBinding(bindingObj);
        // This fragment is the lifecycle owner, so updates arrive only while it is started, and
        // observation ends when it is destroyed.
        GlobalPara.getInstance().getUserInfoLiveData().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo userInfo) {
                bindingObj.setUserInfo(userInfo);
                growthBalance = userInfo == null ? 0 : userInfo.getGrowth();
            }
        });
        bindingObj.setLevelIconMap(GlobalPara.getInstance().memberLevelIconMap);
        bindingObj.setClickHandler(this);
    }

    @Override
    protected void afterViewCreated(View view) {

    }

    @Override
    public void onClickImpl(View v) {
        super.onClickImpl(v);
        switch (v.getId()) {
            case R.id.ll_left:
                showFragment(new NewShanxinzhiDetailFragment());
                break;

            case R.id.ll_right:
                showFragment(new IntegralDetailFragment());
                break;

            case R.id.btn_shanxinzhi_giving:
                // A balance of 0 or below shows a toast instead of opening the giving page. This
                // includes the time before any user info has arrived.
                if (growthBalance > 0)
                    showFragment(new ShanxinzhiGivingFragment());
                else
                    showShortToast("您当前善心值余额为0, 暂无法赠送");
                break;
        }
    }

    @Override
    protected String getPageTitle() {
        return "善心值";
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected int getBackgroundColor() {
        return 0xfffbf8fb;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shanxinzhi;

    }
}
