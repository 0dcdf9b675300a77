package org.lorvotec.mall.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, oldest first, so they can be closed together (logout, leaving the
 * login page). It learns about activities as lifecycle callbacks, so the application must
 * register it: {@code registerActivityLifecycleCallbacks(MallActivityManager.getInstance())}.
 * It also applies {@link ScreenUtil#adaptDensity(Activity)} to each screen.
 */
public class MallActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final MallActivityManager INSTANCE = new MallActivityManager();

    /**
     * Guarded by its own monitor. Added on create and removed on destroy, so it holds each
     * activity between those callbacks, oldest first.
     */
    private final List<Activity> activities = new ArrayList<>();

    private MallActivityManager() {
    }

    public static MallActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * Finishes every open activity except the given one; null finishes them all.
     */
    public void closeOtherActivity(@Nullable Activity keep) {
        List<Activity> copy;
        synchronized (activities) {
            // Iterate a copy so the lock is not held while finishing, and a removal during the
            // loop cannot break the iteration.
            copy = new ArrayList<>(activities);
        }
        for (Activity activity : copy) {
            // Compared by identity; activities already finishing are skipped so finish() is not
            // called on them again.
            if (activity != keep && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        synchronized (activities) {
            activities.add(activity);
        }
        ScreenUtil.adaptDensity(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // The density is shared, so it is set again for whichever screen comes back to the front.
        ScreenUtil.adaptDensity(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        synchronized (activities) {
            // Without this, destroyed activities would stay referenced and be finished again by
            // closeOtherActivity.
            activities.remove(activity);
        }
    }
}
