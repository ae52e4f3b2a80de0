/*
 * Abstract binding for the fragment_upload_idcard layout. It holds final references to three image
 * views and five text views from that layout, plus a bindable UploadIdCardFragment variable. The
 * static inflate overloads create R.layout.fragment_upload_idcard through ViewDataBinding, and the
 * bind overloads wrap a view already inflated from it; each returns the concrete subclass that the
 * binding runtime supplies for this layout. The fragment goes in through the abstract setContext
 * and comes back out through getContext.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.mine.fragment.UploadIdCardFragment;

public abstract class FragmentUploadIdcardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivReverse;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvIdNumberOcr;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameOcr;

  @NonNull
  public final TextView tvNext;

  /**
   * Backing field for the bindable context variable. Here it is only read by getContext; the
   * subclass's setContext writes it, so it stays null until that call.
   */
  @Bindable
  protected UploadIdCardFragment mContext;

  /**
   * Receives the views the subclass already found in the layout and stores them in the final
   * fields. The binding component, root and local field count pass to ViewDataBinding unchanged.
   */
  protected FragmentUploadIdcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFront, ImageView ivMan, ImageView ivReverse, TextView tvGoBack,
      TextView tvIdNumberOcr, TextView tvName, TextView tvNameOcr, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFront = ivFront;
    this.ivMan = ivMan;
    this.ivReverse = ivReverse;
    this.tvGoBack = tvGoBack;
    this.tvIdNumberOcr = tvIdNumberOcr;
    this.tvName = tvName;
    this.tvNameOcr = tvNameOcr;
    this.tvNext = tvNext;
  }

  /**
   * The subclass decides how the fragment is stored and when a rebind is scheduled.
   */
  public abstract void setContext(@Nullable UploadIdCardFragment context);

  @Nullable
  public UploadIdCardFragment getContext() {
    return mContext;
  }

  /**
   * Uses the default binding component. A non-null root supplies layout params, and attachToRoot
   * decides whether the new view is also added to it.
   */
  @NonNull
  public static FragmentUploadIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadIdcardBinding>inflateInternal(inflater, R.layout.fragment_upload_idcard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUploadIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadIdcardBinding>inflateInternal(inflater, R.layout.fragment_upload_idcard, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_upload_idcard, or the cast fails.
   */
  public static FragmentUploadIdcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUploadIdcardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUploadIdcardBinding)bind(component, view, R.layout.fragment_upload_idcard);
  }
}
