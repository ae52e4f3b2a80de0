/*
 * Maps the layout into 15 slots and wires clicks on tvSure and tvType to the bound
 * DepositActivity's onClick. Slot 0 is the root, slot 1 an inner LinearLayout, slots 2 and 3 the
 * clickable TextViews, and slots 4 to 14 the id-only views listed in sViewsWithIds. setContext ORs
 * bit 0x1 into mDirtyFlags, and invalidateAll sets 0x2. executeBindings takes a snapshot of the
 * mask and clears it under the object's lock. If either bit was set, it reinstalls one shared
 * listener on both views.
 */
package com.pelberen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.BR;
import com.pelberen.app.R;
import com.pelberen.app.mine.activity.DepositActivity;

public class ActivityDepositNativeBindingImpl extends ActivityDepositNativeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids take slots 4 to 14, after the root, the inner layout and the two clickable views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topbar, 4);
    sViewsWithIds.put(R.id.netView, 5);
    sViewsWithIds.put(R.id.et_money_usd, 6);
    sViewsWithIds.put(R.id.tv_money_rmb, 7);
    sViewsWithIds.put(R.id.ll_warn, 8);
    sViewsWithIds.put(R.id.tv_warn, 9);
    sViewsWithIds.put(R.id.tv_account, 10);
    sViewsWithIds.put(R.id.tv_name, 11);
    sViewsWithIds.put(R.id.rv, 12);
    sViewsWithIds.put(R.id.rv_payment, 13);
    sViewsWithIds.put(R.id.tv_mention2, 14);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Held only so its lookup tag can be cleared; no binding pass touches it later.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  // listeners
  @Nullable
  private ActivityDepositNativeBindingImpl.OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

  public ActivityDepositNativeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots, indices 0 to 14, matching the highest slot assigned above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityDepositNativeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[6]
      , (android.widget.LinearLayout) bindings[8]
      , (com.pelberen.app.view.NetWorkStateView) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[12]
      , (androidx.recyclerview.widget.RecyclerView) bindings[13]
      , (com.pelberen.app.view.TopBarView) bindings[4]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[9]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Clears the lookup tags on the views found by tag rather than by id.
    this.tvSure.setTag(null);
    this.tvType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask with 0x2; the 0x3 test in executeBindings still sees it.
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
    // Any id other than BR.context returns false; a value of the wrong type fails at the cast.
    boolean variableSet = true;
    if (BR.context == variableId) {
      setContext((com.pelberen.app.mine.activity.DepositActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setContext(@Nullable DepositActivity Context) {
    this.mContext = Context;
    synchronized(this) {
      // Marks the context bit; the new activity's listener is installed only when the scheduled
      // pass runs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.context);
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
      // Taking the snapshot and clearing the mask in one lock means bits set during the pass
      // survive for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DepositActivity context = mContext;
    android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null context leaves the listener null, which removes the click handlers from tvSure and
      // tvType. Otherwise the cached OnClickListenerImpl is created once and repointed, so both
      // views share one instance.
      if (context != null) {
          // read context::onClick
        contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvSure.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
      this.tvType.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The activity that receives clicks; overwritten on each pass that sees a non-null context.
     */
    private DepositActivity value;
    public OnClickListenerImpl setValue(DepositActivity value) {
      this.value = value;
      // Returning null for a null activity means no listener is installed.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view, so one handler can serve both views.
      this.value.onClick(arg0); 
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
