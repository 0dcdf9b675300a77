/*
 * Binds the notification layout through the shared binding base class and adds no behaviour after
 * the view is created.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;

import org.lorvotec.mall.R;
import org.lorvotec.mall.databinding.FragmentNotificationBinding;
import org.lorvotec.mall.ui.BaseBindingFragment;

public class NotificationFragment extends BaseBindingFragment<FragmentNotificationBinding> {
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_notification;
    }

    @Override
    protected void afterViewCreated(View view) {

    }
}
