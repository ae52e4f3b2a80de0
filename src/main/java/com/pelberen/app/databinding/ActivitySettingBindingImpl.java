/*
 * Implements the settings binding: it fills thirteen slots from the layout and hands them to the
 * abstract class in field order. It installs one shared click listener, forwarding to
 * SettingActivity.onClick, on five rows and the two bottom texts. setContext and invalidateAll set
 * dirty bits and request a rebind, and executeBindings takes and clears the mask under the object
 * lock, reassigning all seven listeners whenever either bit is set. The switches, top bar,
 * gesture-state text and extra container are only located.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without bindings sit at slots 8 to 12; slot 0 is the root and slots 1 to 7 are the
        // seven clickable views found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 8);
        sViewsWithIds.put(R.id.tv_gesture_state, 9);
        sViewsWithIds.put(R.id.sw_finger, 10);
        sViewsWithIds.put(R.id.sw_quick_trade, 11);
        sViewsWithIds.put(R.id.ll_extra, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root, seven clickable views and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must follow the constructor's parameter order: 5 is llAbout, 4 llChangePwd, 12
        // llExtra, 2 llFinger, 1 llGesture, 3 llQuickTrade, 6 tvLogout and 7 tvZhuxiao.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (com.pelberen.app.view.TopBarView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags of the root and the seven clickable views.
        this.mboundView0.setTag(null);
        this.llAbout.setTag(null);
        this.llChangePwd.setTag(null);
        this.llFinger.setTag(null);
        this.llGesture.setTag(null);
        this.llQuickTrade.setTag(null);
        this.tvLogout.setTag(null);
        this.tvZhuxiao.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit so the first pass installs listeners, or null ones if no
        // activity is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask, dropping the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.context and returns false for any other id.
        if (BR.context == variableId) {
            setContext((com.pelberen.app.mine.activity.SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable com.pelberen.app.mine.activity.SettingActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // ORing preserves a pending 0x2 set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the context property are notified before the rebind is requested.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under one lock means a setContext during the pass is
            // not lost; it sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        com.pelberen.app.mine.activity.SettingActivity context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        // Both bits lead to the same work. For example, a mask of 0x3 after construction plus
        // setContext runs the listener setup just once.
        if ((dirtyFlags & 0x3L) != 0) {



                // The lazily created listener is reused; setValue returns null when the activity
                // is null, which clears the handlers below.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.llAbout.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            // All seven views get the same instance, and SettingActivity.onClick receives the
            // tapped view to tell them apart.
            this.llChangePwd.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llFinger.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llGesture.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llQuickTrade.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvLogout.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvZhuxiao.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.mine.activity.SettingActivity value;
        public OnClickListenerImpl setValue(com.pelberen.app.mine.activity.SettingActivity value) {
            this.value = value;
            // Returning null for a null activity keeps a listener with no target off the views.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the tapped view to the activity unchanged.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
