// Stand-in for the androidx data binding runtime: only the members this app calls.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Observable with a plain callback list; bindings report their variable changes through it.
 */
public class BaseObservable implements Observable {
    private final List<OnPropertyChangedCallback> mCallbacks = new ArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (!mCallbacks.contains(callback)) {
                mCallbacks.add(callback);
            }
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            mCallbacks.remove(callback);
        }
    }

    /**
     * Tells every registered callback that the property with this BR id changed.
     */
    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> copy;
        synchronized (this) {
            if (mCallbacks.isEmpty()) {
                return;
            }
            // A copy, so a callback may remove itself while being told.
            copy = new ArrayList<>(mCallbacks);
        }
        // A callback removed mid-loop is still told here, unlike the library's registry, which
        // skips it.
        for (OnPropertyChangedCallback callback : copy) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
