/*
 * Lists items in a RecyclerView wrapped in a SwipeRefreshLayout inside a card, with the adapter
 * and the loading supplied by subclasses. afterViewCreated runs prepareDataBeforeGetAdapter,
 * initViewModel and getAdapter in that order. It then attaches the empty view, an optional header,
 * the layout manager and the item decorations, and wires pull-to-refresh to loadData(true). Page
 * refreshes from the base class reload only for the first page. Other helpers restyle the card and
 * padding, and show a colored band above the list.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.widget.ColorDividerItemDecoration;

public abstract class CommonRecyclerviewFragment extends BaseFragment {


    @BindView(R.id.rv_common)
    RecyclerView recyclerView;

    @BindView(R.id.srl_common)
    SwipeRefreshLayout mSrl;

    @BindView(R.id.cardview_common)
    CardView cardView;

    @BindView(R.id.view_banner_bg_yellow)
    View view_banner_bg_yellow;

    /**
     * Set only by the default getEmptyView. updateEmptyTip skips any label that was never set, for
     * example when a subclass supplies its own empty view.
     */
    private TextView tvEmptyTip,tvEmptyTipSub;


    /**
     * The default adds one gray divider. Return null or an empty list to add none.
     */
    protected List<RecyclerView.ItemDecoration> getItemDecorations(){
        List <RecyclerView.ItemDecoration> itemDecorations = new ArrayList<>();
        itemDecorations.add(new ColorDividerItemDecoration(getActivity(),0,R.color.divider_gray));
        return itemDecorations;
    }

    protected abstract BaseQuickAdapter getAdapter();

    protected void prepareDataBeforeGetAdapter(){

    }


    @Override
    protected int getLayoutRes() {
        return R.layout.common_recycleview_fragment;
    }

    protected RecyclerView.LayoutManager getLayoutManager(){
        return new LinearLayoutManager(getActivity());
    }

    /**
     * Only page 1 or lower forces a reload. For example, page 2 runs only the base implementation.
     */
    @Override
    protected void refreshData(int page) {
        super.refreshData(page);
        if (page <= 1) {
            loadData(true);
        }
    }

    protected abstract void initViewModel();

    protected abstract void loadData(boolean forceReload);

    protected View getEmptyView(){
        // Inflated without a parent so the adapter can place it. The two labels are kept for
        // updateEmptyTip, and only the main tip gets default text here.
        View view = getLayoutInflater().inflate(R.layout.common_empty_view,null,false);
        tvEmptyTip = view.findViewById(R.id.tv_empty_tip);
        tvEmptyTipSub = view.findViewById(R.id.tv_empty_sub_tip);
        tvEmptyTip.setText("暂无数据~");
        return view;
    }

    protected void updateEmptyTip(String newTip,String newTipSub){
        if(tvEmptyTip!=null){
            tvEmptyTip.setText(newTip);
        }
        if(tvEmptyTipSub!=null){
            tvEmptyTipSub.setText(newTipSub);
        }
    }

    protected View getHeadView(){
        return null;
    }

    @Override
    protected void afterViewCreated(View view) {
        // Data and view model are set up before getAdapter, so the adapter can be built from them.
        prepareDataBeforeGetAdapter();
        initViewModel();
        BaseQuickAdapter adapter = getAdapter();
        // With no adapter the method stops here, and no layout manager, decorations or refresh
        // listener are set.
        if (adapter == null) {
            return;
        }
        View emptyView = getEmptyView();
        View headerView = getHeadView();
        if (emptyView!=null) {
            adapter.setEmptyView(emptyView);
        }
        if (headerView!=null){
            adapter.addHeaderView(headerView);
        }
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(adapter);
        List<RecyclerView.ItemDecoration> itemDecorations = getItemDecorations();
        if (itemDecorations!=null&&!itemDecorations.isEmpty()){
            for (RecyclerView.ItemDecoration each:itemDecorations) {
                recyclerView.addItemDecoration(each);
            }
        }
        // A pull always forces a reload. The spinner keeps showing until stopRefreshing is called.
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        // The listener is set in every case. When swipe refresh is disabled, the gesture simply
        // cannot start it.
        mSrl.setEnabled(enableSwipeRefresh());
    }


    protected void startRefreshing(){
        mSrl.setRefreshing(true);
    }
    protected void stopRefreshing(){
        mSrl.setRefreshing(false);
    }


    protected boolean enableSwipeRefresh(){
       return true;
    }

    protected void removeContentViewPadding(){
       mSrl.setPadding(0,0,0,0);
    }

    protected void removeRecyclerviewRoundStyle(){
        cardView.setBackground(null);
        recyclerView.setBackground(null);
    }

    protected void setRecyclerViewLine(){

    }

    /**
     * Shows the colored band at the given pixel height and moves the card down by marginValue,
     * with 15-pixel side and bottom margins. Both views must sit in a LinearLayout, as the casts
     * require.
     */
    public void setTopViewHeight(int value, int marginValue) {
        view_banner_bg_yellow.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view_banner_bg_yellow.getLayoutParams();
        lp.height = value;
        view_banner_bg_yellow.setLayoutParams(lp);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
        layoutParams.setMargins(15, marginValue, 15, 15);
        cardView.setLayoutParams(layoutParams);
    }

}
