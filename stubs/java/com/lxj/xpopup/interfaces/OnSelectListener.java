// Stand-in for XPopup (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.interfaces;

/**
 * Called when an item of a list popup is chosen.
 */
public interface OnSelectListener {

    void onSelect(int position, String text);
}
