/*
 * Builds a specification picker with one row per attribute key, each row filled with clickable
 * option chips that carry a badge when the option has no inventory. setChildrenViews must run
 * before binding: it sizes childrenViews to the key list and supplies the beans whose isChecked
 * flags preselect chips. Tapping an unselected chip clears the other chips in its row, selects it,
 * and posts an event with the new and the cleared indexes. The adapter keeps the selection only in
 * the views' selected state.
 */
package com.library.ui.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.ui.R;
import com.library.ui.bean.GoodsDetailSpecCheck;
import com.library.ui.bean.goodsdetails.GoodsDetailsItemAttrListBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsSalAttrKeysBean;
import com.library.ui.interfac.SKUInterface;
import com.library.ui.widget.SKUViewGroup;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 规格列表
 */
public class ShoppingCartSpecificationAdapter extends BaseQuickAdapter<GoodsDetailsSalAttrKeysBean, BaseViewHolder> {

    /**
     * Chips by row, indexed as childrenViews[row][option]; a row's whole array is replaced each
     * time that row binds.
     */
    private TextView[][] childrenViews;

    private final int SELECTED = 0x0100;
    private final int CANCEL = 0x0101;

    private SKUInterface mSKUInterface;

    /**
     * Holds one empty string for each row present when the constructor runs.
     */
    private String[] selectedValue = null;

    private HashMap<Integer, String> selectHashMap = new HashMap<>();

    private SimpleArrayMap<Integer, List<String>> sams = new SimpleArrayMap<Integer, List<String>>();

    /**
     * Source of each chip's initial isChecked state; set by setChildrenViews and read by
     * buildItemLayout through the row and option indexes.
     */
    List<GoodsDetailsSalAttrKeysBean> mBeanList = new ArrayList<>();

    public ShoppingCartSpecificationAdapter() {
        super(R.layout.popup_shopping_cart_specification_item);

        selectedValue = new String[getData().size()];
        for (int i = 0; i < getData().size(); i++) {
            selectedValue[i] = "";
        }
    }

    /**
     * Must be called before rows bind, with at least as many entries as there are rows, because
     * convert stores into childrenViews at the row's layout position. The inner arrays stay empty
     * until then.
     */
    public void setChildrenViews(List<GoodsDetailsSalAttrKeysBean> saveBeanList) {
        childrenViews = new TextView[saveBeanList.size()][0];
        mBeanList = saveBeanList;
    }

    public void setSKUInterface(SKUInterface skuInterface) {
        this.mSKUInterface = skuInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsSalAttrKeysBean item) {
        TextView attrTitle = helper.getView(R.id.goods_attr_title);
        SKUViewGroup attrList = helper.getView(R.id.goods_attr_list);
        attrTitle.setText(item.getKeyType());
        // The cast needs getItemAttrList to return an ArrayList or null. A null list leaves both
        // the row's chips and its childrenViews entry as they were.
        ArrayList<GoodsDetailsItemAttrListBean> children = (ArrayList<GoodsDetailsItemAttrListBean>) item.getItemAttrList();

        if (children != null) {
            int size = children.size();
            TextView[] chidrenViews = new TextView[size];

            // A recycled holder still holds the previous row's chips, so they are removed before
            // the row is rebuilt.
            attrList.removeAllViews();
            for (int i = 0; i < size; i++) {
                List<String> cspuIdList = children.get(i).getCspuIdList();
                String name = children.get(i).getAttrName();
                boolean noInventory = children.get(i).noInventory;

                // The option's cspuId list becomes the chip's tag, and the row's layout position
                // ties the chip to its bean in mBeanList.
                buildItemLayout(attrList, cspuIdList, name, chidrenViews, i, helper, helper.getLayoutPosition(), noInventory);
            }

            childrenViews[helper.getLayoutPosition()] = chidrenViews;
        }
    }


    /**
     * Adds one chip to fl_root: a FrameLayout holding the option text and a small badge pinned top
     * right. It then registers the text view in chidrenViews at children_pos and wires its click
     * handler.
     */
    public void buildItemLayout(SKUViewGroup fl_root, final Object tag, String itemName,
                                TextView[] chidrenViews, final int children_pos, BaseViewHolder itemHelper, final int grandfather_pos, boolean noInventory) {
        LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        marginLayoutParams.setMargins(
                DensityUtils.dp2px(fl_root.getContext(), 15),
                DensityUtils.dp2px(fl_root.getContext(), 0),
                DensityUtils.dp2px(fl_root.getContext(), 5),
                DensityUtils.dp2px(fl_root.getContext(), 10));

        FrameLayout frameLayout = new FrameLayout(fl_root.getContext());
        final TextView textView = new TextView(fl_root.getContext());
        textView.setGravity(Gravity.CENTER);
        // Padding is given in raw pixels, so unlike the dp margins it does not scale with screen
        // density.
        textView.setPadding(20, 8, 20, 10);
        textView.setMinWidth(DensityUtils.dp2px(textView.getContext(), 50));
        textView.setBackgroundResource(R.drawable.text_bg_selector);
        textView.setTextColor(ContextCompat.getColorStateList(textView.getContext(), R.color.text_color_selector));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(itemName);
        textView.setClickable(true);
        textView.setTag(tag);
        frameLayout.addView(textView);
        // addView must come first, because adding the child is what gives it the FrameLayout's
        // default FrameLayout.LayoutParams; before that, getLayoutParams would return null.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
        // The top and right margins pull the text in from the frame's corner, so the badge
        // overlaps its top-right edge.
        layoutParams.topMargin = DensityUtils.dp2px(textView.getContext(), 9.5f);
        layoutParams.rightMargin = DensityUtils.dp2px(textView.getContext(), 5f);
        textView.setLayoutParams(layoutParams);

        TextView doodsLabel = new TextView(fl_root.getContext());
        doodsLabel.setGravity(Gravity.CENTER);
        doodsLabel.setBackgroundResource(R.drawable.common_replenishment2);
        doodsLabel.setTextColor(ContextCompat.getColorStateList(doodsLabel.getContext(), R.color.white));
        doodsLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        doodsLabel.setText("补货中");
        frameLayout.addView(doodsLabel);
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) doodsLabel.getLayoutParams();
        layoutParams1.gravity = Gravity.TOP | Gravity.RIGHT;
        layoutParams1.width = DensityUtils.dp2px(doodsLabel.getContext(), 38);
        layoutParams1.height = DensityUtils.dp2px(doodsLabel.getContext(), 15);
        doodsLabel.setLayoutParams(layoutParams1);
        doodsLabel.setVisibility(noInventory ? View.VISIBLE : View.INVISIBLE);

        frameLayout.setLayoutParams(marginLayoutParams);
        fl_root.addView(frameLayout);

        chidrenViews[children_pos] = textView;

        // Preselects the chip only when mBeanList has both the row and the option and the option's
        // isChecked is set; any missing index leaves the chip unselected.
        if (mBeanList != null && mBeanList.size() > grandfather_pos && mBeanList.get(grandfather_pos).getItemAttrList() != null &&
                mBeanList.get(grandfather_pos).getItemAttrList().size() > children_pos && mBeanList.get(grandfather_pos).getItemAttrList().get(children_pos).isChecked) {
            textView.setSelected(true);
        }

        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Tapping a chip that is already selected does nothing, so the user cannot clear a
                // row.
                if (!textView.isSelected()) {
                    // pos stays 0 when no chip in the row was selected, so delTwoIndex is 0 both
                    // in that case and when option 0 was the one cleared.
                    int pos = 0;
                    for (int i = 0; i < chidrenViews.length; i++) {
                        TextView childrenView = chidrenViews[i];
                        if (childrenView.isSelected()) {
                            childrenView.setSelected(false);
                            pos = i;
                        }
                    }
                    textView.setSelected(true);

                    BaseEvent baseEvent = new BaseEvent();
                    baseEvent.setCode(1118528);
                    //当前选中规格
                    GoodsDetailSpecCheck goodsDetailSpecCheck = new GoodsDetailSpecCheck();
                    // Example: in row 1 with option 0 selected, tapping option 2 sends oneIndex 1,
                    // twoIndex 2, delOneIndex 1 and delTwoIndex 0.
                    goodsDetailSpecCheck.oneIndex = grandfather_pos;
                    goodsDetailSpecCheck.twoIndex = children_pos;
                    //要删掉的规格
                    goodsDetailSpecCheck.delOneIndex = grandfather_pos;
                    goodsDetailSpecCheck.delTwoIndex = pos;

                    baseEvent.setData(goodsDetailSpecCheck);
                    // Only the views' selected state changes here; mBeanList keeps its old
                    // isChecked flags.
                    EventBusUtils.sendEvent(baseEvent);
                }
            }
        });
    }
}
