package org.dalreren.umeng_wrapper

/**
 * The platforms the app shares to; sealed so a `when` over them needs no else branch.
 */
sealed class SharePlatform

/**
 * 微信好友
 */
object SharePlatformWeixin : SharePlatform()

/**
 * 微信朋友圈
 */
object SharePlatformWeixinCircle : SharePlatform()
