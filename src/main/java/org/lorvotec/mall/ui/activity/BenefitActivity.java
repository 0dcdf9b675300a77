/*
 * Shows the "My Benefits" screen. It has a search box that opens product search with the submitted
 * text, and a two-column grid of recommended products. The grid adapter starts empty and is filled
 * each time the shared global "you like" LiveData emits. Tapping a grid item opens that product's
 * detail page using its id and shop id.
 */
package org.lorvotec.mall.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.YouLikeAdapter;
import org.lorvotec.mall.api.bean.YouLikeResponse;
import org.lorvotec.mall.callback.OnReturnKeyListener;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.widget.IconEditText;
import org.lorvotec.mall.util.StatusBarUtil;

/**
 * 我的福利
 */
public class BenefitActivity extends BaseActivity {


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_benefit;
    }

    @Override
    protected String getPageTitle() {
        return "我的福利";
    }

    @Override
    protected void doOnClick(View view) {

    }

    @Override
    protected void afterCreate() {
        refreshData();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
        IconEditText edtSearch=findViewById( R.id.iedt_benefit);
        edtSearch.setDrawableLeft(new int[]{R.mipmap.icon_search});
        // White background with corner radius 100. On the return key the keyboard is hidden, and a
        // search starts only for non-empty input, with the text passed as both arguments.
        edtSearch.setBackgroundColorAndRadius( Color.WHITE,100)
                .setOnReturnKeyListener(new OnReturnKeyListener() {
                    @Override
                    public void onInput(View view, String input) {
                        hideKeyBoard();
                        if (!TextUtils.isEmpty(input)){
                            SearchProductActivity.start(BenefitActivity.this,input,input);
                        }
                    }
                });

        initLikeRecyclerView();
    }

    private void initLikeRecyclerView(){
        // The adapter shows this view, with its recommendation tip text, while its data list is
        // empty.
        View emptyView=getLayoutInflater().inflate( R.layout.common_empty_view,null);
        TextView tvEmptyTip=emptyView.findViewById( R.id.tv_empty_tip);
        tvEmptyTip.setText("暂无推荐~");
        // Starts with no data; items arrive only through the LiveData observer below.
        YouLikeAdapter rvAdapterYouLike = new YouLikeAdapter(null);
        rvAdapterYouLike.setEmptyView(emptyView);
        rvAdapterYouLike.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current list, which the observer replaces on
                // each emission.
                YouLikeResponse youLikeResponse =rvAdapterYouLike.getData().get(position);
                ProductDetailActivity.start(BenefitActivity.this,youLikeResponse.getId(),youLikeResponse.getShopId());

            }
        });
        RecyclerView rvYouLike=findViewById(R.id.rv_you_like);
        rvYouLike.setLayoutManager(new GridLayoutManager(this,2));
        rvYouLike.setAdapter(rvAdapterYouLike);
        // Observing with this activity as lifecycle owner means updates arrive only while it is
        // active and stop when it is destroyed. Each emission replaces the whole adapter list.
        GlobalPara.getInstance().getYouLikeList().observe(this, new Observer<ArrayList<YouLikeResponse>>() {
            @Override
            public void onChanged(ArrayList<YouLikeResponse> youLikeResponses) {
                rvAdapterYouLike.setNewData(youLikeResponses);
            }
        });

    }


    private void refreshData(){

    }

    @Override
    protected void onFinish() {

    }
}
