/*
 * Only locates views: the root LinearLayout at slot 0 and the top bar, loading view and web view
 * at slots 1 to 3. No view carries a binding expression, so executeBindings just clears the dirty
 * mask. In this class setContext only stores the activity reference; it sets no bit and schedules
 * no pass.
 */
package com.pelberen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.BR;
import com.pelberen.app.R;

import wendu.dsbridge.DWebView;

public class ActivityDepositBindingImpl extends ActivityDepositBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topbar, 1);
    sViewsWithIds.put(R.id.loadingview, 2);
    sViewsWithIds.put(R.id.wv, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus three id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.pelberen.app.view.LoadingView) bindings[2]
      , (com.pelberen.app.view.TopBarView) bindings[1]
      , (DWebView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root is the only view found by tag here, so its tag is the only one cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the mask to 0x2, so hasPendingBindings reports true until the first pass clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any id other than BR.context yields false; a value that is not a DepositWithdrawActivity
    // fails at the cast.
    if (BR.context == variableId) {
      setContext((com.pelberen.app.base.DepositWithdrawActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setContext(@Nullable com.pelberen.app.base.DepositWithdrawActivity Context) {
    this.mContext = Context;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is rebound; clearing the mask is what makes hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): context
      flag 1 (0x2L): null
    flag mapping end*/
}
