// Stand-in for FlycoTabLayout: only the members this app calls.
package com.flyco.tablayout.listener;

/**
 * Told when the user taps a tab: a new one (onTabSelect) or the current one again (onTabReselect).
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
