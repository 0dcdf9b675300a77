// Stand-in for the androidx data binding runtime: only the members this app calls.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated binding classes. It finds the bound views of an inflated layout, and runs
 * the subclass's executeBindings on the main thread after a variable changes (or at once through
 * executePendingBindings).
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    /**
     * Root view to its binding, filled by setRootTag. Weak keys, so a dropped view tree does not
     * keep its binding alive.
     */
    private static final Map<View, ViewDataBinding> sBindingsByRoot = new WeakHashMap<>();

    private static Handler sMainHandler;

    private final View mRoot;

    /**
     * Set on an included layout's binding: the including binding runs its bindings.
     */
    private ViewDataBinding mContainingBinding;

    /**
     * True while a rebind is posted and has not run yet.
     */
    private boolean mPendingRebind;

    private boolean mIsExecutingPendingBindings;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // Runs even with the root detached; from API 19 the library waits until the root is
            // attached to a window.
            executePendingBindings();
        }
    };

    /**
     * The component only matters to mapBindings, which gets it directly; localFieldCount is the
     * number of observable fields the layout reads, and this app's layouts read none. Neither is
     * kept.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // No thread check; the library's constructor throws IllegalStateException on a thread with
        // no Looper.
        checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must"
                    + " be an instance of DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    /**
     * The outermost view of the bound layout.
     */
    public View getRoot() {
        return mRoot;
    }

    /**
     * Stores a variable by its BR id; returns false if the layout has no such variable.
     */
    public abstract boolean setVariable(int variableId, Object value);

    /**
     * Marks every expression dirty and schedules a rebind.
     */
    public abstract void invalidateAll();

    /**
     * True while some expression is dirty and not yet written to its view.
     */
    public abstract boolean hasPendingBindings();

    /**
     * Writes the dirty expressions to the views; generated per layout.
     */
    protected abstract void executeBindings();

    /**
     * Called when an observed field changes; true asks for a rebind. This app's layouts observe no
     * fields, so the generated classes that override it return false too.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Abstract in the library, where every generated binding overrides it.
        return false;
    }

    /**
     * Writes pending changes to the views now, on the calling thread (which must be the main
     * thread). An included layout hands this on to the binding that includes it.
     */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            // A setter called from executeBindings: run again afterwards.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Runs the bindings of an included layout from its including binding's executeBindings.
     */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Schedules executePendingBindings on the main thread, once however often it is asked.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // From API 16 the library uses a Choreographer frame callback instead, and it skips the
        // rebind while a set lifecycle owner is below STARTED.
        getMainHandler().post(mRebindRunnable);
    }

    private static synchronized Handler getMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    /**
     * Makes this binding the one that runs the bindings of an included layout's binding.
     */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /**
     * Records this binding as the binding of its root, so DataBindingUtil.bind on the same view
     * returns it.
     */
    protected void setRootTag(View view) {
        synchronized (sBindingsByRoot) {
            // The library keeps the binding in a tag on the view itself, not in a shared map.
            sBindingsByRoot.put(view, this);
        }
    }

    /**
     * The binding whose root is view, or null.
     */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        synchronized (sBindingsByRoot) {
            return sBindingsByRoot.get(view);
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view,
                layoutId);
    }

    /**
     * Unboxes a value read in an expression, taking null as 0.
     */
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /**
     * Reads arr[index] for an expression; null when the array is null or too short.
     */
    protected static <T> T getFromArray(T[] arr, int index) {
        if (arr == null || index < 0 || index >= arr.length) {
            return null;
        }
        return arr[index];
    }

    /**
     * Collects the bound views of an inflated layout into an array of numBindings slots: the root
     * goes to slot 0, a view tagged "binding_N" to slot N, a view whose id is in viewsWithIds to
     * that slot, and an included layout's root to its binding, made here, in the slot includes
     * names.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            // Already the root of another binding.
            return;
        }
        Object objTag = view.getTag();
        String tag = (objTag instanceof String) ? (String) objTag : null;
        int indexInIncludes = -1;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            // "layout/<name>_N": N is the root's slot, 0 for a layout with one root.
            int index = parseTagInt(tag, tag.lastIndexOf('_') + 1);
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewGroup.getChildAt(i);
            if (indexInIncludes >= 0 && bindIncluded(bindingComponent, child, bindings,
                    includes, indexInIncludes)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /**
     * If child is the root of a layout included in the view at slot parentIndex, binds it into
     * its slot and returns true.
     */
    private static boolean bindIncluded(DataBindingComponent bindingComponent, View child,
            Object[] bindings, IncludedLayouts includes, int parentIndex) {
        Object childTag = child.getTag();
        String[] layouts = includes.layouts[parentIndex];
        if (layouts == null || !(childTag instanceof String)
                || !((String) childTag).startsWith(LAYOUT_TAG_PREFIX)) {
            return false;
        }
        String tag = (String) childTag;
        int underscore = tag.lastIndexOf('_');
        if (underscore <= LAYOUT_TAG_PREFIX.length()) {
            return false;
        }
        // Any suffix passes and each root is bound alone; the library needs "_0" and binds a
        // merge-rooted include's roots as one binding.
        String layoutName = tag.substring(LAYOUT_TAG_PREFIX.length(), underscore);
        for (int k = 0; k < layouts.length; k++) {
            if (layoutName.equals(layouts[k])) {
                int index = includes.indexes[parentIndex][k];
                if (bindings[index] == null) {
                    bindings[index] = DataBindingUtil.bind(bindingComponent, child,
                            includes.layoutIds[parentIndex][k]);
                }
                return true;
            }
        }
        return false;
    }

    private static int parseTagInt(String str, int startIndex) {
        int val = 0;
        for (int i = startIndex; i < str.length(); i++) {
            val = val * 10 + (str.charAt(i) - '0');
        }
        return val;
    }

    /**
     * The layouts a binding includes: for the slot of each view that holds includes, their
     * layout names, the slots their bindings go to, and their layout ids.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
