/*
 * Implements the grid cell binding by recording changed inputs in a bit mask and applying them on
 * the next rebind pass. Setting the bean marks bit 0x1, and invalidateAll marks bit 0x2.
 * executeBindings takes and clears the mask under a lock, then copies the bean's name into the
 * text view when either bit is set.
 */
package module.bbmalls.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.home.BR;
import module.bbmalls.home.R;

public class ItemHomePagerMenuGridDataBindingImpl extends ItemHomePagerMenuGridDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by that id.
        // theme_promotion_img goes into slot 2 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.theme_promotion_img, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHomePagerMenuGridDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots. Slot 0 is the root LinearLayout, slot 1 is the text view found by
        // its binding tag, and slot 2 is the image found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomePagerMenuGridDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The lookup tags are cleared once the views have been mapped into fields.
        this.mboundView0.setTag(null);
        this.themePromotionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of OR-ing into it, so any pending bits collapse into
                // the catch-all bit. That bit still passes the 0x3 test in executeBindings.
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
        boolean variableSet = true;
        // Only BR.dataBindBean is accepted. Any other id returns false, which tells the caller
        // this binding does not own that variable.
        if (BR.dataBindBean == variableId) {
            setDataBindBean((com.library.ui.bean.renovation.HomePagerDataListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataBindBean(@Nullable com.library.ui.bean.renovation.HomePagerDataListBean DataBindBean) {
        this.mDataBindBean = DataBindBean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed. The lock keeps this write from racing with
            // executeBindings clearing the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataBindBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the local field count is 0), so there is never anything
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and reset under the lock, so changes made during binding set
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataBindBeanName = null;
        com.library.ui.bean.renovation.HomePagerDataListBean dataBindBean = mDataBindBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the name stays null, and the text view is then given null text.
                if (dataBindBean != null) {
                    // read dataBindBean.name
                    dataBindBeanName = dataBindBean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.themePromotionText, dataBindBeanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBindBean
        flag 1 (0x2L): null
    flag mapping end*/
}
