/*
 * Stores a flow layout, two indices, two strings and the adapter when it is built. On every click
 * it passes all of them, plus the clicked view, to the adapter's
 * _lambda$convert$0$PopProductDetailRvAdapter method, which does the actual handling.
 */
package org.lorvotec.mall.adapter;

import android.view.View;

import org.lorvotec.mall.ui.widget.FlowLayout;

/**
 * class: PopProductDetailClickListener.java
 * package: org.lorvotec.mall.adapter
 * describe: 将点击事件连同参数转交给适配器处理
 */

public final class PopProductDetailClickListener implements View.OnClickListener {
    /**
     * Every field is final and set once in the constructor, so each click on the same listener
     * forwards the same values.
     */
    private final FlowLayout layout;
    private final int firstIndex;
    private final int secondIndex;
    private final String firstText;
    private final String secondText;
    private final PopProductDetailRvAdapter adapter;

    public PopProductDetailClickListener(PopProductDetailRvAdapter adapter, FlowLayout layout, int firstIndex, int secondIndex, String firstText, String secondText) {
        this.adapter = adapter;
        this.layout = layout;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final void onClick(View view) {
        // Arguments go in this order: layout, first index, second index, first text, second text,
        // then the view that was tapped.
        adapter._lambda$convert$0$PopProductDetailRvAdapter(layout, firstIndex,
                secondIndex, firstText, secondText, view);
    }
}
