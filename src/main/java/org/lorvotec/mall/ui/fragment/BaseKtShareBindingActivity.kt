/*
 * Base activity that lets a screen share a link to WeChat: showShareDialog opens a platform
 * picker, and the picked index decides between friend and moments share. share2Platform sets the
 * platform on the given ShareInfo, shows the loading dialog and starts shareLink with this
 * activity as the listener. The onSuccess, onError and onCancel callbacks each close that loading
 * dialog and show a toast. Subclasses react to a finished share through doOnShareSuccess, and the
 * layout and lifecycle hooks are empty defaults.
 */
package org.lorvotec.mall.ui.fragment

import android.view.View

import androidx.databinding.ViewDataBinding

import org.lorvotec.mall.R
import org.lorvotec.mall.ui.BaseBindingActivity
import org.lorvotec.mall.ui.widget.DialogLoading
import org.dalreren.umeng_wrapper.IShareAction
import org.dalreren.umeng_wrapper.IShareAction.ShareInfo
import org.dalreren.umeng_wrapper.SharePlatform
import org.dalreren.umeng_wrapper.SharePlatformWeixin
import org.dalreren.umeng_wrapper.SharePlatformWeixinCircle

open class BaseKtShareBindingActivity<B : ViewDataBinding> : BaseBindingActivity<B>(), IShareAction,
    IShareAction.ShareListener {
    /**
     * 打开分享菜单对话框
     */
    open fun showShareDialog(shareInfo: ShareInfo) {
        val dialog = ShareDialog()
        dialog.setOnSharePlatformClickListener(object : ShareDialog.OnSharePlatformClickListener {
            // Index 0 means WeChat friend and any other index means moments, so which = 1 shares
            // to SharePlatformWeixinCircle.
            override fun OnSharePlatformClick(which: Int) {
                share2Platform(shareInfo, which == 0)
            }
        })
        dialog.show(supportFragmentManager, "share_dialog")
    }

    /**
     *
     * @param wxFriend          true-分享至微信好友   false-分享至微信朋友圈
     */
    private fun share2Platform(shareInfo: ShareInfo, wxFriend: Boolean) {
        // This writes into the caller's ShareInfo object and replaces the platform it was built
        // with, such as the friend default from generateShareLinkInfo.
        shareInfo.platform = if (wxFriend) SharePlatformWeixin else SharePlatformWeixinCircle
        DialogLoading.showDialog(this)
        // Passing this as the listener sends the result back to onSuccess, onError or onCancel
        // below, and those close the loading dialog opened above.
        shareLink(this, shareInfo, this)
    }

    override fun onSuccess(platform: SharePlatform?) {
        // Runs the listener interface's own onSuccess first, then does this class's UI handling.
        super<IShareAction.ShareListener>.onSuccess(platform)
        DialogLoading.cancelDialog()
        showShortToast("分享成功")
        // Called after the dialog is closed and the toast is shown, so subclass code runs with the
        // loading dialog already gone.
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
        // Builds a LINK share that defaults to WeChat friend; share2Platform later replaces the
        // platform with the user's choice.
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
     * Returns no page title.
     */
    override fun getPageTitle(): String? {
        return null
    }

    /**
     * Returns 0 as the layout resource.
     */
    override fun getLayoutRes(): Int {
        return 0
    }

    override fun initView() {

    }

    override fun afterCreate() {
    }

    override fun doOnClick(view: View) {
    }

    override fun onFinish() {

    }
}
