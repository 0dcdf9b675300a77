/*
 * Binds tv_tips through ButterKnife. The constructor looks the view up and throws if it is missing
 * or of the wrong type, and unbind clears the field. A second unbind throws IllegalStateException,
 * because the target is set to null first.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

public class JoinManagerSuccessFragment_ViewBinding implements Unbinder {
  private JoinManagerSuccessFragment target;

  public JoinManagerSuccessFragment_ViewBinding(JoinManagerSuccessFragment target, View source) {
    this.target = target;

    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinManagerSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tips = null;
  }
}
