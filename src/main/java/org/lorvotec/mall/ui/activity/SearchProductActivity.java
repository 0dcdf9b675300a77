/*
 * Launch helpers and host screen for product search results. Each start overload packs its
 * arguments into intent extras. beforeViewInit reads them back into fields, getPageTitle returns
 * the title and getContentFragment passes the rest to SearchProductFragment. Extras that an
 * overload does not set fall back to Integer.MIN_VALUE for category and shop id, 0 for product
 * type and null for strings.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.fragment.SearchProductFragment;
import org.lorvotec.mall.util.StatusBarUtil;

public class SearchProductActivity extends BaseActivity {
    private static final String KEY_CATEGORY_ID = "key_category_id";
    private int categoryId;
    private String name;
    private String pageTitle;
    private int shopId;
    private int productType;
    private String whereFrom;

    /**
     * Uses product type 0 and shop id Integer.MIN_VALUE, the same value beforeViewInit reads when
     * no shop id extra is present.
     */
    public static void start(Activity activity, String searchTextHint,String pageTitle) {
        start(activity,searchTextHint,pageTitle,0,Integer.MIN_VALUE);
    }

    /**
     * Same as the three-argument form but with a given shop id; product type stays 0.
     */
    public static void start(Activity activity, String searchTextHint,String pageTitle,int shopId) {
        start(activity,searchTextHint,pageTitle,0,shopId);
    }

    /**
     * No category id is set, so the screen reads it as Integer.MIN_VALUE; whereFrom reads as null.
     */
    public static void start(Activity activity, String searchTextHint, String pageTitle, int productType, int shopId) {
        Intent intent = new Intent(activity,SearchProductActivity.class);
        intent.putExtra("key_name",searchTextHint);
        intent.putExtra("key_page_title",pageTitle);
        intent.putExtra("key_shopId",shopId);
        intent.putExtra("key_product_self_type",productType);
        activity.startActivity(intent);
    }

    /**
     * Category search with no query text, so name is null, shop id reads as Integer.MIN_VALUE and
     * product type as 0.
     */
    public static void start(Activity activity,int categoryId,String pageTitle) {
        Intent intent = new Intent(activity,SearchProductActivity.class);
        intent.putExtra(KEY_CATEGORY_ID,categoryId);
        intent.putExtra("key_page_title",pageTitle);
        activity.startActivity(intent);
    }

    /**
     * The only overload that sets "key_info". SearchGoodsActivity calls it with product type 8 and
     * shop id 0.
     */
    public static void start(Activity activity, String searchTextHint, String pageTitle, int productType, int shopId, String whereFrom) {
        Intent intent = new Intent(activity,SearchProductActivity.class);
        intent.putExtra("key_name",searchTextHint);
        intent.putExtra("key_page_title",pageTitle);
        intent.putExtra("key_shopId",shopId);
        intent.putExtra("key_product_self_type",productType);
        intent.putExtra("key_info",whereFrom);
        activity.startActivity(intent);
    }

    @Override
    protected boolean beforeViewInit() {
        // These fields feed getPageTitle and getContentFragment, so they must be filled before
        // either is used.
        Intent intent = getIntent();
        categoryId = intent.getIntExtra(KEY_CATEGORY_ID, Integer.MIN_VALUE);
        name = intent.getStringExtra("key_name");
        pageTitle = intent.getStringExtra("key_page_title");
        shopId = intent.getIntExtra("key_shopId",Integer.MIN_VALUE);
        productType = intent.getIntExtra("key_product_self_type",0);
        whereFrom = intent.getStringExtra("key_info");

        return super.beforeViewInit();
    }

    @Override
    protected int getLayoutRes() {
        // Gives no layout resource of its own; the shown content is the fragment from
        // getContentFragment.
        return 0;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
    }


    @Override
    protected String getPageTitle() {
        return pageTitle;
    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected BaseFragment getContentFragment() {
        return SearchProductFragment.newInstance(categoryId,name,productType,shopId,whereFrom);
    }

    @Override
    protected void doOnClick(View v) {

    }

    @Override
    protected void onFinish() {

    }
}
