/*
 * Binds WebViewActivity's WebView and ImageView fields by id from a root view and clears them in
 * unbind(). The one-argument constructor uses the window's decor view as the root. Both ids must
 * exist in the layout with matching types, and calling unbind() a second time throws.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_common, "field 'webView'", WebView.class);
    target.iv_info = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'iv_info'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.iv_info = null;
  }
}
