/*
 * FlowLayout filled from a TagAdapter. setAdapter registers the layout as the adapter's change
 * listener and builds one child per item, and each later notifyDataChanged repeats that rebuild.
 * Tag clicks and long clicks go to the layout's own listeners, which are looked up when the event
 * happens. FlowLayout's two-line limit is on from construction.
 */
package org.lorvotec.mall.ui.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * FlowLayout whose children are the tags of a TagAdapter, with tag click and long-click
 * callbacks. The line limit starts on, so a long list is shown folded.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;
    private OnLongClickListener onLongClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLimit(true);
    }

    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this);
        }
        rebuildTags();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /**
     * Takes this class's own OnLongClickListener, which hides View.OnLongClickListener by name.
     * This method therefore overloads View's setter and does not make the layout itself
     * long-clickable.
     */
    public void setOnLongClickListener(OnLongClickListener listener) {
        this.onLongClickListener = listener;
    }

    @Override
    public void onChanged() {
        rebuildTags();
    }

    @SuppressWarnings("unchecked")
    private void rebuildTags() {
        // Every rebuild starts empty; with no adapter the layout stays empty.
        removeAllViews();
        if (tagAdapter == null) {
            return;
        }
        int count = tagAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            final View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            // Set after getView, so these replace any click or long-click listener the adapter put
            // on the tag view.
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            tagView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false when no listener is set leaves the long press unconsumed.
                    if (onLongClickListener == null) {
                        return false;
                    }
                    onLongClickListener.onLongClick(tagView, position);
                    return true;
                }
            });
            addView(tagView);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnLongClickListener {
        void onLongClick(View view, int position);
    }
}
