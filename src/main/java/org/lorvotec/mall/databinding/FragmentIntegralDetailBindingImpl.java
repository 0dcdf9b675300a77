/*
 * Binds the fragment_integral_detail hierarchy. The constructor collects seven views into slots,
 * slot 0 being the root SwipeRefreshLayout, and calls invalidateAll to queue a pass. The click
 * handler is only stored, and executeBindings clears the dirty mask without touching any view, so
 * no view property depends on a variable.
 */
package org.lorvotec.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;

public class FragmentIntegralDetailBindingImpl extends FragmentIntegralDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps ids to slots 1 through 6, and the constructor must read the same indices; slot 0 is the
    // root and is not listed.
    sViewsWithIds.put(R.id.nsv_home, 1);
    sViewsWithIds.put(R.id.tv_one, 2);
    sViewsWithIds.put(R.id.tv_integral, 3);
    sViewsWithIds.put(R.id.view, 4);
    sViewsWithIds.put(R.id.cardview_common, 5);
    sViewsWithIds.put(R.id.rv_common, 6);
  }

  public FragmentIntegralDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots cover indices 0 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentIntegralDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[5]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[4]
        );
    // The root's tag is cleared once the view is held, and setRootTag then records this binding on
    // it.
    this.srfSubSelfProduct.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 stands for no variable; it only keeps hasPendingBindings true until the next
        // executeBindings.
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
    // Variable id 3 selects the click handler; any other id returns false.
    if (3 == variableId) {
      setClickHandler((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
    // Stores the listener only. No bit is set and no rebind is requested, so getClickHandler sees
    // the new value but no view does.
    this.mClickHandler = ClickHandler;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (count 0), so there is never a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the mask under the lock; with no view property to apply, the pass only
    // clears pending state.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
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
