/*
 * Fills in DialogShareBinding with a two-bit dirty word: bit 0x1 marks a new click handler and bit
 * 0x2 marks a full refresh. setClickHandler stores the handler, sets 0x1, notifies listeners and
 * requests a rebind. executeBindings then takes and clears the flags under the lock. If either bit
 * is set, it gives the same OnClickListenerImpl stub to all five clickable views, or clears their
 * listeners when the handler is null.
 */
package org.lorvotec.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.lorvotec.mall.R;

public class DialogShareBindingImpl extends DialogShareBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tv_title is looked up by id, at slot 6; slots 0–5 are the root and the five clickable
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public DialogShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 7-element array, with slots 0–6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout: slot 1 is ivFriend and slot 2 is ivCircle, although the
        // constructor takes ivCircle first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.btnCancel.setTag(null);
        this.ivCircle.setTag(null);
        this.ivFriend.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tvCircle.setTag(null);
        this.tvFriend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass sets the listeners even if
                // setClickHandler is never called, leaving them null.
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
        // 3 is the id that setClickHandler passes to notifyPropertyChanged; any other id returns
        // false.
        if (3 == variableId) {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together, so a setter that runs during this pass
            // keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener = null;

        // The stub is built on the first non-null handler and afterwards only has its target
        // replaced.
        if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
                // wrap clickHandler in the reusable listener stub
                clickHandlerOnClickAndroidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All five views share one stub, so the handler must tell them apart by the View
            // passed to onClick.
            this.btnCancel.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener);
            this.ivCircle.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener);
            this.ivFriend.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener);
            this.tvCircle.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener);
            this.tvFriend.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so there is nothing to react to.
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null handler yields null, which removes the listener instead of installing a stub
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
