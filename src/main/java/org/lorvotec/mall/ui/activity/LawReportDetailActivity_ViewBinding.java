/*
 * Butter Knife binder for LawReportDetailActivity. The constructors look up both required text
 * views by id and assign them to the activity's fields, and unbind sets them back to null.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

/**
 * Fills LawReportDetailActivity's two text fields from the layout, and clears them on unbind.
 */
public class LawReportDetailActivity_ViewBinding implements Unbinder {
  private LawReportDetailActivity target;

  public LawReportDetailActivity_ViewBinding(LawReportDetailActivity target) {
    // The activity form searches the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public LawReportDetailActivity_ViewBinding(LawReportDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_law_report_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_law_report_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LawReportDetailActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
