/*
 * Lists refund and exchange records by hosting a RefundListFragment in the shared recycler-view
 * screen, under a fixed title.
 */
package org.lorvotec.mall.ui.activity;

import org.lorvotec.mall.ui.fragment.CommonRecyclerviewFragment;
import org.lorvotec.mall.ui.fragment.RefundListFragment;

public class RefundListActivity extends CommonRecyclerviewActivity {

    @Override
    protected CommonRecyclerviewFragment getContentFragment() {
        return new RefundListFragment();
    }

    @Override
    protected String getPageTitle() {
        return "退/换货";
    }
}
