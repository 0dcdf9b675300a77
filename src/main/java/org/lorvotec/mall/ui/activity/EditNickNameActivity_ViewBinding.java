/*
 * Connects EditNickNameActivity's edtNickName field to its EditText. The lookup starts from a
 * given root or from the window's decor view, and unbind clears the field once.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity target;

  @UiThread
  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickNameActivity_ViewBinding(EditNickNameActivity target, View source) {
    this.target = target;

    // Throws if edt_nick_name is missing or is not an EditText.
    target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edtNickName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNickNameActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNickName = null;
  }
}
