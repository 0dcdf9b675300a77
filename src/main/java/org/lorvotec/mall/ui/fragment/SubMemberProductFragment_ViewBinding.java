/*
 * Binds six view fields of SubMemberProductFragment (banner, yellow background, refresh layout,
 * two lists and scroll view) from the inflated view by their ids, and clears them again. Each
 * lookup uses ButterKnife's required-view helpers, so a missing id or a wrong view type stops
 * binding with an exception. unbind nulls the fields and its own target reference, so a second
 * call throws IllegalStateException.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import org.lorvotec.mall.R;

public class SubMemberProductFragment_ViewBinding implements Unbinder {
    private SubMemberProductFragment target;

    public SubMemberProductFragment_ViewBinding(SubMemberProductFragment target, View source) {
        this.target = target;

        target.bannerYellowBg = Utils.findRequiredView(source, R.id.view_banner_bg_yellow, "field 'bannerYellowBg'");
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_sub_member_product, "field 'banner'", Banner.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srf_sub_member_product, "field 'mSrl'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_sub_member_product, "field 'rv'", RecyclerView.class);
        target.nsvHomeMember = Utils.findRequiredViewAsType(source, R.id.nsv_home_member, "field 'nsvHomeMember'", NestedScrollView.class);
        target.rv_integral = Utils.findRequiredViewAsType(source, R.id.rv_integral, "field 'rv_integral'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SubMemberProductFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerYellowBg = null;
        target.banner = null;
        target.mSrl = null;
        target.rv = null;
        target.nsvHomeMember = null;
        target.rv_integral = null;
    }
}
