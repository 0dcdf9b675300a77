/*
 * Binds one click listener, held in the parent's mClickHandler field, to two rows whose views are
 * found once in the constructor. setClickHandler stores the handler, sets a dirty bit and asks for
 * a rebind. The rebind later runs executeBindings, which takes and clears the flags under the
 * lock, wraps the handler in a reused delegating listener and puts that wrapper on both rows. The
 * constructor calls invalidateAll, so a first pass runs even if no handler is ever set; that pass
 * leaves both rows with a null listener.
 */
package org.lorvotec.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;

/**
 * Puts the click handler on the notice and online-service rows; the notice count is set by the
 * fragment.
 */
public class FragmentMessageEntranceBindingImpl extends FragmentMessageEntranceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag are listed here with their slot in the
        // bindings array; slot 3 is the one cast to TextView in the private constructor.
        sViewsWithIds.put(R.id.lr_notification, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentMessageEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the two tagged rows (1, 2) and the id-only count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMessageEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never has a
        // field to react to.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the binding markers that mapBindings read from these views, so
        // the tags are free for other use.
        this.llNotification.setTag(null);
        this.llServiceOnline.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass attaches the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the same id this class passes to notifyPropertyChanged for the click handler; any
        // other id is reported back as not set.
        if (3 == variableId) {
            // A value that is not a View.OnClickListener throws ClassCastException here.
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed; the OR keeps bits already pending, such as 0x2
            // from invalidateAll, giving 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 3 hear of the change before the views are updated, because
        // requestRebind only schedules the pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a flag set by another thread after
            // this point waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once into a local, so both rows get the same value within this pass.
        android.view.View.OnClickListener clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // Either bit triggers the work: 0x2 from invalidateAll or 0x1 from setClickHandler each
        // give a nonzero result against 0x3, while a pass with flags 0 leaves the listeners as
        // they are.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null handler leaves the local null, so the views lose their listener.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null here removes any listener set on an earlier pass.
            this.llNotification.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.llServiceOnline.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Replaced on each pass that carries a non-null handler, so the wrapper already on the
         * views starts calling the new handler.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so no listener without a delegate is attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The delegate is reached only through an instance that setValue returned, and
            // setValue returns the instance only for a non-null value.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end
    */
}
