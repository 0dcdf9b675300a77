// Stand-in for youth banner 1.x: only the members this app calls.
package com.youth.banner.listener;

/**
 * Told which page (0-based image index) of the banner was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
