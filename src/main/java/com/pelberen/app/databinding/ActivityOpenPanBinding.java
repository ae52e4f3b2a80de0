/*
 * Declares the typed binding for the activity_open_pan layout: four text inputs, an image, an eye
 * toggle image, a top bar and five text views, plus a bindable OpenPanActivity called context. A
 * subclass implements setContext so that a new value marks the binding dirty and the click wiring
 * is rebuilt. getContext returns whatever was last stored. The static inflate and bind overloads
 * create or attach the binding for that layout, and the overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.login.OpenPanActivity;
import com.pelberen.app.view.EyeImageView;
import com.pelberen.app.view.TopBarView;

public abstract class ActivityOpenPanBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPhoneCode;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final EditText etRealname;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final EyeImageView ivEye;
    @NonNull
    public final TopBarView topbar;
    @NonNull
    public final TextView tvAccountLogin;
    @NonNull
    public final TextView tvGetPhoneCode;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvRiskTip;
    @NonNull
    public final TextView tvService;
    @Bindable
    protected OpenPanActivity mContext;

    /**
     * The twelve views must be passed in this exact order; the subclass builds the list from its
     * slot array in that order.
     */
    protected ActivityOpenPanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etPhone, EditText etPhoneCode, EditText etPwd, EditText etRealname, ImageView iv
        , EyeImageView ivEye, TopBarView topbar, TextView tvAccountLogin, TextView tvGetPhoneCode
        , TextView tvNext, TextView tvRiskTip, TextView tvService
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhone = etPhone;
        this.etPhoneCode = etPhoneCode;
        this.etPwd = etPwd;
        this.etRealname = etRealname;
        this.iv = iv;
        this.ivEye = ivEye;
        this.topbar = topbar;
        this.tvAccountLogin = tvAccountLogin;
        this.tvGetPhoneCode = tvGetPhoneCode;
        this.tvNext = tvNext;
        this.tvRiskTip = tvRiskTip;
        this.tvService = tvService;
    }
    /**
     * Get The Data
     */
    public OpenPanActivity getContext() {
        // Returns the stored field as it is, so it is null before the first setContext call.
        return mContext;
    }
    /**
     * Set The Data
     */
    public abstract void setContext(@Nullable OpenPanActivity context);
    @NonNull
    public static ActivityOpenPanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenPanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_open_pan and attaches it to root only when attachToRoot is
        // true.
        return androidx.databinding.ViewDataBinding.<ActivityOpenPanBinding>inflateInternal(inflater, R.layout.activity_open_pan, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOpenPanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenPanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attachment, leaving the caller to place getRoot().
        return androidx.databinding.ViewDataBinding.<ActivityOpenPanBinding>inflateInternal(inflater, R.layout.activity_open_pan, null, false, component);
    }
    public static ActivityOpenPanBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOpenPanBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_open_pan layout.
        return ViewDataBinding.<ActivityOpenPanBinding>bind(component, view, R.layout.activity_open_pan);
    }
}
