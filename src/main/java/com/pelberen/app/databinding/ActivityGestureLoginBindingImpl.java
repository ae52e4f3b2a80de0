/*
 * Connects the gesture login layout's views to a GestureLoginActivity and records pending work in
 * a dirty-bit mask. setContext stores the activity, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later reads and clears the mask under the object's
 * lock. If either bit is set, it installs one shared listener on both text views, and that
 * listener forwards each click to the activity's onClick. If no activity is bound, both listeners
 * are set to null.
 */
package com.pelberen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class ActivityGestureLoginBindingImpl extends ActivityGestureLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 to 2 have no entry
        // here, so mapBindings fills them from view tags instead of ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.glv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickListener;

    public ActivityGestureLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 and 2 are the two clickable text views, and 3
        // to 5 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGestureLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order decides each field: 5 becomes glv, 3 topbar, 2 tvFingerLogin, 1
        // tvForgetGesture and 4 tvTip. The 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.pelberen.app.view.gesture.GestureLockView) bindings[5]
            , (com.pelberen.app.view.TopBarView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings matched on, so these views' tags
        // are free again.
        this.mboundView0.setTag(null);
        this.tvFingerLogin.setTag(null);
        this.tvForgetGesture.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings runs even if setContext is never
        // called; in that case both listeners end up null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped. That is fine
                // because executeBindings tests both bits together with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the field
            // starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id except BR.context, so callers can see that the variable is not
        // in this layout. A value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.context == variableId) {
            setContext((com.pelberen.app.mine.activity.GestureLoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable com.pelberen.app.mine.activity.GestureLoginActivity Context) {
        // The field is written outside the lock and only the dirty bit is set inside it;
        // executeBindings takes the mask first and reads mContext afterwards.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the @Bindable context property before the view rebind is
        // scheduled.
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and cleared in one locked step. If setContext arrives during a rebind,
        // it sets a new bit and causes another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.mine.activity.GestureLoginActivity context = mContext;
        android.view.View.OnClickListener contextOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // One OnClickListenerImpl is created and then reused. Because setValue points it at
            // the new activity, the listener already installed on the views now forwards to that
            // activity as well.
            if (context != null) {
                // read context::onClick
                contextOnClickListener = (((mContextOnClickListener == null) ? (mContextOnClickListener = new OnClickListenerImpl()) : mContextOnClickListener).setValue(context));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both text views share one listener, so the activity's onClick has to tell them apart
            // by the view it is passed.
            this.tvFingerLogin.setOnClickListener(contextOnClickListener);
            this.tvForgetGesture.setOnClickListener(contextOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.mine.activity.GestureLoginActivity value;
        /**
         * Returns null when the activity is null, so a view receives no listener at all rather
         * than one that would call onClick on null.
         */
        public OnClickListenerImpl setValue(com.pelberen.app.mine.activity.GestureLoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
