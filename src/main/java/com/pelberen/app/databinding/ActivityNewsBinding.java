/*
 * Declares the typed binding for the activity_news layout and exposes its single FrameLayout
 * container as a field. The static inflate overloads inflate that layout and return its binding,
 * while bind wraps a view tree that is already inflated. Each overload without a component
 * argument passes DataBindingUtil's default component on to the matching overload.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;

public abstract class ActivityNewsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;

    /**
     * The container arrives already located in the inflated tree; _localFieldCount is the number
     * of observable fields the binding watches.
     */
    protected ActivityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
    }
    @NonNull
    public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_news under root and attaches it only when
        // attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view hierarchy itself.
        return androidx.databinding.ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, null, false, component);
    }
    public static ActivityNewsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_news layout for the lookup by layout
        // id to produce this binding type.
        return ViewDataBinding.<ActivityNewsBinding>bind(component, view, R.layout.activity_news);
    }
}
