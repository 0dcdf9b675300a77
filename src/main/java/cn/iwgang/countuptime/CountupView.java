/*
 * Draws a running elapsed time as pairs of a zero-padded number and a suffix, with an optional
 * rounded box behind each number. start() anchors baseRealtime to SystemClock.elapsedRealtime()
 * and posts the ticker. Each ticker run recomputes elapsed from that anchor and posts itself again
 * until stop() clears running. Every change goes through updateElapsed. onMeasure and onDraw call
 * buildParts again, so the measured width and the drawn text come from the same elapsed value and
 * unit flags. The ticker is removed on detach and posted again on attach while running.
 */
package cn.iwgang.countuptime;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows the time elapsed since start() and keeps counting up, e.g. "00:01:25". Units, suffixes,
 * text and background come from the CountupView attributes.
 */
public class CountupView extends View {
    /**
     * Unit lengths in milliseconds; buildParts divides by them from the largest shown unit down,
     * e.g. DAY is 86,400,000.
     */
    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * timePaint draws the numbers, suffixPaint the suffixes and bgPaint the number boxes; bgRect
     * is reused on every draw instead of being allocated per part.
     */
    private final Paint timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint suffixPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bgRect = new RectF();

    private boolean showDay;
    private boolean showHour;
    private boolean showMinute;
    private boolean showSecond;
    private boolean showMillisecond;
    private boolean hideTimeBackground;
    private float timeBgRadius;
    /**
     * Minimum width and height of a number box when backgrounds are shown; 0 lets the width follow
     * the text and the height fill the content area.
     */
    private float timeBgSize;
    private float suffixLRMargin;
    private String suffixDay;
    private String suffixHour;
    private String suffixMinute;
    private String suffixSecond;
    private String suffixMillisecond;

    /** Elapsed time shown now, in ms. */
    private long elapsed = 0;
    /** elapsedRealtime() value that corresponds to an elapsed time of 0 while running. */
    private long baseRealtime = 0;
    /**
     * Gates the ticker, so a run already queued when stop() is called returns without reposting.
     */
    private boolean running = false;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Elapsed is read from the clock difference, not added up per tick, so late or delayed
            // runs do not make the count drift.
            updateElapsed(SystemClock.elapsedRealtime() - baseRealtime);
            // With milliseconds shown, the next run comes after 10 ms, matching the hundredths
            // digit; otherwise it waits for the next whole second, e.g. at 3,250 ms elapsed it
            // waits 1000 - 250 = 750 ms.
            postDelayed(this, showMillisecond ? 10 : SECOND - elapsed % SECOND);
        }
    };

    public CountupView(Context context) {
        this(context, null);
    }

    public CountupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text sizes default to 12sp and the suffix margin to 2dp when the attributes are absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CountupView, defStyleAttr, 0);
        try {
            showDay = ta.getBoolean(R.styleable.CountupView_isShowDay, false);
            showHour = ta.getBoolean(R.styleable.CountupView_isShowHour, true);
            showMinute = ta.getBoolean(R.styleable.CountupView_isShowMinute, true);
            showSecond = ta.getBoolean(R.styleable.CountupView_isShowSecond, true);
            showMillisecond = ta.getBoolean(R.styleable.CountupView_isShowMillisecond, false);
            hideTimeBackground = ta.getBoolean(R.styleable.CountupView_isHideTimeBackground, true);

            timePaint.setColor(ta.getColor(R.styleable.CountupView_timeTextColor, Color.BLACK));
            timePaint.setTextSize(ta.getDimension(R.styleable.CountupView_timeTextSize, sp2px(12)));
            timePaint.setFakeBoldText(ta.getBoolean(R.styleable.CountupView_isTimeTextBold, false));
            suffixPaint.setColor(ta.getColor(R.styleable.CountupView_suffixTextColor, Color.BLACK));
            suffixPaint.setTextSize(ta.getDimension(R.styleable.CountupView_suffixTextSize, sp2px(12)));
            suffixPaint.setFakeBoldText(ta.getBoolean(R.styleable.CountupView_isSuffixTextBold, false));
            bgPaint.setColor(ta.getColor(R.styleable.CountupView_timeBgColor, Color.parseColor("#444444")));
            timeBgRadius = ta.getDimension(R.styleable.CountupView_timeBgRadius, 0);
            timeBgSize = ta.getDimension(R.styleable.CountupView_timeBgSize, 0);
            suffixLRMargin = ta.getDimension(R.styleable.CountupView_suffixLRMargin, dp2px(2));

            // A general suffix stands for every unit suffix not given on its own.
            String suffix = ta.getString(R.styleable.CountupView_suffix);
            // Separator for hours, minutes and, when milliseconds follow, seconds: the general
            // suffix if one is set, otherwise a colon.
            String between = suffix == null ? ":" : suffix;
            // The day suffix uses its own attribute, then the general suffix, then a fixed default
            // text.
            suffixDay = valueOr(ta.getString(R.styleable.CountupView_suffixDay), suffix == null ? "天" : suffix);
            suffixHour = valueOr(ta.getString(R.styleable.CountupView_suffixHour), between);
            suffixMinute = valueOr(ta.getString(R.styleable.CountupView_suffixMinute), between);
            // Seconds get no suffix unless milliseconds follow, so the default readout ends in
            // digits, e.g. 00:01:25.
            suffixSecond = valueOr(ta.getString(R.styleable.CountupView_suffixSecond), showMillisecond ? between : "");
            suffixMillisecond = valueOr(ta.getString(R.styleable.CountupView_suffixMillisecond), "");
        } finally {
            // Runs in finally so the TypedArray is returned even when reading an attribute throws.
            ta.recycle();
        }
    }

    /**
     * Starts counting up from startMillis (ms already elapsed).
     */
    public void start(long startMillis) {
        // Drops any queued tick so repeated start calls never leave two ticker chains posting.
        removeCallbacks(ticker);
        // Negative values are clamped to 0; moving the base back by startMillis makes the ticker's
        // clock difference begin there, e.g. start(5000) shows 00:00:05 at once.
        baseRealtime = SystemClock.elapsedRealtime() - Math.max(0, startMillis);
        running = true;
        updateElapsed(Math.max(0, startMillis));
        post(ticker);
    }

    /**
     * Sets the time back to zero; a running count goes on from zero.
     */
    public void restart() {
        // Touches neither running nor the ticker: a stopped view shows zero and stays stopped.
        baseRealtime = SystemClock.elapsedRealtime();
        updateElapsed(0);
    }

    /**
     * Stops counting; the last time stays shown.
     */
    public void stop() {
        // A last reading is taken only while running, so a second stop() keeps the value from the
        // first.
        if (running) {
            updateElapsed(SystemClock.elapsedRealtime() - baseRealtime);
        }
        running = false;
        removeCallbacks(ticker);
    }

    private void updateElapsed(long millis) {
        elapsed = millis;
        // The parts are built here only to compare widths; onMeasure and onDraw rebuild them.
        List<String[]> parts = buildParts();
        // The width changes when a unit gains a digit, e.g. past 99 hours.
        if (measureWidth(parts) != getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) {
            // onMeasure then runs again and picks up the wider or narrower text.
            requestLayout();
        }
        invalidate();
    }

    /**
     * Pairs of {time text, suffix} for the units shown. Without the day unit the hours hold the
     * whole days too.
     */
    private List<String[]> buildParts() {
        List<String[]> parts = new ArrayList<>();
        long rest = elapsed;
        if (showDay) {
            // Days are not padded and have no upper bound.
            parts.add(new String[]{String.valueOf(rest / DAY), suffixDay});
            rest %= DAY;
        }
        if (showHour) {
            // Two digits is a minimum: with days hidden, 100 hours shows as "100".
            parts.add(new String[]{twoDigits(rest / HOUR), suffixHour});
            rest %= HOUR;
        }
        if (showMinute) {
            parts.add(new String[]{twoDigits(rest / MINUTE), suffixMinute});
            rest %= MINUTE;
        }
        if (showSecond) {
            parts.add(new String[]{twoDigits(rest / SECOND), suffixSecond});
            rest %= SECOND;
        }
        if (showMillisecond) {
            // With seconds shown, rest is below 1000 here, so rest / 10 gives hundredths from 00
            // to 99; with seconds hidden it can run to more digits.
            parts.add(new String[]{twoDigits(rest / 10), suffixMillisecond});
        }
        return parts;
    }

    private float timeWidth(String text) {
        // A shown box is at least timeBgSize wide, and onDraw centres narrower text inside it.
        return Math.max(timePaint.measureText(text), hideTimeBackground ? 0 : timeBgSize);
    }

    private float suffixWidth(String suffix) {
        // An empty suffix takes no space and no margins; any other takes its text width plus the
        // margin on both sides.
        return suffix.isEmpty() ? 0 : suffixPaint.measureText(suffix) + 2 * suffixLRMargin;
    }

    private int measureWidth(List<String[]> parts) {
        float width = 0;
        for (String[] part : parts) {
            width += timeWidth(part[0]) + suffixWidth(part[1]);
        }
        // Sums the same widths onDraw advances by and rounds up, so the drawn content fits the
        // measured width.
        return (int) Math.ceil(width);
    }

    private float contentHeight() {
        Paint.FontMetrics tm = timePaint.getFontMetrics();
        Paint.FontMetrics sm = suffixPaint.getFontMetrics();
        float height = Math.max(tm.descent - tm.ascent, sm.descent - sm.ascent);
        // The taller of the two fonts' ascent-to-descent spans, raised to timeBgSize when boxes
        // are shown.
        return hideTimeBackground ? height : Math.max(height, timeBgSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(buildParts()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(contentHeight()) + getPaddingTop() + getPaddingBottom();
        // resolveSize uses the spec size under EXACTLY and caps the wanted size at it under
        // AT_MOST.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerY = top + height / 2;
        Paint.FontMetrics tm = timePaint.getFontMetrics();
        Paint.FontMetrics sm = suffixPaint.getFontMetrics();
        // Puts the middle of each font's ascent-descent span on centerY; ascent is negative, so
        // the baseline lands below the centre.
        float timeBaseline = centerY - (tm.ascent + tm.descent) / 2;
        float suffixBaseline = centerY - (sm.ascent + sm.descent) / 2;
        float x = getPaddingLeft();
        for (String[] part : buildParts()) {
            float w = timeWidth(part[0]);
            if (!hideTimeBackground) {
                // A box uses timeBgSize when set; otherwise it spans the full height inside the
                // padding.
                float bgHeight = timeBgSize > 0 ? timeBgSize : height;
                bgRect.set(x, centerY - bgHeight / 2, x + w, centerY + bgHeight / 2);
                canvas.drawRoundRect(bgRect, timeBgRadius, timeBgRadius, bgPaint);
            }
            // Centres the number in its slot width w, which can exceed the text width when a box
            // is shown.
            canvas.drawText(part[0], x + (w - timePaint.measureText(part[0])) / 2, timeBaseline, timePaint);
            x += w;
            if (!part[1].isEmpty()) {
                canvas.drawText(part[1], x + suffixLRMargin, suffixBaseline, suffixPaint);
                // Advances past the text and both margins, matching suffixWidth used in measuring.
                x += suffixWidth(part[1]);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            // The ticker was removed on detach; elapsed is recomputed from baseRealtime, so time
            // spent detached is still counted.
            post(ticker);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    private static String twoDigits(long value) {
        // Locale.US keeps ASCII digits whatever the device locale is; values of 100 or more print
        // in full.
        return String.format(Locale.US, "%02d", value);
    }

    private static String valueOr(String value, String fallback) {
        return value == null ? fallback : value;
    }

    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
