/*
 * Concrete header binding: on construction it walks the root view once, puts each view into a
 * fixed slot of an 11-entry array, and gives those slots to the base constructor. Slot 0 holds the
 * root, cast to ConstraintLayout, and slots 1 to 10 hold the views that have ids. A long of dirty
 * flags, guarded by the instance lock, tracks pending work: invalidateAll sets it and requests a
 * rebind, executeBindings reads and clears it, and hasPendingBindings reports whether any bit is
 * set.
 */
package org.lorvotec.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.AccountCenterItem;
import org.lorvotec.mall.ui.widget.IconEditText;

public class HeaderHomeFragmentBindingImpl extends HeaderHomeFragmentBinding {

  /**
   * Null because the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; for example, R.id.iv_home_cart is
    // mapped to 4, so bindings[4] becomes ivHomeCart.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_home_title, 1);
    sViewsWithIds.put(R.id.iv_home_category, 2);
    sViewsWithIds.put(R.id.iedt_home, 3);
    sViewsWithIds.put(R.id.iv_home_cart, 4);
    sViewsWithIds.put(R.id.iv_home_notify, 5);
    sViewsWithIds.put(R.id.banner_home, 6);
    sViewsWithIds.put(R.id.tv_home_notification_banner, 7);
    sViewsWithIds.put(R.id.tv_header_recommend_tip, 8);
    sViewsWithIds.put(R.id.ctl_class, 9);
    sViewsWithIds.put(R.id.rv_home_header, 10);
  }

  public HeaderHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 11 allows for the root in slot 0 plus the ten mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private HeaderHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (com.youth.banner.Banner) bindings[6]
        , (com.flyco.tablayout.CommonTabLayout) bindings[9]
        , (org.lorvotec.mall.ui.widget.IconEditText) bindings[3]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the root's tag once the views are mapped, then setRootTag records this binding on the
    // root view.
    this.rlHomeHeader.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that a first binding pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces whatever bits were set with 0x2 alone.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the only one accepted here; the value must be a non-null Integer for the
    // cast and unboxing to succeed.
    if (1 == variableId) {
      setUnreadMsgCount((Integer) variable);
    }
    else {
      // Returning false tells the caller that this binding does not know the variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUnreadMsgCount(int UnreadMsgCount) {
    // Only stores the value; it sets no dirty bit and requests no rebind.
    this.mUnreadMsgCount = UnreadMsgCount;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under one lock means a concurrent invalidateAll lands either before the
    // read or after the clear, and is not lost in between.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all 64 bits set, and the constructor's invalidateAll then narrows it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
