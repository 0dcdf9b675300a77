// Stand-in for UMeng share (com.umeng.socialize) written for this project: only the members this app calls.
package com.umeng.socialize.bean;

/**
 * Share and sign-in platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
