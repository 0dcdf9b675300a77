// Stand-in for the androidx data binding runtime: only the members this app calls.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps layout ids and root tags to binding classes; each module has one generated subclass.
 */
public abstract class DataBinderMapper {

    /**
     * Returns the binding for a view inflated from layoutId, or null if this mapper does not own
     * the layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /**
     * Multi-root variant (layouts whose root is a merge tag).
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /**
     * Turns a root tag such as "layout/fragment_home_0" into its layout id, 0 if unknown.
     */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * Mappers of the modules this one depends on.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
