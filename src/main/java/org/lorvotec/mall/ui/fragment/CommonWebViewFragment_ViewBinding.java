/*
 * Looks up the view with id wv_common inside the given source view and assigns it to the
 * fragment's webView field; unbind clears that field and the stored target, so a binder works for
 * one bind and one unbind.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

/**
 * View binder for CommonWebViewFragment; the web view is set here and nulled in unbind.
 */
public class CommonWebViewFragment_ViewBinding implements Unbinder {
  private CommonWebViewFragment target;

  public CommonWebViewFragment_ViewBinding(CommonWebViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_common, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CommonWebViewFragment target = this.target;
    // A second unbind finds target already null and throws, so each binder may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
