/*
 * Declares the view fields and the context variable that the implementing subclass fills in.
 * Static factories either inflate R.layout.activity_photo_preview or wrap a view already inflated
 * from it. Each factory without a component argument forwards to the deprecated overload with
 * DataBindingUtil's default component. All creation therefore ends in inflateInternal or bind with
 * this layout id.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bm.library.PhotoView;
import com.pelberen.app.R;
import com.pelberen.app.base.PhotoPreviewActivity;
import com.pelberen.app.view.TopBarView;

/**
 * Binding for activity_photo_preview: the top bar and the zoomable photo view, plus the
 * PhotoPreviewActivity variable.
 */
public abstract class ActivityPhotoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TopBarView topbar;

  @Bindable
  protected PhotoPreviewActivity mContext;

  protected ActivityPhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView, TopBarView topbar) {
    // The subclass locates the views in its mapped slot array; this constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.topbar = topbar;
  }

  public abstract void setContext(@Nullable PhotoPreviewActivity context);

  @Nullable
  public PhotoPreviewActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoPreviewBinding>inflateInternal(inflater, R.layout.activity_photo_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the view comes back without layout params from a container.
    return ViewDataBinding.<ActivityPhotoPreviewBinding>inflateInternal(inflater, R.layout.activity_photo_preview, null, false, component);
  }

  public static ActivityPhotoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the returned binding is cast to this type.
    return (ActivityPhotoPreviewBinding)bind(component, view, R.layout.activity_photo_preview);
  }
}
