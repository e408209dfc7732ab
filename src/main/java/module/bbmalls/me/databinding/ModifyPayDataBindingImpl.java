/*
 * Binds the pay-password change layout along with its included toolbar and confirm-button
 * bindings, which it treats as children. Five slots are mapped: the root, the two includes and the
 * two password fields. The constructor registers both includes as contained and invalidates. From
 * then on invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach the
 * children as well as this binding's own dirty flags.
 */
package module.bbmalls.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ModifyPayDataBindingImpl extends ModifyPayDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized 5 to match the slot count given to mapBindings; the includes
        // sit at slots 1 and 2, under the root at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title","layout_common_button"},
            new int[] {1,2},
            new int[] {com.library.common.R.layout.layout_title,com.library.ui.R.layout.layout_common_button});
        // The new-password field gets slot 3 and the confirm field gets slot 4, so the highest
        // slot, 4, fits the array of 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(module.bbmalls.me.R.id.edit_pwd, 3);
        sViewsWithIds.put(module.bbmalls.me.R.id.edit_confirm_pwd, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ModifyPayDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModifyPayDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two includes. The views follow the parent
        // constructor's order, so slot 4 becomes editConfirmPwd and slot 3 becomes editPwd.
        super(bindingComponent, root, 2
            , (com.library.ui.databinding.LayoutCommonButtonBinding) bindings[2]
            , (com.library.common.widget.PasswordEditText) bindings[4]
            , (com.library.common.widget.PasswordEditText) bindings[3]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Contained children forward their rebind requests here, so one pass updates all three
        // bindings.
        setContainedBinding(this.btnConfirmLayout);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind; 0x1 and 0x2 are the toolbar and button bits that the
                // change handlers set.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        btnConfirmLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child keeps this binding pending, even when its own flags are
        // zero.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (btnConfirmLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children share the owner, so their lifecycle-aware observers follow the same
        // lifecycle as this binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        btnConfirmLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the toolbar and 1 is the button; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeBtnConfirmLayout((com.library.ui.databinding.LayoutCommonButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding toolbarLayout, int fieldId) {
        // Reacts only to BR._all. For example, starting from 0x2, a full toolbar change leaves the
        // flags at 0x3.
        if (fieldId == module.bbmalls.me.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnConfirmLayout(com.library.ui.databinding.LayoutCommonButtonBinding btnConfirmLayout, int fieldId) {
        // Same rule for the button, which sets bit 0x2 and returns true; other property ids return
        // false.
        if (fieldId == module.bbmalls.me.BR._all) {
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
            // Cleared before the children run, so bits set during their pass remain for the next
            // one.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's and then the button's pending bindings within this pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(btnConfirmLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
