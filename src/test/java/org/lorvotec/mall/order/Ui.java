package org.lorvotec.mall.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.lorvotec.mall.TestServer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Small steps a user takes on the order screens: taps, popups, toasts. */
final class Ui {
    private Ui() {
    }

    /** Taps the view (past the app's double-tap guard) and waits for the server's replies. */
    static void tap(View view) throws InterruptedException {
        // Each tap happens one second after the last, so the guard never sees a double tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        // Blocks until the server has answered what the tap sent.
        TestServer.settle();
    }

    static void tap(Activity activity, int id) throws InterruptedException {
        tap(activity.findViewById(id));
    }

    /** The first view under root showing exactly this text, once the screen has drawn its last changes. */
    static TextView text(View root, String text) {
        // Runs half a second of pending main-thread work first, so posted updates are on screen
        // before the search.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TextView found = find(root, text);
        if (found == null) {
            StringBuilder shown = new StringBuilder();
            texts(root, shown);
            // found is null here, so this always fails. The message lists every visible text.
            assertNotNull("no view shows " + text + "; shown:" + shown, found);
        }
        return found;
    }

    private static void texts(View view, StringBuilder into) {
        if (view instanceof TextView && view.isShown()) {
            into.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static TextView find(View view, String text) {
        // Only visible views count, and the match is exact. contentEquals also compares styled
        // text correctly.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the popup shown last, laid out at a phone's size. */
    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        return layout(popup.getContentView());
    }

    static View layout(View view) {
        // Measures at 1080 wide exactly and up to 1920 high, then lays the view out at its
        // measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** The list row that holds the view. */
    static View row(View view) {
        // The view must sit inside a RecyclerView. Otherwise the walk passes the root and fails on
        // a null parent.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The view of the dialog fragment shown under this tag, in any fragment manager of the screen. */
    static View dialog(androidx.fragment.app.FragmentActivity activity, String tag) {
        View view = dialog(activity.getSupportFragmentManager(), tag);
        assertNotNull("no dialog " + tag, view);
        return layout(view);
    }

    private static View dialog(androidx.fragment.app.FragmentManager manager, String tag) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            // A tagged fragment counts only once it has a view.
            if (tag.equals(fragment.getTag()) && fragment.getView() != null) {
                return fragment.getView();
            }
            // Searches depth first, and only descends into added fragments.
            View found = fragment.isAdded() ? dialog(fragment.getChildFragmentManager(), tag) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
