/*
 * Binds CommonSettingInfoActivity's RecyclerView field and clears it again. The one-argument
 * constructor searches the window's decor view, the two-argument one finds rv_base_setting in the
 * given view, and unbind nulls the field.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

public class CommonSettingInfoActivity_ViewBinding implements Unbinder {
  private CommonSettingInfoActivity target;

  public CommonSettingInfoActivity_ViewBinding(CommonSettingInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonSettingInfoActivity_ViewBinding(CommonSettingInfoActivity target, View source) {
    this.target = target;

    target.shareRv = Utils.findRequiredViewAsType(source, R.id.rv_base_setting, "field 'shareRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonSettingInfoActivity target = this.target;
    // Because target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareRv = null;
  }
}
