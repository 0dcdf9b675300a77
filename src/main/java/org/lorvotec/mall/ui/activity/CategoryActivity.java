/*
 * Shows a two-pane category browser. The left list holds top-level categories fetched through
 * ProductViewModel, and the right pager, which cannot be swiped, holds one SubCategoryFragment per
 * category. initView styles the page, wires the search box to SearchProductActivity, builds the
 * pager and list, and then starts loading. When the top list arrives, the list adapter is
 * refilled, its first row is selected and the pager is rebuilt. Both views are built from
 * topCategoryList in the same order, so row i of the list always matches page i of the pager.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.CategoryLeftRvAdapter;
import org.lorvotec.mall.adapter.CommonViewPagerAdapter;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.ProductCategoryInfo;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.callback.OnReturnKeyListener;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.fragment.SubCategoryFragment;
import org.lorvotec.mall.ui.widget.IconEditText;
import org.lorvotec.mall.ui.widget.MyViewPager;
import org.lorvotec.mall.ui.widget.Views.ListContainer;
import org.lorvotec.mall.util.ScreenUtil;
import org.lorvotec.mall.util.StatusBarUtil;

/**
 * @description:分类列表
 */
public class CategoryActivity extends BaseActivity {


    @BindView(R.id.iedt_category)
    IconEditText iconEditText;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.vp_right)
    MyViewPager viewPager;
    @BindView(R.id.listcontainer)
    ListContainer listcontainer;

    private CategoryLeftRvAdapter rvLeftAdapter;
    private ProductViewModel productViewModel;

    private List<ProductCategoryInfo> topCategoryList;

    /**
     * Opens this screen without extras, so the screen always loads the whole top-level list
     * itself.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, CategoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_category;
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
        // Must be created before loadData runs at the end of initView, because loadData reads
        // productViewModel.
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        getBaseTitleBar().setVisibility(View.GONE);
        iconEditText.setDrawableLeft(new int[]{R.mipmap.icon_search});
        iconEditText.setBackgroundColorAndRadius(Color.WHITE, ScreenUtil.dp2px(this, 50))
                .setOnReturnKeyListener(new OnReturnKeyListener() {
                    @Override
                    public void onInput(View view, String keyText){
                        // The keyboard is hidden on every return-key press, even when the box is
                        // empty; only non-empty text starts a search, and that text is passed as
                        // both arguments.
                        hideKeyBoard();
                        if(!TextUtils.isEmpty(keyText)) {
                            SearchProductActivity.start(CategoryActivity.this, keyText,keyText);
                        }
                    }
                });

        // topCategoryList is still null here, so this call returns at once; the real pager is
        // built later in loadData's observer.
        initViewPager();
        initLeftRecyclerview();
        loadData();
    }

    private void initLeftRecyclerview() {
        // Starts with no rows; rows appear only after setNewData in loadData.
        rvLeftAdapter = new CategoryLeftRvAdapter(null);
        rvLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_category_left:
                        // The highlight and the page share one index. For example, tapping row 2
                        // shows the third SubCategoryFragment directly, because of the false
                        // argument, with no page animation.
                        rvLeftAdapter.setSelectPos(position);
                        viewPager.setCurrentItem(position,false);
                        break;
                }
            }
        });
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        rvLeft.setAdapter(rvLeftAdapter);
    }

    private void initViewPager() {
        // Covers the first call from initView and an empty server list; in both cases the pager is
        // left without an adapter.
        if(topCategoryList==null || topCategoryList.isEmpty()) return ;

        List fragmentList = new ArrayList<>();
        for(ProductCategoryInfo info : topCategoryList) {
            fragmentList.add(SubCategoryFragment.newInstance(info.getId()));
        }

        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragmentList, null);

        viewPager.setAdapter(adapter);
        // Swiping is turned off so that the page can only change through the left list, which
        // keeps the highlight and the page in step.
        viewPager.setScrollable(false);
    }

    @Override
    protected void afterCreate() {
    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void doOnClick(View v) {
        // Handles the back and cart icons of the page's own header, since initView hides the base
        // title bar.
        switch (v.getId()) {
            case R.id.iv_category_back:
                finish();
                break;
            case R.id.iv_category_cart: //goto 购物车
                jump2Activity(CartActivity.class);
                break;
        }
    }

    private void loadData() {
        productViewModel.getTopList().observe(this, new Observer<ApiResponse<BaseRestData<ArrayList<ProductCategoryInfo>>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<ArrayList<ProductCategoryInfo>>> apiResponse) {
                // A failed response is ignored without a message, so the previous rows and pages
                // stay in place.
                if(apiResponse.isBizSuccessful()) {
                    topCategoryList = apiResponse.getBizData();
                    rvLeftAdapter.setNewData(topCategoryList);
                    // Marks the first row as selected, matching the first category's page.
                    rvLeftAdapter.setSelectPos(0);
                    // Rebuilds the pager with a fresh adapter each time the LiveData emits a
                    // successful result.
                    initViewPager();
                }
            }
        });
    }


}
