/*
 * Binds the four view fields of CategoryActivity by looking up their ids in a root view, which
 * defaults to the window's decor view, and clears them again in unbind. findRequiredViewAsType
 * throws if an id is missing or has the wrong type, and its error names the field. unbind can
 * succeed only once: a second call throws because target is already null.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.IconEditText;
import org.lorvotec.mall.ui.widget.MyViewPager;
import org.lorvotec.mall.ui.widget.Views.ListContainer;

public class CategoryActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null so that a repeated unbind is detected.
     */
    private CategoryActivity target;

    @UiThread
    public CategoryActivity_ViewBinding(CategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
        this.target = target;

        target.iconEditText = Utils.findRequiredViewAsType(source, R.id.iedt_category, "field 'iconEditText'", IconEditText.class);
        target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_right, "field 'viewPager'", MyViewPager.class);
        target.listcontainer = Utils.findRequiredViewAsType(source, R.id.listcontainer, "field 'listcontainer'", ListContainer.class);
    }

    @Override
    public void unbind() {
        CategoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconEditText = null;
        target.rvLeft = null;
        target.viewPager = null;
        target.listcontainer = null;
    }
}
