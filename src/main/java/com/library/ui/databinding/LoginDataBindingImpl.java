/*
 * Binds the login screen and keeps its two included layouts, title and privacy, in step as child
 * bindings. mapBindings fills an 18-slot array: slot 0 is the root, slots 1 and 2 are the included
 * bindings, and slots 3 to 17 are mapped views. The constructor registers both children as
 * contained bindings, so invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each reach the children as well. The dirty flag uses three bits: 0x1 for the title child, 0x2
 * for the privacy child, and 0x4 for a full invalidation. This class binds no values of its own.
 */
package com.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginDataBindingImpl extends LoginDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 18 matches the bindings array length given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Both includes sit under index 0, the root. Tag layout_title goes to slot 1 with the
        // common title layout, and layout_privacy goes to slot 2 with the privacy layout.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title","layout_privacy"},
            new int[] {1,2},
            new int[] {com.library.common.R.layout.layout_title,com.library.ui.R.layout.layout_privacy});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain views start at slot 3, after the two include slots. The slots run in table order
        // up to btn_click_qr at 17.
        sViewsWithIds.put(com.library.ui.R.id.iv_splash_debug, 3);
        sViewsWithIds.put(com.library.ui.R.id.login_switch_title, 4);
        sViewsWithIds.put(com.library.ui.R.id.edit_layout, 5);
        sViewsWithIds.put(com.library.ui.R.id.edit_account, 6);
        sViewsWithIds.put(com.library.ui.R.id.edit_pwd, 7);
        sViewsWithIds.put(com.library.ui.R.id.img_eyes, 8);
        sViewsWithIds.put(com.library.ui.R.id.tv_code, 9);
        sViewsWithIds.put(com.library.ui.R.id.btn_login, 10);
        sViewsWithIds.put(com.library.ui.R.id.rl_fast_operation_layout, 11);
        sViewsWithIds.put(com.library.ui.R.id.btn_fast_register, 12);
        sViewsWithIds.put(com.library.ui.R.id.btn_forget_pwd, 13);
        sViewsWithIds.put(com.library.ui.R.id.bot_group, 14);
        sViewsWithIds.put(com.library.ui.R.id.tv_other_login, 15);
        sViewsWithIds.put(com.library.ui.R.id.btn_one_click_login, 16);
        sViewsWithIds.put(com.library.ui.R.id.btn_click_qr, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LoginDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot per entry: root 0, includes 1 and 2, views 3 to 17, 18 in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LoginDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field ids 0 and 1, which onFieldChange maps to toolbarLayout and
        // includeLayoutPrivacy.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.library.ui.databinding.LayoutPrivacyBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[1]
            , (com.library.ui.widget.CountDownTimerTextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each included binding as a child of this one. The child overrides below rely
        // on this link.
        setContainedBinding(this.includeLayoutPrivacy);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit above the two per-child bits. Assignment clears both child bits
                // and replaces the initial all-ones value.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the children too, so a full invalidation refreshes the included layouts as
        // well as this one.
        toolbarLayout.invalidateAll();
        includeLayoutPrivacy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding counts as pending if its own flag is set or if either child reports
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (includeLayoutPrivacy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables of its own, so any id returns true and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so that both children follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        includeLayoutPrivacy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local field ids reserved in the constructor: 0 is the title child and 1 is
        // the privacy child. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeIncludeLayoutPrivacy((com.library.ui.databinding.LayoutPrivacyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding toolbarLayout, int fieldId) {
        // Only a change of the whole child, BR._all, sets bit 0x1; other field ids are ignored and
        // return false.
        if (fieldId == com.library.ui.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLayoutPrivacy(com.library.ui.databinding.LayoutPrivacyBinding includeLayoutPrivacy, int fieldId) {
        if (fieldId == com.library.ui.BR._all) {
            synchronized(this) {
                    // Bit 0x2 marks the privacy child. If both children report BR._all, the flag
                    // becomes 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the children run, so a change reported during their
            // passes sets a fresh bit rather than being lost.
            mDirtyFlags = 0;
        }
        // Asks the library to run each child's pending pass, title first and then privacy.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(includeLayoutPrivacy);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
