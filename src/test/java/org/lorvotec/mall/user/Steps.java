package org.lorvotec.mall.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.lorvotec.mall.R;

import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.server.Store;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Small steps that the user-centre tests share. */
final class Steps {
    private Steps() {
    }

    /** Taps a view as a user would: a second later than the last tap, then waits for the replies. */
    static void click(View view) throws Exception {
        // Advances the main looper's clock by a second and runs what falls due, so taps that a
        // test makes back to back still land a second apart on the app's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        TestServer.settle();
    }

    static void click(Activity screen, int id) throws Exception {
        click(screen.findViewById(id));
    }

    /** Taps the row of a SettingLineView. */
    static void line(View root, int id) throws Exception {
        click(root.findViewById(id).findViewById(R.id.rl_line_container));
    }

    /** Turns the wheels of the picker dialog on top to these values and confirms. */
    static void pick(int... values) throws Exception {
        // Throws ClassCastException when the latest dialog is not an AlertDialog, and
        // NullPointerException when no dialog was shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected depth first, in view-tree order, so values[i] goes to the i-th
        // picker in the layout. More values than wheels throws IndexOutOfBoundsException; fewer
        // values leave the remaining wheels as they were.
        wheels(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            // NumberPicker.setValue does not call the value-change listener, so only what the
            // dialog reads from the wheels on confirm takes effect.
            wheels.get(i).setValue(values[i]);
        }
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static void wheels(View view, List<NumberPicker> into) {
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Taps a row of a list once it is laid out. */
    static void row(RecyclerView list, int position) throws Exception {
        layOut(list);
        // Gives null, and so a NullPointerException, when the row is not among those laid out
        // within the 4000 px height.
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps a view inside a row of a list. */
    static void inRow(RecyclerView list, int position, int id) throws Exception {
        layOut(list);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // A height of at least 1 px, so a list that measured empty still gets room to create rows
        // once its data arrives; with 0 the layout manager would create none.
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
    }

    /** Lays out a view and every list inside it, so their rows exist. */
    static void layOutAll(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, Math.max(view.getMeasuredHeight(), 1));
        // Rows inside a list are not walked further; only the list itself is laid out again.
        if (view instanceof RecyclerView) {
            layOut((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layOutAll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The texts of a view and everything inside it. */
    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            // The '|' ends each view's text, so texts of neighbouring views cannot join into a
            // false match: "ab" and "c" give "ab|c|". EditTexts and buttons count too, being
            // TextViews.
            all.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Checks that the app showed this toast. */
    static void toasted(String text) throws Exception {
        until(() -> ShadowToast.showedToast(text));
        org.junit.Assert.assertTrue("no toast " + text + ", last: " + ShadowToast.getTextOfLatestToast(),
                ShadowToast.showedToast(text));
    }

    /** Checks that a list shows this text, waiting for the server's reply. */
    static void shows(RecyclerView list, String text) throws Exception {
        until(() -> {
            layOut(list);
            return texts(list).contains(text);
        });
        org.junit.Assert.assertTrue(texts(list), texts(list).contains(text));
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void until(java.util.function.BooleanSupplier condition) throws Exception {
        // 400 rounds of 25 ms is ten seconds of sleep, plus idling time. The sleep gives the
        // server's threads real time to reply. On a timeout this returns quietly, so callers
        // assert afterwards.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    static Store.Member member(String phone) throws Exception {
        return TestServer.get().store.memberByPhone(phone, true);
    }

    /** The fragment that the screen shows on top, found by its class. */
    static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        T found = null;
        // The last match in the fragment manager's list wins; null when none matches.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found = type.cast(f);
            }
        }
        return found;
    }
}
