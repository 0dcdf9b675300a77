/*
 * Binds SearchProductFragment's banner, yellow banner background, tab layout and nested scroll
 * view from the source view by id, after the base class bindings. unbind clears those four fields
 * and then the base bindings. A second unbind throws IllegalStateException, because the target
 * reference is cleared on the first call.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;

import org.lorvotec.mall.R;

public class SearchProductFragment_ViewBinding extends CommonRecyclerviewFragment_ViewBinding {
    private SearchProductFragment target;

    public SearchProductFragment_ViewBinding(SearchProductFragment target, View source) {
        super(target, source);
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_search_all_product, "field 'banner'", Banner.class);
        target.bannerYellowBg = Utils.findRequiredView(source, R.id.view_banner_bg_yellow, "field 'bannerYellowBg'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_class, "field 'tabLayout'", CommonTabLayout.class);
        target.nsvHomeSelf = Utils.findRequiredViewAsType(source, R.id.nsv_home_self, "field 'nsvHomeSelf'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        SearchProductFragment target = this.target;
        // The target is nulled on the first unbind, so a repeat call fails here instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.bannerYellowBg = null;
        target.tabLayout = null;
        target.nsvHomeSelf = null;

        // Base bindings are released last, after this class's fields.
        super.unbind();
    }
}
