/*
 * Locates the layout's views and tracks pending work in a bit mask. It routes clicks on ivDeposit,
 * ivWithdraw and tvTransHistory to the bound activity's onClick. setContext ORs in bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings clears the mask and, when either
 * bit was set, builds or reuses one shared listener and installs it on all three views. Reads and
 * writes of mDirtyFlags are synchronized on the binding, so a setter on another thread and the
 * binding pass cannot lose each other's bits.
 */
package com.pelberen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class ActivityChooseWithdrawDepositBindingImpl extends ActivityChooseWithdrawDepositBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array: the id-only views take slots 4 to 7, after the
    // root at 0 and the three clickable views at 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topbar, 4);
    sViewsWithIds.put(R.id.ll_bank_card, 5);
    sViewsWithIds.put(R.id.tv_bank, 6);
    sViewsWithIds.put(R.id.tv_card, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private ActivityChooseWithdrawDepositBindingImpl.OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

  public ActivityChooseWithdrawDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count: the root plus seven child views, indices 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityChooseWithdrawDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.LinearLayout) bindings[5]
      , (com.pelberen.app.view.TopBarView) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[3]
      );
    // Clears the tags that marked these views for lookup by mapBindings.
    this.ivDeposit.setTag(null);
    this.ivWithdraw.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTransHistory.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass; the click listeners are not installed until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so 0x2 replaces whatever was pending; the 0x3 mask in
        // executeBindings still catches it and runs the full pass.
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
    if (BR.context == variableId) {
      setContext((com.pelberen.app.mine.activity.ChooseDepositWithdrawActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setContext(@Nullable com.pelberen.app.mine.activity.ChooseDepositWithdrawActivity Context) {
    this.mContext = Context;
    synchronized(this) {
      // Bit 0x1 records the new context; requestRebind schedules the pass rather than running it
      // here.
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
      // Takes a snapshot of the mask and clears it under the lock, so a setContext arriving
      // mid-pass sets a fresh bit and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pelberen.app.mine.activity.ChooseDepositWithdrawActivity context = mContext;
    android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null context the listener stays null and the three views lose their click
      // listeners. Otherwise the one cached OnClickListenerImpl is repointed at the activity. For
      // example, after setContext(a) and then setContext(b), all three views hold the same
      // instance, which now forwards to b.
      if (context != null) {
          // read context::onClick
        contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.ivDeposit.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
      this.ivWithdraw.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
      this.tvTransHistory.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The activity that receives clicks; each binding pass with a non-null context overwrites it.
     */
    private com.pelberen.app.mine.activity.ChooseDepositWithdrawActivity value;
    public OnClickListenerImpl setValue(com.pelberen.app.mine.activity.ChooseDepositWithdrawActivity value) {
      this.value = value;
      // Returning null for a null activity makes the caller install no listener at all.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view along, so one handler can serve all three views.
      this.value.onClick(arg0); 
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
