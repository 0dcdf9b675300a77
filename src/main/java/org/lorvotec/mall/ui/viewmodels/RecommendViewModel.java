/*
 * Backs the invite screen: it fetches the member's invite info, binds an inviter by phone, and
 * pages through the invited team. Team pages are merged into one BaseRestData held in teamList.
 * pageNo and hasMore track progress between calls to loadMyInviteTeam.
 */
package org.lorvotec.mall.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.MyInviteTeamDto;
import org.lorvotec.mall.api.bean.MyMemberInviteDto;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.network.RestServiceFactory;
import org.lorvotec.mall.api.service.IUserService;
import org.lorvotec.mall.para.KeyFlag;

public class RecommendViewModel extends ViewModel {
    private IUserService userService;
    /**
     * Last requested page, which is 0 before the first load.
     */
    private int pageNo = 0;
    private boolean hasMore = true;
    private MutableLiveData<BaseRestData<MyInviteTeamDto>> teamList = new MutableLiveData<>();

    {
        userService = RestServiceFactory.getService("https://api.mall.example/api/member-api/", IUserService.class);
    }

    public LiveData<ApiResponse<BaseRestData<MyMemberInviteDto>>> getMyInviteMember() {
        return userService.getMyInviteMember();
    }

    public LiveData<ApiResponse<BaseRestData>> bindInviteMember(String phone) {
        return userService.bindInviteMember(phone);
    }

    /**
     * Seeds a placeholder with code 200 and an empty team object, so the response handler always
     * reads and updates a non-null value.
     */
    private void initTeamListLiveData() {
        if (teamList.getValue() == null) {
            BaseRestData<MyInviteTeamDto> initData = new BaseRestData<>();
            initData.setCode(200);
            initData.setMessage("ok");
            initData.setData(new MyInviteTeamDto());
            teamList.setValue(initData);
        }
    }

    public LiveData<BaseRestData<MyInviteTeamDto>> getTeamListLiveData() {
        initTeamListLiveData();
        return teamList;
    }

    public void loadMyInviteTeam(final boolean refresh) {
        initTeamListLiveData();
        // A refresh restarts at page 1. A plain load moves to the next page only while hasMore is
        // true; otherwise no request is sent. For example, from pageNo 0 a non-refresh load asks
        // for page 1.
        if (refresh) {
            pageNo = 1;
            hasMore = true;
        } else if (hasMore) {
            pageNo += 1;
        } else {
            return;
        }
        pageNo = Math.max(1, pageNo);
        userService.getMyInviteTeam(pageNo, KeyFlag.PAGE_SIZE).observeForever(new Observer<ApiResponse<BaseRestData<MyInviteTeamDto>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<MyInviteTeamDto>> response) {
                BaseRestData<MyInviteTeamDto> data = teamList.getValue();
                data.setCode(response.getCode());
                data.setMessage(response.getBizMessage());
                MyInviteTeamDto bizData = null;
                if (response.isBizSuccessful() && (bizData = response.getBizData()) != null) {
                    // More pages remain while the returned page is below the total. Page 2 of 3
                    // keeps hasMore true, and page 3 of 3 sets it to false.
                    hasMore = bizData.getPageNum() < bizData.getTotalPage();
                    if (refresh) {
                        //覆盖数据
                        data.setData(bizData);
                    } else {
                        //追加数据
                        data.getData().getList().addAll(bizData.getList());
                    }
                } else {
                    // Steps back on failure so the next non-refresh load asks for the same page
                    // again.
                    pageNo -= 1;
                }
                // The same object is posted again with its updated code, message and data.
                teamList.postValue(data);
            }
        });
    }
}
