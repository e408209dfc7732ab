/*
 * Concrete binding for the address-manager layout: it maps the inflated view tree into an 11-slot
 * array, hands the typed views to the base constructor, and links the two included bindings so
 * that invalidation, lifecycle and execution reach them. Pending work is recorded in mDirtyFlags,
 * guarded by synchronized(this). invalidateAll and the include change handlers set bits, and
 * executeBindings clears them and then runs only the two includes.
 */
package module.bbmalls.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.me.BR;
import module.bbmalls.me.mvvm_viewmodel.AddressManagerViewModel;

public class ActivityAddressManagerDataBindingImpl extends ActivityAddressManagerDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot layout of the bindings array: slot 0 is the root LinearLayout, slots 1 and 2 are
        // the included title and refresh layouts, and slots 3 to 10 are the views with ids, for 11
        // slots in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Both includes sit directly inside slot 0, the root view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title", "layout_refresh_recycler_view"},
            new int[] {1, 2},
            new int[] {com.library.common.R.layout.layout_title, com.library.common.R.layout.layout_refresh_recycler_view});
        // Maps each view id to its slot so mapBindings can place the view; for example,
        // btn_add_address lands in slot 7, which the private constructor casts to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(module.bbmalls.me.R.id.ll_edit_search_layout, 3);
        sViewsWithIds.put(module.bbmalls.me.R.id.key_word_content, 4);
        sViewsWithIds.put(module.bbmalls.me.R.id.close, 5);
        sViewsWithIds.put(module.bbmalls.me.R.id.cancel, 6);
        sViewsWithIds.put(module.bbmalls.me.R.id.btn_add_address, 7);
        sViewsWithIds.put(module.bbmalls.me.R.id.rl_check_all, 8);
        sViewsWithIds.put(module.bbmalls.me.R.id.cb_cart_all, 9);
        sViewsWithIds.put(module.bbmalls.me.R.id.tv_delete_address, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddressManagerDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an Object array of 11 entries using sIncludes and
        // sViewsWithIds, before the private constructor reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddressManagerDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: field 0 is toolbarLayout and field 1 is rootRefreshLayout,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.library.common.databinding.LayoutRefreshRecyclerViewBinding) bindings[2]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag read during mapping is cleared once the root view has been captured.
        this.mboundView0.setTag(null);
        // Makes this binding the container of each include, so a rebind that a child requests is
        // routed through this binding.
        setContainedBinding(this.rootRefreshLayout);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Schedules the first bind, and also replaces the all-ones starting value of mDirtyFlags
        // with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is separate from the change bits 0x1 and 0x2, so after this call mDirtyFlags
                // is nonzero and hasPendingBindings reports true.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full invalidation also rebinds both includes.
        toolbarLayout.invalidateAll();
        rootRefreshLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending work for this binding.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (rootRefreshLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the addressMangerViewModel id is accepted; any other id returns false, which tells
        // the caller that the variable does not belong to this layout.
        if (BR.addressMangerViewModel == variableId) {
            setAddressMangerViewModel((AddressManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressMangerViewModel(@Nullable AddressManagerViewModel AddressMangerViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mAddressMangerViewModel = AddressMangerViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same lifecycle owner, so any LiveData they observe follows
        // that owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        rootRefreshLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeRootRefreshLayout((com.library.common.databinding.LayoutRefreshRecyclerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding toolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) of the include marks this binding dirty; a specific
        // property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRootRefreshLayout(com.library.common.databinding.LayoutRefreshRecyclerViewBinding rootRefreshLayout, int fieldId) {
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
            // The flags are cleared before the children run, so an invalidation that arrives
            // during execution sets bits again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(rootRefreshLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
