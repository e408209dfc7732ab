/*
 * Maps this module's layouts to the binding classes that serve them. A static table turns each
 * R.layout int into a dense internal number from 1 to 60. getDataBinder uses that number to pick
 * one of two switch methods, split at 50, and that method checks the root view's tag against the
 * expected "layout/<name>_0" string before building the matching *BindingImpl. getLayoutId runs
 * the same tag strings the other way through InnerLayoutIdLookup, and convertBrIdToString turns a
 * small int into a variable name through InnerBrLookup. The layout table, the switch cases and
 * InnerLayoutIdLookup must change together, or a layout is either never found or rejected at its
 * tag check.
 */
package com.library.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.ui.databinding.ActivityAfterSaleListItemBindingImpl;
import com.library.ui.databinding.ActivityCustomsInformationDataBindingImpl;
import com.library.ui.databinding.ActivityDetailsBannerBindingImpl;
import com.library.ui.databinding.ActivityDetailsSkuItemBindingImpl;
import com.library.ui.databinding.ActivityForgetPwdBindingImpl;
import com.library.ui.databinding.ActivityGoodsDetailsDataBindingImpl;
import com.library.ui.databinding.ActivityGoodsListDataBindingImpl;
import com.library.ui.databinding.ActivityH5WebBindingImpl;
import com.library.ui.databinding.ActivityH5WebHasTitleBindingImpl;
import com.library.ui.databinding.ActivityLogisticsDetailBindingImpl;
import com.library.ui.databinding.ActivityLogisticsListBindingImpl;
import com.library.ui.databinding.ActivityOrderConfirmBindingImpl;
import com.library.ui.databinding.ActivityOrderConfirmChildBindingImpl;
import com.library.ui.databinding.ActivityOrderDetailsBindingImpl;
import com.library.ui.databinding.ActivityOrderListBindingImpl;
import com.library.ui.databinding.ActivityPayOrderDataBindingImpl;
import com.library.ui.databinding.ActivityPayOrderItemBindingImpl;
import com.library.ui.databinding.ActivityPayOrderSuccessDataBindingImpl;
import com.library.ui.databinding.ActivityReturnFlowBindingImpl;
import com.library.ui.databinding.ActivitySearchDataBindingImpl;
import com.library.ui.databinding.ActivitySearchListItemBindingImpl;
import com.library.ui.databinding.ActivityTestBindingImpl;
import com.library.ui.databinding.AfterSaleListDataBindingImpl;
import com.library.ui.databinding.ApplyAfterSaleTypeDataBindingImpl;
import com.library.ui.databinding.CouponDialogLayoutBindingImpl;
import com.library.ui.databinding.CouponItemTextBindingImpl;
import com.library.ui.databinding.CouponListItemBindingImpl;
import com.library.ui.databinding.CustomNetworkErrorViewBindingImpl;
import com.library.ui.databinding.FragmentOrderBindingImpl;
import com.library.ui.databinding.FragmentOrderItemBindingImpl;
import com.library.ui.databinding.FragmentOrderItemBottomBindingImpl;
import com.library.ui.databinding.FragmentOrderItemLineBindingImpl;
import com.library.ui.databinding.FragmentOrderItemRemarkBindingImpl;
import com.library.ui.databinding.FragmentOrderItemReverseQuestionBottomBindingImpl;
import com.library.ui.databinding.FragmentOrderItemSplitTipBindingImpl;
import com.library.ui.databinding.FragmentOrderItemTitleBindingImpl;
import com.library.ui.databinding.GoodsDetailsStairPriceLayoutBindingImpl;
import com.library.ui.databinding.ItemApplyReasonDataBindingImpl;
import com.library.ui.databinding.ItemLogisticsDetailsDataBindingImpl;
import com.library.ui.databinding.ItemLogisticsListDataBindingImpl;
import com.library.ui.databinding.ItemLogisticsListPicDataBindingImpl;
import com.library.ui.databinding.ItemPlatformAssureBindingImpl;
import com.library.ui.databinding.LayoutAddressBindingImpl;
import com.library.ui.databinding.LayoutCommonButtonBindingImpl;
import com.library.ui.databinding.LayoutConfirmOrderAddressBindingImpl;
import com.library.ui.databinding.LayoutConfirmOrderCensusBindingImpl;
import com.library.ui.databinding.LayoutExplosivesRecommendBindingImpl;
import com.library.ui.databinding.LayoutOrderGoodsPriceBindingImpl;
import com.library.ui.databinding.LayoutPrivacyBindingImpl;
import com.library.ui.databinding.LayoutRecommendBindingImpl;
import com.library.ui.databinding.LayoutRecommendTitleBindingImpl;
import com.library.ui.databinding.LayoutTitleSearchBarBindingImpl;
import com.library.ui.databinding.LoginDataBindingImpl;
import com.library.ui.databinding.LoginOneClickDataBindingImpl;
import com.library.ui.databinding.LoginOneClickOperationDataBindingImpl;
import com.library.ui.databinding.PopPlatformAssureBindingImpl;
import com.library.ui.databinding.RegisterDataBindingImpl;
import com.library.ui.databinding.RegisterSettingPwdDataBindingImpl;
import com.library.ui.databinding.ReverseQuestionActivityDataBindingImpl;
import com.library.ui.databinding.ShareLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All fields are static and only filled by static initializers, so every instance behaves the same
 * and holds no per-instance state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal numbers run 1 to 60 with no gaps, in alphabetical order of layout name. The value
   * 0 is left unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as an id it does not know.
   */
  private static final int LAYOUT_ACTIVITYAFTERSALELIST = 1;

  private static final int LAYOUT_ACTIVITYAFTERSALELISTITEM = 2;

  private static final int LAYOUT_ACTIVITYAPPLYAFTERSALETYPE = 3;

  private static final int LAYOUT_ACTIVITYCUSTOMSINFORMATION = 4;

  private static final int LAYOUT_ACTIVITYDETAILS = 5;

  private static final int LAYOUT_ACTIVITYDETAILSBANNER = 6;

  private static final int LAYOUT_ACTIVITYDETAILSSKUITEM = 7;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 8;

  /**
   * This layout's binding class is ItemPlatformAssureBindingImpl. The class comes from its switch
   * case, not from this name.
   */
  private static final int LAYOUT_ACTIVITYGOODSDETAILSPLATFORMASSUREITEM = 9;

  private static final int LAYOUT_ACTIVITYGOODSLIST = 10;

  private static final int LAYOUT_ACTIVITYH5WEB = 11;

  private static final int LAYOUT_ACTIVITYH5WEBHASTITLE = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYLOGISTICSDETAILS = 14;

  private static final int LAYOUT_ACTIVITYLOGISTICSDETAILSITEM = 15;

  private static final int LAYOUT_ACTIVITYLOGISTICSLIST = 16;

  private static final int LAYOUT_ACTIVITYLOGISTICSLISTITEM = 17;

  private static final int LAYOUT_ACTIVITYLOGISTICSLISTITEMPICTRUE = 18;

  private static final int LAYOUT_ACTIVITYONECLICKLOGIN = 19;

  private static final int LAYOUT_ACTIVITYONECLICKLOGINOPERATION = 20;

  private static final int LAYOUT_ACTIVITYORDERCONFIRM = 21;

  private static final int LAYOUT_ACTIVITYORDERCONFIRMCHILD = 22;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 23;

  private static final int LAYOUT_ACTIVITYORDERLIST = 24;

  private static final int LAYOUT_ACTIVITYPAYORDER = 25;

  private static final int LAYOUT_ACTIVITYPAYORDERITEM = 26;

  private static final int LAYOUT_ACTIVITYPAYORDERSUCCESS = 27;

  private static final int LAYOUT_ACTIVITYREGISTER = 28;

  private static final int LAYOUT_ACTIVITYREGISTERSETTINGPWD = 29;

  private static final int LAYOUT_ACTIVITYRETURNFLOW = 30;

  private static final int LAYOUT_ACTIVITYREVERSEQUESTION = 31;

  private static final int LAYOUT_ACTIVITYSEARCH = 32;

  private static final int LAYOUT_ACTIVITYSEARCHLISTITEM = 33;

  private static final int LAYOUT_ACTIVITYTEST = 34;

  private static final int LAYOUT_APPLYREASONITEM = 35;

  private static final int LAYOUT_COUPONDIALOGLAYOUT = 36;

  private static final int LAYOUT_COUPONITEMTEXT = 37;

  private static final int LAYOUT_COUPONLISTITEM = 38;

  private static final int LAYOUT_CUSTOMNETWORKERRORVIEW = 39;

  /**
   * Numbers from here through 50 are handled by internalGetViewDataBinding0. Moving a number
   * across the 50 boundary also means moving its case to the other switch.
   */
  private static final int LAYOUT_FRAGMENTORDERITEM = 40;

  private static final int LAYOUT_FRAGMENTORDERITEMBOTTOM = 41;

  private static final int LAYOUT_FRAGMENTORDERITEMLINE = 42;

  private static final int LAYOUT_FRAGMENTORDERITEMREMARK = 43;

  private static final int LAYOUT_FRAGMENTORDERITEMREVERSEQUESTIONBOTTOM = 44;

  private static final int LAYOUT_FRAGMENTORDERITEMSPLITTIP = 45;

  private static final int LAYOUT_FRAGMENTORDERITEMTITLE = 46;

  /**
   * This layout is built as FragmentOrderBindingImpl, so the class name and the constant name do
   * not line up.
   */
  private static final int LAYOUT_FRAGMENTORDERPAGER = 47;

  private static final int LAYOUT_LAYOUTADDRESS = 48;

  private static final int LAYOUT_LAYOUTCOMMONBUTTON = 49;

  /**
   * 50 is the last number that (n - 1) / 50 in getDataBinder sends to the first switch method.
   */
  private static final int LAYOUT_LAYOUTCONFIRMORDERADDRESS = 50;

  /**
   * 51 is the first number that goes to internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LAYOUTCONFIRMORDERCENSUS = 51;

  private static final int LAYOUT_LAYOUTEXPLOSIVESRECOMMEND = 52;

  private static final int LAYOUT_LAYOUTGOODSDETAILSSTAIRPRICE = 53;

  private static final int LAYOUT_LAYOUTORDERGOODSPRICE = 54;

  private static final int LAYOUT_LAYOUTPRIVACY = 55;

  private static final int LAYOUT_LAYOUTRECOMMEND = 56;

  private static final int LAYOUT_LAYOUTRECOMMENDTITLE = 57;

  private static final int LAYOUT_LAYOUTTITLESEARCHBAR = 58;

  private static final int LAYOUT_POPGOODSDETAILSPLATFORMASSUREITEM = 59;

  /**
   * The highest number, 60, equals the count of constants and the capacity given to both lookup
   * tables below.
   */
  private static final int LAYOUT_SHARELAYOUT = 60;

  /**
   * Keyed by the R.layout int and valued by the internal number. A capacity of 60 holds all 60
   * entries, so filling it in the static block needs no growth. Any key that was never put reads
   * back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // Runs once when the class is initialized, so the table is full before any getDataBinder call
    // reads it. Each layout put here also needs a case in one of the two switch methods and a tag
    // entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_list, LAYOUT_ACTIVITYAFTERSALELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_list_item, LAYOUT_ACTIVITYAFTERSALELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_after_sale_type, LAYOUT_ACTIVITYAPPLYAFTERSALETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customs_information, LAYOUT_ACTIVITYCUSTOMSINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details_banner, LAYOUT_ACTIVITYDETAILSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details_sku_item, LAYOUT_ACTIVITYDETAILSSKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_details_platform_assure_item, LAYOUT_ACTIVITYGOODSDETAILSPLATFORMASSUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_list, LAYOUT_ACTIVITYGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5_web, LAYOUT_ACTIVITYH5WEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5_web_has_title, LAYOUT_ACTIVITYH5WEBHASTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_details, LAYOUT_ACTIVITYLOGISTICSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_details_item, LAYOUT_ACTIVITYLOGISTICSDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_list, LAYOUT_ACTIVITYLOGISTICSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_list_item, LAYOUT_ACTIVITYLOGISTICSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_list_item_pictrue, LAYOUT_ACTIVITYLOGISTICSLISTITEMPICTRUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_click_login, LAYOUT_ACTIVITYONECLICKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_click_login_operation, LAYOUT_ACTIVITYONECLICKLOGINOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_confirm, LAYOUT_ACTIVITYORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_confirm_child, LAYOUT_ACTIVITYORDERCONFIRMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_order, LAYOUT_ACTIVITYPAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_order_item, LAYOUT_ACTIVITYPAYORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_order_success, LAYOUT_ACTIVITYPAYORDERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_setting_pwd, LAYOUT_ACTIVITYREGISTERSETTINGPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_return_flow, LAYOUT_ACTIVITYRETURNFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reverse_question, LAYOUT_ACTIVITYREVERSEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_list_item, LAYOUT_ACTIVITYSEARCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apply_reason_item, LAYOUT_APPLYREASONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_dialog_layout, LAYOUT_COUPONDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_item_text, LAYOUT_COUPONITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_list_item, LAYOUT_COUPONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_network_error_view, LAYOUT_CUSTOMNETWORKERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_item, LAYOUT_FRAGMENTORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_item_bottom, LAYOUT_FRAGMENTORDERITEMBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_item_line, LAYOUT_FRAGMENTORDERITEMLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_item_remark, LAYOUT_FRAGMENTORDERITEMREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_item_reverse_question_bottom, LAYOUT_FRAGMENTORDERITEMREVERSEQUESTIONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_item_split_tip, LAYOUT_FRAGMENTORDERITEMSPLITTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_item_title, LAYOUT_FRAGMENTORDERITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_pager, LAYOUT_FRAGMENTORDERPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_address, LAYOUT_LAYOUTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_button, LAYOUT_LAYOUTCOMMONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm_order_address, LAYOUT_LAYOUTCONFIRMORDERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm_order_census, LAYOUT_LAYOUTCONFIRMORDERCENSUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_explosives_recommend, LAYOUT_LAYOUTEXPLOSIVESRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_goods_details_stair_price, LAYOUT_LAYOUTGOODSDETAILSSTAIRPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_goods_price, LAYOUT_LAYOUTORDERGOODSPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_privacy, LAYOUT_LAYOUTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend, LAYOUT_LAYOUTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_title, LAYOUT_LAYOUTRECOMMENDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_search_bar, LAYOUT_LAYOUTTITLESEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_goods_details_platform_assure_item, LAYOUT_POPGOODSDETAILSPLATFORMASSUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_layout, LAYOUT_SHARELAYOUT);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. For a known number the tag must equal that
   * layout's "layout/<name>_0" string exactly. Because String.equals is called on the literal with
   * the tag as argument, a tag that is not a String never matches, and it throws rather than
   * failing to compile or cast. Any mismatch throws IllegalArgumentException naming the layout and
   * the tag received.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYAFTERSALELIST: {
        // With the tag "layout/activity_after_sale_list_0" this returns
        // AfterSaleListDataBindingImpl. With "layout/activity_after_sale_list_item_0" it throws,
        // even though that layout is known, because the tag must name the same layout the id did.
        if ("layout/activity_after_sale_list_0".equals(tag)) {
          return new AfterSaleListDataBindingImpl(component, view);
        }
        // The message includes the received tag through string concatenation. A tag object's
        // toString shows up here when it is not a String.
        throw new IllegalArgumentException("The tag for activity_after_sale_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALELISTITEM: {
        if ("layout/activity_after_sale_list_item_0".equals(tag)) {
          return new ActivityAfterSaleListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sale_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYAFTERSALETYPE: {
        if ("layout/activity_apply_after_sale_type_0".equals(tag)) {
          return new ApplyAfterSaleTypeDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_after_sale_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMSINFORMATION: {
        if ("layout/activity_customs_information_0".equals(tag)) {
          return new ActivityCustomsInformationDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customs_information is invalid. Received: " + tag);
      }
      // activity_details is built as ActivityGoodsDetailsDataBindingImpl. Renaming that class
      // means editing this line, since nothing derives the class from the layout name.
      case  LAYOUT_ACTIVITYDETAILS: {
        if ("layout/activity_details_0".equals(tag)) {
          return new ActivityGoodsDetailsDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILSBANNER: {
        if ("layout/activity_details_banner_0".equals(tag)) {
          return new ActivityDetailsBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_details_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILSSKUITEM: {
        if ("layout/activity_details_sku_item_0".equals(tag)) {
          return new ActivityDetailsSkuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_details_sku_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPWD: {
        if ("layout/activity_forget_pwd_0".equals(tag)) {
          return new ActivityForgetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSDETAILSPLATFORMASSUREITEM: {
        if ("layout/activity_goods_details_platform_assure_item_0".equals(tag)) {
          // The item layout for activity_goods_details_platform_assure_item is served by
          // ItemPlatformAssureBindingImpl. Its pop_ counterpart is number 59 in the second switch.
          return new ItemPlatformAssureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_details_platform_assure_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSLIST: {
        if ("layout/activity_goods_list_0".equals(tag)) {
          return new ActivityGoodsListDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYH5WEB: {
        if ("layout/activity_h5_web_0".equals(tag)) {
          return new ActivityH5WebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_h5_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYH5WEBHASTITLE: {
        if ("layout/activity_h5_web_has_title_0".equals(tag)) {
          return new ActivityH5WebHasTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_h5_web_has_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          // activity_login is bound by LoginDataBindingImpl, and the two one-click login layouts
          // just below use their own LoginOneClick* classes.
          return new LoginDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGISTICSDETAILS: {
        if ("layout/activity_logistics_details_0".equals(tag)) {
          return new ActivityLogisticsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logistics_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGISTICSDETAILSITEM: {
        if ("layout/activity_logistics_details_item_0".equals(tag)) {
          // Both logistics item layouts, the details item and the list item, and the picture
          // variant at 18 use Item*DataBindingImpl classes rather than Activity* ones.
          return new ItemLogisticsDetailsDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logistics_details_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGISTICSLIST: {
        if ("layout/activity_logistics_list_0".equals(tag)) {
          return new ActivityLogisticsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logistics_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGISTICSLISTITEM: {
        if ("layout/activity_logistics_list_item_0".equals(tag)) {
          return new ItemLogisticsListDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logistics_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGISTICSLISTITEMPICTRUE: {
        if ("layout/activity_logistics_list_item_pictrue_0".equals(tag)) {
          return new ItemLogisticsListPicDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logistics_list_item_pictrue is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONECLICKLOGIN: {
        if ("layout/activity_one_click_login_0".equals(tag)) {
          return new LoginOneClickDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_one_click_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONECLICKLOGINOPERATION: {
        if ("layout/activity_one_click_login_operation_0".equals(tag)) {
          return new LoginOneClickOperationDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_one_click_login_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERCONFIRM: {
        if ("layout/activity_order_confirm_0".equals(tag)) {
          return new ActivityOrderConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERCONFIRMCHILD: {
        if ("layout/activity_order_confirm_child_0".equals(tag)) {
          return new ActivityOrderConfirmChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_confirm_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAILS: {
        if ("layout/activity_order_details_0".equals(tag)) {
          return new ActivityOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERLIST: {
        if ("layout/activity_order_list_0".equals(tag)) {
          return new ActivityOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYORDER: {
        if ("layout/activity_pay_order_0".equals(tag)) {
          // activity_pay_order, its item and its success layout each get a separate binding class.
          // A tag check for one never accepts the others' tags.
          return new ActivityPayOrderDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYORDERITEM: {
        if ("layout/activity_pay_order_item_0".equals(tag)) {
          return new ActivityPayOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYORDERSUCCESS: {
        if ("layout/activity_pay_order_success_0".equals(tag)) {
          return new ActivityPayOrderSuccessDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_order_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new RegisterDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERSETTINGPWD: {
        if ("layout/activity_register_setting_pwd_0".equals(tag)) {
          return new RegisterSettingPwdDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_setting_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRETURNFLOW: {
        if ("layout/activity_return_flow_0".equals(tag)) {
          return new ActivityReturnFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_return_flow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVERSEQUESTION: {
        if ("layout/activity_reverse_question_0".equals(tag)) {
          // activity_reverse_question maps to ReverseQuestionActivityDataBindingImpl, with the
          // word order reversed from the layout name.
          return new ReverseQuestionActivityDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reverse_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHLISTITEM: {
        if ("layout/activity_search_list_item_0".equals(tag)) {
          return new ActivitySearchListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_APPLYREASONITEM: {
        if ("layout/apply_reason_item_0".equals(tag)) {
          // apply_reason_item is number 35 and is bound by ItemApplyReasonDataBindingImpl.
          return new ItemApplyReasonDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for apply_reason_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONDIALOGLAYOUT: {
        if ("layout/coupon_dialog_layout_0".equals(tag)) {
          return new CouponDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONITEMTEXT: {
        if ("layout/coupon_item_text_0".equals(tag)) {
          return new CouponItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_item_text is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONLISTITEM: {
        if ("layout/coupon_list_item_0".equals(tag)) {
          return new CouponListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMNETWORKERRORVIEW: {
        if ("layout/custom_network_error_view_0".equals(tag)) {
          return new CustomNetworkErrorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_network_error_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERITEM: {
        if ("layout/fragment_order_item_0".equals(tag)) {
          return new FragmentOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERITEMBOTTOM: {
        if ("layout/fragment_order_item_bottom_0".equals(tag)) {
          return new FragmentOrderItemBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_item_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERITEMLINE: {
        if ("layout/fragment_order_item_line_0".equals(tag)) {
          return new FragmentOrderItemLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_item_line is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERITEMREMARK: {
        if ("layout/fragment_order_item_remark_0".equals(tag)) {
          return new FragmentOrderItemRemarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_item_remark is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERITEMREVERSEQUESTIONBOTTOM: {
        if ("layout/fragment_order_item_reverse_question_bottom_0".equals(tag)) {
          return new FragmentOrderItemReverseQuestionBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_item_reverse_question_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERITEMSPLITTIP: {
        if ("layout/fragment_order_item_split_tip_0".equals(tag)) {
          return new FragmentOrderItemSplitTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_item_split_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERITEMTITLE: {
        if ("layout/fragment_order_item_title_0".equals(tag)) {
          return new FragmentOrderItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_item_title is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERPAGER: {
        if ("layout/fragment_order_pager_0".equals(tag)) {
          // fragment_order_pager, number 47, builds FragmentOrderBindingImpl. Its constant sorts
          // after the fragment_order_item_* entries by layout name.
          return new FragmentOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDRESS: {
        if ("layout/layout_address_0".equals(tag)) {
          return new LayoutAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_address is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONBUTTON: {
        if ("layout/layout_common_button_0".equals(tag)) {
          return new LayoutCommonButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONFIRMORDERADDRESS: {
        if ("layout/layout_confirm_order_address_0".equals(tag)) {
          return new LayoutConfirmOrderAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_confirm_order_address is invalid. Received: " + tag);
      }
    }
    // Every number from 1 to 50 has a case above that either returns or throws. So through
    // getDataBinder this return is reached only if a number in that range loses its case.
    return null;
  }

  /**
   * Builds the binding for internal numbers 51 to 60, with the same exact-tag rule and
   * IllegalArgumentException on a mismatch as the first method.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked routing: layout_confirm_order_census has number 51, and (51 - 1) / 50 = 1 in
      // getDataBinder sends it to this method rather than the first.
      case  LAYOUT_LAYOUTCONFIRMORDERCENSUS: {
        if ("layout/layout_confirm_order_census_0".equals(tag)) {
          return new LayoutConfirmOrderCensusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_confirm_order_census is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXPLOSIVESRECOMMEND: {
        if ("layout/layout_explosives_recommend_0".equals(tag)) {
          return new LayoutExplosivesRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_explosives_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGOODSDETAILSSTAIRPRICE: {
        if ("layout/layout_goods_details_stair_price_0".equals(tag)) {
          // layout_goods_details_stair_price is bound by GoodsDetailsStairPriceLayoutBindingImpl,
          // whose word order differs from the layout name.
          return new GoodsDetailsStairPriceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_goods_details_stair_price is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERGOODSPRICE: {
        if ("layout/layout_order_goods_price_0".equals(tag)) {
          return new LayoutOrderGoodsPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_goods_price is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRIVACY: {
        if ("layout/layout_privacy_0".equals(tag)) {
          return new LayoutPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOMMEND: {
        if ("layout/layout_recommend_0".equals(tag)) {
          return new LayoutRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOMMENDTITLE: {
        if ("layout/layout_recommend_title_0".equals(tag)) {
          return new LayoutRecommendTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLESEARCHBAR: {
        if ("layout/layout_title_search_bar_0".equals(tag)) {
          return new LayoutTitleSearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_search_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_POPGOODSDETAILSPLATFORMASSUREITEM: {
        if ("layout/pop_goods_details_platform_assure_item_0".equals(tag)) {
          // pop_goods_details_platform_assure_item uses PopPlatformAssureBindingImpl, a different
          // class from the item layout at number 9.
          return new PopPlatformAssureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_goods_details_platform_assure_item is invalid. Received: " + tag);
      }
      // 60 is the last number: (60 - 1) / 50 = 1, so it also lands in this method.
      case  LAYOUT_SHARELAYOUT: {
        if ("layout/share_layout_0".equals(tag)) {
          return new ShareLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_layout is invalid. Received: " + tag);
      }
    }
    // Every number from 51 to 60 has a case above, so from getDataBinder this is reached only for
    // a number in that range without a case.
    return null;
  }

  /**
   * Entry point for a single root view. An id missing from the table returns null without reading
   * the view. A known id whose view has a null tag throws RuntimeException before any switch. A
   * tag naming a different layout throws IllegalArgumentException inside the switch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A return of 0 here means the layout id was never put in the static block, which is why 0 is
    // kept out of the internal numbering.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of unknown layouts are never
      // inspected.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the numbers into blocks of 50. 1 to 50 give (n - 1) / 50 = 0, and 51 to 60 give 1.
      // For example, 50 gives 49 / 50 = 0 and goes to the first method, while 51 gives 50 / 50 = 1
      // and goes to the second. The minus one keeps 50 in the first block; without it, 50 / 50
      // would be 1 and 50 would reach a switch with no case for it and return null.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids not in the table. It would also be reached for a block number other than 0
    // or 1, which numbers up to 100 cannot produce.
    return null;
  }

  /**
   * Takes an array of root views. Null or empty input returns null at once. For a known id, only
   * the first view's tag is checked, and a null tag throws RuntimeException. In every other case
   * the method returns null whatever the views hold.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. The remaining elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as "layout/share_layout_0" back into the
   * R.layout int for share_layout. A null tag returns 0 before the map is touched, and an unknown
   * tag also gives 0. The first call loads InnerLayoutIdLookup and runs its static block.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a tag missing from the map yields 0
    // instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name stored for an int; for example, 3 gives "itemBean". Any int outside
   * 0 to 4 gives null, because SparseArray.get returns null for a missing key and the value is
   * passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding three freshly built mappers, so a caller may change
   * it without affecting later calls. The capacity of 3 matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The list order follows the order of these adds, starting with the mapper from
    // androidx.databinding.library.baseAdapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.library.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds five variable names keyed 0 to 4. As a nested class, its static block runs only when
   * sKeys is first read, which in this class happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Key 0 holds "_all"; keys 1 to 4 hold the variable names in the order they were put.
      sKeys.put(0, "_all");
      sKeys.put(1, "BindingItemData");
      sKeys.put(2, "bindingBeanData");
      sKeys.put(3, "itemBean");
      sKeys.put(4, "itemDataBind");
    }
  }

  /**
   * Maps each tag string back to its R.layout int. Its 60 keys are the same strings the switch
   * cases compare against, so a tag accepted by a switch is also found here while both lists stay
   * in step.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 60 gives a table of 64 buckets. With HashMap's default 0.75 load
     * factor it resizes once after 48 entries while the 60 puts below run.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same form the switch methods
      // expect. A tag in any other form, such as one missing the trailing "_0", finds nothing here
      // and gives 0 from getLayoutId.
      sKeys.put("layout/activity_after_sale_list_0", com.library.ui.R.layout.activity_after_sale_list);
      sKeys.put("layout/activity_after_sale_list_item_0", com.library.ui.R.layout.activity_after_sale_list_item);
      sKeys.put("layout/activity_apply_after_sale_type_0", com.library.ui.R.layout.activity_apply_after_sale_type);
      sKeys.put("layout/activity_customs_information_0", com.library.ui.R.layout.activity_customs_information);
      sKeys.put("layout/activity_details_0", com.library.ui.R.layout.activity_details);
      sKeys.put("layout/activity_details_banner_0", com.library.ui.R.layout.activity_details_banner);
      sKeys.put("layout/activity_details_sku_item_0", com.library.ui.R.layout.activity_details_sku_item);
      sKeys.put("layout/activity_forget_pwd_0", com.library.ui.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_goods_details_platform_assure_item_0", com.library.ui.R.layout.activity_goods_details_platform_assure_item);
      sKeys.put("layout/activity_goods_list_0", com.library.ui.R.layout.activity_goods_list);
      sKeys.put("layout/activity_h5_web_0", com.library.ui.R.layout.activity_h5_web);
      sKeys.put("layout/activity_h5_web_has_title_0", com.library.ui.R.layout.activity_h5_web_has_title);
      sKeys.put("layout/activity_login_0", com.library.ui.R.layout.activity_login);
      sKeys.put("layout/activity_logistics_details_0", com.library.ui.R.layout.activity_logistics_details);
      sKeys.put("layout/activity_logistics_details_item_0", com.library.ui.R.layout.activity_logistics_details_item);
      sKeys.put("layout/activity_logistics_list_0", com.library.ui.R.layout.activity_logistics_list);
      sKeys.put("layout/activity_logistics_list_item_0", com.library.ui.R.layout.activity_logistics_list_item);
      sKeys.put("layout/activity_logistics_list_item_pictrue_0", com.library.ui.R.layout.activity_logistics_list_item_pictrue);
      sKeys.put("layout/activity_one_click_login_0", com.library.ui.R.layout.activity_one_click_login);
      sKeys.put("layout/activity_one_click_login_operation_0", com.library.ui.R.layout.activity_one_click_login_operation);
      sKeys.put("layout/activity_order_confirm_0", com.library.ui.R.layout.activity_order_confirm);
      sKeys.put("layout/activity_order_confirm_child_0", com.library.ui.R.layout.activity_order_confirm_child);
      sKeys.put("layout/activity_order_details_0", com.library.ui.R.layout.activity_order_details);
      sKeys.put("layout/activity_order_list_0", com.library.ui.R.layout.activity_order_list);
      sKeys.put("layout/activity_pay_order_0", com.library.ui.R.layout.activity_pay_order);
      sKeys.put("layout/activity_pay_order_item_0", com.library.ui.R.layout.activity_pay_order_item);
      sKeys.put("layout/activity_pay_order_success_0", com.library.ui.R.layout.activity_pay_order_success);
      sKeys.put("layout/activity_register_0", com.library.ui.R.layout.activity_register);
      sKeys.put("layout/activity_register_setting_pwd_0", com.library.ui.R.layout.activity_register_setting_pwd);
      sKeys.put("layout/activity_return_flow_0", com.library.ui.R.layout.activity_return_flow);
      sKeys.put("layout/activity_reverse_question_0", com.library.ui.R.layout.activity_reverse_question);
      sKeys.put("layout/activity_search_0", com.library.ui.R.layout.activity_search);
      sKeys.put("layout/activity_search_list_item_0", com.library.ui.R.layout.activity_search_list_item);
      sKeys.put("layout/activity_test_0", com.library.ui.R.layout.activity_test);
      sKeys.put("layout/apply_reason_item_0", com.library.ui.R.layout.apply_reason_item);
      sKeys.put("layout/coupon_dialog_layout_0", com.library.ui.R.layout.coupon_dialog_layout);
      sKeys.put("layout/coupon_item_text_0", com.library.ui.R.layout.coupon_item_text);
      sKeys.put("layout/coupon_list_item_0", com.library.ui.R.layout.coupon_list_item);
      sKeys.put("layout/custom_network_error_view_0", com.library.ui.R.layout.custom_network_error_view);
      sKeys.put("layout/fragment_order_item_0", com.library.ui.R.layout.fragment_order_item);
      sKeys.put("layout/fragment_order_item_bottom_0", com.library.ui.R.layout.fragment_order_item_bottom);
      sKeys.put("layout/fragment_order_item_line_0", com.library.ui.R.layout.fragment_order_item_line);
      sKeys.put("layout/fragment_order_item_remark_0", com.library.ui.R.layout.fragment_order_item_remark);
      sKeys.put("layout/fragment_order_item_reverse_question_bottom_0", com.library.ui.R.layout.fragment_order_item_reverse_question_bottom);
      sKeys.put("layout/fragment_order_item_split_tip_0", com.library.ui.R.layout.fragment_order_item_split_tip);
      sKeys.put("layout/fragment_order_item_title_0", com.library.ui.R.layout.fragment_order_item_title);
      sKeys.put("layout/fragment_order_pager_0", com.library.ui.R.layout.fragment_order_pager);
      sKeys.put("layout/layout_address_0", com.library.ui.R.layout.layout_address);
      sKeys.put("layout/layout_common_button_0", com.library.ui.R.layout.layout_common_button);
      sKeys.put("layout/layout_confirm_order_address_0", com.library.ui.R.layout.layout_confirm_order_address);
      sKeys.put("layout/layout_confirm_order_census_0", com.library.ui.R.layout.layout_confirm_order_census);
      sKeys.put("layout/layout_explosives_recommend_0", com.library.ui.R.layout.layout_explosives_recommend);
      sKeys.put("layout/layout_goods_details_stair_price_0", com.library.ui.R.layout.layout_goods_details_stair_price);
      sKeys.put("layout/layout_order_goods_price_0", com.library.ui.R.layout.layout_order_goods_price);
      sKeys.put("layout/layout_privacy_0", com.library.ui.R.layout.layout_privacy);
      sKeys.put("layout/layout_recommend_0", com.library.ui.R.layout.layout_recommend);
      sKeys.put("layout/layout_recommend_title_0", com.library.ui.R.layout.layout_recommend_title);
      sKeys.put("layout/layout_title_search_bar_0", com.library.ui.R.layout.layout_title_search_bar);
      sKeys.put("layout/pop_goods_details_platform_assure_item_0", com.library.ui.R.layout.pop_goods_details_platform_assure_item);
      sKeys.put("layout/share_layout_0", com.library.ui.R.layout.share_layout);
    }
  }
}
