// Stand-in for ExpandableTextView (com.parfoismeng.expandabletextviewlib): only the members this app calls.
package com.parfoismeng.expandabletextviewlib.weiget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows its content collapsed to {@link #COLLAPSED_LINES} lines, ending in an
 * ellipsis, and expands or collapses again on each tap.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;

    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        applyState();
        setOnClickListener(v -> {
            expanded = !expanded;
            applyState();
        });
    }

    /**
     * Shows content, collapsed.
     */
    public void setContentText(String content) {
        expanded = false;
        applyState();
        setText(content);
    }

    private void applyState() {
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
