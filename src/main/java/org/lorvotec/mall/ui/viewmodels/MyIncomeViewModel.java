/*
 * Passes calls from the income screens straight to the user service: the income summary, paged
 * income and withdrawal histories, and a withdrawal request. Each call returns the service's own
 * LiveData. The view model keeps no state beyond the service.
 */
package org.lorvotec.mall.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.CommonExtDataBean;
import org.lorvotec.mall.api.bean.CommonPage;
import org.lorvotec.mall.api.bean.MyIncomeBean;
import org.lorvotec.mall.api.bean.MyIncomeDetailListItemBean;
import org.lorvotec.mall.api.bean.MyWithdrawItemBean;
import org.lorvotec.mall.api.bean.WithdrawRequestBody;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.network.RestServiceFactory;
import org.lorvotec.mall.api.service.IUserService;
import org.lorvotec.mall.para.KeyFlag;

public class MyIncomeViewModel extends ViewModel {
    private IUserService userService;

    {
        // The instance initializer builds the service once per view model, before any method can
        // run.
        userService = RestServiceFactory.getService("https://api.mall.example/api/member-api/", IUserService.class);
    }

    public LiveData<ApiResponse<BaseRestData<MyIncomeBean>>> getMyIncome() {
        return userService.getMyIncome();
    }

    public LiveData<ApiResponse<BaseRestData<CommonPage<MyIncomeDetailListItemBean, CommonExtDataBean>>>> getMyIncomeDetailList(int pageNo) {
        // Page numbers start at 1, so 0 or a negative value is raised to 1; for example, -2
        // becomes 1. Both list calls use KeyFlag.PAGE_SIZE as the page size.
        pageNo = Math.max(1, pageNo);
        return userService.getMyIncomeDetailList(pageNo, KeyFlag.PAGE_SIZE);
    }

    public LiveData<ApiResponse<BaseRestData<CommonPage<MyWithdrawItemBean, CommonExtDataBean>>>> getMyWithdrawDetailList(int pageNo) {
        pageNo = Math.max(1, pageNo);
        return userService.getMyWithdrawDetailList(pageNo, KeyFlag.PAGE_SIZE);
    }

    public LiveData<ApiResponse<BaseRestData<Object>>> withdraw(WithdrawRequestBody requestBody) {
        return userService.withdraw(requestBody);
    }
}
