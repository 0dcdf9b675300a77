// Stand-in for noober BackgroundLibrary: only the members this app calls.
package com.noober.background;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * The library lets layouts describe backgrounds with bl_* attributes through an inflater factory.
 * This app's layouts use no such attributes, so no factory is installed and the inflater is
 * returned as it is.
 */
public final class BackgroundLibrary {

    private BackgroundLibrary() {
    }

    /**
     * @return the context's layout inflater, unchanged
     */
    public static LayoutInflater inject(Context context) {
        return LayoutInflater.from(context);
    }
}
