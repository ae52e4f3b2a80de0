/*
 * Declares the bank card update screen's typed views and its activity variable. The protected
 * constructor receives nine views and stores each one in a final field, while a concrete subclass
 * supplies the views and implements setContext. Every inflate and bind overload hands this
 * layout's id to ViewDataBinding, using the default component unless one is passed in.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.mine.activity.UpdateBankCardActivity;
import com.pelberen.app.view.TopBarView;

/**
 * Binding for activity_update_bankcard: the card photo, number and bank name fields with their
 * check rows, the area and branch pickers, the next button and the UpdateBankCardActivity variable.
 */
public abstract class ActivityUpdateBankcardBinding extends ViewDataBinding {
  /**
   * This class reads and writes nothing in these edit fields itself.
   */
  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBankcard;

  @NonNull
  public final ImageView ivBankcard;

  /**
   * Final references assigned once; nothing in this class changes their visibility.
   */
  @NonNull
  public final LinearLayout llCheckBankcard;

  @NonNull
  public final LinearLayout llCheckBankname;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBankBranch;

  @NonNull
  public final TextView tvNext;

  @Bindable
  protected UpdateBankCardActivity mContext;

  /**
   * Parameters follow field-name order, not layout order. A subclass must pass the views in this
   * exact sequence, because swapping two of the same type would compile but bind the wrong view.
   */
  protected ActivityUpdateBankcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBankName, EditText etBankcard, ImageView ivBankcard,
      LinearLayout llCheckBankcard, LinearLayout llCheckBankname, TopBarView topbar,
      TextView tvArea, TextView tvBankBranch, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBankName = etBankName;
    this.etBankcard = etBankcard;
    this.ivBankcard = ivBankcard;
    this.llCheckBankcard = llCheckBankcard;
    this.llCheckBankname = llCheckBankname;
    this.topbar = topbar;
    this.tvArea = tvArea;
    this.tvBankBranch = tvBankBranch;
    this.tvNext = tvNext;
  }

  /**
   * The concrete subclass stores the activity in mContext, and the annotation allows null.
   */
  public abstract void setContext(@Nullable UpdateBankCardActivity context);

  @Nullable
  public UpdateBankCardActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityUpdateBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateBankcardBinding>inflateInternal(inflater, R.layout.activity_update_bankcard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, with a null parent and attachToRoot false, and passes the component
    // through.
    return ViewDataBinding.<ActivityUpdateBankcardBinding>inflateInternal(inflater, R.layout.activity_update_bankcard, null, false, component);
  }

  public static ActivityUpdateBankcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateBankcardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against the bank card layout id and casts the result to this type.
    return (ActivityUpdateBankcardBinding)bind(component, view, R.layout.activity_update_bankcard);
  }
}
