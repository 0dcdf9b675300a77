// Stand-in for BubbleSeekBar (com.xw.repo): only the members this app calls.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress bar from 0 to 100: a grey track, an orange filled part, a round thumb, and a bubble
 * above the thumb showing the whole-number progress.
 */
public class BubbleSeekBar extends View {

    private static final float MAX = 100f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(10));
    }

    /**
     * @param progress a value from 0 to 100; values outside are clamped
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(Math.round(dp(36)), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float thumbRadius = dp(6);
        float bubbleHeight = dp(16);
        float left = getPaddingLeft() + thumbRadius + dp(12);
        float right = getWidth() - getPaddingRight() - thumbRadius - dp(12);
        if (right <= left) {
            return;
        }
        float trackY = (getHeight() + bubbleHeight) / 2f;
        float thumbX = left + (right - left) * progress / MAX;
        float half = dp(2);

        paint.setColor(Color.LTGRAY);
        rect.set(left, trackY - half, right, trackY + half);
        canvas.drawRoundRect(rect, half, half, paint);
        paint.setColor(Color.rgb(0xFF, 0x98, 0x00));
        rect.set(left, trackY - half, thumbX, trackY + half);
        canvas.drawRoundRect(rect, half, half, paint);
        canvas.drawCircle(thumbX, trackY, thumbRadius, paint);

        String label = Math.round(progress) + "%";
        float bubbleHalfWidth = paint.measureText(label) / 2f + dp(4);
        float bubbleBottom = trackY - thumbRadius - dp(2);
        rect.set(thumbX - bubbleHalfWidth, bubbleBottom - bubbleHeight, thumbX + bubbleHalfWidth, bubbleBottom);
        canvas.drawRoundRect(rect, dp(4), dp(4), paint);
        paint.setColor(Color.WHITE);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(label, thumbX, rect.centerY() - (metrics.ascent + metrics.descent) / 2f, paint);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
