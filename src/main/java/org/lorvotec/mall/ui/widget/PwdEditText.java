/*
 * Numeric password field that replaces EditText's drawing with six outlined boxes across the
 * width, putting a dot in one box for each character typed. Input is limited to digits and at most
 * six characters. After every change a watcher redraws the boxes and passes the whole text and the
 * fixed length 6 to the listener, so the caller can tell when the code is complete.
 */
package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Pay-password input: six boxes, one dot per typed digit, the text itself never drawn. Every
 * change is reported with the full input and the password length (6).
 */
public class PwdEditText extends AppCompatEditText {
    private static final int PWD_LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private OnTextChangeListener onTextChangeListener;

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        // Uses the theme's edit-text style as default attributes, as AppCompatEditText's own
        // two-argument constructor does.
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.BLACK);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the text at six characters, so the count used in onDraw never exceeds the number of
        // boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        // Removes the default background so only the boxes drawn in onDraw show.
        setBackground(null);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The dots depend only on the text length, so each change must trigger a redraw.
                invalidate();
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(s.toString(), PWD_LENGTH);
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the text and cursor are never painted. Each box is inset
        // by half the stroke so its border stays inside its own slice: with density 2 the stroke
        // is 2px, and box 0 of a 300px-wide field spans 1 to 49.
        float half = borderPaint.getStrokeWidth() / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float boxWidth = width / PWD_LENGTH;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        int typed = getText() == null ? 0 : getText().length();
        // Dot radius is an eighth of the box's shorter side: 50px boxes 50px high give 6.25px.
        float dotRadius = Math.min(boxWidth, height) / 8;
        for (int i = 0; i < PWD_LENGTH; i++) {
            box.set(left + i * boxWidth + half, top + half, left + (i + 1) * boxWidth - half, top + height - half);
            canvas.drawRect(box, borderPaint);
            if (i < typed) {
                canvas.drawCircle(box.centerX(), box.centerY(), dotRadius, dotPaint);
            }
        }
    }

    public interface OnTextChangeListener {
        /**
         * @param text   the input so far
         * @param length the full password length
         */
        void onTextChange(String text, int length);
    }
}
