// Stand-in for SwipeBackLayout (me.imid.swipebacklayout): only the members this app calls.
package me.imid.swipebacklayout.lib.app;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity the user can close by swiping right from its left edge: a drag that starts within
 * the edge and crosses a third of the window width finishes the activity.
 */
public class SwipeBackActivity extends AppCompatActivity {

    /** Width of the left edge, in dp, where a swipe may start. */
    private static final int EDGE_DP = 20;

    private boolean tracking;
    private float downX;
    private float downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = downX <= EDGE_DP * getResources().getDisplayMetrics().density;
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    float dx = ev.getX() - downX;
                    float dy = Math.abs(ev.getY() - downY);
                    int width = getWindow().getDecorView().getWidth();
                    if (dx > dy && width > 0 && dx > width / 3f) {
                        tracking = false;
                        // This finishes at once. The library's activity slides the window with the
                        // finger before finishing.
                        finish();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
