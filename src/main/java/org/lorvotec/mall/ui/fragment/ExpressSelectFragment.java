/*
 * Offers a fixed picker of twelve courier names in a four-column grid, with the first entry
 * preselected. afterViewCreated builds the entry list, and initRecyclerView creates the adapter,
 * its click handler and the grid layout. A tap clears every flag and marks only the tapped entry.
 * It then posts that entry's name on the LiveDataBus key "onExpressSelect" and removes the
 * fragment from its activity, so the picker closes after a single choice.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.ExpressSelectAdapter;
import org.lorvotec.mall.api.bean.ExpressSelectInfoBean;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.util.LiveDataBus;

public class ExpressSelectFragment extends BaseFragment {
    @BindView(R.id.rv_order)
    RecyclerView rv_order;

    private ExpressSelectAdapter expressSelectAdapter;
    /**
     * Filled in afterViewCreated and handed to the adapter in initRecyclerView; its order is the
     * grid order.
     */
    private ArrayList<ExpressSelectInfoBean> expressList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_express_select;
    }

    @Override
    protected void afterViewCreated(View view) {
        // Indices 0 to 11 each map to one name, and only index 0 starts selected. With four
        // columns, index 5 sits in row 2, column 2.
        for (int i = 0; i < 12; ++i) {
            ExpressSelectInfoBean expressSelectInfoBean = new ExpressSelectInfoBean();
            switch (i) {
                case 0:
                    expressSelectInfoBean.setName("圆通");
                    expressSelectInfoBean.setSelect(true);
                    break;
                case 1:
                    expressSelectInfoBean.setName("邮政");
                    expressSelectInfoBean.setSelect(false);
                    break;
                case 2:
                    expressSelectInfoBean.setName("顺丰");
                    expressSelectInfoBean.setSelect(false);
                    break;
                case 3:
                    expressSelectInfoBean.setName("申通");
                    expressSelectInfoBean.setSelect(false);
                    break;
                case 4:
                    expressSelectInfoBean.setName("韵达");
                    expressSelectInfoBean.setSelect(false);
                    break;
                case 5:
                    expressSelectInfoBean.setName("中通");
                    expressSelectInfoBean.setSelect(false);
                    break;
                case 6:
                    expressSelectInfoBean.setName("百世");
                    expressSelectInfoBean.setSelect(false);
                    break;
                case 7:
                    expressSelectInfoBean.setName("天天");
                    expressSelectInfoBean.setSelect(false);
                    break;
                case 8:
                    expressSelectInfoBean.setName("国通");
                    expressSelectInfoBean.setSelect(false);
                    break;
                case 9:
                    expressSelectInfoBean.setName("德邦");
                    expressSelectInfoBean.setSelect(false);
                    break;
                case 10:
                    expressSelectInfoBean.setName("京东");
                    expressSelectInfoBean.setSelect(false);
                    break;
                case 11:
                    expressSelectInfoBean.setName("其他");
                    expressSelectInfoBean.setSelect(false);
                    break;
            }

            expressList.add(expressSelectInfoBean);
            initRecyclerView();
        }

    }

    private void initRecyclerView() {
        // Created without data; the list is supplied only after the layout manager and adapter are
        // attached.
        expressSelectAdapter = new ExpressSelectAdapter(null);

        expressSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ExpressSelectInfoBean> data = expressSelectAdapter.getData();

                // Clearing every flag before setting the tapped one keeps exactly one entry
                // selected.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }

                ExpressSelectInfoBean expressSelectInfoBean = data.get(position);
                expressSelectInfoBean.setSelect(true);
                String selectExpress = expressSelectInfoBean.getName();

                // Sets the data again so the changed selection flags are redrawn.
                expressSelectAdapter.setNewData(data);
                // Subscribers under "onExpressSelect" receive the chosen name as a String.
                LiveDataBus.get().with("onExpressSelect").postValue(selectExpress);
                // Closes the picker right after the choice is posted.
                removeFromActivity();
            }
        });

        // Four columns give three full rows for the twelve entries.
        rv_order.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_order.setAdapter(expressSelectAdapter);
        // The list reaches the adapter only here, after the grid layout is set.
        expressSelectAdapter.setNewData(expressList);
    }

    @Override
    protected String getPageTitle() {
        // Shown in the title bar, which showTitleBar turns on.
        return "快递选择";
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }


}
