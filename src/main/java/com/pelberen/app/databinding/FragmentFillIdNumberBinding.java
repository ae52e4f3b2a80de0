/*
 * Declares typed handles for the name field, ID number field and next button of
 * fragment_fill_id_number, plus the FillIdNumberFragment variable, and funnels every inflate and
 * bind overload into the data binding runtime with that layout id. The overloads without a
 * component take DataBindingUtil's default component and delegate to the deprecated forms, which
 * do the work. setContext is left abstract for the concrete subclass, which also locates the
 * views.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.mine.fragment.FillIdNumberFragment;

/**
 * Exposes the name and ID number inputs and the next button of fragment_fill_id_number, and holds
 * the FillIdNumberFragment variable.
 */
public abstract class FragmentFillIdNumberBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIdcard;

  @NonNull
  public final EditText etRealname;

  @NonNull
  public final TextView tvNext;

  @Bindable
  protected FillIdNumberFragment mContext;

  /**
   * Called by the generated subclass after it has located the three views; the base constructor
   * receives the count of observable local fields.
   */
  protected FragmentFillIdNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIdcard, EditText etRealname, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdcard = etIdcard;
    this.etRealname = etRealname;
    this.tvNext = tvNext;
  }

  public abstract void setContext(@Nullable FillIdNumberFragment context);

  @Nullable
  public FillIdNumberFragment getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentFillIdNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFillIdNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentFillIdNumberBinding>inflateInternal(inflater, R.layout.fragment_fill_id_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFillIdNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFillIdNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view comes back detached with no parent
    // layout params.
    return ViewDataBinding.<FragmentFillIdNumberBinding>inflateInternal(inflater, R.layout.fragment_fill_id_number, null, false, component);
  }

  @NonNull
  public static FragmentFillIdNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFillIdNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches or creates the binding for a view inflated from fragment_fill_id_number and casts it
    // to this type.
    return (FragmentFillIdNumberBinding)bind(component, view, R.layout.fragment_fill_id_number);
  }
}
