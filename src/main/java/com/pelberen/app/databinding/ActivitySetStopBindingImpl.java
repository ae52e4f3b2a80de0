/*
 * Implements the set-stop binding: it maps fourteen views into slots and passes them to the
 * abstract class in field order. It installs one shared click listener, forwarding to
 * SetStopActivity.onClick, on the four step buttons and the confirm button. setContext and
 * invalidateAll set bits in a dirty mask and request a rebind, and executeBindings takes and
 * clears the mask under the object lock, reassigning the five listeners whenever either bit is
 * set. The inputs and price texts are only located, never bound.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class ActivitySetStopBindingImpl extends ActivitySetStopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 5 are tagged; slots 6 to 13 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_open_price, 6);
        sViewsWithIds.put(R.id.tv_close_price, 7);
        sViewsWithIds.put(R.id.et_sp, 8);
        sViewsWithIds.put(R.id.tv_stop_profit_price, 9);
        sViewsWithIds.put(R.id.tv_predict_fl_tp, 10);
        sViewsWithIds.put(R.id.et_sl, 11);
        sViewsWithIds.put(R.id.tv_stop_loss_price, 12);
        sViewsWithIds.put(R.id.tv_predict_fl_sl, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySetStopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root, five tagged clickable views and eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySetStopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the constructor's parameter list. Slot 11 feeds etSl and slot
        // 8 etSp. Slots 4, 3, 2 and 1 feed the stop-loss add, stop-loss sub, stop-profit add and
        // stop-profit sub buttons, and slot 5 the confirm text.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags of the tagged views only: the four buttons, the root and the confirm
        // text.
        this.ivStopLossAdd.setTag(null);
        this.ivStopLossSub.setTag(null);
        this.ivStopProfitAdd.setTag(null);
        this.ivStopProfitSub.setTag(null);
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Flag 0x2 forces the first pass to run even with no activity set, in which case every
        // listener is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any set bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids other than BR.context; a value of the wrong type fails the cast.
        if (BR.context == variableId) {
            setContext((com.pelberen.app.trade.activity.SetStopActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable com.pelberen.app.trade.activity.SetStopActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // ORed in so an earlier full-rebind request is kept.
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
            // Clearing inside the lock means a setContext arriving mid-pass sets a new bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        com.pelberen.app.trade.activity.SetStopActivity context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        // For example, dirtyFlags 0x2 from invalidateAll gives 0x2 & 0x3 = 2, which is nonzero, so
        // the listener is rebuilt even though the context is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {



                // The single OnClickListenerImpl is built on first need and retargeted on later
                // passes, so the views share one instance.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views get the same listener, and SetStopActivity.onClick receives the
            // tapped view to tell them apart; with a null activity each view gets null.
            this.ivStopLossAdd.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivStopLossSub.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivStopProfitAdd.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivStopProfitSub.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvConfirm.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.trade.activity.SetStopActivity value;
        public OnClickListenerImpl setValue(com.pelberen.app.trade.activity.SetStopActivity value) {
            this.value = value;
            // Returns null for a null activity, so the views get no listener rather than one
            // without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the activity unchanged.
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
