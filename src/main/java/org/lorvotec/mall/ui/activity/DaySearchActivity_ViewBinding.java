/*
 * Fills DaySearchActivity's view fields using ButterKnife. The constructor looks up each view by
 * id in the given root, or in the window's decor view, and casts it to the field's type.
 * findRequiredViewAsType fails if a view is missing or has the wrong type, and uses the
 * description string in its error. unbind sets every bound field back to null.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countuptime.CountupView;

import org.lorvotec.mall.R;

public class DaySearchActivity_ViewBinding implements Unbinder {
  private DaySearchActivity target;

  @UiThread
  public DaySearchActivity_ViewBinding(DaySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaySearchActivity_ViewBinding(DaySearchActivity target, View source) {
    this.target = target;

    target.tvHomeSelfNotificationBanner = Utils.findRequiredViewAsType(source, R.id.tv_home_self_notification_banner, "field 'tvHomeSelfNotificationBanner'", TextView.class);
    target.cvSearch = Utils.findRequiredViewAsType(source, R.id.cv_search, "field 'cvSearch'", CountdownView.class);
    target.rv_one = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rv_one'", RecyclerView.class);
    target.rv_two = Utils.findRequiredViewAsType(source, R.id.rv_two, "field 'rv_two'", RecyclerView.class);
    target.iv_answer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'iv_answer'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.edt_common = Utils.findRequiredViewAsType(source, R.id.iedt_common, "field 'edt_common'", EditText.class);
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", Button.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
    target.tv_bottom_tips = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tips, "field 'tv_bottom_tips'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", Chronometer.class);
    target.tv_all_time = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
    target.cv_CountupViewTest = Utils.findRequiredViewAsType(source, R.id.cv_CountupViewTest, "field 'cv_CountupViewTest'", CountupView.class);
  }

  /**
   * Clearing target before the fields makes a second call throw IllegalStateException rather than
   * silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    DaySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeSelfNotificationBanner = null;
    target.cvSearch = null;
    target.rv_one = null;
    target.rv_two = null;
    target.iv_answer = null;
    target.tv_tips = null;
    target.edt_common = null;
    target.btn_start = null;
    target.btn_sure = null;
    target.tv_bottom_tips = null;
    target.timer = null;
    target.tv_all_time = null;
    target.cv_CountupViewTest = null;
  }
}
