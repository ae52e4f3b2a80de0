/*
 * Declares the binding type for the activity_activities layout and exposes its RecyclerView and
 * top bar as final fields that are set once in the constructor. Each inflate overload without a
 * component argument passes DataBindingUtil's default component to the matching overload that
 * takes one, and that overload calls inflateInternal with this layout. bind wraps a view that was
 * already inflated from this layout.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;
import com.pelberen.app.view.TopBarView;

public abstract class ActivityActivitiesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TopBarView topbar;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the views are stored exactly as the
     * subclass passes them.
     */
    protected ActivityActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rv, TopBarView topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.topbar = topbar;
    }

    @NonNull
    public static ActivityActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters, and the caller adds the
        // returned root view itself.
        return ViewDataBinding.<ActivityActivitiesBinding>inflateInternal(inflater, R.layout.activity_activities, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With root null and attachToRoot false, the new root view has no parent until the caller
        // adds it somewhere.
        return ViewDataBinding.<ActivityActivitiesBinding>inflateInternal(inflater, R.layout.activity_activities, null, false, component);
    }

    public static ActivityActivitiesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from activity_activities, because
        // ViewDataBinding.bind chooses the binding class by layout id.
        return (ActivityActivitiesBinding)bind(component, view, R.layout.activity_activities);
    }
}
