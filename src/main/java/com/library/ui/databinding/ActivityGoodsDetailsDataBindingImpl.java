/*
 * Binds the goods-details screen layout to typed view fields and links in one included recommend
 * layout as a child binding. The static tables tell mapBindings which view goes into which slot of
 * a 124-entry array. The private constructor then casts each slot to its view type and passes it
 * to the superclass in parameter order. The layout has no bound variables, so rebinding only
 * clears the dirty flags and runs the child binding. The dirty flags are shared state: every read
 * and write holds the lock on this binding.
 */
package com.library.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.library.ui.BR;
import com.library.ui.R;

/**
 * Bit 0 of the dirty flags tracks changes from the included recommend binding. Bit 1 is set by
 * invalidateAll and has no variable behind it.
 */
public class ActivityGoodsDetailsDataBindingImpl extends ActivityGoodsDetailsDataBinding {

    /**
     * Describes layouts included by tag. The view in slot 1 holds an include of layout_recommend,
     * whose binding goes into slot 2.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to the slot index that mapBindings fills and the constructor reads.
     * Keys are ids and values are slots, so each id must appear at most once.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 124 is the total slot count. It must equal the 124 passed to mapBindings and be one more
        // than the highest slot used, 123. Slot 0 is the root, slot 1 is the include host and slot
        // 2 is the recommend binding.
        sIncludes = new IncludedLayouts(124);
        // The three arrays are parallel, one entry per include. Here the layout name
        // "layout_recommend" goes with slot 2 and with the layout resource, all inside the view at
        // slot 1.
        sIncludes.setIncludes(1, 
            new String[] {"layout_recommend"},
            new int[] {2},
            new int[] {R.layout.layout_recommend});
        // Views with ids but no binding expressions still get slots here so they can be exposed as
        // fields. Slots 3 to 123 come from this table.
        sViewsWithIds = new SparseIntArray();
        // Each entry's value must match the bindings index the constructor reads for that view.
        // For example, R.id.appbar_layout goes to slot 3, which is cast to AppBarLayout as the
        // first view argument. Renumbering a slot here without changing the constructor would cast
        // the wrong view.
        sViewsWithIds.put(R.id.appbar_layout, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.bga_banner, 5);
        sViewsWithIds.put(R.id.rl_sec_kill, 6);
        sViewsWithIds.put(R.id.tv_symbol, 7);
        sViewsWithIds.put(R.id.tv_kill_price, 8);
        sViewsWithIds.put(R.id.tv_line_kill_price, 9);
        sViewsWithIds.put(R.id.tv_kill_stock, 10);
        sViewsWithIds.put(R.id.tv_day, 11);
        sViewsWithIds.put(R.id.tv_day_title, 12);
        sViewsWithIds.put(R.id.tv_hour, 13);
        sViewsWithIds.put(R.id.tv_minute, 14);
        sViewsWithIds.put(R.id.tv_second, 15);
        sViewsWithIds.put(R.id.rl_combining, 16);
        sViewsWithIds.put(R.id.tv_symbol2, 17);
        sViewsWithIds.put(R.id.tv_combining_price, 18);
        sViewsWithIds.put(R.id.tv_combining_stock, 19);
        sViewsWithIds.put(R.id.tv_sales_period, 20);
        sViewsWithIds.put(R.id.iv_combing_status, 21);
        sViewsWithIds.put(R.id.view_no_kill, 22);
        sViewsWithIds.put(R.id.ll_label, 23);
        sViewsWithIds.put(R.id.tv_label, 24);
        sViewsWithIds.put(R.id.tv_min_price, 25);
        sViewsWithIds.put(R.id.tv_original_price, 26);
        sViewsWithIds.put(R.id.tv_min_num, 27);
        sViewsWithIds.put(R.id.ll_second_price, 28);
        sViewsWithIds.put(R.id.tv_second_price, 29);
        sViewsWithIds.put(R.id.rl_second, 30);
        sViewsWithIds.put(R.id.tv_first_num, 31);
        sViewsWithIds.put(R.id.tv_second_num, 32);
        sViewsWithIds.put(R.id.goods_details_stair_price_layout, 33);
        sViewsWithIds.put(R.id.ll_lowest, 34);
        sViewsWithIds.put(R.id.tv_lowest_price, 35);
        sViewsWithIds.put(R.id.tv_label_original_price, 36);
        sViewsWithIds.put(R.id.tv_lowest_num, 37);
        sViewsWithIds.put(R.id.iv_qi_pao, 38);
        sViewsWithIds.put(R.id.ll_lowest_tip, 39);
        sViewsWithIds.put(R.id.tv_lowest_start_price, 40);
        sViewsWithIds.put(R.id.tv_lowest_start_num, 41);
        sViewsWithIds.put(R.id.tv_lowest_price_tip, 42);
        sViewsWithIds.put(R.id.iv_lowest_tip, 43);
        sViewsWithIds.put(R.id.ll_min_max, 44);
        sViewsWithIds.put(R.id.tv_min, 45);
        sViewsWithIds.put(R.id.tv_max, 46);
        // The goods name view in slot 47 is cast to TagTextView in the constructor, so the layout
        // must declare that widget type for this id.
        sViewsWithIds.put(R.id.goods_name, 47);
        sViewsWithIds.put(R.id.goods_brand_logo, 48);
        sViewsWithIds.put(R.id.goods_brand, 49);
        sViewsWithIds.put(R.id.goods_trade_logo, 50);
        sViewsWithIds.put(R.id.goods_service, 51);
        sViewsWithIds.put(R.id.goods_hot, 52);
        sViewsWithIds.put(R.id.rl_combining_goods, 53);
        sViewsWithIds.put(R.id.tv_combing_goods, 54);
        sViewsWithIds.put(R.id.rl_not_verify, 55);
        sViewsWithIds.put(R.id.tv_verified_price, 56);
        sViewsWithIds.put(R.id.tv_verify, 57);
        sViewsWithIds.put(R.id.rl_percent, 58);
        sViewsWithIds.put(R.id.progressBar, 59);
        sViewsWithIds.put(R.id.tv_progress, 60);
        sViewsWithIds.put(R.id.rl_server_layout, 61);
        sViewsWithIds.put(R.id.item_coupon_title, 62);
        sViewsWithIds.put(R.id.item_coupon_ll, 63);
        sViewsWithIds.put(R.id.item_coupon_more_iv, 64);
        sViewsWithIds.put(R.id.item_server_title, 65);
        sViewsWithIds.put(R.id.server_content, 66);
        sViewsWithIds.put(R.id.server_freight, 67);
        sViewsWithIds.put(R.id.server_config, 68);
        sViewsWithIds.put(R.id.rl_choose_layout, 69);
        sViewsWithIds.put(R.id.item_choose_title, 70);
        sViewsWithIds.put(R.id.choose_more_iv, 71);
        sViewsWithIds.put(R.id.choose_content, 72);
        sViewsWithIds.put(R.id.rl_platform_assure, 73);
        sViewsWithIds.put(R.id.tv_assure_title, 74);
        sViewsWithIds.put(R.id.iv_assure, 75);
        // R.id.recycler_view takes slot 76, which the constructor casts to BaseRecyclerView.
        // rv_combination_goods at slot 79 is instead cast to a plain RecyclerView.
        sViewsWithIds.put(R.id.recycler_view, 76);
        sViewsWithIds.put(R.id.rl_combination, 77);
        sViewsWithIds.put(R.id.tv_switch_other, 78);
        sViewsWithIds.put(R.id.rv_combination_goods, 79);
        sViewsWithIds.put(R.id.tv_combination_total_money, 80);
        sViewsWithIds.put(R.id.tv_save_money, 81);
        sViewsWithIds.put(R.id.tv_combination_buy, 82);
        sViewsWithIds.put(R.id.toolbar, 83);
        sViewsWithIds.put(R.id.rl_top, 84);
        sViewsWithIds.put(R.id.back, 85);
        sViewsWithIds.put(R.id.center_title, 86);
        sViewsWithIds.put(R.id.iv_share, 87);
        sViewsWithIds.put(R.id.fl_msg_layout, 88);
        sViewsWithIds.put(R.id.more, 89);
        sViewsWithIds.put(R.id.tv_msg_num, 90);
        sViewsWithIds.put(R.id.rl_magic_indicator, 91);
        sViewsWithIds.put(R.id.view1, 92);
        sViewsWithIds.put(R.id.view2, 93);
        sViewsWithIds.put(R.id.ll_indicator, 94);
        sViewsWithIds.put(R.id.view3, 95);
        sViewsWithIds.put(R.id.magic_indicator, 96);
        sViewsWithIds.put(R.id.view_line, 97);
        sViewsWithIds.put(R.id.scrollView, 98);
        sViewsWithIds.put(R.id.tv_details_tab_title, 99);
        sViewsWithIds.put(R.id.line, 100);
        sViewsWithIds.put(R.id.tv_shop_title, 101);
        sViewsWithIds.put(R.id.tv_seller_shop_name, 102);
        sViewsWithIds.put(R.id.iv_licence_more, 103);
        sViewsWithIds.put(R.id.goods_attr_container, 104);
        // Slot 105 is cast to SobotWebview, so the web_view element in the layout must be that
        // class or a subclass of it.
        sViewsWithIds.put(R.id.web_view, 105);
        sViewsWithIds.put(R.id.iv_introduction, 106);
        sViewsWithIds.put(R.id.ll_no_inventory, 107);
        sViewsWithIds.put(R.id.tv_no_inventory, 108);
        sViewsWithIds.put(R.id.rl_operation, 109);
        sViewsWithIds.put(R.id.ll_bottom, 110);
        sViewsWithIds.put(R.id.custom_share, 111);
        sViewsWithIds.put(R.id.custom_server, 112);
        sViewsWithIds.put(R.id.goods_details_btn_add_collection, 113);
        sViewsWithIds.put(R.id.tv_goods_num, 114);
        sViewsWithIds.put(R.id.ll_combined_time, 115);
        sViewsWithIds.put(R.id.tv_end_time, 116);
        sViewsWithIds.put(R.id.tv_in_time, 117);
        sViewsWithIds.put(R.id.btn_add_shopping_cart, 118);
        sViewsWithIds.put(R.id.btn_buy_now, 119);
        sViewsWithIds.put(R.id.tv_goods_inventory, 120);
        sViewsWithIds.put(R.id.view, 121);
        sViewsWithIds.put(R.id.tv_combined_intro, 122);
        // Slot 123 is the last one, which is why the array size is 124.
        sViewsWithIds.put(R.id.iv_to_top, 123);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Forwards the lifecycle owner to the included binding as well as this one. Any LiveData
     * observed by the recommend layout then follows the same owner as the screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass call records the owner for this binding. The next line repeats it for the
        // child, which keeps its own owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.recommendLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * mapBindings walks the view tree under root and fills a 124-slot array, using sIncludes for
     * the include and sViewsWithIds for the id lookup. The resulting array is handed to the
     * private constructor.
     */
    public ActivityGoodsDetailsDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 124, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array and distributes it. Views the superclass declares are passed
     * as arguments, and slot 1 is kept here as a private field.
     */
    private ActivityGoodsDetailsDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. That field is the recommend binding,
        // handled as local field id 0 in onFieldChange. The arguments after it must follow the
        // superclass constructor's parameter order. Each cast must match the actual view class in
        // the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[85]
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[118]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[119]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[86]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[72]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[71]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[112]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[111]
            , (android.widget.FrameLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[104]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[113]
            , (com.library.ui.widget.GoodsDetailsStairPriceLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (com.library.ui.widget.TagTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (android.widget.LinearLayout) bindings[63]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[75]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[106]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[103]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[87]
            , (android.widget.ImageView) bindings[123]
            , (android.view.View) bindings[100]
            , (android.widget.LinearLayout) bindings[110]
            , (android.widget.LinearLayout) bindings[115]
            , (android.widget.LinearLayout) bindings[94]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[107]
            , (android.widget.LinearLayout) bindings[28]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[96]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[89]
            , (android.widget.ProgressBar) bindings[59]
            , (com.library.ui.databinding.LayoutRecommendBinding) bindings[2]
            , (com.library.common.widget.recyclerview.BaseRecyclerView) bindings[76]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.RelativeLayout) bindings[77]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[91]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[109]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[73]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[84]
            , (androidx.recyclerview.widget.RecyclerView) bindings[79]
            , (androidx.core.widget.NestedScrollView) bindings[98]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
            , (androidx.appcompat.widget.Toolbar) bindings[83]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[74]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[80]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[122]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[99]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[116]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[120]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[114]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[117]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[90]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[108]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[81]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.TextView) bindings[102]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[101]
            , (android.widget.TextView) bindings[78]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (android.view.View) bindings[121]
            , (android.view.View) bindings[92]
            , (android.view.View) bindings[93]
            , (android.view.View) bindings[95]
            , (android.view.View) bindings[97]
            , (android.view.View) bindings[22]
            , (com.sobot.chat.widget.SobotWebview) bindings[105]
            );
        // coordinator is the slot-0 root view. Its tag only marked the view for mapping, so it is
        // cleared now that the view is bound to a field.
        this.coordinator.setTag(null);
        // Slot 1 is the LinearLayout that hosts the include. It is stored only here, not in the
        // superclass.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the marker tag the same way as for the root.
        this.mboundView1.setTag(null);
        // Registers the recommend binding as a child so its pending bindings and lifecycle are
        // tied to this binding.
        setContainedBinding(this.recommendLayout);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // The field initializer has already set the dirty flags to all ones. This call replaces
        // them with 0x2 and schedules the first bind.
        invalidateAll();
    }

    /**
     * Marks this binding and its child fully dirty, then asks for executeBindings to run later
     * rather than binding at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bit 0 with bit 1 alone. Only
                // whether the flags are non-zero matters, because executeBindings does the same
                // work either way.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated outside the lock on this binding, so only one binding's lock is
        // held at a time.
        recommendLayout.invalidateAll();
        // Rebinding is requested after the flag is set, so the scheduled pass finds work to do.
        requestRebind();
    }

    /**
     * Reports true when this binding has any dirty bit set or when the recommend binding still has
     * pending work. Otherwise it reports false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock is released before the child is queried, so one binding's lock is never
            // held while waiting on the other's.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recommendLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables. The value is not stored and the result is true for any id,
     * including a null variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Called when an observed local field reports a change. Returning true requests a rebind, and
     * returning false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the recommend binding registered through the 1 in the constructor.
        // Any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRecommendLayout((com.library.ui.databinding.LayoutRecommendBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all, sets bit 0 and returns true. Changes to a single field
     * id of the child are left for the child's own binding to handle.
     */
    private boolean onChangeRecommendLayout(LayoutRecommendBinding RecommendLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The bit is ORed in, so it adds to a pending bit 1 instead of replacing it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every dirty bit and then runs the child's pending bindings. This binding has no
     * expressions of its own to apply to its views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the child runs. A change reported while
            // the child is executing therefore sets a fresh bit and leads to another pass rather
            // than being lost.
            mDirtyFlags = 0;
        }
        // This runs the recommend binding now, within the same pass, so the included views are up
        // to date when this pass ends.
        executeBindingsOn(recommendLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RecommendLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
