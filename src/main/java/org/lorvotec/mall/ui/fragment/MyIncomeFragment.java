/*
 * Shows the user's income summary through data binding and links to the withdrawal and income
 * detail screens. initDataBinding observes getMyIncome() on the activity-scoped MyIncomeViewModel
 * and stores each successful result in the binding. The withdraw click reads the balance back from
 * that binding.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.MyIncomeBean;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.databinding.FragmentMyIncomeBinding;
import org.lorvotec.mall.ui.BaseBindingFragment;
import org.lorvotec.mall.ui.viewmodels.MyIncomeViewModel;

public class MyIncomeFragment extends BaseBindingFragment<FragmentMyIncomeBinding> {

    @Override
    protected void initDataBinding(FragmentMyIncomeBinding dataBinding) {
        super.initDataBinding(dataBinding);
        dataBinding.setClickHandler(this);

        MyIncomeViewModel myIncomeViewModel = ViewModelProviders.of(getActivity()).get(MyIncomeViewModel.class);
        // Registered with this fragment as lifecycle owner. A failed response only shows its
        // message and leaves the previous bean in place.
        myIncomeViewModel.getMyIncome().observe(this, new Observer<ApiResponse<BaseRestData<MyIncomeBean>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<MyIncomeBean>> apiResponse) {
                if (apiResponse.isBizSuccessful()){
                    dataBinding.setMyIncomeBean(apiResponse.getBizData());
                }else {
                    showShortToast(apiResponse.getBizMessage());
                }
            }
        });
    }

    @Override
    protected void afterViewCreated(View view) {

    }

    @Override
    public void onClickImpl(View v) {
        super.onClickImpl(v);
        switch (v.getId()){
            case R.id.btn_withdraw:
                MyIncomeBean myIncomeBean = dataBinding.getMyIncomeBean();
                // A null bean, meaning no successful response yet, counts as a balance of 0.
                double balance = myIncomeBean==null?0:myIncomeBean.getRealBalance();
                // Example: a realBalance of 0 or below only shows a toast, while 12.5 opens
                // WithdrawFragment with 12.5.
                if (balance<=0){
                    showShortToast("您当前无余额可提现");
                    return;
                }
                showFragment(WithdrawFragment.newInstance(balance));
                break;
            case R.id.tv_detail:
                showFragment(new MyIncomeDetailFragment());
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_my_income;
    }
}
