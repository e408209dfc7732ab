/*
 * Implements the offline remittance binding. On construction it maps the layout's 11 views into an
 * array, hands them to the parent fields and marks everything dirty. A long bit mask tracks what
 * changed: 0x1 for the included title binding, 0x2 for the CompanyBankInfo bean and 0x4 for a full
 * refresh. Setting the bean or invalidating sets bits and asks for a rebind. executeBindings then
 * takes and clears the mask under a lock, copies the bean's three strings into their text views
 * when 0x2 or 0x4 is set, and always runs the title binding.
 */
package module.bbmalls.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import module.bbmalls.me.BR;

public class ActivityOfflineRemittanceDataBindingImpl extends ActivityOfflineRemittanceDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, indices 0 to 10; slot 0 is the root, and its include of layout_title is
        // stored at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.library.common.R.layout.layout_title});
        // Views found by resource id, each paired with its slot; slots 2, 4 and 6 are not listed
        // here and are located by the mapping through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(module.bbmalls.me.R.id.copy_type_company_name, 3);
        sViewsWithIds.put(module.bbmalls.me.R.id.copy_type_bank_account, 5);
        sViewsWithIds.put(module.bbmalls.me.R.id.copy_type_bank_address, 7);
        sViewsWithIds.put(module.bbmalls.me.R.id.selector_photos, 8);
        sViewsWithIds.put(module.bbmalls.me.R.id.photos, 9);
        sViewsWithIds.put(module.bbmalls.me.R.id.tv_confirm, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOfflineRemittanceDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineRemittanceDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, so the title binding is watched as local field 0, which
        // onFieldChange dispatches. Slots are passed in the parent's parameter order, so slot 4
        // becomes bankAccount, 6 bankAddressInfo and 2 companyName.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapping, the tags on the root and on the three bound text views are cleared.
        this.mboundView0.setTag(null);
        this.bankAccount.setTag(null);
        this.bankAddressInfo.setTag(null);
        this.companyName.setTag(null);
        // Links the included title binding to this one as its container.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first executeBindings writes the texts even
        // before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x4, the full-refresh bit, instead of ORing it in. The
                // title binding is invalidated separately because its flags live in its own
                // binding.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding first, then the title binding, so pending work in either one
            // counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the CompanyBankInfo id is accepted. Any other id returns false and stores nothing,
        // and a value of another type would fail the cast.
        if (BR.CompanyBankInfo == variableId) {
            setCompanyBankInfo((module.bbmalls.me.bean.CompanyBankInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompanyBankInfo(@Nullable module.bbmalls.me.bean.CompanyBankInfoBean CompanyBankInfo) {
        this.mCompanyBankInfo = CompanyBankInfo;
        synchronized(this) {
            // ORing keeps any bits already pending, such as 0x4 from invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding object itself, then schedules the rebind that applies
        // the new texts.
        notifyPropertyChanged(BR.CompanyBankInfo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the title binding so both use one lifecycle.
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
        // Only a whole-object change (BR._all) of the title binding is recorded, as bit 0x1;
        // specific property ids return false and mark nothing.
        if (fieldId == module.bbmalls.me.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset under the lock, so bits set afterwards stay pending for
            // the next pass, which the setters request.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String companyBankInfoCompanyName = null;
        java.lang.String companyBankInfoBankAccount = null;
        java.lang.String companyBankInfoBankAddress = null;
        module.bbmalls.me.bean.CompanyBankInfoBean companyBankInfo = mCompanyBankInfo;

        // 0x6 covers the bean bit 0x2 and the full-refresh bit 0x4. Example: after
        // setCompanyBankInfo the mask is 0x2, and 0x2 & 0x6 = 0x2, so the texts are read. After
        // only a title change the mask is 0x1, and 0x1 & 0x6 = 0, so the texts are left as they
        // are.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean the three strings stay null and are still written, so the text
                // views receive null values.
                if (companyBankInfo != null) {
                    // read CompanyBankInfo.companyName
                    companyBankInfoCompanyName = companyBankInfo.getCompanyName();
                    // read CompanyBankInfo.bankAccount
                    companyBankInfoBankAccount = companyBankInfo.getBankAccount();
                    // read CompanyBankInfo.bankAddress
                    companyBankInfoBankAddress = companyBankInfo.getBankAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankAccount, companyBankInfoBankAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankAddressInfo, companyBankInfoBankAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyName, companyBankInfoCompanyName);
        }
        // Runs whatever the mask holds, so the included title applies its own pending changes in
        // the same pass.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): CompanyBankInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
