/*
 * Declares the ButterKnife Unbinder for MainActivity. Its constructor finds four views in the
 * window's decor view and assigns each to an activity field: the pager, the bottom bar, the rank
 * image and the loading view. unbind() clears those fields again and may run only once per
 * binding.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.dinus.com.loadingdrawable.LoadingView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.BottomBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The single-argument form binds against the activity's decor view, so each view ID is looked
    // up anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.bbBottom = Utils.findRequiredViewAsType(source, R.id.bb_main_bottom, "field 'bbBottom'", BottomBar.class);
    target.ivDesignerRank = Utils.findRequiredViewAsType(source, R.id.iv_desiginer_rank, "field 'ivDesignerRank'", ImageView.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The first unbind() nulls this.target, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.bbBottom = null;
    target.ivDesignerRank = null;
    target.loadView = null;
  }
}
