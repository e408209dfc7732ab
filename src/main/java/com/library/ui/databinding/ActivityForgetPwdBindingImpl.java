/*
 * Concrete binding for activity_forget_pwd. It maps the layout into 14 slots, passes them to the
 * parent's fields, and keeps the included title bar binding in step with its own lifecycle and
 * rebinds. Two dirty bits are used: 0x1 is set when toolbarLayout reports a full change, and 0x2
 * is set by invalidateAll. Because the layout has no variables, executeBindings only clears the
 * bits and then runs the title bar's pending bindings.
 */
package com.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 includes layout_title, whose binding fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.library.common.R.layout.layout_title});
        // The ids take slots 2 to 13, which with slots 0 and 1 makes the 14 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.library.ui.R.id.tv_title, 2);
        sViewsWithIds.put(com.library.ui.R.id.rl_account, 3);
        sViewsWithIds.put(com.library.ui.R.id.edit_account, 4);
        sViewsWithIds.put(com.library.ui.R.id.rl_code, 5);
        sViewsWithIds.put(com.library.ui.R.id.edit_code, 6);
        sViewsWithIds.put(com.library.ui.R.id.tv_code, 7);
        sViewsWithIds.put(com.library.ui.R.id.rl_pwd, 8);
        sViewsWithIds.put(com.library.ui.R.id.edit_new_pwd, 9);
        sViewsWithIds.put(com.library.ui.R.id.img_eyes_pwd, 10);
        sViewsWithIds.put(com.library.ui.R.id.edit_confirm_pwd, 11);
        sViewsWithIds.put(com.library.ui.R.id.img_eyes_pwd_sure, 12);
        sViewsWithIds.put(com.library.ui.R.id.tv_sure, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityForgetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, toolbarLayout. Arguments follow the parent's
        // parameter order; for example, editAccount reads slot 4, where edit_account was put.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[1]
            , (com.library.ui.widget.CountDownTimerTextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the title bar a child binding that is observed as local field 0.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, invalidates the title bar too, and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's invalidate-all bit.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so it rebinds in the same pass.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the title bar also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables, so any id is ignored and true is returned.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding toolbarLayout, int fieldId) {
        // Only a full-change notice (BR._all) sets bit 0x1; other field ids return false and
        // change no flags.
        if (fieldId == com.library.ui.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both bits, since no view of this layout takes data from expressions.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
