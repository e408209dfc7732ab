/*
 * Lets the user price one goods item in a bottom popup, either by typing a target sales price with
 * an optional lower-level commission ratio, or by a markup that is a percent or a fixed amount,
 * typed or picked from four presets. Each input change rewrites the shared request map and passes
 * it to the OnPopupWindowListener with a code: "2" and "3" for estimates, "1" and "4" for saves,
 * and "2" with the round button as the view. setYunLuAfterTaxPriceBean takes a result bean, fills
 * the earnings rows and gates the save button. mapLocal keeps each markup kind's choices across
 * switches, and SpUtils keeps the mode and the switch.
 */
package com.library.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.hjq.toast.Toaster;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.KeyBoardListenerHelper;
import com.library.common.utils.SpUtils;
import com.library.ui.R;
import com.library.ui.bean.goodsdetails.sku.ItemShowInfoListBean;
import com.library.ui.bean.goodsdetails.sku.YlEarnPriceCalForSetResultDTO;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.widget.TabCreateUtils;
import com.library.ui.widget.tagFlow.utils.DensityUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Built on the XPopup PartShadowPopupView, with its content taken from getImplLayoutId; every
 * click is routed to the single onClick below and dispatched by view id.
 */
public class BottomGroundGoodsPop extends PartShadowPopupView implements View.OnClickListener {
    /**
     * May stay null; every send checks it first, so without a listener edits only update the
     * popup's own views.
     */
    private OnPopupWindowListener onPopupWindowListener;
    private ImageView iv_close;
    private MagicIndicator magic_indicator;
    private TextView tv_proportional_markup;
    private TextView tv_amount_markup;
    private EditText ed_value;
    private TextView tv_text, tv_ed_hint;
    private CheckBox ck_percent, ck_money;
    private TextView tv_tip;
    private TextView tv_price, tv_add_price, tv_title_earn, tv_tax_diff, tv_earn, tv_earn_negative;
    private TextView tv_one, tv_two, tv_three, tv_four;
    private RelativeLayout rl_sell_price;
    private RelativeLayout rl_edit;
    private TextView tv_sell_hint;
    private EditText ed_sell_value;
    private TextView tv_sell_text;
    private Switch sw_set_next;
    private RelativeLayout rl_lower_level_edit;
    private TextView tv_lower_level_hint;
    private EditText ed_lower_level_value;
    private TextView tv_lower_level_text;
    private RelativeLayout rl_sell_profit, rl_lower_level_profit;
    private TextView tv_cost_price, tv_selling_price, tv_my_tax_diff, tv_my_earn, tv_lower_level_earn;
    private TextView tv_hint_set_percent;
    private TextView tv_save, tv_round;
    private RelativeLayout ll_edit;
    private View view_blank;
    private RelativeLayout rl_profit;
    /**
     * Used only to show or hide the markup field's cursor when the soft keyboard opens or closes.
     */
    private KeyBoardListenerHelper keyBoardListenerHelper;
    /**
     * cSpuId, sPuId and title are read only by reportMarkUp.
     */
    private String cSpuId;
    private String sPuId;
    /**
     * Must be non-null: the constructor reads its deal type, and reportMarkUp reads its sku id.
     */
    private ItemShowInfoListBean itemShowInfoListBean;
    private String title;
    private boolean isBondedGoods;

    /**
     * Views are not bound yet; they are looked up in onCreate, so only plain fields are set here.
     */
    public BottomGroundGoodsPop(Context context, ItemShowInfoListBean itemShowInfoListBean, String spuId, String cSpuId, String title) {
        super(context);
        this.itemShowInfoListBean = itemShowInfoListBean;
        this.sPuId = spuId;
        this.cSpuId = cSpuId;
        this.title = title;
        // Computed once; it is true when the bean's deal type is "1" or "2", and it decides
        // whether the tax-difference text is shown in both modes.
        this.isBondedGoods = isBondedGoods();
    }

    /**
     * Set this before the user edits anything, or the estimate and save requests are dropped.
     */
    public void setOnPopupWindowListener(OnPopupWindowListener onPopupWindowListener) {
        this.onPopupWindowListener = onPopupWindowListener;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain every id that onCreate looks up.
        return R.layout.bottom_ground_goods;
    }


    /**
     * Shared by both markup kinds: setMarkUpType labels them "+5%" and so on in percent kind, or
     * "+5元" and so on in fixed kind. setClickValue uses preset indexes 0 to 3 into this array.
     */
    private String[] valueList = {"5", "10", "20", "30"};
    /**
     * Current markup text. The markup watcher sets it, and setClickValue sets it too, clearing it
     * for a negative index.
     */
    private String value;
    /**
     * Request parameters sent to the listener. Its "handleType" is 1 for percent markup, 2 for
     * fixed-amount markup and 3 for sales price. It is put in onCreate before any listener is
     * attached, so the (int) casts on it elsewhere never unbox null.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Starts false and is only ever set to true, by a non-empty markup entry or a preset tap.
     * Until then getYunLuAfterTaxPriceBean sends nothing.
     */
    private boolean hasEdit = false;
    /**
     * Equals the selected tab index and is stored under "distribution_model", so the popup reopens
     * in the last mode.
     */
    private int markUpType = 0; //0-销售价模式  1-加价模式

    /**
     * Keys are paired per kind: percentValue/fixedValue, percentChangeType/fixedChangeType,
     * percentBeautifulPrice/valueBeautifulPrice and magicPercentIndex/magicFixedIndex, where -2
     * means no preset is selected.
     */
    private Map<String, Object> mapLocal = new HashMap<>();//本地记录切换按固定加价还是按比例加价

    /**
     * Null until the user first types in the field. It is read by changeSaveUI, by both
     * sales-price senders and when the lower-level earnings row is shown.
     */
    private String subordinateCommissionRatio;//下级佣金比例
    /**
     * Null until first typed; while empty, sales-price estimates and saves are skipped and the
     * save button stays disabled.
     */
    private String salesPrice;//售价

    @Override
    protected void onCreate() {
        // Every view field is bound here, so setYunLuAfterTaxPriceBean and the other view-touching
        // methods must not run before onCreate.
        super.onCreate();
        magic_indicator = findViewById(R.id.magic_indicator);
        tv_proportional_markup = findViewById(R.id.tv_proportional_markup);
        tv_amount_markup = findViewById(R.id.tv_amount_markup);
        iv_close = findViewById(R.id.iv_close);
        ed_value = findViewById(R.id.ed_value);
        tv_text = findViewById(R.id.tv_text);
        ck_percent = findViewById(R.id.ck_percent);
        ck_money = findViewById(R.id.ck_money);
        tv_tip = findViewById(R.id.tv_tip);
        tv_price = findViewById(R.id.tv_price);
        tv_add_price = findViewById(R.id.tv_add_price);
        tv_title_earn = findViewById(R.id.tv_title_earn);
        tv_tax_diff = findViewById(R.id.tv_tax_diff);
        tv_earn = findViewById(R.id.tv_earn);
        tv_one = findViewById(R.id.tv_one);
        tv_two = findViewById(R.id.tv_two);
        tv_three = findViewById(R.id.tv_three);
        tv_four = findViewById(R.id.tv_four);
        tv_save = findViewById(R.id.tv_save);
        tv_round = findViewById(R.id.tv_round);
        ll_edit = findViewById(R.id.ll_edit);
        view_blank = findViewById(R.id.view_blank);
        rl_profit = findViewById(R.id.rl_profit);
        tv_earn_negative = findViewById(R.id.tv_earn_negative);
        tv_ed_hint = findViewById(R.id.tv_ed_hint);
        rl_price_markup = findViewById(R.id.rl_price_markup);
        rl_sell_price = findViewById(R.id.rl_sell_price);
        rl_edit = findViewById(R.id.rl_edit);
        tv_sell_hint = findViewById(R.id.tv_sell_hint);
        ed_sell_value = findViewById(R.id.ed_sell_value);
        tv_sell_text = findViewById(R.id.tv_sell_text);
        sw_set_next = findViewById(R.id.sw_set_next);
        rl_lower_level_edit = findViewById(R.id.rl_lower_level_edit);
        tv_lower_level_hint = findViewById(R.id.tv_lower_level_hint);
        ed_lower_level_value = findViewById(R.id.ed_lower_level_value);
        tv_lower_level_text = findViewById(R.id.tv_lower_level_text);
        rl_sell_profit = findViewById(R.id.rl_sell_profit);
        rl_lower_level_profit = findViewById(R.id.rl_lower_level_profit);
        tv_cost_price = findViewById(R.id.tv_cost_price);
        tv_selling_price = findViewById(R.id.tv_selling_price);
        tv_my_tax_diff = findViewById(R.id.tv_my_tax_diff);
        tv_my_earn = findViewById(R.id.tv_my_earn);
        tv_lower_level_earn = findViewById(R.id.tv_lower_level_earn);
        tv_hint_set_percent = findViewById(R.id.tv_hint_set_percent);

        // Fields and labels that only open a tip or focus an input are also routed to onClick.
        iv_close.setOnClickListener(this);
        ll_edit.setOnClickListener(this);
        ck_percent.setOnClickListener(this);
        ck_money.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_round.setOnClickListener(this);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        tv_four.setOnClickListener(this);
        tv_tax_diff.setOnClickListener(this);
        tv_tip.setOnClickListener(this);
        tv_proportional_markup.setOnClickListener(this);
        tv_amount_markup.setOnClickListener(this);
        rl_edit.setOnClickListener(this);
        rl_lower_level_edit.setOnClickListener(this);
        tv_my_tax_diff.setOnClickListener(this);
        tv_hint_set_percent.setOnClickListener(this);

        // The markup field starts unfocused, with its cursor hidden and the keyboard down; tapping
        // ll_edit brings them back.
        ed_value.clearFocus();
        ed_value.setCursorVisible(false);
        KeyboardUtils.hideSoftInput(ed_value);
        tv_ed_hint.setVisibility(View.VISIBLE);
        tv_ed_hint.setText(getResources().getString(R.string.hint_add_money));

        // Restores the last mode, with sales price as the default; both mode containers are shown
        // or hidden to match.
        markUpType = SpUtils.getInstance(getContext()).getInt("distribution_model", 0);
        rl_sell_price.setVisibility(markUpType == 0 ? View.VISIBLE : View.GONE);
        rl_price_markup.setVisibility(markUpType == 0 ? View.GONE : View.VISIBLE);
        boolean low_switch = SpUtils.getInstance(getContext()).getBoolean("lower_percent_switch", false);

        // These fixed-amount defaults match the amount button being drawn as selected further
        // down, so a popup opened in markup mode is already in the fixed kind.
        if (markUpType == 1) {//按固定金额加价
            tv_text.setTag("元");
            map.put("changeType", 2);
            map.put("handleType", 2);//2--以固定金额加价
            map.put("beautifulPrice", 0);//不取整
            mapLocal.put("fixedChangeType", 2);//记住本地固定收益切换状态
            mapLocal.put("valueBeautifulPrice", 0);
        } else {
            // Sales-price mode only needs handleType here; changeType and beautifulPrice are set
            // when markup is entered through the tab switch.
            map.put("handleType", 3);
        }

        // Tab index 0 is sales price and 1 is markup, the same values as markUpType.
        String[] tabTitles = new String[]{"销售价模式", "加价模式"};
        TabCreateUtils.setTabWithoutViewPager(getContext(), magic_indicator, tabTitles, new TabCreateUtils.onTitleClickListener() {
                    @Override
                    public void onTitleClick(int index) {
                        // Each switch is saved at once, and the round button exists only in markup
                        // mode.
                        markUpType = index;
                        rl_sell_price.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
                        rl_price_markup.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
                        tv_round.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
                        SpUtils.getInstance(getContext()).put("distribution_model", index);
                        // Sales-price estimates and saves overwrite "handleType" with 3. On
                        // entering markup mode it must be restored to the percent kind when that is
                        // shown, else reset to fixed-amount defaults, or markup callbacks would go
                        // out as sales-price requests. Any other value means a markup kind is
                        // already set, and it is kept.
                        int handleType = (int) map.get("handleType");
                        if (index == 1 && (handleType == 3)) {
                            if ("%".equals(tv_text.getTag())) {
                                map.put("handleType", 1);
                                map.put("changeType", mapLocal.containsKey("percentChangeType") ? (int) mapLocal.get("percentChangeType") : 1);
                                map.put("beautifulPrice", mapLocal.containsKey("percentBeautifulPrice") ? (int) mapLocal.get("percentBeautifulPrice") : 0);
                            } else {
                                tv_text.setTag("元");
                                map.put("changeType", 2);
                                map.put("handleType", 2);
                                map.put("beautifulPrice", 0);//不取整
                                mapLocal.put("fixedChangeType", 2);
                                mapLocal.put("valueBeautifulPrice", 0);
                            }
                        }

                        // The save button is recomputed for the new mode; reportMarkUp logs only
                        // switches into markup mode.
                        changeSaveUI(false);
                        reportMarkUp();
                    }
                }, markUpType, ContextCompat.getColor(getContext(), R.color.color_ff999999), ContextCompat.getColor(getContext(), R.color.color_656EFE),
                DensityUtils.dp2px(getContext(), 12), DensityUtils.dp2px(getContext(), 3), 16, 16, true);


        // The initial markup look is drawn directly instead of through setMarkUpType, so no
        // remembered value is restored into the field and no request is sent at startup.
        changeSaveUI(false);
        tv_amount_markup.setTextColor(getResources().getColor(R.color.color_656EFE));
        tv_proportional_markup.setTextColor(getResources().getColor(R.color.color_ff333333));
        tv_amount_markup.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_15_selected));
        tv_proportional_markup.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_15));
        tv_amount_markup.setTypeface(Typeface.DEFAULT_BOLD);
        tv_proportional_markup.setTypeface(Typeface.DEFAULT);
        tv_round.setVisibility(markUpType == 0 ? View.GONE : View.VISIBLE);

        // Drives markup mode: every change to the markup field refreshes the hint, the unit and
        // the presets, then asks for a new estimate.
        ed_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text set by a preset tap or by setMarkUpType also lands here, so every path that
                // changes the field ends in an estimate request.
                value = ed_value.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    tv_ed_hint.setVisibility(View.VISIBLE);
                    // The hint follows the current kind: percent hint for handleType 1, amount
                    // hint otherwise.
                    if ((int) map.get("handleType") == 1) {
                        tv_ed_hint.setText(getResources().getString(R.string.hint_percent));
                    } else {
                        tv_ed_hint.setText(getResources().getString(R.string.hint_add_money));
                    }
                    tv_text.setText("");
                    // Index -2 deselects all presets, clears value and records -2 for the current
                    // kind; it does not write the field back, so this call cannot re-enter the
                    // watcher.
                    setClickValue(-2);
                } else {
                    hasEdit = true;
                    tv_ed_hint.setVisibility(View.GONE);
                    // The unit comes from the tag that setMarkUpType or the fixed-amount defaults
                    // placed on tv_text.
                    String text = (String) tv_text.getTag();
                    tv_text.setText(text);
                    // For example "7" is not a preset, so all four are deselected and -2 is
                    // recorded; "10" keeps the preset that wrote it selected.
                    if (!Arrays.asList(valueList).contains(value)) {
                        tv_one.setSelected(false);
                        tv_two.setSelected(false);
                        tv_three.setSelected(false);
                        tv_four.setSelected(false);
                        if ((int) map.get("handleType") == 1) {
                            mapLocal.put("magicPercentIndex", -2);
                        } else {
                            mapLocal.put("magicFixedIndex", -2);
                        }
                    }
                }
                // The estimate is sent before the save state is recomputed; changeSaveUI(false)
                // also clears any earlier negative-earnings disable, which only
                // setYunLuAfterTaxPriceBean can set again.
                getYunLuAfterTaxPriceBean();
                changeSaveUI(false);
            }
        });
        // The popup must be built with an Activity context, or this cast and the tip popups in
        // onClick throw ClassCastException.
        keyBoardListenerHelper = new KeyBoardListenerHelper((Activity) getContext());
        keyBoardListenerHelper.setOnKeyBoardChangeListener(new KeyBoardListenerHelper.OnKeyBoardChangeListener() {

            @Override
            public void OnKeyBoardChange(boolean isKeyBoardVisible, int keyboardHeight) {
                // The cursor is shown, placed at the end of the text, only while the keyboard is
                // up and the field holds text; otherwise it is hidden.
                if (isKeyBoardVisible && !TextUtils.isEmpty(value)) {
                    if (!TextUtils.isEmpty(value)) {
                        ed_value.setSelection(value.length());
                        ed_value.setCursorVisible(true);//显示光标
                    }
                } else {
                    ed_value.setCursorVisible(false);//隐藏光标
                }
            }
        });


        // The saved switch state is applied before the listener is attached, so restoring it
        // neither writes preferences again nor sends a request.
        sw_set_next.setChecked(low_switch);
        rl_lower_level_edit.setVisibility(low_switch ? View.VISIBLE : View.GONE);

        sw_set_next.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling is saved at once, shows or hides the ratio input, recomputes save state
                // and resends the sales-price estimate with or without the ratio.
                SpUtils.getInstance(getContext()).put("lower_percent_switch", isChecked);
                rl_lower_level_edit.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift
                // when the lower-level earnings appear.
                rl_lower_level_profit.setVisibility(isChecked && (!TextUtils.isEmpty(subordinateCommissionRatio)) ? View.VISIBLE : View.INVISIBLE);
                changeSaveUI(false);

                getSellPriceModelTaxPriceBean();
            }
        });

        ed_sell_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Drives sales-price mode: the hint shows only while empty, and the unit suffix
                // only while text is present.
                salesPrice = ed_sell_value.getText().toString();
                tv_sell_hint.setVisibility(TextUtils.isEmpty(salesPrice) ? View.VISIBLE : View.GONE);
                tv_sell_text.setText(TextUtils.isEmpty(salesPrice) ? "" : "元");

                // An empty price shows dashes without a request; otherwise an estimate with code
                // "3" is sent.
                getSellPriceModelTaxPriceBean();
                changeSaveUI(false);
            }
        });

        ed_lower_level_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ratio input for the lower level; it only counts when the switch is on, both in
                // the estimate and in the save check.
                subordinateCommissionRatio = ed_lower_level_value.getText().toString();
                tv_lower_level_hint.setVisibility(TextUtils.isEmpty(subordinateCommissionRatio) ? View.VISIBLE : View.GONE);
                tv_lower_level_text.setText(TextUtils.isEmpty(subordinateCommissionRatio) ? "" : "％");

                getSellPriceModelTaxPriceBean();
                changeSaveUI(false);
            }
        });

        // Colors the last four characters of the tip text in the accent color; the same span is
        // reapplied every time the tip text changes.
        String startText = tv_tip.getText().toString();
        BusinessUtils.setForegroundColorSpan(startText, tv_tip, getResources().getColor(R.color.color_656EFE), startText.length() - 4, startText.length());
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        //关闭
        if (id == R.id.iv_close) {
            dismiss();
            //选择百分比
        } else if (id == R.id.ck_percent) {
            // changeType 1 is remembered for the current kind, so switching kinds and back
            // restores the checkbox; the tip wording also depends on the kind.
            map.put("changeType", 1);
            ck_percent.setChecked(true);
            ck_money.setChecked(false);
            changeSaveUI(false);
            getYunLuAfterTaxPriceBean();

            String text;
            if ((int) map.get("handleType") == 1) {
                mapLocal.put("percentChangeType", 1);
                text = getResources().getString(R.string.set_percent_not_change);
            } else {
                mapLocal.put("fixedChangeType", 1);
                text = getResources().getString(R.string.set_percent_not_change2);
            }
            BusinessUtils.setForegroundColorSpan(text, tv_tip, getResources().getColor(R.color.color_656EFE), text.length() - 4, text.length());
            //选择金额
        } else if (id == R.id.ck_money) {
            // changeType 2 is remembered per kind like the percent checkbox, but the tip text is
            // the same for both kinds.
            map.put("changeType", 2);
            ck_percent.setChecked(false);
            ck_money.setChecked(true);
            String text = getResources().getString(R.string.set_amount_not_change);
            BusinessUtils.setForegroundColorSpan(text, tv_tip, getResources().getColor(R.color.color_656EFE), text.length() - 4, text.length());
            changeSaveUI(false);
            getYunLuAfterTaxPriceBean();
            if ((int) map.get("handleType") == 1) {
                mapLocal.put("percentChangeType", 2);
            } else {
                mapLocal.put("fixedChangeType", 2);
            }
        } else if (id == R.id.ll_edit) {
            // Brings back the focus, cursor and keyboard that onCreate removed from the markup
            // field.
            ed_value.requestFocus();
            ed_value.setCursorVisible(true);//显示光标
            KeyboardUtils.showSoftInput(ed_value);
            //加价金额1
        } else if (id == R.id.tv_one) {
            // setClickValue writes the preset into the field, and the watcher then sends the
            // estimate. For example tv_two in percent kind sets value "10", the field shows "10",
            // and a request with number "10" goes out with code "2".
            setClickValue(0);
            //加价金额2
        } else if (id == R.id.tv_two) {
            setClickValue(1);
            //加价金额3
        } else if (id == R.id.tv_three) {
            setClickValue(2);
            //加价金额4
        } else if (id == R.id.tv_four) {
            setClickValue(3);
            //保存
        } else if (id == R.id.tv_save) {
            // Sales-price save: requires a price, then rebuilds the same fields as
            // getSellPriceModelTaxPriceBean and sends code "4".
            if (markUpType == 0) {
                if (TextUtils.isEmpty(salesPrice))
                    return;
                //我的收益
                Object tag = tv_my_earn.getTag();
                // The tag holds the earnings from the latest result; before any result it is null
                // and counts as "0", which passes the check.
                String earnPrice = tag == null ? "0" : tag.toString();
                if (CompuUtils.compareTo(earnPrice, "0") < 0) {
                    Toaster.show("预计收益不能小于 0");
                    return;
                }
                map.put("handleType", 3);
                map.put("number", salesPrice);
                map.put("changeType", 2);

                map.put("fixDistributionCommissionAddType", 1);
                //添加下级佣金比例
                map.put("fixDistributionCommissionAddType", 1);
                // The lower-level fields are added only when the switch is on and a ratio has been
                // typed.
                if (sw_set_next.isChecked() && !TextUtils.isEmpty(subordinateCommissionRatio)) {
                    map.put("hasFixDistributionPrice", sw_set_next.isChecked());
                    map.put("fixDistributionCommissionAddValue", subordinateCommissionRatio);
                }

                if (onPopupWindowListener != null)
                    onPopupWindowListener.onPopupWindowResult(v, map, "4");
            } else {
                // Markup save sends the current kind, changeType and rounding already in the map,
                // with code "1".
                if (TextUtils.isEmpty(value))
                    return;
                map.put("number", value);
                if (onPopupWindowListener != null)
                    onPopupWindowListener.onPopupWindowResult(v, map, "1");
            }
            //税差说明
        } else if (id == R.id.tv_tax_diff || id == R.id.tv_my_tax_diff) {
            // Both tax-difference labels open the same explanation popup.
            Activity context = (Activity) getContext();
            BusinessUtils.showTaxTipPop(context, context.getResources().getString(R.string.earn_tip));
        } else if (id == R.id.tv_round) {
            // Rounding needs a markup value. beautifulPrice 1 is remembered for the current kind
            // and is sent with every later request. In the percent kind it stays set; in the fixed
            // kind it is cleared only when the fixed-amount defaults are applied again.
            if (TextUtils.isEmpty(value))
                return;
            Toaster.show("已将售价四舍五入取整，后续即使售价变更，商品售价仍然保持取整");
            map.put("beautifulPrice", 1);//取整
            if ((int) map.get("handleType") == 1) {
                mapLocal.put("percentBeautifulPrice", 1);
            } else {
                mapLocal.put("valueBeautifulPrice", 1);
            }
            if (onPopupWindowListener != null)
                onPopupWindowListener.onPopupWindowResult(v, map, "2");
            //按比例
        } else if (id == R.id.tv_proportional_markup) {
            // Tapping a kind restores that kind's remembered value, preset and checkboxes through
            // setMarkUpType.
            setMarkUpType(0);
            //按固定金额
        } else if (id == R.id.tv_amount_markup) {
            setMarkUpType(1);
            //输入金额
        } else if (id == R.id.rl_edit) {
            // Focuses the sales-price field and opens the keyboard; the ratio field below works
            // the same way.
            ed_sell_value.requestFocus();
            ed_sell_value.setCursorVisible(true);//显示光标
            KeyboardUtils.showSoftInput(ed_sell_value);
            //输入佣金比例
        } else if (id == R.id.rl_lower_level_edit) {
            ed_lower_level_value.requestFocus();
            ed_lower_level_value.setCursorVisible(true);//显示光标
            KeyboardUtils.showSoftInput(ed_lower_level_value);
            //下级佣金规则
        } else if (id == R.id.tv_hint_set_percent) {
            Activity context = (Activity) getContext();
            BusinessUtils.showTaxTipPop(context, context.getResources().getString(R.string.text_lower_level_earn_tip));
        }
    }

    /**
     * 选择加价类型
     *
     * @param type 0-按比例加价, 1-按固定金额加价
     */
    private void setMarkUpType(int type) {
        // money and magicIndex are filled from the chosen kind's remembered entries, with no value
        // and no preset as the defaults.
        String money = null;
        int magicIndex = -2;
        if (type == 0) {
            tv_proportional_markup.setTextColor(getResources().getColor(R.color.color_656EFE));
            tv_amount_markup.setTextColor(getResources().getColor(R.color.color_ff333333));
            tv_proportional_markup.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_15_selected));
            tv_amount_markup.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_15));
            tv_proportional_markup.setTypeface(Typeface.DEFAULT_BOLD);
            tv_amount_markup.setTypeface(Typeface.DEFAULT);
            // handleType is changed first so that setClickValue and the watcher file their records
            // under the new kind and pick the matching hint.
            map.put("handleType", 1);

            // For example, enter "12" in percent kind, switch to fixed, then back: percentValue
            // "12" is put back into the field.
            money = mapLocal.containsKey("percentValue") ? (String) mapLocal.get("percentValue") : null;
            ck_percent.setText("保持收益比例不变");
            // The percent kind defaults to changeType 1 and the fixed kind to 2, matching each
            // kind's first checkbox state.
            int percentChangeType = mapLocal.containsKey("percentChangeType") ? (int) mapLocal.get("percentChangeType") : 1;
            if (percentChangeType == 2) {
                ck_money.setChecked(true);
                ck_percent.setChecked(false);
                map.put("changeType", 2);
                mapLocal.put("percentChangeType", 2);
                String text = getResources().getString(R.string.set_amount_not_change);
                BusinessUtils.setForegroundColorSpan(text, tv_tip, getResources().getColor(R.color.color_656EFE), text.length() - 4, text.length());
            } else {
                ck_percent.setChecked(true);
                ck_money.setChecked(false);
                map.put("changeType", 1);
                mapLocal.put("percentChangeType", 1);
                String text = getResources().getString(R.string.set_percent_not_change);
                BusinessUtils.setForegroundColorSpan(text, tv_tip, getResources().getColor(R.color.color_656EFE), text.length() - 4, text.length());
            }
            tv_one.setText("+" + valueList[0] + "%");
            tv_two.setText("+" + valueList[1] + "%");
            tv_three.setText("+" + valueList[2] + "%");
            tv_four.setText("+" + valueList[3] + "%");
            // The tag is set before the field is written below, so the watcher shows the right
            // unit.
            tv_text.setTag("%");

            magicIndex = mapLocal.containsKey("magicPercentIndex") ? (int) mapLocal.get("magicPercentIndex") : -2;
            int beautifulPrice = mapLocal.containsKey("percentBeautifulPrice") ? (int) mapLocal.get("percentBeautifulPrice") : 0;
            map.put("beautifulPrice", beautifulPrice);
        } else {
            tv_amount_markup.setTextColor(getResources().getColor(R.color.color_656EFE));
            tv_proportional_markup.setTextColor(getResources().getColor(R.color.color_ff333333));
            tv_amount_markup.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_15_selected));
            tv_proportional_markup.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_15));
            tv_amount_markup.setTypeface(Typeface.DEFAULT_BOLD);
            tv_proportional_markup.setTypeface(Typeface.DEFAULT);
            map.put("handleType", 2);

            money = mapLocal.containsKey("fixedValue") ? (String) mapLocal.get("fixedValue") : null;

            ck_percent.setText("保持收益金额不变");
            int fixChangeType = mapLocal.containsKey("fixedChangeType") ? (int) mapLocal.get("fixedChangeType") : 2;
            if (fixChangeType == 2) {
                ck_money.setChecked(true);
                ck_percent.setChecked(false);
                map.put("changeType", 2);
                mapLocal.put("fixedChangeType", 2);
                String text = getResources().getString(R.string.set_amount_not_change);
                BusinessUtils.setForegroundColorSpan(text, tv_tip, getResources().getColor(R.color.color_656EFE), text.length() - 4, text.length());
            } else {
                ck_percent.setChecked(true);
                ck_money.setChecked(false);
                map.put("changeType", 1);
                mapLocal.put("fixedChangeType", 1);
                String text = getResources().getString(R.string.set_percent_not_change2);
                BusinessUtils.setForegroundColorSpan(text, tv_tip, getResources().getColor(R.color.color_656EFE), text.length() - 4, text.length());
            }
            tv_one.setText("+" + valueList[0] + "元");
            tv_two.setText("+" + valueList[1] + "元");
            tv_three.setText("+" + valueList[2] + "元");
            tv_four.setText("+" + valueList[3] + "元");
            tv_text.setTag("元");

            // Fixed kind mirrors the percent branch, using its own remembered keys and "元" labels.
            magicIndex = mapLocal.containsKey("magicFixedIndex") ? (int) mapLocal.get("magicFixedIndex") : -2;
            int beautifulPrice = mapLocal.containsKey("valueBeautifulPrice") ? (int) mapLocal.get("valueBeautifulPrice") : 0;
            map.put("beautifulPrice", beautifulPrice);
        }
        // A preset index first writes the preset text, then setText(money) writes the remembered
        // value, normally the same text. A null money empties the field, and the watcher then
        // clears the presets. Once hasEdit is true, this write also sends an estimate.
        setClickValue(magicIndex);
        ed_value.setText(money);
    }


    //记录选中item值
    private void setClickValue(int index) {
        switch (index) {
            default://不选中任何
                tv_one.setSelected(false);
                tv_two.setSelected(false);
                tv_three.setSelected(false);
                tv_four.setSelected(false);
                tv_four.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_one.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_two.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_three.setTextColor(getResources().getColor(R.color.color_ff333333));
                value = "";
                break;
            case 0:
                hasEdit = true;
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
                hasEdit = true;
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
                hasEdit = true;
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
                hasEdit = true;
                tv_one.setSelected(false);
                tv_two.setSelected(false);
                tv_three.setSelected(false);
                tv_four.setSelected(true);
                tv_four.setTextColor(getResources().getColor(R.color.color_656EFE));
                tv_one.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_two.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_three.setTextColor(getResources().getColor(R.color.color_ff333333));
                break;
        }
        // Only a real preset copies its text into value; the default branch has already cleared
        // value.
        if (index >= 0)
            value = valueList[index];
        // The index is recorded under whichever kind handleType currently names.
        if ((int) map.get("handleType") == 1) {
            mapLocal.put("magicPercentIndex", index);
        } else {
            mapLocal.put("magicFixedIndex", index);
        }
        // -2 skips writing the field, which keeps the empty-text watcher from calling back into
        // itself; other indexes write it and so trigger an estimate.
        if (index != -2)
            ed_value.setText(value);

    }

    private RelativeLayout rl_price_markup;

    /**
     * hasNegative matters only in markup mode; only setYunLuAfterTaxPriceBean passes true, after a
     * negative earnings result.
     */
    private void changeSaveUI(boolean hasNegative) {
        if (markUpType == 0) {
            // Sales-price save is enabled only when a price is present and, if the switch is on, a
            // ratio too.
            if (TextUtils.isEmpty(salesPrice)) {
                tv_save.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_enable));
                tv_save.setClickable(false);
            } else if (sw_set_next.isChecked() && TextUtils.isEmpty(subordinateCommissionRatio)) {
                tv_save.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_enable));
                tv_save.setClickable(false);
            } else {
                tv_save.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_blue));
                tv_save.setClickable(true);
            }
        } else
            if (TextUtils.isEmpty(value) || hasNegative) {
            tv_save.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_enable));
            tv_save.setClickable(false);

            tv_round.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_enable));
            tv_round.setTextColor(getResources().getColor(R.color.white));
            tv_round.setClickable(false);

            if (TextUtils.isEmpty(value)) {
                tv_add_price.setText("¥ --");
                tv_tax_diff.setText("");
                tv_earn.setText("赚¥ --");
            }
        } else {
            // Round uses a different background and text color when enabled.
            tv_save.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_blue));
            tv_save.setClickable(true);

            tv_round.setBackground(getResources().getDrawable(R.drawable.goods_details_btn_buy_now_bg));
            tv_round.setTextColor(getResources().getColor(R.color.color_656EFE));
            tv_round.setClickable(true);
        }
    }

    /**
     * 加价模式获取收益
     */
    private void getYunLuAfterTaxPriceBean() {
        // The negative-earnings warning is hidden until the next result decides it again.
        tv_earn_negative.setVisibility(View.GONE);
        int handleType = (int) map.get("handleType");
        if (!TextUtils.isEmpty(value)) {
            // Repeats the watcher's custom-value check, so a value restored by setMarkUpType also
            // clears the presets.
            if (!Arrays.asList(valueList).contains(value)) {//自定义输入的值
                if (handleType == 1) {
                    mapLocal.put("magicPercentIndex", -2);
                } else {
                    mapLocal.put("magicFixedIndex", -2);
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
            // Only non-empty text is remembered, so clearing the field keeps the last entry, and
            // switching kinds and back restores it.
            if (handleType == 1) {
                mapLocal.put("percentValue", value);
            } else {
                mapLocal.put("fixedValue", value);
            }
        }
        // Nothing is sent until the user has edited once, so restoring values at startup or on a
        // kind switch stays silent.
        if (!hasEdit)
            return;
        // Empty input is sent as number "0".
        if (TextUtils.isEmpty(value)) {
            map.put("number", "0");
        } else {
            map.put("number", value);
        }
        // The null view sets these estimates apart from the round click, which also uses code "2".
        if (onPopupWindowListener != null)
            onPopupWindowListener.onPopupWindowResult(null, map, "2");
    }

    /**
     * Only deal types "1" and "2" count; any other value, null included, gives false.
     */
    private boolean isBondedGoods() {
        String dealType = itemShowInfoListBean.getDealType();
        if ("1".equals(dealType) || "2".equals(dealType))
            return true;
        else
            return false;
    }

    /**
     * Must be called after onCreate. The bean is drawn into whichever mode is current when this
     * runs, not the mode that sent the request.
     */
    public void setYunLuAfterTaxPriceBean(YlEarnPriceCalForSetResultDTO bean) {
        String oldSalePrice = bean.getOldSalePrice();
        String newSalePrice = bean.getNewSalePrice();
        String taxDiffPrice = bean.getTaxDiffPrice();
        String earnPrice = bean.getEarnPrice();
        //markUpType 0-销售价   1-加价
        if (markUpType == 0) {
            rl_sell_profit.setVisibility(View.VISIBLE);
            String lowerLevelEarnPrice = bean.getLowerLevelEarnPrice();
            //售价
            String oldSalePrice1 = bean.getOldSalePrice();
            String newSalePrice1 = bean.getNewSalePrice();
            tv_cost_price.setText("¥ " + oldSalePrice1);
            tv_selling_price.setText("¥ " + newSalePrice1);
            //我的收益
            tv_my_earn.setText("赚 ¥ " + earnPrice);
            // The raw earnings are stored as the tag because the sales-price save reads them back
            // to refuse values below 0.
            tv_my_earn.setTag(earnPrice);
            tv_lower_level_earn.setText("赚 ¥ " + lowerLevelEarnPrice);

            // The lower-level earnings show only when the switch is on and a ratio was typed, the
            // same condition used for the request.
            rl_lower_level_profit.setVisibility(sw_set_next.isChecked() && (!TextUtils.isEmpty(subordinateCommissionRatio)) ? View.VISIBLE : View.INVISIBLE);
            // The tax difference is shown only for goods whose deal type made isBondedGoods true.
            if (isBondedGoods) {
                tv_my_tax_diff.setText("(已扣税差¥" + taxDiffPrice + ")");
                tv_my_tax_diff.setVisibility(View.VISIBLE);
            } else {
                tv_my_tax_diff.setVisibility(View.GONE);
            }
        } else {
            tv_price.setText("¥ " + oldSalePrice);
            tv_add_price.setText("¥ " + newSalePrice);
            tv_earn.setText("赚 ¥ " + earnPrice);
            // The profit row replaces the blank placeholder once a result arrives.
            rl_profit.setVisibility(View.VISIBLE);
            view_blank.setVisibility(View.GONE);

            if (isBondedGoods) {
                tv_tax_diff.setText("(已扣税差¥" + taxDiffPrice + ")");
                tv_tax_diff.setVisibility(View.VISIBLE);
            } else {
                tv_tax_diff.setVisibility(View.GONE);
            }

            // Negative earnings count only while the markup field holds text. They disable save
            // and round and show the warning; otherwise changeSaveUI enables both based on the
            // value alone.
            if (CompuUtils.compareTo(earnPrice, "0") < 0 && !TextUtils.isEmpty(value)) {
                changeSaveUI(true);
                tv_earn_negative.setVisibility(View.VISIBLE);
            } else {
                changeSaveUI(false);
                tv_earn_negative.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 售价模式获取收益
     */
    private void getSellPriceModelTaxPriceBean() {
        // With no price, the sales rows show dashes and no request is sent.
        if (TextUtils.isEmpty(salesPrice)) {
            tv_selling_price.setText("¥ --");
            tv_my_earn.setText("赚 ¥ --");
            tv_my_tax_diff.setText("(已扣税差¥--)");
            return;
        }
        // This overwrites handleType with 3, which is why the tab switch restores a markup kind
        // when entering markup mode.
        map.put("handleType", 3);
        map.put("number", salesPrice);
        map.put("changeType", 2);

        map.put("fixDistributionCommissionAddType", 1);
        //添加下级佣金比例
        if (sw_set_next.isChecked() && !TextUtils.isEmpty(subordinateCommissionRatio)) {
            map.put("hasFixDistributionPrice", sw_set_next.isChecked());
            map.put("fixDistributionCommissionAddValue", subordinateCommissionRatio);
        } else {
            map.remove("hasFixDistributionPrice");
            map.remove("fixDistributionCommissionAddValue");
        }
        if (onPopupWindowListener != null)
            onPopupWindowListener.onPopupWindowResult(null, map, "3");
    }

    private void reportMarkUp() {
        // Only a switch into markup mode is reported; switching back to sales price sends nothing.
        if (markUpType == 1) {
            JsonObject params = new JsonObject();
            params.addProperty("title", "切换到加价模式");
            params.addProperty("spu_id", sPuId);
            params.addProperty("spu_name", title);
            params.addProperty("cspu_id", cSpuId);
            params.addProperty("sku_id", itemShowInfoListBean.getSkuId());
            // The event carries the goods ids and title under the "goodsDetails" page key.
            ReportDataUtil.reportClick("goodsDetails", "4.a.9", params);

        }
    }

    @Override
    protected void onDismiss() {
        // The keyboard is hidden on dismiss so it does not stay open over the host screen.
        super.onDismiss();
        KeyboardUtils.hideSoftInput(ed_value);
    }
}
