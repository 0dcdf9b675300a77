/*
 * Recycler list fragment that adds the share action; it supplies no adapter, and its view-model
 * setup and data loading do nothing.
 */
package org.lorvotec.mall.ui.fragment

import com.chad.library.adapter.base.BaseQuickAdapter

import org.dalreren.umeng_wrapper.IShareAction

open class BaseKtShareRecyclerFragment : CommonRecyclerviewFragment(), IShareAction {
    override fun getAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun initViewModel() {

    }

    override fun loadData(refresh: Boolean) {

    }

}
