/*
 * Binds TempPlaceHolderFragment's tip TextView from the inflated layout and sets it to null on
 * unbind, which may run only once.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

public class TempPlaceHolderFragment_ViewBinding implements Unbinder {
  private TempPlaceHolderFragment target;

  public TempPlaceHolderFragment_ViewBinding(TempPlaceHolderFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no view with this id or the view is not a
    // TextView.
    target.tvPlaceholderTip = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'", TextView.class);
  }

  @Override
  public void unbind() {
    TempPlaceHolderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlaceholderTip = null;
  }
}
