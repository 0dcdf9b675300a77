// Stand-in for BaseRecyclerViewAdapterHelper 2.x: only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A touch listener for a RecyclerView that reports taps on the child views a row registered with
 * {@link BaseViewHolder#addOnClickListener}.
 */
public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;

    /** Called with the tapped child view and its data position. */
    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(rv.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent ev) {
                            dispatchTap(rv, ev);
                            return false;
                        }
                    });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    private void dispatchTap(RecyclerView rv, MotionEvent e) {
        View row = rv.findChildViewUnder(e.getX(), e.getY());
        if (row == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(row);
        if (!(holder instanceof BaseViewHolder)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int position = holder.getLayoutPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int rawX = (int) e.getRawX();
        int rawY = (int) e.getRawY();
        for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
            View child = ((BaseViewHolder) holder).getView(id);
            if (child == null || child.getVisibility() != View.VISIBLE) {
                continue;
            }
            int[] location = new int[2];
            child.getLocationOnScreen(location);
            Rect bounds = new Rect(location[0], location[1],
                    location[0] + child.getWidth(), location[1] + child.getHeight());
            if (bounds.contains(rawX, rawY)) {
                onSimpleItemChildClick(adapter, child, position - adapter.getHeaderLayoutCount());
                return;
            }
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
