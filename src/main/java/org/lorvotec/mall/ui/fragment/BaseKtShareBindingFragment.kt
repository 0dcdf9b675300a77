/*
 * Fragment version of the WeChat link share flow: a platform picker is shown under
 * childFragmentManager, the picked index chooses friend or moments, and shareLink runs against the
 * host activity with this fragment as the listener. Each result callback closes the loading dialog
 * and shows a toast, and doOnShareSuccess runs after a successful share.
 */
package org.lorvotec.mall.ui.fragment

import android.view.View

import androidx.databinding.ViewDataBinding

import org.lorvotec.mall.R
import org.lorvotec.mall.ui.BaseBindingFragment
import org.lorvotec.mall.ui.widget.DialogLoading
import org.dalreren.umeng_wrapper.IShareAction
import org.dalreren.umeng_wrapper.IShareAction.ShareInfo
import org.dalreren.umeng_wrapper.SharePlatform
import org.dalreren.umeng_wrapper.SharePlatformWeixin
import org.dalreren.umeng_wrapper.SharePlatformWeixinCircle

open class BaseKtShareBindingFragment<B : ViewDataBinding> : BaseBindingFragment<B>(), IShareAction,
    IShareAction.ShareListener {

    open fun showShareDialog(shareInfo: ShareInfo) {
        val dialog = ShareDialog()
        dialog.setOnSharePlatformClickListener(object : ShareDialog.OnSharePlatformClickListener {
            override fun OnSharePlatformClick(which: Int) {
                // which == 0 picks WeChat friend; every other index picks moments.
                share2Platform(shareInfo, which == 0)
            }
        })
        // Using childFragmentManager puts the dialog under this fragment rather than under the
        // host activity.
        dialog.show(childFragmentManager, "share_dialog")
    }

    /**
     * @param wxFriend true-分享至微信好友 false-分享至微信朋友圈
     */
    private fun share2Platform(shareInfo: ShareInfo, wxFriend: Boolean) {

        // The platform chosen here replaces the one already set on the caller's ShareInfo.
        shareInfo.platform = if (wxFriend) SharePlatformWeixin else SharePlatformWeixinCircle
        DialogLoading.showDialog(activity)
        // activity!! throws NullPointerException when the fragment has no host activity, so call
        // this only while the fragment is attached.
        shareLink(activity!!, shareInfo, this)

    }

    override fun onSuccess(platform: SharePlatform?) {
        super<IShareAction.ShareListener>.onSuccess(platform)
        DialogLoading.cancelDialog()
        showShortToast("分享成功")
        // Runs after the loading dialog is closed and the toast is shown.
        doOnShareSuccess(platform)
    }

    /**
     * 生成微信链接分享信息
     */
    fun generateShareLinkInfo(
        link: String,
        shareTitle: String?,
        shareDescription: String?,
        shareImageUrl: String?
    ): IShareAction.ShareInfo {
        // LINK share that defaults to WeChat friend until share2Platform sets the chosen platform.
        return IShareAction.ShareInfo(
            IShareAction.ShareType.LINK, SharePlatformWeixin,
            null, null, link, shareTitle, shareDescription, shareImageUrl, R.mipmap.mall_logo, null
        )
    }

    override fun onError(haveToast: Boolean, platform: SharePlatform?, t: Throwable?) {
        super<IShareAction.ShareListener>.onError(haveToast, platform, t)
        DialogLoading.cancelDialog()
        showShortToast("分享失败")
    }

    override fun onCancel(platform: SharePlatform?) {
        super<IShareAction.ShareListener>.onCancel(platform)
        DialogLoading.cancelDialog()
        showShortToast("分享取消")
    }

    open fun doOnShareSuccess(platform: SharePlatform?) {

    }

    /**
     * Returns 0 as the layout resource.
     */
    override fun getLayoutRes(): Int {
        return 0
    }

    override fun afterViewCreated(contentView: View) {
    }
}
