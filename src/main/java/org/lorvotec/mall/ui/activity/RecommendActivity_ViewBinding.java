/*
 * Fills RecommendActivity's three annotated view fields by id from a root view and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root, so it
 * only works after the activity's content view is set, and a lookup fails if an id is missing or
 * the view has the wrong type.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.IconEditText;

public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  public RecommendActivity_ViewBinding(RecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
    this.target = target;

    target.iedt = Utils.findRequiredViewAsType(source, R.id.iedt_recommend, "field 'iedt'", IconEditText.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_recommend, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_recommend, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RecommendActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views.
    target.iedt = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
