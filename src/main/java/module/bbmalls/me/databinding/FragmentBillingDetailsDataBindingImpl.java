/*
 * Concrete binding for the billing list fragment layout. It maps two slots, the root LinearLayout
 * and the included refresh-and-list binding, and observes only that include. Whole-object changes
 * to the include set a dirty bit, and executeBindings clears the flags and runs the include's
 * pending bindings, since nothing else is bound here.
 */
package module.bbmalls.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBillingDetailsDataBindingImpl extends FragmentBillingDetailsDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds one layout_refresh_recycler_view include stored at slot 1. The 2 matches
        // the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_refresh_recycler_view"},
            new int[] {1},
            new int[] {com.library.common.R.layout.layout_refresh_recycler_view});
        // Null because no view is looked up by id; only the root and the include are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBillingDetailsDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBillingDetailsDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the include with local id 0.
        super(bindingComponent, root, 1
            , (com.library.common.databinding.LayoutRefreshRecyclerViewBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read.
        this.mboundView0.setTag(null);
        // Routes the include's rebind requests through this binding.
        setContainedBinding(this.refreshLayout);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit, and 0x1 is kept for include changes.
                mDirtyFlags = 0x2L;
        }
        // Without this the include would not rebind on the coming pass.
        refreshLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include counts as pending here.
        if (refreshLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner for its LiveData observers.
        refreshLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshLayout((com.library.common.databinding.LayoutRefreshRecyclerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshLayout(com.library.common.databinding.LayoutRefreshRecyclerViewBinding refreshLayout, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true. For example, flags 0x2 become 0x3.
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
        synchronized(this) {
            // Cleared first, so changes arriving during the pass remain recorded.
            mDirtyFlags = 0;
        }
        executeBindingsOn(refreshLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
