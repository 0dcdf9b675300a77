/*
 * Binds six view fields of CertificationActivity from a root view, which defaults to the decor
 * view, using findRequiredViewAsType. That call throws, naming the field, if an id is missing or
 * has another type. Fields are assigned in order, so a failed lookup leaves the earlier fields
 * set. unbind nulls every field and the stored target, so calling it twice throws
 * IllegalStateException.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

public class CertificationActivity_ViewBinding implements Unbinder {
    private CertificationActivity target;

    @UiThread
    public CertificationActivity_ViewBinding(CertificationActivity target) {
        // With no root given, views are searched across the whole window, so this must run after
        // the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationActivity_ViewBinding(CertificationActivity target, View source) {
        this.target = target;

        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_auth_container, "field 'cardView'", CardView.class);
        target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_auth_empty, "field 'groupEmpty'", Group.class);
        target.tvAuthTipSub = Utils.findRequiredViewAsType(source, R.id.tv_auth_tip_sub, "field 'tvAuthTipSub'", TextView.class);
        target.edtAuthName = Utils.findRequiredViewAsType(source, R.id.edt_auth_name, "field 'edtAuthName'", EditText.class);
        target.edtAuthid = Utils.findRequiredViewAsType(source, R.id.edt_auth_id, "field 'edtAuthid'", EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_auth_save, "field 'btnSave'", Button.class);
    }

    @Override
    public void unbind() {
        CertificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.groupEmpty = null;
        target.tvAuthTipSub = null;
        target.edtAuthName = null;
        target.edtAuthid = null;
        target.btnSave = null;
    }
}
