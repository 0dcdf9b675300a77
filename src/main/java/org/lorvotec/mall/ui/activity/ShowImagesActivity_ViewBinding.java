/*
 * Binds the banner field of ShowImagesActivity from its view tree for ButterKnife and clears it
 * again on unbind.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import org.lorvotec.mall.R;

public class ShowImagesActivity_ViewBinding implements Unbinder {
    private ShowImagesActivity target;

    public ShowImagesActivity_ViewBinding(ShowImagesActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public ShowImagesActivity_ViewBinding(ShowImagesActivity target, View source) {
        this.target = target;

        // A required binding: a missing view or one of the wrong type fails here.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_product_comment, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        ShowImagesActivity target = this.target;
        // A second unbind throws, because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
    }
}
