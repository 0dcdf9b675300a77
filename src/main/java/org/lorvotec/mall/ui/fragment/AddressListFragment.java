/*
 * Shows the user's addresses in a refreshable list and keeps the global default address up to
 * date. loadData() fetches the list from UserViewModel and stores the first entry marked as
 * default, as JSON, in a shared live value from GlobalPara. It then hands the list to the adapter.
 * getAdapter() creates the adapter lazily: its edit icon opens the address editor, and once a host
 * registers a select listener, tapping a row passes that address back. setOnItemSelectListener()
 * and getAdapter() may run in either order, because both call updateItemClickListener().
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.AddressRvAdapter;
import org.lorvotec.mall.api.bean.AddressBean;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.bean.SpLiveData;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.activity.AddressActivity;
import org.lorvotec.mall.ui.activity.UpdateAddressActivity;
import org.lorvotec.mall.util.StringUtil;

public class AddressListFragment extends CommonRecyclerviewFragment {

    private AddressRvAdapter rvAdapter;
    /**
     * Optional; while it is null, this class gives rows no click listener and only the edit icon
     * reacts.
     */
    private OnSelectAddressListener onSelectAddressListener;
    private UserViewModel userViewModel;
    private SpLiveData<String> defaultAddressLiveData;


    public void setOnItemSelectListener(OnSelectAddressListener onSelectAddressListener) {
        this.onSelectAddressListener = onSelectAddressListener;
        // Applies the listener now if the adapter already exists; otherwise getAdapter() applies
        // it when the adapter is created.
        updateItemClickListener();
    }

    /**
     * Does nothing while the adapter or the listener is null. The installed handler reads
     * onSelectAddressListener at click time.
     */
    private void updateItemClickListener() {
        if (rvAdapter != null) {
            if (onSelectAddressListener != null) {
                rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes the adapter's current data, so the bean is the tapped
                        // row's.
                        AddressBean addressBean = rvAdapter.getData().get(position);
                        onSelectAddressListener.onSelectAddress(addressBean);
                    }
                });
            }
        }
    }

    @Override
    protected void afterViewCreated(View view) {
        super.afterViewCreated(view);
        setTopViewHeight(200,-180);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        if (rvAdapter == null) {
            // Created with null data, which BaseQuickAdapter treats as an empty list until
            // loadData() calls setNewData().
            rvAdapter = new AddressRvAdapter(null);
            rvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.iv_edit_address:
                            AddressBean addressBean = rvAdapter.getData().get(position);
                            // Opens the editor with request code REQUEST_CODE_UPDATE_ADDRESS, which the
                            // host has to match when handling the result.
                            UpdateAddressActivity.start(getActivity(), addressBean, AddressActivity.REQUEST_CODE_UPDATE_ADDRESS);
                            break;
                    }
                }
            });
            // Covers a select listener that was registered before the adapter existed.
            updateItemClickListener();
        }
        return rvAdapter;
    }

    @Override
    protected void initViewModel() {
        // Scoped to this fragment, unlike AboutUsFragment, which shares the activity's
        // UserViewModel.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        // The default address is held in GlobalPara, so other screens reading it see the value set
        // here.
        defaultAddressLiveData = GlobalPara.getInstance().getDefaultAddressLiveData();
    }


    public void reloadData() {
        loadData(true);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        startRefreshing();
        userViewModel.getAddressList().observe(this, new Observer<ApiResponse<BaseRestData<ArrayList<AddressBean>>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<ArrayList<AddressBean>>> baseRestDataAddressList) {
                // Stops the refresh indicator before checking the result, so it also stops on
                // failure.
                stopRefreshing();
                if (baseRestDataAddressList.isBizSuccessful()) {
                    List<AddressBean> data = baseRestDataAddressList.getBizData();
                    // Only the first default entry is stored; if none is marked, the global value
                    // keeps its previous content. Example: for entries [A, B(default),
                    // C(default)], B is stored as JSON.
                    for (AddressBean addressBean : data) {
                        if (addressBean.isDefaultStatus()) {
                            defaultAddressLiveData.setValue(StringUtil.toJson(addressBean));
                            //将默认地址放入全局变量处
                            break;
                        }
                    }
                    // Replaces the whole list rather than appending, since every call fetches the
                    // full list again.
                    rvAdapter.setNewData(data);
                } else {
                    showShortToast(baseRestDataAddressList.getBizMessage());
                }
            }
        });
    }

    @Override
    protected View getEmptyView() {
        return super.getEmptyView();
    }

    /**
     * Callback for hosts that use this list to pick an address; it receives the tapped row's bean.
     */
    public interface OnSelectAddressListener {
        void onSelectAddress(AddressBean addressBean);
    }
}
