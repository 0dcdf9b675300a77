/*
 * Attaches click handlers to three views of SubProductDetailFragment: show all comments, add to
 * cart and buy now. Each is a debouncing listener that calls the matching fragment method. The
 * views are kept in fields so that unbind can remove their listeners. unbind clears the target
 * first, so a second call throws IllegalStateException.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

public class SubProductDetailFragment_ViewBinding implements Unbinder {
    private SubProductDetailFragment target;
    private View view7f0806b6;
    private View view7f080585;
    private View view7f0805a8;

    public SubProductDetailFragment_ViewBinding(final SubProductDetailFragment target, View source) {
        this.target = target;

        View view;
        // A missing view for a required id makes the lookup throw, so all three ids must be
        // present in the layout.
        view = Utils.findRequiredView(source, R.id.tv_show_all_comment, "method 'showAllComment'");
        view7f0806b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAllComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_to_cart_product_detail, "method 'addToCart'");
        view7f080585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addToCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_now_product_detail, "method 'buyNow'");
        view7f0805a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyNow();
            }
        });
    }

    @Override
    public void unbind() {
        // Throws if unbind has already run, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener stops taps from reaching the released fragment.
        view7f0806b6.setOnClickListener(null);
        view7f0806b6 = null;
        view7f080585.setOnClickListener(null);
        view7f080585 = null;
        view7f0805a8.setOnClickListener(null);
        view7f0805a8 = null;
    }
}
