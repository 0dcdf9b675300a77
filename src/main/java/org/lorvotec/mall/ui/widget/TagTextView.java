/*
 * Builds a line of text with inline tag images. appendNormalText and appendTag add to a shared
 * SpannableStringBuilder, and cursor tracks its length so each tag's ImageSpan covers exactly the
 * characters just added. Each tag is drawn by inflating a layout, putting the text into it and
 * rendering it to a bitmap. Nothing shows until active() sets the built text, then clears the
 * builder and cursor so the next sequence starts empty.
 */
package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatTextView;

public class TagTextView extends AppCompatTextView {
    private SpannableStringBuilder ssb = new SpannableStringBuilder();
    /**
     * Equals ssb.length() as long as only these methods edit ssb. For example, after "ab" and then
     * the tag "new", the tag's span runs from 2 to 5.
     */
    private int cursor = 0;

    private int lastTagLayoutResId;
    private int lastTextViewIdInTagLayout;
    private View lastTagLayoutView;
    private TextView lastTagTextView;

    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 拼接普通内容，并自动维护一个cursor
     *
     * @param s
     * @return
     */
    public TagTextView appendNormalText(String s) {
        ssb.append(s);
        cursor += s.length();
        return this;
    }

    /**
     * 拼接Tag，并自动维护一个cursor
     *
     * @param s
     * @return
     */
    public TagTextView appendTag(String s, @LayoutRes int tagLayoutResId, @IdRes int textViewIdInTagLayout) {
        int start = cursor;
        int end = cursor + s.length();

        ssb.append(s);
        cursor = end;

        ImageSpan imageSpan = generateImageSpan(s, tagLayoutResId, textViewIdInTagLayout);
        // EXCLUSIVE_EXCLUSIVE keeps text appended right after the tag outside its span.
        ssb.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 将生成的ssb设置到TextView中起效，并清空ssb，重置cursor
     */
    public TagTextView active() {
        setText(ssb);
        setGravity(Gravity.CENTER_VERTICAL);

        ssb.clear();
        cursor = 0;
        return this;
    }

    private ImageSpan generateImageSpan(String text, int tagLayoutResId, int textViewIdInTagLayout) {
        this.lastTagLayoutResId = tagLayoutResId;
        this.lastTextViewIdInTagLayout = textViewIdInTagLayout;

        // Inflated with no parent, then measured with UNSPECIFIED specs, so the tag takes its
        // natural content size.
        lastTagLayoutView = LayoutInflater.from(getContext()).inflate(tagLayoutResId, null);
        lastTagTextView = lastTagLayoutView.findViewById(textViewIdInTagLayout);
        lastTagTextView.setText(text);

        Bitmap bpTag = convertViewToBitmap(lastTagLayoutView);

        Drawable drawTag = new BitmapDrawable(getResources(), bpTag);
        // The bounds use the inner TextView's size, which is known only after the layout pass in
        // convertViewToBitmap. The bitmap is drawn scaled to these bounds.
        drawTag.setBounds(0, 0, lastTagTextView.getWidth(), lastTagTextView.getHeight());

        // ALIGN_BOTTOM lines the bottom of the tag up with the bottom of the text line.
        return new ImageSpan(drawTag, ImageSpan.ALIGN_BOTTOM);
    }

    private static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the view size itself to its content. The layout call then positions the
        // children, so their widths and heights are non-zero and the drawing cache has something
        // to render.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }
}
