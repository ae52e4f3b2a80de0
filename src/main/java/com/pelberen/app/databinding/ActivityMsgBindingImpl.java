/*
 * Binds the message screen to a MsgActivity so that five category rows and the push toggle text
 * send clicks to the activity's onClick. setContext and invalidateAll set bits in mDirtyFlags
 * under the object lock and request a rebind; executeBindings takes and clears those bits and
 * installs one reusable listener on all six views. When the activity is null the same step
 * installs no listener, removing click handling.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.BR;
import com.pelberen.app.R;
import com.pelberen.app.mine.activity.MsgActivity;

public class ActivityMsgBindingImpl extends ActivityMsgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve views are looked up by resource id into slots 7 to 18; the root and the six clickable
     * views (slots 0 to 6) are located through layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 7);
        // ll_open_push is resolved by id only and is not among the views given a listener in
        // executeBindings.
        sViewsWithIds.put(R.id.ll_open_push, 8);
        sViewsWithIds.put(R.id.tv_count_activity, 9);
        sViewsWithIds.put(R.id.tv_activity_content, 10);
        sViewsWithIds.put(R.id.tv_count_strategy, 11);
        sViewsWithIds.put(R.id.tv_trade_content, 12);
        sViewsWithIds.put(R.id.tv_count_quo, 13);
        sViewsWithIds.put(R.id.tv_quo_content, 14);
        sViewsWithIds.put(R.id.tv_count_today, 15);
        sViewsWithIds.put(R.id.tv_today_content, 16);
        sViewsWithIds.put(R.id.tv_count_sys, 17);
        sViewsWithIds.put(R.id.tv_sys_content, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indices 0 to 18, the highest being tv_sys_content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, so slot numbers jump around: llActivity is
        // slot 2 while llOpenPush is slot 8.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.pelberen.app.view.TopBarView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags of exactly the seven tag-located views once they are held in fields.
        this.llActivity.setTag(null);
        this.llQuo.setTag(null);
        this.llStrategy.setTag(null);
        this.llSys.setTag(null);
        this.llToday.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOpenPush.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites a pending 0x1 bit, but 0x2 still satisfies the 0x3 mask, so the
                // listeners are rebound regardless.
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
        // Returns true only for BR.context; a non-MsgActivity value throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.context == variableId) {
            setContext((MsgActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable MsgActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers, then queues the rebind that applies the new activity.
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps updates made during this rebind
            // pending for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // context
        MsgActivity context = mContext;
        // context != null
        boolean contextJavaLangObjectNull = false;
        // context.onClick(android.view.View)
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        contextJavaLangObjectNull = (context) != (null);
        // Example: flags 0x1 after setContext(activity) give 0x1 & 0x3 = 1 with a non-null
        // context, so the cached listener is created on first use and re-pointed at the activity.
        if ((dirtyFlags & 0x3L) != 0 && contextJavaLangObjectNull) {
            contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
        }

        // All six views receive the same listener, or null when no activity is set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llActivity.setOnClickListener((contextOnClickAndroidViewViewOnClickListener));
            this.llQuo.setOnClickListener(((contextOnClickAndroidViewViewOnClickListener)));
            this.llStrategy.setOnClickListener(((contextOnClickAndroidViewViewOnClickListener)));
            this.llSys.setOnClickListener(((contextOnClickAndroidViewViewOnClickListener)));
            this.llToday.setOnClickListener(((contextOnClickAndroidViewViewOnClickListener)));
            this.tvOpenPush.setOnClickListener(((contextOnClickAndroidViewViewOnClickListener)));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MsgActivity value;
        public OnClickListenerImpl setValue(MsgActivity value) {
            this.value = value;
            // Null in, null out: callers then set no listener instead of one that would fail on
            // click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Safe to dereference only because listeners are handed out for non-null activities.
            this.value.onClick(arg0); 
        }
    }

    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
