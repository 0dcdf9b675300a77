/*
 * Shows the user's own design works in a paged list with an empty placeholder, plus links to the
 * designer homepage and to publishing a new work. afterViewCreated styles the title bar and builds
 * the list. It also listens for the "onPublishDesignSuccess" event on LiveDataBus, so each
 * successful publish reloads page one, and then it loads page one. pageNo is the cursor that
 * refreshData and the adapter's load-more callback share. Both go through loadData, which resets
 * it or moves it forward, and steps it back on failure. A loading dialog covers every request.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.MyDesignRvAdapter;
import org.lorvotec.mall.api.bean.CommonPage;
import org.lorvotec.mall.api.bean.MyDesignListItemBean;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.databinding.FragmentMyDesignBinding;
import org.lorvotec.mall.ui.BaseBindingFragment;
import org.lorvotec.mall.ui.activity.PublishOrShowDesignWorkActivity;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.LiveDataBus;
import org.lorvotec.mall.util.StringUtil;

public class MyDesignFragment extends BaseBindingFragment<FragmentMyDesignBinding> {
    /**
     * Starts at 0, so the first non-refresh load asks for page 1.
     */
    private int pageNo = 0;
    private UserViewModel userViewModel;
    private MyDesignRvAdapter rvAdapter;

    @Override
    protected void prepareData() {
        super.prepareData();
        // The ViewModel is scoped to this fragment, not to the activity.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
    }

    @Override
    protected void initDataBinding(FragmentMyDesignBinding dataBinding) {
        super.initDataBinding(dataBinding);
        dataBinding.setClickHandler(this);
    }

    @Override
    protected void afterViewCreated(View view) {
        dataBinding.ctbMyDesign.updateBackgroundColor(R.drawable.gradient)
                .setClickObserver(this);
        dataBinding.tvMyHomepage.setText(StringUtil.addUnderLine("我的主页"));
        // The subscription is tied to this fragment's lifecycle. Null or false events are ignored,
        // so only a true value triggers a reload.
        LiveDataBus.get().with("onPublishDesignSuccess", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean!=null&&aBoolean){
                    refreshData(1);
                }
            }
        });
        initRecyclerview();
        refreshData(1);
    }

    @Override
    public void onClickImpl(View v) {
        super.onClickImpl(v);
        switch (v.getId()) {
            case R.id.tv_my_homepage:
                showFragment(DesignerHomepageFragment.newInstance(Integer.MIN_VALUE, Integer.MIN_VALUE));
                break;
            case R.id.btn_public_design:
                // Passes Integer.MIN_VALUE as the id, while tapping a row opens the same activity
                // with that item's id.
                PublishOrShowDesignWorkActivity.start(getActivity(), Integer.MIN_VALUE);
                break;
        }
    }

    private void initRecyclerview() {
        // The inflated placeholder has no parent; the adapter shows it whenever its data is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        ((TextView) (emptyView.findViewById(R.id.tv_empty_tip))).setText("暂无数据~");
        rvAdapter = new MyDesignRvAdapter(null);
        rvAdapter.setEmptyView(emptyView);
        // Scrolling near the end of rvMyDesign calls loadData(false), which continues from the
        // current pageNo.
        rvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, dataBinding.rvMyDesign);
        rvAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyDesignListItemBean myDesignListItemBean = rvAdapter.getData().get(position);
            PublishOrShowDesignWorkActivity.start(getActivity(), myDesignListItemBean.getId());
        });
        dataBinding.rvMyDesign.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataBinding.rvMyDesign.setAdapter(rvAdapter);
    }


    /**
     * Only pageNum 1 restarts at page one. Any other value continues to the next page.
     */
    @Override
    protected void refreshData(int pageNum) {
        super.refreshData(pageNum);
        // Example: refreshData(1) reloads page one and replaces the rows, while refreshData(2) or
        // any other value appends the next page.
        loadData(pageNum == 1);
    }


    private void loadData(boolean isRefresh) {
        // The increment runs first, and a refresh then overrides it. From pageNo 3, a refresh
        // gives 4 and then 1, and a load-more gives 4.
        pageNo++;
        if (isRefresh) {
            pageNo = 1;
        }
        // The dialog is shown before the request and cancelled first in the callback, whatever the
        // outcome.
        DialogLoading.showDialog(getActivity());
        userViewModel.getMyDesignList(pageNo).observe(this, commonPageApiResponse -> {
            DialogLoading.cancelDialog();
            if (!commonPageApiResponse.isBizSuccessful()) {
                showShortToast(commonPageApiResponse.getBizMessage());
                rvAdapter.setEnableLoadMore(false);
                rvAdapter.loadMoreFail();
                // Steps the cursor back so the next load-more asks for the failed page again.
                pageNo--;
            } else {
                CommonPage<MyDesignListItemBean, ?> commonPage = commonPageApiResponse.getBizData();
                List<MyDesignListItemBean> list = commonPage == null ? null : commonPage.getList();
                // A null page or list returns early and leaves the rows and the load-more state
                // unchanged; the dialog is already closed.
                if (list == null) return;
                if (isRefresh) {
                    rvAdapter.setNewData(list);
                } else {
                    rvAdapter.addData(list);
                }
                // Example: totalPage 4 and pageNum 2 keep load-more on; equal values end it with
                // the end footer.
                boolean hasMore = commonPage.getTotalPage() > commonPage.getPageNum();
                rvAdapter.setEnableLoadMore(hasMore);
                if (hasMore) {
                    rvAdapter.loadMoreComplete();
                } else {
                    rvAdapter.loadMoreEnd();
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_my_design;
    }
}
