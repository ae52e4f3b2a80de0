/*
 * Declares the binding type for the activity_announcement layout and exposes its loading view,
 * pull-to-refresh frame, RecyclerView and top bar as final fields. The inflate overloads that take
 * no component pass DataBindingUtil's default component on, and all of them call inflateInternal
 * with this layout. bind attaches the binding to a view that was already inflated. The
 * two-argument inflate forms always produce a detached root, while the four-argument forms follow
 * attachToRoot.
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
import com.pelberen.app.view.LoadingView;
import com.pelberen.app.view.TopBarView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public abstract class ActivityAnnouncementBinding extends ViewDataBinding {

    @NonNull
    public final LoadingView loadingview;
    @NonNull
    public final PtrClassicFrameLayout ptr;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TopBarView topbar;

    /**
     * The fields are assigned in the constructor and never change afterwards, so callers can hold
     * onto them for the binding's lifetime.
     */
    protected ActivityAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LoadingView loadingview, PtrClassicFrameLayout ptr, RecyclerView rv, TopBarView topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingview = loadingview;
        this.ptr = ptr;
        this.rv = rv;
        this.topbar = topbar;
    }

    @NonNull
    public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. In that case attachToRoot has no parent to attach to.
        return ViewDataBinding.<ActivityAnnouncementBinding>inflateInternal(inflater, R.layout.activity_announcement, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result has no parent, and the caller places it, for example with setContentView.
        return ViewDataBinding.<ActivityAnnouncementBinding>inflateInternal(inflater, R.layout.activity_announcement, null, false, component);
    }

    public static ActivityAnnouncementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from activity_announcement, because the binding
        // class is chosen by layout id.
        return (ActivityAnnouncementBinding)bind(component, view, R.layout.activity_announcement);
    }
}
