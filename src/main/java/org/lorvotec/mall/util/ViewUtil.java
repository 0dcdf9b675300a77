package org.lorvotec.mall.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

import org.lorvotec.mall.ui.widget.SettingLineView;

/**
 * View helpers: bulk click wiring, keyboard, marquee and edit state.
 */
public class ViewUtil {

    private static final int DEFAULT_DOUBLE_CLICK_MS = 500;
    /**
     * The trailing dot makes only this package and its subpackages match, not a package that
     * merely shares the prefix.
     */
    private static final String APP_PACKAGE = "org.lorvotec.mall.";

    /**
     * Same as {@link #autoSetClickListener(View, Class, View.OnClickListener, int, Class[])} with a
     * 500 ms double-click guard and no filter.
     */
    public static void autoSetClickListener(View root, Class<?> targetClass, View.OnClickListener listener) {
        autoSetClickListener(root, targetClass, listener, DEFAULT_DOUBLE_CLICK_MS);
    }

    /**
     * Walks the view tree under root and sets one listener on the views of targetClass that can be
     * told apart: root itself and every view with an id. The walk leaves out
     * <ul>
     * <li>a view of one of the filter classes (or implementing a filter interface), with all
     * inside it;</li>
     * <li>a view that already has a click listener from code, with all inside it, so that
     * listener keeps working;</li>
     * <li>the insides of one of the app's own compound widgets (a ViewGroup in package
     * org.lorvotec.mall) other than root: such a widget gets the click as a whole.</li>
     * </ul>
     * A second click on the same view within doubleClickMs is dropped.
     */
    public static void autoSetClickListener(View root, Class<?> targetClass, View.OnClickListener listener,
                                            int doubleClickMs, Class<?>... filter) {
        if (root == null || listener == null) {
            return;
        }
        // One guard wraps the listener for all views, but it times each view separately, so clicks
        // on different views do not block each other.
        View.OnClickListener guarded = new SingleClickListener(listener, doubleClickMs);
        // A null targetClass lets every kind of view qualify.
        bindClicks(root, root, targetClass == null ? View.class : targetClass, guarded, filter);
    }

    private static void bindClicks(View view, View root, Class<?> targetClass, View.OnClickListener listener,
                                   Class<?>[] filter) {
        // A filter match ends the walk at this view; its children are not visited.
        if (filter != null) {
            for (Class<?> clazz : filter) {
                if (clazz != null && clazz.isInstance(view)) {
                    return;
                }
            }
        }
        // Also true for a listener set by an earlier call of this method, so a second call on the
        // same tree binds nothing new and the first listener stays.
        if (view.hasOnClickListeners()) {
            return;
        }
        boolean bound = false;
        // A view without an id cannot be told apart in the listener, so only root is bound without
        // one.
        if (targetClass.isInstance(view) && (view == root || view.getId() != View.NO_ID)) {
            view.setOnClickListener(listener);
            bound = true;
        }
        // A leaf ends the walk here, whether or not it was bound.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        // Only a bound app widget stops the descent; one left unbound (no id or another class) is
        // still walked into.
        if (bound && view != root && view.getClass().getName().startsWith(APP_PACKAGE)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            bindClicks(group.getChildAt(i), root, targetClass, listener, filter);
        }
    }

    /**
     * Drops a click that follows the previous click on the same view too closely.
     */
    private static class SingleClickListener implements View.OnClickListener {
        private final View.OnClickListener target;
        private final int intervalMs;
        /**
         * Weak keys let views that are gone drop out of the map.
         */
        private final Map<View, Long> lastClickTimes = new WeakHashMap<>();

        SingleClickListener(View.OnClickListener target, int intervalMs) {
            this.target = target;
            this.intervalMs = intervalMs;
        }

        @Override
        public void onClick(View v) {
            // elapsedRealtime does not jump when the wall clock is changed.
            long now = SystemClock.elapsedRealtime();
            Long last = lastClickTimes.get(v);
            // An interval of 0 or less turns the guard off. A dropped click does not update the
            // time, so the window counts from the last click let through.
            if (intervalMs > 0 && last != null && now - last < intervalMs) {
                return;
            }
            lastClickTimes.put(v, now);
            target.onClick(v);
        }
    }

    /**
     * Gives every SettingLineView under root the same row click listener.
     */
    public static void autoBindSettingLineClickListener(View root, SettingLineView.OnSettingClickListener listener) {
        // A SettingLineView is not walked into, so one nested inside another is not bound.
        if (root instanceof SettingLineView) {
            ((SettingLineView) root).setLineClickListener(listener);
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                autoBindSettingLineClickListener(group.getChildAt(i), listener);
            }
        }
    }

    /**
     * Lets an EditText take focus and input, or shows it read-only.
     */
    public static void changeEditable(EditText editText, boolean editable) {
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setCursorVisible(editable);
        editText.setLongClickable(editable);
        // Focus is cleared only when locking; unlocking does not focus the field.
        if (!editable) {
            editText.clearFocus();
        }
    }

    /**
     * Makes the view as tall as its content and, unless heightOnly, as wide. A TextView also drops
     * its line limit, so all of its text shows.
     */
    public static void updateViewSizeWrap(View view, boolean heightOnly) {
        // A view without layout params keeps its size; only the line limit changes.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (!heightOnly) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            view.setLayoutParams(lp);
        }
        if (view instanceof TextView) {
            ((TextView) view).setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * Turns the text view into a single scrolling line that runs for ever.
     */
    public static void enableTextViewMarquee(TextView textView) {
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the scroll without end.
        textView.setMarqueeRepeatLimit(-1);
        textView.setHorizontallyScrolling(true);
        // A marquee runs only while its view is selected (or focused).
        textView.setSelected(true);
    }

    /**
     * @return the text of a TextView (or subclass such as Button), else the default
     */
    public static String getViewText(View view, String defaultText) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? defaultText : text.toString();
        }
        return defaultText;
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so the view must be attached for the keyboard to be
            // hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Draws the theme's touch ripple over the view's content and makes it clickable.
     */
    public static void setRippleForeground(View view) {
        // View.setForeground exists only from API 23; below that the view gets no ripple and its
        // clickability is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        TypedArray ta = view.getContext().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        try {
            view.setForeground(ta.getDrawable(0));
        } finally {
            // A TypedArray must be recycled after use; finally recycles it even when getDrawable
            // throws.
            ta.recycle();
        }
        // A view that is not clickable never enters the pressed state, so the ripple would not
        // show.
        view.setClickable(true);
    }
}
