/*
 * Binds SettingActivity's two annotated fields to views found by id, searching the window's decor
 * view unless another root view is given, and clears the fields on unbind. findRequiredViewAsType
 * throws if a view is missing or has the wrong type. unbind works once: a second call throws
 * because target is already null.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.SettingLineView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.slClearCache = Utils.findRequiredViewAsType(source, R.id.sl_clear_cache, "field 'slClearCache'", SettingLineView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", Button.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slClearCache = null;
    target.btnLogout = null;
  }
}
