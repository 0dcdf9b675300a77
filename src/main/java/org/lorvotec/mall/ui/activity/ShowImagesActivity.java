/*
 * Full-screen viewer that pages through a list of image URLs in a banner, opening at a given
 * position. start passes the list and position as extras, and initView reads them, loads the
 * banner and then moves its inner ViewPager to that position.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.bannerloader.ShowImagesBannerLoader;

public class ShowImagesActivity extends BaseActivity {
    private static final String KEY_PICS = "key_pcis";
    private static final String KEY_POS = "key_pos";
    @BindView(R.id.banner_product_comment)
    Banner banner;

    public static void start(Activity activity, ArrayList<String> picList, int pos) {
        // A null or empty list opens nothing.
        if (picList == null || picList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, ShowImagesActivity.class);
        intent.putStringArrayListExtra(KEY_PICS, picList);
        // Positions below 1 are raised to 1, e.g. 0 or -2 becomes 1.
        intent.putExtra(KEY_POS, Math.max(1, pos));
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        ArrayList<String> picList = intent.getStringArrayListExtra(KEY_PICS);
        //index给了一个默认值
        int index = intent.getIntExtra(KEY_POS, 0);
        getBaseTitleBar().setVisibility(View.GONE);
        // Runs with no title bar; the banner is started before its pager is moved, so the images
        // are already set when the position is applied.
        banner.setImageLoader(new ShowImagesBannerLoader())
                .setBannerAnimation(Transformer.Default)
                .setOffscreenPageLimit(2)
                .setBannerStyle(2)
                .setImages(picList)
                .start();
        // The position is applied straight to the banner's inner ViewPager, found by its view id.
        ViewPager viewPager = banner.findViewById(R.id.bannerViewPager);
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected void doOnClick(View view) {
        // Only the back icon is handled, and it closes the viewer.
        switch (view.getId()) {
            case R.id.iv_product_comment_image_back:
                finish();
                break;
        }
    }


    @Override
    protected void onFinish() {

    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_show_images;
    }
}
