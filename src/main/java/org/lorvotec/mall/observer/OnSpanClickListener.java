/*
 * Receives the text that a clicked MallClickableSpan was built with.
 */
package org.lorvotec.mall.observer;

public interface OnSpanClickListener {
    void onClickSpan(String text);
}
