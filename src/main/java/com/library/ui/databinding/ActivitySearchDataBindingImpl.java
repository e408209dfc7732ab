/*
 * Fills the search screen binding by mapping a laid-out view tree into fixed slots, and tracks
 * which parts need rebinding. Slots 0 and 1 are two LinearLayouts without ids, slots 2 and 3 hold
 * the bindings of the two included layouts, and slots 4 to 14 hold views found by id. The
 * constructor casts each slot into its field, then invalidateAll marks the binding dirty.
 * executeBindings later clears the flags and pushes the work down into both included bindings,
 * since it binds nothing of its own.
 */
package com.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.ui.BR;

public class ActivitySearchDataBindingImpl extends ActivitySearchDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the 15 slots. Each setIncludes says which view contains a named
        // layout and where that layout's binding is stored: layout_title_search_bar inside slot 0
        // goes to slot 2, and layout_recommend_title inside slot 1 goes to slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_search_bar"},
            new int[] {2},
            new int[] {com.library.ui.R.layout.layout_title_search_bar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_recommend_title"},
            new int[] {3},
            new int[] {com.library.ui.R.layout.layout_recommend_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.library.ui.R.id.recycler_view, 4);
        sViewsWithIds.put(com.library.ui.R.id.refresh_layout, 5);
        sViewsWithIds.put(com.library.ui.R.id.scrollView, 6);
        sViewsWithIds.put(com.library.ui.R.id.notice_view_logo, 7);
        sViewsWithIds.put(com.library.ui.R.id.img_clear_history, 8);
        sViewsWithIds.put(com.library.ui.R.id.tag_flow_history, 9);
        sViewsWithIds.put(com.library.ui.R.id.tv_empty_his, 10);
        sViewsWithIds.put(com.library.ui.R.id.tv_hot_word_search, 11);
        sViewsWithIds.put(com.library.ui.R.id.tag_flow_hot, 12);
        sViewsWithIds.put(com.library.ui.R.id.view_blank, 13);
        sViewsWithIds.put(com.library.ui.R.id.recycler_recommend_goods, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySearchDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 15 entries indexed by the slot
        // numbers above, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySearchDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        // The slot indices used here must agree with the static tables, or a cast fails or picks
        // the wrong view.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (com.library.ui.databinding.LayoutRecommendTitleBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.library.common.widget.recyclerview.BaseRecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.library.ui.databinding.LayoutTitleSearchBarBinding) bindings[2]
            , (com.library.ui.widget.tagFlow.TagFlowLayout) bindings[9]
            , (com.library.ui.widget.tagFlow.TagFlowLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of each included binding. setRootTag then stores this
        // binding on root so bind and later lookups can find it.
        setContainedBinding(this.recommendTitle);
        setContainedBinding(this.searchBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 is the general bit, and setting it alone is enough for hasPendingBindings
                // to report work before requestRebind schedules the pass.
                mDirtyFlags = 0x4L;
        }
        searchBarLayout.invalidateAll();
        recommendTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks its own flags first, then each included binding, so a pending change in either
        // child alone still returns true.
        if (searchBarLayout.hasPendingBindings()) {
            return true;
        }
        if (recommendTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner, so their observers follow the same lifecycle
        // as this binding.
        searchBarLayout.setLifecycleOwner(lifecycleOwner);
        recommendTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is searchBarLayout and local field 1 is recommendTitle; any other id
        // returns false without marking anything.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBarLayout((com.library.ui.databinding.LayoutTitleSearchBarBinding) object, fieldId);
            case 1 :
                return onChangeRecommendTitle((com.library.ui.databinding.LayoutRecommendTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBarLayout(com.library.ui.databinding.LayoutTitleSearchBarBinding SearchBarLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and is reported as handled. A change
        // to a single property returns false and leaves the flags alone; onChangeRecommendTitle
        // follows the same rule with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecommendTitle(com.library.ui.databinding.LayoutRecommendTitleBinding RecommendTitle, int fieldId) {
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
            // The flags are cleared before the children run, so a change raised during this pass
            // sets a fresh bit instead of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(searchBarLayout);
        executeBindingsOn(recommendTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchBarLayout
        flag 1 (0x2L): recommendTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
