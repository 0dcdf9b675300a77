/*
 * Binds PublishDreamActivity's annotated fields to views in a root view by layout id, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * root. Each lookup is a required one, so a missing id or a wrong view type fails during binding.
 * unbind sets every bound field to null and drops the target, so a second call throws.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.CommentTakePhotoTip;

public class PublishDreamActivity_ViewBinding implements Unbinder {
  private PublishDreamActivity target;

  public PublishDreamActivity_ViewBinding(PublishDreamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The photo list is built in the order pic1 to pic4, which matches the slot indices the activity
   * uses.
   */
  public PublishDreamActivity_ViewBinding(PublishDreamActivity target, View source) {
    this.target = target;

    target.edt_dream_subject = Utils.findRequiredViewAsType(source, R.id.edt_dream_subject, "field 'edt_dream_subject'", EditText.class);
    target.edt_dream_score = Utils.findRequiredViewAsType(source, R.id.edt_dream_score, "field 'edt_dream_score'", EditText.class);
    target.edt_dream_content = Utils.findRequiredViewAsType(source, R.id.edt_dream_content, "field 'edt_dream_content'", EditText.class);
    target.divider_below_content = Utils.findRequiredView(source, R.id.divider_below_content, "field 'divider_below_content'");
    target.btn_score_save = Utils.findRequiredViewAsType(source, R.id.btn_score_save, "field 'btn_score_save'", Button.class);
    target.photoViewList = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.iv_dream_pic1, "field 'photoViewList'", CommentTakePhotoTip.class),
      Utils.findRequiredViewAsType(source, R.id.iv_dream_pic2, "field 'photoViewList'", CommentTakePhotoTip.class),
      Utils.findRequiredViewAsType(source, R.id.iv_dream_pic3, "field 'photoViewList'", CommentTakePhotoTip.class),
      Utils.findRequiredViewAsType(source, R.id.iv_dream_pic4, "field 'photoViewList'", CommentTakePhotoTip.class));
  }

  @Override
  public void unbind() {
    PublishDreamActivity target = this.target;
    // Clearing the target first means a repeated unbind reaches this check and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_dream_subject = null;
    target.edt_dream_score = null;
    target.edt_dream_content = null;
    target.divider_below_content = null;
    target.btn_score_save = null;
    target.photoViewList = null;
  }
}
