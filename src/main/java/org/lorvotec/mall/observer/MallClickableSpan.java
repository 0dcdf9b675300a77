/*
 * Clickable text span that paints its text in a chosen color without an underline and, when
 * clicked, hands its fixed text to an optional OnSpanClickListener.
 */
package org.lorvotec.mall.observer;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class MallClickableSpan extends ClickableSpan {
    private String clickText;
    private OnSpanClickListener onSpanClickListener;
    private int linkColor=Color.BLACK;

    public MallClickableSpan(String clickText, int linkColor, OnSpanClickListener onSpanClickListener) {
        this.clickText = clickText;
        this.onSpanClickListener = onSpanClickListener;
        this.linkColor=linkColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call applies the default link color and underline first, so the two overrides
        // below must follow it to take effect.
        super.updateDrawState(ds);
        ds.setColor(linkColor);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (onSpanClickListener!=null){
            onSpanClickListener.onClickSpan(clickText);
        }
    }
}
