/*
 * Connects the activity's views when constructed and releases them in unbind. It attaches a
 * debounced click listener to the first upload view that calls chooseImage1, and fills
 * photoViewList with the three upload ImageViews in slot order. unbind may run only once, because
 * it clears target and throws on a second call.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

public class PublishOrShowDesignWorkActivity_ViewBinding implements Unbinder {
  private PublishOrShowDesignWorkActivity target;

  private View ivUpload1View;

  @UiThread
  public PublishOrShowDesignWorkActivity_ViewBinding(PublishOrShowDesignWorkActivity target) {
    // The window's decor view serves as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishOrShowDesignWorkActivity_ViewBinding(final PublishOrShowDesignWorkActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is absent, naming chooseImage1 in the message.
    view = Utils.findRequiredView(source, R.id.iv_upload1, "method 'chooseImage1'");
    ivUpload1View = view;
    // The debouncing listener drops repeated clicks fired in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseImage1(p0);
      }
    });
    // Lookup order fixes indexes 0, 1 and 2 to iv_upload1, iv_upload2 and iv_upload3, matching the
    // activity's slot numbers.
    target.photoViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_upload1, "field 'photoViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_upload2, "field 'photoViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_upload3, "field 'photoViewList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishOrShowDesignWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoViewList = null;

    // Removing the listener drops the view's reference back to the activity.
    ivUpload1View.setOnClickListener(null);
    ivUpload1View = null;
  }
}
