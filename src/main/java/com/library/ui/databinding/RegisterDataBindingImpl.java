/*
 * Binds the activity_register view tree, including two nested bindings, and tracks their state
 * with a three-bit dirty flag. The public constructor scans the tree once with mapBindings, which
 * also builds the included bindings. The private constructor passes the results to the parent,
 * links the nested bindings to this one and requests a first rebind. Invalidation, pending checks,
 * lifecycle owner and rebinding are all forwarded to both nested bindings. The title bar always
 * comes first.
 */
package com.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.common.R;
import com.library.ui.BR;

public class RegisterDataBindingImpl extends RegisterDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 21 slots: the root at 0, the LinearLayout at 1, the two included bindings at 2
        // and 3, and the seventeen id'd views at 4 to 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Here the unqualified R is the common module's, so layout_title comes from there. The
        // root in slot 0 holds this include, whose binding is stored in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
        // Slot 1, the LinearLayout later passed as llPwdMsgLayout, holds the layout_privacy
        // include; its binding goes into slot 3, which is why that slot is cast to a binding type
        // below.
        sIncludes.setIncludes(1, 
            new String[] {"layout_privacy"},
            new int[] {3},
            new int[] {com.library.ui.R.layout.layout_privacy});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.library.ui.R.id.scrollView, 4);
        sViewsWithIds.put(com.library.ui.R.id.magic_indicator, 5);
        sViewsWithIds.put(com.library.ui.R.id.edit_account, 6);
        sViewsWithIds.put(com.library.ui.R.id.edit_code, 7);
        sViewsWithIds.put(com.library.ui.R.id.tv_code, 8);
        sViewsWithIds.put(com.library.ui.R.id.rl_edit_pwd, 9);
        sViewsWithIds.put(com.library.ui.R.id.edit_pwd, 10);
        sViewsWithIds.put(com.library.ui.R.id.img_eyes, 11);
        sViewsWithIds.put(com.library.ui.R.id.rl_edit_name, 12);
        sViewsWithIds.put(com.library.ui.R.id.edit_name, 13);
        sViewsWithIds.put(com.library.ui.R.id.rl_edit_interview_code, 14);
        sViewsWithIds.put(com.library.ui.R.id.edit_interview_code, 15);
        sViewsWithIds.put(com.library.ui.R.id.btn_next_step, 16);
        sViewsWithIds.put(com.library.ui.R.id.tv_to_login, 17);
        sViewsWithIds.put(com.library.ui.R.id.web_view, 18);
        sViewsWithIds.put(com.library.ui.R.id.iv_to_top, 19);
        sViewsWithIds.put(com.library.ui.R.id.tv_to_top, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RegisterDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from tags, the id table and the include table; it has to
        // finish before super() can receive the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RegisterDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two included bindings, which onFieldChange
        // identifies as field ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[16]
            , (com.library.common.widget.EditTextWithDel) bindings[6]
            , (com.library.common.widget.EditTextWithDel) bindings[7]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.library.ui.databinding.LayoutPrivacyBinding) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[2]
            , (com.library.ui.widget.CountDownTimerTextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (com.sobot.chat.widget.SobotWebview) bindings[18]
            );
        // Clears the layout tags that mapBindings used to find the two tagged views, the
        // LinearLayout and the root.
        this.llPwdMsgLayout.setTag(null);
        // The root has no public field in the parent class, so it is kept here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks each nested binding as contained by this one, so their rebinds run through this
        // binding instead of being scheduled separately.
        setContainedBinding(this.includeLayoutPrivacy);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit above the two per-include flags and stands for everything. The
                // nested bindings are invalidated too, so the next rebind covers all three.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        includeLayoutPrivacy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when this binding or either nested binding still has work; for example
        // flags of 0 with a dirty title bar still return true.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (includeLayoutPrivacy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both nested bindings, so lifecycle-aware observers in them
        // follow the activity's lifecycle too.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        includeLayoutPrivacy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the title-bar binding and 1 is the privacy binding, matching the flag
        // mapping below; any other id changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeIncludeLayoutPrivacy((com.library.ui.databinding.LayoutPrivacyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding ToolbarLayout, int fieldId) {
        // Only a BR._all notification counts. For example, the privacy binding reporting BR._all
        // sets flags to 0x2, and hasPendingBindings stays true until executeBindings resets them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLayoutPrivacy(com.library.ui.databinding.LayoutPrivacyBinding IncludeLayoutPrivacy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions of its own, this binding just clears its flags and then runs
            // whatever the nested bindings have pending, title bar first.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(includeLayoutPrivacy);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): includeLayoutPrivacy
    flag mapping end*/
}
