/*
 * Shows a popup for pricing each quantity tier of one goods item, in either sale-price mode
 * (markUpType 0) or markup mode (markUpType 1). The popup keeps two parallel row lists, one for
 * each mode, built from the same tier list and aligned by index. User actions change the rows, and
 * getYunLuAfterTaxPriceBean sends each filled row to onPopupWindowListener with a type code.
 * Computed rows come back one at a time through updateYunLuAfterTaxPriceBeanItem, which checks for
 * negative earnings and ordering problems and then sets which save buttons are enabled.
 * goodsOperate sends the whole active list out with type "5" or "1". The chosen mode and the
 * lower-level switch are stored in SpUtils, and per-sub-mode choices are held in mapLocal.
 */
package com.library.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hjq.toast.Toaster;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.KeyBoardListenerHelper;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.SpUtils;
import com.library.common.widget.MaxHeightRecyclerView;
import com.library.ui.R;
import com.library.ui.adapter.GroundPriceListAdapter;
import com.library.ui.adapter.GroundSellPriceListAdapter;
import com.library.ui.bean.goodsdetails.sku.ItemShowInfoListBean;
import com.library.ui.bean.goodsdetails.sku.MiniGoodsWholePrice;
import com.library.ui.bean.goodsdetails.sku.YlEarnPriceCalForSetResultDTO;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.widget.TabCreateUtils;
import com.library.ui.widget.tagFlow.utils.DensityUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 支持不同数量设置收益（等比加或者加）
 */
public class BottomGroundGoodsListPricePop extends PartShadowPopupView implements View.OnClickListener {
    /**
     * Tab strip for the two modes; setMarkUpType also uses it as the view from which the soft
     * keyboard is hidden.
     */
    private MagicIndicator magic_indicator;
    private ImageView iv_close;
    private RecyclerView rv_list;
    /**
     * Passed into both adapters when onCreate builds them, so it must be set before the popup is
     * created. getYunLuAfterTaxPriceBean calls it without a null check whenever a row has input.
     */
    private OnPopupWindowListener onPopupWindowListener;
    private CheckBox ck_percent, ck_money;
    private TextView tv_tip, tv_earn_negative, tv_one, tv_two, tv_three, tv_four, tv_save, tv_round;
    private TextView tv_proportional_markup, tv_amount_markup;

    //上下浮动因子
    private String[] valueList = {"5", "10", "20", "30"};
    private GroundPriceListAdapter adapter;
    /**
     * Markup-mode rows, one per tier. Their index matches priceRangeBeanList and the sale-price
     * list, and updateYunLuAfterTaxPriceBeanItem relies on that to find a row by pos.
     */
    private List<YlEarnPriceCalForSetResultDTO> earnPriceCalForSetResultDTOList;
    /**
     * Source tiers. Empty rows are reset to the original price read at the same index, so this
     * list must keep the size and order it had when the rows were built.
     */
    private List<MiniGoodsWholePrice> priceRangeBeanList;
    private ItemShowInfoListBean itemShowInfoListBean;
    /**
     * Boxed Integer state for markup mode. percentChangeType and fixedChangeType hold 1 or 2 for
     * the two sub-modes. percentBeautifulPrice and valueBeautifulPrice hold the rounding flag.
     * magicPercentIndex and magicFixedIndex hold the selected preset, which is negative when none
     * is selected. Values are read back with (int) casts.
     */
    private Map<String, Object> mapLocal = new HashMap<>();
    private String cSpuId;
    private String sPuId;
    private String title;
    /**
     * Computed once in the constructor from the item's dealType and copied into every row.
     */
    private boolean isBondedGoods;
    /**
     * setMarkUpType sets this to toIndex + 1, so the percent button (index 0) gives 1 and the
     * amount button (index 1) gives 2. Sale-price rows ignore it and always carry handleType 3.
     */
    private int handleType = 2; //1.按百分比2.按金额
    /**
     * Stored under "distribution_model", so the popup reopens in the last tab the user chose.
     */
    private int markUpType = 0; //加价模式0.销售价模式1.加价模式
    private LinearLayout ll_buy_markup;
    private RelativeLayout rl_set_lower_level, rl_lower_level_edit;
    private MaxHeightRecyclerView rv_list_sell_price;
    private GroundSellPriceListAdapter sellPriceAdapter;
    private List<YlEarnPriceCalForSetResultDTO> sellPriceCalForSetResultDTOList;
    private Switch sw_set_next;
    private EditText ed_lower_level_value;
    private TextView tv_hint_set_percent, tv_lower_level_hint, tv_lower_level_text;
    private KeyBoardListenerHelper keyBoardListenerHelper;
    /**
     * Raw text of the lower-level ratio field. It stays null until the field is first edited and
     * becomes an empty string when the field is cleared; every sale-price row gets a copy.
     */
    private String subordinateCommissionRatio;
    private NestedScrollView scrollView;
    private TextView tv_save_sell_price;


    /**
     * Takes the item bean, its tier list and the ids and title used for reporting. The bean must
     * be non-null because isBondedGoods reads its dealType right away.
     */
    public BottomGroundGoodsListPricePop(Context context,
                                         ItemShowInfoListBean bean,
                                         List<MiniGoodsWholePrice> mTempList,
                                         String sPuId, String cSpuId, String title) {
        super(context);
        itemShowInfoListBean = bean;
        priceRangeBeanList = mTempList;
        this.sPuId = sPuId;
        this.cSpuId = cSpuId;
        this.title = title;
        isBondedGoods = isBondedGoods();
    }

    /**
     * Store the listener before the popup is shown; the adapters capture whatever value is here
     * when onCreate runs.
     */
    public void setOnPopupWindowListener(OnPopupWindowListener onPopupWindowListener) {
        this.onPopupWindowListener = onPopupWindowListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_ground_goods_list_price;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds every view once; the listeners and visibility rules below assume all of these ids
        // exist in the layout.
        magic_indicator = findViewById(R.id.magic_indicator);
        iv_close = findViewById(R.id.iv_close);
        rv_list = findViewById(R.id.rv_list);
        ck_percent = findViewById(R.id.ck_percent);
        ck_money = findViewById(R.id.ck_money);
        tv_tip = findViewById(R.id.tv_tip);
        tv_earn_negative = findViewById(R.id.tv_earn_negative);
        tv_one = findViewById(R.id.tv_one);
        tv_two = findViewById(R.id.tv_two);
        tv_three = findViewById(R.id.tv_three);
        tv_four = findViewById(R.id.tv_four);
        tv_save = findViewById(R.id.tv_save);
        tv_round = findViewById(R.id.tv_round);
        ll_buy_markup = findViewById(R.id.ll_buy_markup);
        rl_set_lower_level = findViewById(R.id.rl_set_lower_level);
        rv_list_sell_price = findViewById(R.id.rv_list_sell_price);
        tv_proportional_markup = findViewById(R.id.tv_proportional_markup);
        tv_amount_markup = findViewById(R.id.tv_amount_markup);
        sw_set_next = findViewById(R.id.sw_set_next);
        rl_lower_level_edit = findViewById(R.id.rl_lower_level_edit);
        tv_lower_level_hint = findViewById(R.id.tv_lower_level_hint);
        ed_lower_level_value = findViewById(R.id.ed_lower_level_value);
        tv_lower_level_text = findViewById(R.id.tv_lower_level_text);
        tv_hint_set_percent = findViewById(R.id.tv_hint_set_percent);
        tv_save_sell_price = findViewById(R.id.tv_save_sell_price);
        scrollView = findViewById(R.id.scrollView);

        iv_close.setOnClickListener(this);
        ck_percent.setOnClickListener(this);
        ck_money.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_round.setOnClickListener(this);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        tv_four.setOnClickListener(this);
        tv_tip.setOnClickListener(this);
        tv_proportional_markup.setOnClickListener(this);
        tv_amount_markup.setOnClickListener(this);
        rl_lower_level_edit.setOnClickListener(this);
        tv_hint_set_percent.setOnClickListener(this);
        tv_save_sell_price.setOnClickListener(this);

        // Restores the last mode, defaulting to 0 (sale-price mode).
        markUpType = SpUtils.getInstance(getContext()).getInt("distribution_model", 0);
        // Mode 0 shows the scroll view with the sale-price list, the lower-level row and
        // tv_save_sell_price. Mode 1 shows the markup area, tv_round and tv_save. onTitleClick
        // repeats the same rules and must stay in step with this block.
        ll_buy_markup.setVisibility(markUpType == 0 ? View.GONE : View.VISIBLE);
        scrollView.setVisibility(markUpType == 0 ? View.VISIBLE : View.GONE);
        rl_set_lower_level.setVisibility(markUpType == 0 ? View.VISIBLE : View.GONE);
        tv_round.setVisibility(markUpType == 0 ? View.GONE : View.VISIBLE);
        tv_save.setVisibility(markUpType == 0 ? View.GONE : View.VISIBLE);
        tv_save_sell_price.setVisibility(markUpType == 0 ? View.VISIBLE : View.GONE);
        boolean lowerPercentSwitch = SpUtils.getInstance(getContext()).getBoolean("lower_percent_switch", false);
        // The switch is set before its listener is attached, so restoring it does not fire
        // onCheckedChanged while sellPriceCalForSetResultDTOList is still null.
        sw_set_next.setChecked(lowerPercentSwitch);
        rl_lower_level_edit.setVisibility(lowerPercentSwitch ? View.VISIBLE : View.GONE);
        // Toggling the switch stores the new state, shows or hides the ratio editor, and rewrites
        // every sale-price row. Each row gets the flag plus the current ratio when on, or an empty
        // string when off. All rows are then recalculated with type "4".
        sw_set_next.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.getInstance(getContext()).put("lower_percent_switch", isChecked);
                rl_lower_level_edit.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                for (int i = 0; i < sellPriceCalForSetResultDTOList.size(); i++) {
                    YlEarnPriceCalForSetResultDTO yunLuAfterTaxPriceBean = sellPriceCalForSetResultDTOList.get(i);
                    yunLuAfterTaxPriceBean.setHasFixDistributionPrice(isChecked);
                    yunLuAfterTaxPriceBean.setFixDistributionCommissionAddValue(isChecked ? subordinateCommissionRatio : "");
                }
                getYunLuAfterTaxPriceBean("4");
            }
        });

        // Tab index 0 is sale-price mode and index 1 is markup mode; curIndex is written straight
        // into markUpType.
        String[] tabTitles = new String[]{"销售价模式", "加价模式"};
        TabCreateUtils.setTabWithoutViewPager(getContext(), magic_indicator, tabTitles, new TabCreateUtils.onTitleClickListener() {
                    @Override
                    public void onTitleClick(int curIndex) {
                        markUpType = curIndex;
                        ll_buy_markup.setVisibility(curIndex == 0 ? View.GONE : View.VISIBLE);
                        scrollView.setVisibility(curIndex == 0 ? View.VISIBLE : View.GONE);
                        rl_set_lower_level.setVisibility(markUpType == 0 ? View.VISIBLE : View.GONE);
                        tv_round.setVisibility(curIndex == 0 ? View.GONE : View.VISIBLE);
                        tv_save.setVisibility(curIndex == 0 ? View.GONE : View.VISIBLE);
                        tv_save_sell_price.setVisibility(curIndex == 0 ? View.VISIBLE : View.GONE);
                        SpUtils.getInstance(getContext()).put("distribution_model", curIndex);
                        // The first switch into markup mode seeds its defaults: rounding off,
                        // percent sub-mode keeping the ratio (1), amount sub-mode keeping the
                        // amount (2). The containsKey guard keeps the user's earlier choices on
                        // later switches.
                        if (curIndex == 1) {
                            if (!mapLocal.containsKey("percentChangeType")) {
                                mapLocal.put("valueBeautifulPrice", 0);
                                mapLocal.put("percentChangeType", 1);
                                mapLocal.put("fixedChangeType", 2);
                            }
                        }
                        // Reports only when the new tab is markup mode.
                        reportMarkUp();
                    }
                }, markUpType,
                ContextCompat.getColor(getContext(), R.color.color_ff999999),
                ContextCompat.getColor(getContext(), R.color.color_656EFE),
                DensityUtils.dp2px(getContext(), 12),
                DensityUtils.dp2px(getContext(), 3),
                16, 16, true);

        // Disables the save buttons of the mode not shown. The shown mode's buttons are set by the
        // changeSaveUI call after the adapters exist. Starting in mode 1 also seeds the same
        // markup defaults as onTitleClick.
        if (markUpType == 1) {
            mapLocal.put("valueBeautifulPrice", 0);
            mapLocal.put("percentChangeType", 1);
            mapLocal.put("fixedChangeType", 2);
            tv_save_sell_price.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_enable));
            tv_save_sell_price.setClickable(false);
        } else {
            tv_save.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_enable));
            tv_save.setClickable(false);
            tv_round.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_enable));
            tv_round.setTextColor(getResources().getColor(R.color.white));
            tv_round.setClickable(false);
        }

        // Each edit shows the hint and hides the percent sign while the field is empty, copies the
        // text into every sale-price row, and recalculates all rows with type "4".
        ed_lower_level_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                subordinateCommissionRatio = ed_lower_level_value.getText().toString();
                tv_lower_level_hint.setVisibility(TextUtils.isEmpty(subordinateCommissionRatio) ? View.VISIBLE : View.GONE);
                tv_lower_level_text.setText(TextUtils.isEmpty(subordinateCommissionRatio) ? "" : "％");
                for (int i = 0; i < sellPriceCalForSetResultDTOList.size(); i++) {
                    YlEarnPriceCalForSetResultDTO yunLuAfterTaxPriceBean = sellPriceCalForSetResultDTOList.get(i);
                    yunLuAfterTaxPriceBean.setFixDistributionCommissionAddValue(subordinateCommissionRatio);
                }
                getYunLuAfterTaxPriceBean("4");
            }
        });


        // Builds two rows per tier. For two tiers this gives markup rows with index 0 and 1 and
        // sale-price rows with index 0 and 1, all holding the tier's start number, max number and
        // original price.
        earnPriceCalForSetResultDTOList = new ArrayList<>();
        sellPriceCalForSetResultDTOList = new ArrayList<>();
        for (int i = 0; i < priceRangeBeanList.size(); i++) {
            MiniGoodsWholePrice priceRangeBean = priceRangeBeanList.get(i);
            String startNum = priceRangeBean.getStartNum();
            String maxNum = priceRangeBean.getMaxNum();
            String oldSalePrice = priceRangeBean.getPrice();
            YlEarnPriceCalForSetResultDTO value = new YlEarnPriceCalForSetResultDTO();
            value.setMinSize(startNum);
            value.setMaxSize(maxNum);
            value.setBondedGoods(isBondedGoods);
            // Markup rows start as amount-based (handleType 2) keeping the amount (changeType 2),
            // matching the field default handleType = 2 and the seeded fixedChangeType 2.
            value.setHandleType(2);
            value.setChangeType(2);
            value.setIndex(i);
            // Null inputs mark the row as unfilled; getYunLuAfterTaxPriceBean resets such rows
            // instead of sending them, and changeSaveUI treats them as blocking the save.
            value.setEdValue(null);
            value.setPercentValue(null);
            value.setOldSalePrice(oldSalePrice);
            earnPriceCalForSetResultDTOList.add(value);
            YlEarnPriceCalForSetResultDTO value2 = new YlEarnPriceCalForSetResultDTO();
            value2.setMinSize(startNum);
            value2.setMaxSize(maxNum);
            value2.setBondedGoods(isBondedGoods);
            // Sale-price rows carry the lower-level switch state and whatever
            // subordinateCommissionRatio holds at this moment.
            value2.setHasFixDistributionPrice(lowerPercentSwitch);
            value2.setFixDistributionCommissionAddValue(subordinateCommissionRatio);
            value2.setHandleType(3);
            value2.setChangeType(2);
            value2.setIndex(i);
            value2.setEdValue(null);
            value2.setPercentValue(null);
            value2.setOldSalePrice(oldSalePrice);
            sellPriceCalForSetResultDTOList.add(value2);
        }

        // Adapters are built only after both lists are filled, because they receive the list
        // references directly.
        initAdapter();
        adapter.notifyDataSetChanged();
        initSellPriceAdapter();
        sellPriceAdapter.notifyDataSetChanged();
        // With every row unfilled, this leaves the active mode's save button disabled.
        changeSaveUI(false, false, false);

        // Colours the last four characters of the tip in the accent colour; every tip update below
        // applies the same span.
        String text = tv_tip.getText().toString();
        BusinessUtils.setForegroundColorSpan(text, tv_tip, getResources().getColor(R.color.color_656EFE),
                text.length() - 4, text.length());

        // The cast means the popup must be created with an Activity context.
        keyBoardListenerHelper = new KeyBoardListenerHelper((Activity) getContext());
        keyBoardListenerHelper.setOnKeyBoardChangeListener(new KeyBoardListenerHelper.OnKeyBoardChangeListener() {
            @Override
            public void OnKeyBoardChange(boolean isShow, int keyBoardHeight) {
                // When the keyboard hides in sale-price mode with the switch on, the scroll view
                // goes back to wrap_content. This undoes the fixed 200dp height set when the ratio
                // editor is tapped.
                if (!isShow) {
                    if (markUpType == 0 && sw_set_next.isChecked()) {
                        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        scrollView.setLayoutParams(params);
                    }
                }
            }
        });

        // Makes the amount button bold at start, matching handleType 2.
        tv_amount_markup.setTypeface(Typeface.DEFAULT_BOLD);
        tv_proportional_markup.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Uses a vertical linear layout and binds the markup rows together with the listener.
     */
    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), rv_list);
        adapter = new GroundPriceListAdapter(earnPriceCalForSetResultDTOList, onPopupWindowListener);
        rv_list.setAdapter(adapter);
    }

    /**
     * Same setup for the sale-price rows in the scroll view.
     */
    private void initSellPriceAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), rv_list_sell_price);
        sellPriceAdapter = new GroundSellPriceListAdapter(sellPriceCalForSetResultDTOList, onPopupWindowListener);
        rv_list_sell_price.setAdapter(sellPriceAdapter);
    }

    /**
     * Sends each click to its handler by view id. Most value changes end with
     * getYunLuAfterTaxPriceBean so the rows are recalculated.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        } else if (view.getId() == R.id.ck_percent) {
            ck_percent.setChecked(true);
            ck_money.setChecked(false);
            String tip;
            if (handleType == 1) {
                mapLocal.put("percentChangeType", 1);
                tip = getResources().getString(R.string.set_percent_not_change);
            } else {
                mapLocal.put("fixedChangeType", 1);
                tip = getResources().getString(R.string.set_percent_not_change2);
            }
            BusinessUtils.setForegroundColorSpan(tip, tv_tip, getResources().getColor(R.color.color_656EFE),
                    tip.length() - 4, tip.length());
            for (int i = 0; i < earnPriceCalForSetResultDTOList.size(); i++) {
                earnPriceCalForSetResultDTOList.get(i).setChangeType(1);
            }
            getYunLuAfterTaxPriceBean("2");
        } else if (view.getId() == R.id.ck_money) {
            ck_percent.setChecked(false);
            ck_money.setChecked(true);
            String tip = getResources().getString(R.string.set_amount_not_change);
            BusinessUtils.setForegroundColorSpan(tip, tv_tip, getResources().getColor(R.color.color_656EFE),
                    tip.length() - 4, tip.length());
            if (handleType == 1) {
                mapLocal.put("percentChangeType", 2);
            } else {
                mapLocal.put("fixedChangeType", 2);
            }
            for (int i = 0; i < earnPriceCalForSetResultDTOList.size(); i++) {
                earnPriceCalForSetResultDTOList.get(i).setChangeType(2);
            }
            getYunLuAfterTaxPriceBean("2");
        } else if (view.getId() == R.id.tv_one) {
            setClickValue(0);
            getYunLuAfterTaxPriceBean("2");
        } else if (view.getId() == R.id.tv_two) {
            setClickValue(1);
            getYunLuAfterTaxPriceBean("2");
        } else if (view.getId() == R.id.tv_three) {
            setClickValue(2);
            getYunLuAfterTaxPriceBean("2");
        } else if (view.getId() == R.id.tv_four) {
            setClickValue(3);
            getYunLuAfterTaxPriceBean("2");
        } else if (view.getId() == R.id.tv_save) {
            goodsOperate();
        } else if (view.getId() == R.id.tv_round) {
            Toaster.show("已将售价四舍五入取整，后续即使售价变更，商品售价仍然保持取整");
            if (handleType == 1) {
                mapLocal.put("percentBeautifulPrice", 1);
            } else {
                mapLocal.put("valueBeautifulPrice", 1);
            }
            getYunLuAfterTaxPriceBean("2");
        } else if (view.getId() == R.id.tv_proportional_markup) {
            setMarkUpType(0);
        } else if (view.getId() == R.id.tv_amount_markup) {
            setMarkUpType(1);
        } else if (view.getId() == R.id.tv_hint_set_percent) {
            Activity activity = (Activity) getContext();
            BusinessUtils.showTaxTipPop(activity, activity.getResources().getString(R.string.text_lower_level_earn_tip));
        } else if (view.getId() == R.id.rl_lower_level_edit) {
            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            params.height = DensityUtils.dp2px(getContext(), 200);
            scrollView.setLayoutParams(params);
            ed_lower_level_value.requestFocus();
            ed_lower_level_value.setCursorVisible(true);
            KeyboardUtils.showSoftInput(ed_lower_level_value);
        } else if (view.getId() == R.id.tv_save_sell_price) {
            goodsOperate();
        }
    }

    /**
     * Switches between the percent and amount sub-modes. It restores that sub-mode's change type
     * and selected preset from mapLocal, relabels the presets with % or 元, pushes handleType and
     * changeType into every markup row, and recalculates. For example, toIndex 0 with
     * magicPercentIndex 2 gives handleType 1, labels "+5%" to "+30%", the third preset highlighted
     * and percentValue "20" in each row.
     */
    private void setMarkUpType(int toIndex) {
        KeyboardUtils.hideSoftInput(magic_indicator);
        handleType = (toIndex + 1);
        int changeType;
        // -2 means no preset was stored for this sub-mode; setClickValue then only clears the
        // highlight.
        int percentIndex = -2;
        if (toIndex == 0) {
            tv_proportional_markup.setTextColor(getResources().getColor(R.color.color_656EFE));
            tv_amount_markup.setTextColor(getResources().getColor(R.color.color_ff333333));
            tv_proportional_markup.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_15_selected));
            tv_amount_markup.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_15));
            tv_proportional_markup.setTypeface(Typeface.DEFAULT_BOLD);
            tv_amount_markup.setTypeface(Typeface.DEFAULT);
            ck_percent.setText("保持收益比例不变");
            // The key is seeded whenever markup mode is entered. Any value other than 2 is treated
            // as 1 and stored back as 1.
            changeType = (int) mapLocal.get("percentChangeType");
            if (changeType == 2) {
                ck_money.setChecked(true);
                ck_percent.setChecked(false);
                mapLocal.put("percentChangeType", 2);
                String tip = getResources().getString(R.string.set_amount_not_change);
                BusinessUtils.setForegroundColorSpan(tip, tv_tip, getResources().getColor(R.color.color_656EFE),
                        tip.length() - 4, tip.length());
            } else {
                ck_percent.setChecked(true);
                ck_money.setChecked(false);
                mapLocal.put("percentChangeType", 1);
                String tip = getResources().getString(R.string.set_percent_not_change);
                BusinessUtils.setForegroundColorSpan(tip, tv_tip, getResources().getColor(R.color.color_656EFE),
                        tip.length() - 4, tip.length());
            }
            tv_one.setText("+" + valueList[0] + "%");
            tv_two.setText("+" + valueList[1] + "%");
            tv_three.setText("+" + valueList[2] + "%");
            tv_four.setText("+" + valueList[3] + "%");
            if (mapLocal.containsKey("magicPercentIndex")) {
                percentIndex = (int) mapLocal.get("magicPercentIndex");
            }
        } else {
            tv_amount_markup.setTextColor(getResources().getColor(R.color.color_656EFE));
            tv_proportional_markup.setTextColor(getResources().getColor(R.color.color_ff333333));
            tv_amount_markup.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_15_selected));
            tv_proportional_markup.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_15));
            tv_amount_markup.setTypeface(Typeface.DEFAULT_BOLD);
            tv_proportional_markup.setTypeface(Typeface.DEFAULT);
            ck_percent.setText("保持收益金额不变");
            // Same restore for the amount sub-mode. Here changeType 1 uses the second
            // percent-style tip text.
            changeType = (int) mapLocal.get("fixedChangeType");
            if (changeType == 2) {
                ck_money.setChecked(true);
                ck_percent.setChecked(false);
                mapLocal.put("fixedChangeType", 2);
                String tip = getResources().getString(R.string.set_amount_not_change);
                BusinessUtils.setForegroundColorSpan(tip, tv_tip, getResources().getColor(R.color.color_656EFE),
                        tip.length() - 4, tip.length());
            } else {
                ck_percent.setChecked(true);
                ck_money.setChecked(false);
                mapLocal.put("fixedChangeType", 1);
                String tip = getResources().getString(R.string.set_percent_not_change2);
                BusinessUtils.setForegroundColorSpan(tip, tv_tip, getResources().getColor(R.color.color_656EFE),
                        tip.length() - 4, tip.length());
            }
            tv_one.setText("+" + valueList[0] + "元");
            tv_two.setText("+" + valueList[1] + "元");
            tv_three.setText("+" + valueList[2] + "元");
            tv_four.setText("+" + valueList[3] + "元");
            if (mapLocal.containsKey("magicFixedIndex")) {
                percentIndex = (int) mapLocal.get("magicFixedIndex");
            }
        }
        // Every markup row takes the new sub-mode so the next recalculation reads the matching
        // input field.
        for (int i = 0; i < earnPriceCalForSetResultDTOList.size(); i++) {
            YlEarnPriceCalForSetResultDTO yunLuAfterTaxPriceBean = earnPriceCalForSetResultDTOList.get(i);
            yunLuAfterTaxPriceBean.setHandleType(handleType);
            yunLuAfterTaxPriceBean.setChangeType(changeType);
        }
        setClickValue(percentIndex);
        getYunLuAfterTaxPriceBean("2");
    }

    /**
     * Highlights the chosen preset (0 to 3) and clears the others; a negative index clears all of
     * them. For a valid index it writes valueList[index] into each markup row's percentValue when
     * handleType is 1, otherwise into edValue. The index is always stored under the current
     * sub-mode's key. For example, index 1 with handleType 2 sets edValue "10" on each row and
     * magicFixedIndex to 1.
     */
    private void setClickValue(int index) {
        switch (index) {
            case 0:
                tv_one.setSelected(true);
                tv_two.setSelected(false);
                tv_three.setSelected(false);
                tv_four.setSelected(false);
                tv_one.setTextColor(getResources().getColor(R.color.color_656EFE));
                tv_two.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_three.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_four.setTextColor(getResources().getColor(R.color.color_ff333333));
                break;
            case 1:
                tv_one.setSelected(false);
                tv_two.setSelected(true);
                tv_three.setSelected(false);
                tv_four.setSelected(false);
                tv_two.setTextColor(getResources().getColor(R.color.color_656EFE));
                tv_one.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_three.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_four.setTextColor(getResources().getColor(R.color.color_ff333333));
                break;
            case 2:
                tv_one.setSelected(false);
                tv_two.setSelected(false);
                tv_three.setSelected(true);
                tv_four.setSelected(false);
                tv_three.setTextColor(getResources().getColor(R.color.color_656EFE));
                tv_one.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_two.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_four.setTextColor(getResources().getColor(R.color.color_ff333333));
                break;
            case 3:
                tv_one.setSelected(false);
                tv_two.setSelected(false);
                tv_three.setSelected(false);
                tv_four.setSelected(true);
                tv_four.setTextColor(getResources().getColor(R.color.color_656EFE));
                tv_one.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_two.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_three.setTextColor(getResources().getColor(R.color.color_ff333333));
                break;
            default:
                tv_one.setSelected(false);
                tv_two.setSelected(false);
                tv_three.setSelected(false);
                tv_four.setSelected(false);
                tv_four.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_one.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_two.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_three.setTextColor(getResources().getColor(R.color.color_ff333333));
                break;
        }
        // Negative indexes skip the write, so rows keep whatever values they had.
        if (index >= 0) {
            String value = valueList[index];
            for (int i = 0; i < earnPriceCalForSetResultDTOList.size(); i++) {
                YlEarnPriceCalForSetResultDTO yunLuAfterTaxPriceBean = earnPriceCalForSetResultDTOList.get(i);
                if (handleType == 1) {
                    yunLuAfterTaxPriceBean.setPercentValue(value);
                } else {
                    yunLuAfterTaxPriceBean.setEdValue(value);
                }
            }
            adapter.notifyDataSetChanged();
        }

        // Stored per sub-mode so that updateYunLuAfterTaxPriceBeanItem can tell whether the rows
        // still match the highlighted preset.
        if (handleType == 1) {
            mapLocal.put("magicPercentIndex", index);
        } else {
            mapLocal.put("magicFixedIndex", index);
        }

    }

    /**
     * @param type 回调类型，2 重新计算全部数量，4 下级收益设置变更
     */
    private void getYunLuAfterTaxPriceBean(String type) {
        // In sale-price mode, rows with no edValue are reset to their tier's original price with
        // computed fields cleared, and filled rows are sent to the listener one by one. The early
        // return skips all markup handling.
        if (markUpType == 0) {
            for (int i = 0; i < sellPriceCalForSetResultDTOList.size(); i++) {
                YlEarnPriceCalForSetResultDTO yunLuAfterTaxPriceBean = sellPriceCalForSetResultDTOList.get(i);
                if (TextUtils.isEmpty(yunLuAfterTaxPriceBean.getEdValue())) {
                    yunLuAfterTaxPriceBean.setOldSalePrice(priceRangeBeanList.get(i).getPrice());
                    yunLuAfterTaxPriceBean.setNewSalePrice(null);
                    yunLuAfterTaxPriceBean.setTaxDiffPrice(null);
                    yunLuAfterTaxPriceBean.setHasLargerPrice(false);
                    sellPriceAdapter.notifyItemChanged(i);
                } else {
                    onPopupWindowListener.onPopupWindowResult(null, yunLuAfterTaxPriceBean, type);
                }
            }
            return;
        }

        // Starts a new markup batch. The counter is raised by each returned row and the
        // negative-earnings warning is hidden until results arrive.
        updateSize = 0;
        setNegativeUI(false);
        // Declared outside the loop, so every row receives the same rounding flag, or 0 when the
        // current sub-mode has none stored.
        int value = 0;
        for (int i = 0; i < earnPriceCalForSetResultDTOList.size(); i++) {
            YlEarnPriceCalForSetResultDTO yunLuAfterTaxPriceBean = earnPriceCalForSetResultDTOList.get(i);
            if (handleType == 1) {
                if (mapLocal.containsKey("percentBeautifulPrice")) {
                    value = (int) mapLocal.get("percentBeautifulPrice");
                }
            } else {
                if (mapLocal.containsKey("valueBeautifulPrice")) {
                    value = (int) mapLocal.get("valueBeautifulPrice");
                }
            }
            yunLuAfterTaxPriceBean.setBeautifulPriceOperate(value);

            // Clearing the earnings first means the negative check in
            // updateYunLuAfterTaxPriceBeanItem only sees results from this batch.
            yunLuAfterTaxPriceBean.setEarnPrice(null);
            // Which input counts depends on the sub-mode: percentValue for handleType 1, edValue
            // otherwise.
            boolean isEmpty = TextUtils.isEmpty(handleType == 1 ?
                    yunLuAfterTaxPriceBean.getPercentValue()
                    : yunLuAfterTaxPriceBean.getEdValue());
            // An unfilled row is reset to its original tier price and the save buttons are
            // disabled, since at least one row has no value.
            if (isEmpty) {
                yunLuAfterTaxPriceBean.setOldSalePrice(priceRangeBeanList.get(i).getPrice());
                yunLuAfterTaxPriceBean.setNewSalePrice(null);
                yunLuAfterTaxPriceBean.setTaxDiffPrice(null);
                yunLuAfterTaxPriceBean.setHasLargerPrice(false);
                adapter.notifyItemChanged(i);
                changeSaveUI(false, false, false);
            } else {
                onPopupWindowListener.onPopupWindowResult(null, yunLuAfterTaxPriceBean, type);
            }
        }
    }

    /**
     * In sale-price mode it walks the rows in order and stops at the first one with negative
     * earnings or a new price above the previous row's, showing a toast for that case. Otherwise
     * it sends the whole sale-price list with type "5". For prices 10, 9, 9.5, the third row
     * compares "9" against "9.5" and is rejected; a row equal to the previous one passes here.
     */
    private void goodsOperate() {
        if (markUpType == 0) {
            String lastPrice = "";
            boolean hasNegative = false;
            boolean hasLargerPrice = false;
            for (int i = 0; i < sellPriceCalForSetResultDTOList.size(); i++) {
                YlEarnPriceCalForSetResultDTO beanModel = sellPriceCalForSetResultDTOList.get(i);
                String earnPrice = beanModel.getEarnPrice();
                String newSalePrice = beanModel.getNewSalePrice();
                // The first row compares against its own price, so only its earnings can stop the
                // walk.
                if (TextUtils.isEmpty(lastPrice)) {
                    lastPrice = newSalePrice;
                }
                hasNegative = CompuUtils.compareTo(earnPrice, "0") < 0;
                hasLargerPrice = CompuUtils.compareTo(lastPrice, newSalePrice) < 0;
                if (hasNegative || hasLargerPrice) {
                    break;
                }
                lastPrice = newSalePrice;
            }
            if (hasNegative) {
                Toaster.show("预计收益不能小于0");
                return;
            }

            if (hasLargerPrice) {
                Toaster.show("购买数量越多，销售价应该越低，请修改");
                return;
            }

            if (onPopupWindowListener != null)
                onPopupWindowListener.onPopupWindowResult(null, sellPriceCalForSetResultDTOList, "5");
            return;
        }
        //批量重新计算收益
        int value = 0;
        for (int i = 0; i < earnPriceCalForSetResultDTOList.size(); i++) {
            YlEarnPriceCalForSetResultDTO yunLuAfterTaxPriceBean = earnPriceCalForSetResultDTOList.get(i);
            if (handleType == 1) {
                if (mapLocal.containsKey("percentBeautifulPrice")) {
                    value = (int) mapLocal.get("percentBeautifulPrice");
                }
            } else {
                if (mapLocal.containsKey("valueBeautifulPrice")) {
                    value = (int) mapLocal.get("valueBeautifulPrice");
                }
            }
            yunLuAfterTaxPriceBean.setBeautifulPriceOperate(value);
        }

        if (onPopupWindowListener != null)
            onPopupWindowListener.onPopupWindowResult(null, earnPriceCalForSetResultDTOList, "1");
    }

    /**
     * Returns true when dealType is "1" or "2". A null or other dealType gives false.
     */
    private boolean isBondedGoods() {
        String dealType = itemShowInfoListBean.getDealType();
        return "1".equals(dealType) ||
                "2".equals(dealType);
    }


    /**
     * Counts markup rows returned since the last batch started. When it reaches the row count, the
     * batch is complete and the ordering check can run.
     */
    int updateSize;

    //单个数量设置价格后，更新UI
    public void updateYunLuAfterTaxPriceBeanItem(YlEarnPriceCalForSetResultDTO beanModel,
                                                 int pos, String value, boolean isMagic, boolean isDefault) {
        // Sale-price mode copies the computed prices, earnings and lower-level earnings into the
        // row at pos and stores value as its edValue. It then updates the save button and, only
        // once every row is filled, flags the first row whose price is not lower than the row
        // before it and scrolls to it. For example, prices 12 then 12 flag the second row.
        if (markUpType == 0) {
            for (int i = 0; i < sellPriceCalForSetResultDTOList.size(); i++) {
                if (i != pos) continue;
                YlEarnPriceCalForSetResultDTO yunLuAfterTaxPriceBean = sellPriceCalForSetResultDTOList.get(i);
                yunLuAfterTaxPriceBean.setOldSalePrice(beanModel.getOldSalePrice());
                yunLuAfterTaxPriceBean.setNewSalePrice(beanModel.getNewSalePrice());
                yunLuAfterTaxPriceBean.setTaxDiffPrice(beanModel.getTaxDiffPrice());
                String earnPrice = beanModel.getEarnPrice();
                String lowerLevelEarnPrice = beanModel.getLowerLevelEarnPrice();
                yunLuAfterTaxPriceBean.setEarnPrice(earnPrice);
                yunLuAfterTaxPriceBean.setEdValue(value);
                yunLuAfterTaxPriceBean.setLowerLevelEarnPrice(lowerLevelEarnPrice);
                sellPriceAdapter.notifyItemChanged(i);
                break;
            }

            changeSaveUI(false, false, false);
            boolean hasAllValue = true;
            for (int i = 0; i < sellPriceCalForSetResultDTOList.size(); i++) {
                YlEarnPriceCalForSetResultDTO yunLuAfterTaxPriceBean = sellPriceCalForSetResultDTOList.get(i);
                // Flags are cleared on every update so an earlier ordering error disappears once
                // it is corrected.
                yunLuAfterTaxPriceBean.setHasLargerPrice(false);
                if (TextUtils.isEmpty(yunLuAfterTaxPriceBean.getEdValue())) {
                    hasAllValue = false;
                }
            }

            if (hasAllValue) {
                //判断是否有数据大于上一个数量的商品价格
                for (int j = 0; j < sellPriceCalForSetResultDTOList.size(); j++) {
                    YlEarnPriceCalForSetResultDTO yunLuAfterTaxPriceBean = sellPriceCalForSetResultDTOList.get(j);
                    String newSalePrice = yunLuAfterTaxPriceBean.getNewSalePrice();
                    if ((j + 1) < sellPriceCalForSetResultDTOList.size()) {
                        YlEarnPriceCalForSetResultDTO beanModel2 = sellPriceCalForSetResultDTOList.get(j + 1);
                        String newSalePrice2 = beanModel2.getNewSalePrice();
                        if (CompuUtils.compareTo(newSalePrice2, newSalePrice) >= 0) {
                            if (!TextUtils.isEmpty(newSalePrice2)) {
                                beanModel2.setHasLargerPrice(true);
                                rv_list_sell_price.smoothScrollToPosition(j + 1);
                                break;
                            }
                        }
                    }
                }
                sellPriceAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Markup mode copies the computed fields into the row at pos, then re-checks every row for
        // missing input, negative earnings and whether it still matches the selected preset.
        boolean hasNegative = false;
        boolean hasLargerPrice = false;
        for (int i = 0; i < earnPriceCalForSetResultDTOList.size(); i++) {
            if (i != pos) continue;
            YlEarnPriceCalForSetResultDTO yunLuAfterTaxPriceBean = earnPriceCalForSetResultDTOList.get(i);
            yunLuAfterTaxPriceBean.setOldSalePrice(beanModel.getOldSalePrice());
            yunLuAfterTaxPriceBean.setNewSalePrice(beanModel.getNewSalePrice());
            yunLuAfterTaxPriceBean.setTaxDiffPrice(beanModel.getTaxDiffPrice());
            yunLuAfterTaxPriceBean.setEarnPrice(beanModel.getEarnPrice());
            // A "0" that the caller marks as default becomes empty, so that row counts as unfilled
            // rather than as a real zero.
            if ("0".equals(value) && isDefault) {
                value = "";
            }
            if (handleType == 1) {
                yunLuAfterTaxPriceBean.setPercentValue(value);
            } else {
                yunLuAfterTaxPriceBean.setEdValue(value);
            }
            // One more row of the current batch has returned.
            updateSize++;
            adapter.notifyItemChanged(i);
            break;
        }

        boolean hasAllValue = true;
        for (int i = 0; i < earnPriceCalForSetResultDTOList.size(); i++) {
            YlEarnPriceCalForSetResultDTO yunLuAfterTaxPriceBean = earnPriceCalForSetResultDTOList.get(i);
            yunLuAfterTaxPriceBean.setHasLargerPrice(false);
            String changeValue = handleType == 1 ?
                    yunLuAfterTaxPriceBean.getPercentValue()
                    : yunLuAfterTaxPriceBean.getEdValue();
            if (TextUtils.isEmpty(changeValue)) {
                hasAllValue = false;
            }
            String earnPrice = yunLuAfterTaxPriceBean.getEarnPrice();
            // An empty earnPrice is excluded, so rows still waiting for a result are not reported
            // as negative.
            if (CompuUtils.compareTo(earnPrice, "0") < 0) {
                if (!TextUtils.isEmpty(earnPrice)) {
                    hasNegative = true;
                    setNegativeUI(true);
                }
            }

            int index = -1;
            if (handleType == 1) {
                if (mapLocal.containsKey("magicPercentIndex")) {
                    index = (int) mapLocal.get("magicPercentIndex");
                }
            } else {
                if (mapLocal.containsKey("magicFixedIndex")) {
                    index = (int) mapLocal.get("magicFixedIndex");
                }
            }

            // If this row's value is not the selected preset's value, the preset is deselected and
            // its index set to -1. For example, with preset "10" selected and a row edited to
            // "15", magicFixedIndex becomes -1 and every preset loses its highlight.
            if (index < 0 || !TextUtils.equals(changeValue, valueList[index])) {
                if (handleType == 1) {
                    mapLocal.put("magicPercentIndex", -1);
                } else {
                    mapLocal.put("magicFixedIndex", -1);
                }
                tv_one.setSelected(false);
                tv_two.setSelected(false);
                tv_three.setSelected(false);
                tv_four.setSelected(false);
                tv_four.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_one.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_two.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_three.setTextColor(getResources().getColor(R.color.color_ff333333));
            }
        }
        // A single edit (isMagic false) forces the counter to the full size so checks run at once.
        // A batch waits until every row has returned; with three rows, the first two returns leave
        // the counter at 1 and 2 and only the third reaches 3.
        if (!isMagic) {
            updateSize = earnPriceCalForSetResultDTOList.size();
            setNegativeUI(hasNegative);
        } else {
            if (updateSize == earnPriceCalForSetResultDTOList.size()) {
                setNegativeUI(hasNegative);
            }
        }

        // The ordering check runs only for a complete, fully filled batch and resets the counter.
        // The first row whose price is not lower than the previous one is flagged and scrolled to.
        if (hasAllValue && updateSize == earnPriceCalForSetResultDTOList.size()) {
            updateSize = 0;
            for (int j = 0; j < earnPriceCalForSetResultDTOList.size(); j++) {
                YlEarnPriceCalForSetResultDTO yunLuAfterTaxPriceBean = earnPriceCalForSetResultDTOList.get(j);
                String newSalePrice = yunLuAfterTaxPriceBean.getNewSalePrice();
                if ((j + 1) < earnPriceCalForSetResultDTOList.size()) {
                    YlEarnPriceCalForSetResultDTO beanModel2 = earnPriceCalForSetResultDTOList.get(j + 1);
                    String newSalePrice2 = beanModel2.getNewSalePrice();
                    if (CompuUtils.compareTo(newSalePrice2, newSalePrice) >= 0) {
                        if (!TextUtils.isEmpty(newSalePrice2)) {
                            hasLargerPrice = true;
                            beanModel2.setHasLargerPrice(true);
                            rv_list.smoothScrollToPosition(j + 1);
                            break;
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
        // The save buttons are enabled only when there are no missing values, no negative earnings
        // and no ordering error.
        changeSaveUI(hasAllValue, hasNegative, hasLargerPrice);
    }

    /**
     * Sale-price mode ignores the arguments. There the button is disabled when the switch is on
     * with no ratio entered, or when any row has no edValue. Markup mode enables tv_save and
     * tv_round together only when all three conditions pass.
     */
    private void changeSaveUI(boolean hasAllValue, boolean hasNegative, boolean hasLargerPrice) {
        if (markUpType == 0) {
            if (sw_set_next.isChecked() && TextUtils.isEmpty(subordinateCommissionRatio)) {
                tv_save_sell_price.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_enable));
                tv_save_sell_price.setClickable(false);
                return;
            }
            boolean hasEmpty = false;
            for (int i = 0; i < sellPriceCalForSetResultDTOList.size(); i++) {
                YlEarnPriceCalForSetResultDTO bean = sellPriceCalForSetResultDTOList.get(i);
                if (TextUtils.isEmpty(bean.getEdValue())) {
                    hasEmpty = true;
                    break;
                }
            }
            tv_save_sell_price.setBackground(getResources().getDrawable(!hasEmpty ?
                    R.drawable.common_bg_radius_4_blue
                    : R.drawable.common_bg_radius_4_enable));
            tv_save_sell_price.setClickable(!hasEmpty);
            return;
        }
        if (hasAllValue && !hasNegative && !hasLargerPrice) {
            tv_save.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_blue));
            tv_save.setClickable(true);
            tv_round.setBackground(getResources().getDrawable(R.drawable.goods_details_btn_buy_now_bg));
            tv_round.setTextColor(getResources().getColor(R.color.color_656EFE));
            tv_round.setClickable(true);
        } else {
            tv_save.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_enable));
            tv_save.setClickable(false);
            tv_round.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_enable));
            tv_round.setTextColor(getResources().getColor(R.color.white));
            tv_round.setClickable(false);
        }
    }

    private void setNegativeUI(boolean ifnegative) {
        tv_earn_negative.setVisibility(ifnegative ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends a click report with the item's spu, cspu and sku ids and title, only when the current
     * mode is markup mode.
     */
    private void reportMarkUp() {
        if (markUpType == 1) {
            JsonObject object = new JsonObject();
            object.addProperty("title", "切换到加价模式");
            object.addProperty("spu_id", sPuId);
            object.addProperty("spu_name", title);
            object.addProperty("cspu_id", cSpuId);
            object.addProperty("sku_id", itemShowInfoListBean.getSkuId());
            ReportDataUtil.reportClick("goodsDetails", "4.a.9", object);
        }
    }

    /**
     * Hides the keyboard from the host window so it does not stay open after the ratio field loses
     * its popup.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        KeyboardUtils.hideSoftInput(getHostWindow());
    }
}
