/*
 * Maps this module's layout resources to their binding classes for the androidx data binding
 * library. A layout resource id is first turned by INTERNAL_LAYOUT_ID_LOOKUP into a dense local
 * number from 1 to 36. getDataBinder switches on that number, checks the view's tag against the
 * expected "layout/<name>_0" string, and builds the matching binding from the given component and
 * view. getLayoutId goes the other way, from such a tag string back to the resource id, and
 * convertBrIdToString turns a binding variable id into its name. All three tables are filled once
 * in static blocks, and collectDependencies returns four further mapper instances.
 */
package module.bbmalls.me;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import module.bbmalls.me.databinding.AboutUsDataBindingImpl;
import module.bbmalls.me.databinding.AccountSecurityDataBindingImpl;
import module.bbmalls.me.databinding.ActivityAddressEditDataBindingImpl;
import module.bbmalls.me.databinding.ActivityAddressManagerDataBindingImpl;
import module.bbmalls.me.databinding.ActivityAuthCameraBindingImpl;
import module.bbmalls.me.databinding.ActivityBankListBindingImpl;
import module.bbmalls.me.databinding.ActivityBankListItemBindingImpl;
import module.bbmalls.me.databinding.ActivityFrameBindingImpl;
import module.bbmalls.me.databinding.ActivityLogoutAccountDataBindingImpl;
import module.bbmalls.me.databinding.ActivityLogoutAccountFeedbackBindingImpl;
import module.bbmalls.me.databinding.ActivityLogoutAccountReasonTypeBindingImpl;
import module.bbmalls.me.databinding.ActivityLogoutAccountSuccessBindingImpl;
import module.bbmalls.me.databinding.ActivityNativeWebViewBindingImpl;
import module.bbmalls.me.databinding.ActivityOfflineRemittanceDataBindingImpl;
import module.bbmalls.me.databinding.ActivityOfflineRemittanceItemBindingImpl;
import module.bbmalls.me.databinding.ActivityOfflineRemittanceSuccessBindingImpl;
import module.bbmalls.me.databinding.ActivityRechargeDataBindingImpl;
import module.bbmalls.me.databinding.ActivityWithdrawDataBindingImpl;
import module.bbmalls.me.databinding.BillingDetailsDataBindingImpl;
import module.bbmalls.me.databinding.BillingRealDetailDataBindingImpl;
import module.bbmalls.me.databinding.FragmentBillingDetailsDataBindingImpl;
import module.bbmalls.me.databinding.FragmentBillingDetailsItemBindingImpl;
import module.bbmalls.me.databinding.FragmentBillingDetailsItemTitleBindingImpl;
import module.bbmalls.me.databinding.FragmentMeDataBindingImpl;
import module.bbmalls.me.databinding.FragmentMyOrderDataBindingImpl;
import module.bbmalls.me.databinding.ItemAddressManagerDataBindingImpl;
import module.bbmalls.me.databinding.ItemSettingDataBindingImpl;
import module.bbmalls.me.databinding.ModifyLoginPwdDataBindingImpl;
import module.bbmalls.me.databinding.ModifyPayDataBindingImpl;
import module.bbmalls.me.databinding.ModifySecurityTypeDataBindingImpl;
import module.bbmalls.me.databinding.MyWalletDataBindingImpl;
import module.bbmalls.me.databinding.PrivacyAboutActivityDataBindingImpl;
import module.bbmalls.me.databinding.PrivacySettingActivityDataBindingImpl;
import module.bbmalls.me.databinding.SettingActivityDataBindingImpl;
import module.bbmalls.me.databinding.SettingUserNameDataBindingImpl;
import module.bbmalls.me.databinding.UserInfoDataBindingImpl;

/**
 * Holds no instance state, so one instance or many behave the same. Every lookup goes through the
 * static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not this module's layout". Adding a layout needs five edits that
   * must agree: a constant here, a put in the static block, a switch case in getDataBinder, a tag
   * entry in InnerLayoutIdLookup, and a larger initial capacity for both tables.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 2;

  private static final int LAYOUT_ACTIVITYADDRESSEDIT = 3;

  private static final int LAYOUT_ACTIVITYADDRESSMANAGE = 4;

  private static final int LAYOUT_ACTIVITYADDRESSMANAGEITEM = 5;

  private static final int LAYOUT_ACTIVITYAUTHCAMERA = 6;

  private static final int LAYOUT_ACTIVITYBALANCEWITHDRAW = 7;

  private static final int LAYOUT_ACTIVITYBANKLIST = 8;

  private static final int LAYOUT_ACTIVITYBANKLISTITEM = 9;

  private static final int LAYOUT_ACTIVITYBILLINGDETAILS = 10;

  private static final int LAYOUT_ACTIVITYBILLINGREALDETAIL = 11;

  private static final int LAYOUT_ACTIVITYFRAME = 12;

  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNTDETAILS = 13;

  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNTFEEDBACK = 14;

  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNTREASONTYPE = 15;

  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNTSUCCESS = 16;

  private static final int LAYOUT_ACTIVITYMODIFYLOGINPWD = 17;

  private static final int LAYOUT_ACTIVITYMODIFYPAYPWD = 18;

  private static final int LAYOUT_ACTIVITYMODIFYSECURITYTYPE = 19;

  private static final int LAYOUT_ACTIVITYMYWALLET = 20;

  private static final int LAYOUT_ACTIVITYNATIVEWEBVIEW = 21;

  private static final int LAYOUT_ACTIVITYOFFLINEREMITTANCE = 22;

  private static final int LAYOUT_ACTIVITYOFFLINEREMITTANCEITEM = 23;

  private static final int LAYOUT_ACTIVITYOFFLINEREMITTANCESUCCESS = 24;

  private static final int LAYOUT_ACTIVITYPRIVACYABOUT = 25;

  private static final int LAYOUT_ACTIVITYPRIVACYSETTING = 26;

  private static final int LAYOUT_ACTIVITYSETTING = 27;

  private static final int LAYOUT_ACTIVITYSETTINGITEM = 28;

  private static final int LAYOUT_ACTIVITYSETTINGUSERNAME = 29;

  private static final int LAYOUT_ACTIVITYUSERINFO = 30;

  private static final int LAYOUT_ACTIVITYWALLETRECHARGE = 31;

  private static final int LAYOUT_FRAGMENTBILLINGDETAILS = 32;

  private static final int LAYOUT_FRAGMENTBILLINGDETAILSITEM = 33;

  private static final int LAYOUT_FRAGMENTBILLINGDETAILSITEMTITLE = 34;

  private static final int LAYOUT_FRAGMENTME = 35;

  /**
   * The highest local number, 36, equals the count of layouts. The capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys matches it.
   */
  private static final int LAYOUT_FRAGMENTUSERMYORDERSLAYOUT = 36;

  /**
   * Keys are R.layout resource ids and values are the constants above. The value 0 never appears,
   * so a 0 from get always means the id is unknown here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // No shown code writes to the table after this block, and each resource id is put exactly
    // once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_edit, LAYOUT_ACTIVITYADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_manage, LAYOUT_ACTIVITYADDRESSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_manage_item, LAYOUT_ACTIVITYADDRESSMANAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_camera, LAYOUT_ACTIVITYAUTHCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_withdraw, LAYOUT_ACTIVITYBALANCEWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_list, LAYOUT_ACTIVITYBANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_list_item, LAYOUT_ACTIVITYBANKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing_details, LAYOUT_ACTIVITYBILLINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing_real_detail, LAYOUT_ACTIVITYBILLINGREALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_frame, LAYOUT_ACTIVITYFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account_details, LAYOUT_ACTIVITYLOGOUTACCOUNTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account_feedback, LAYOUT_ACTIVITYLOGOUTACCOUNTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account_reason_type, LAYOUT_ACTIVITYLOGOUTACCOUNTREASONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account_success, LAYOUT_ACTIVITYLOGOUTACCOUNTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_login_pwd, LAYOUT_ACTIVITYMODIFYLOGINPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_pay_pwd, LAYOUT_ACTIVITYMODIFYPAYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_security_type, LAYOUT_ACTIVITYMODIFYSECURITYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_native_web_view, LAYOUT_ACTIVITYNATIVEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_remittance, LAYOUT_ACTIVITYOFFLINEREMITTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_remittance_item, LAYOUT_ACTIVITYOFFLINEREMITTANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_remittance_success, LAYOUT_ACTIVITYOFFLINEREMITTANCESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_about, LAYOUT_ACTIVITYPRIVACYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_setting, LAYOUT_ACTIVITYPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_item, LAYOUT_ACTIVITYSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_user_name, LAYOUT_ACTIVITYSETTINGUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_recharge, LAYOUT_ACTIVITYWALLETRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_details, LAYOUT_FRAGMENTBILLINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_details_item, LAYOUT_FRAGMENTBILLINGDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_details_item_title, LAYOUT_FRAGMENTBILLINGDETAILSITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_my_orders_layout, LAYOUT_FRAGMENTUSERMYORDERSLAYOUT);
  }

  /**
   * Builds the binding for a single root view. A null return means the layout does not belong to
   * this module, while a thrown exception means the layout is known but the view is wrong for it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_me gives 35, while a resource id from another module gives 0 and
    // skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag check sits inside this test, so a view with a null tag only fails for layouts listed
    // here. An unknown layout returns null even when the view has no tag.
    if(localizedLayoutId > 0) {
      // The binding relies on the tag set on the root view of the inflated layout to confirm which
      // layout file the view came from. A missing tag makes the view unusable for binding, so the
      // method fails fast instead of guessing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same pattern: the tag must equal "layout/" plus the layout name plus
      // "_0". The comparison calls equals on the literal, so a tag of any type that is not an
      // equal String falls to the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new AboutUsDataBindingImpl(component, view);
          }
          // Example: layoutId activity_about_us with tag "layout/activity_setting_0" reaches this
          // line. The message includes the received tag, so the mismatch shows up in the
          // exception.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
          if ("layout/activity_account_security_0".equals(tag)) {
            return new AccountSecurityDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSEDIT: {
          if ("layout/activity_address_edit_0".equals(tag)) {
            return new ActivityAddressEditDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSMANAGE: {
          if ("layout/activity_address_manage_0".equals(tag)) {
            return new ActivityAddressManagerDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSMANAGEITEM: {
          if ("layout/activity_address_manage_item_0".equals(tag)) {
            return new ItemAddressManagerDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_manage_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHCAMERA: {
          if ("layout/activity_auth_camera_0".equals(tag)) {
            return new ActivityAuthCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_camera is invalid. Received: " + tag);
        }
        // The binding class names do not always follow the layout names; here
        // activity_balance_withdraw builds ActivityWithdrawDataBindingImpl. When renaming, search
        // by layout name rather than by class name.
        case  LAYOUT_ACTIVITYBALANCEWITHDRAW: {
          if ("layout/activity_balance_withdraw_0".equals(tag)) {
            return new ActivityWithdrawDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKLIST: {
          if ("layout/activity_bank_list_0".equals(tag)) {
            return new ActivityBankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKLISTITEM: {
          if ("layout/activity_bank_list_item_0".equals(tag)) {
            return new ActivityBankListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLINGDETAILS: {
          if ("layout/activity_billing_details_0".equals(tag)) {
            return new BillingDetailsDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_billing_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLINGREALDETAIL: {
          if ("layout/activity_billing_real_detail_0".equals(tag)) {
            return new BillingRealDetailDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_billing_real_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAME: {
          if ("layout/activity_frame_0".equals(tag)) {
            return new ActivityFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUTACCOUNTDETAILS: {
          if ("layout/activity_logout_account_details_0".equals(tag)) {
            return new ActivityLogoutAccountDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout_account_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUTACCOUNTFEEDBACK: {
          if ("layout/activity_logout_account_feedback_0".equals(tag)) {
            return new ActivityLogoutAccountFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout_account_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUTACCOUNTREASONTYPE: {
          if ("layout/activity_logout_account_reason_type_0".equals(tag)) {
            return new ActivityLogoutAccountReasonTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout_account_reason_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUTACCOUNTSUCCESS: {
          if ("layout/activity_logout_account_success_0".equals(tag)) {
            return new ActivityLogoutAccountSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout_account_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYLOGINPWD: {
          if ("layout/activity_modify_login_pwd_0".equals(tag)) {
            return new ModifyLoginPwdDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_login_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPAYPWD: {
          if ("layout/activity_modify_pay_pwd_0".equals(tag)) {
            return new ModifyPayDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_pay_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYSECURITYTYPE: {
          if ("layout/activity_modify_security_type_0".equals(tag)) {
            return new ModifySecurityTypeDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_security_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_my_wallet_0".equals(tag)) {
            return new MyWalletDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATIVEWEBVIEW: {
          if ("layout/activity_native_web_view_0".equals(tag)) {
            return new ActivityNativeWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_native_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEREMITTANCE: {
          if ("layout/activity_offline_remittance_0".equals(tag)) {
            return new ActivityOfflineRemittanceDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_remittance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEREMITTANCEITEM: {
          if ("layout/activity_offline_remittance_item_0".equals(tag)) {
            return new ActivityOfflineRemittanceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_remittance_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEREMITTANCESUCCESS: {
          if ("layout/activity_offline_remittance_success_0".equals(tag)) {
            return new ActivityOfflineRemittanceSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_remittance_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYABOUT: {
          if ("layout/activity_privacy_about_0".equals(tag)) {
            return new PrivacyAboutActivityDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYSETTING: {
          if ("layout/activity_privacy_setting_0".equals(tag)) {
            return new PrivacySettingActivityDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingActivityDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // activity_setting_item builds ItemSettingDataBindingImpl, and
        // activity_address_manage_item above builds ItemAddressManagerDataBindingImpl, so item
        // layouts for list rows are bound through this same path.
        case  LAYOUT_ACTIVITYSETTINGITEM: {
          if ("layout/activity_setting_item_0".equals(tag)) {
            return new ItemSettingDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGUSERNAME: {
          if ("layout/activity_setting_user_name_0".equals(tag)) {
            return new SettingUserNameDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_user_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new UserInfoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETRECHARGE: {
          if ("layout/activity_wallet_recharge_0".equals(tag)) {
            return new ActivityRechargeDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGDETAILS: {
          if ("layout/fragment_billing_details_0".equals(tag)) {
            return new FragmentBillingDetailsDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGDETAILSITEM: {
          if ("layout/fragment_billing_details_item_0".equals(tag)) {
            return new FragmentBillingDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGDETAILSITEMTITLE: {
          if ("layout/fragment_billing_details_item_title_0".equals(tag)) {
            return new FragmentBillingDetailsItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_details_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        // This is the last local number, 36. A value from the lookup that has no case here would
        // leave the switch and return null.
        case  LAYOUT_FRAGMENTUSERMYORDERSLAYOUT: {
          if ("layout/fragment_user_my_orders_layout_0".equals(tag)) {
            return new FragmentMyOrderDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_my_orders_layout is invalid. Received: " + tag);
        }
      }
    }
    // Also reached for layoutId values with no entry in the lookup, which the caller must read as
    // "not handled by this mapper".
    return null;
  }

  /**
   * The array form receives several root views for one layout, such as a layout whose root holds
   * more than one view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps the views[0] access below
    // in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so an unknown id gives 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a known layout with an untagged first view
      // throws just as in the single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case for any of the 36 local numbers, so after the tag check control
      // always continues to the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a tag string such as "layout/activity_setting_0" into R.layout.activity_setting, using
   * the table in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 without touching the map. 0 is the same value used for a tag
    // that is not found.
    if (tag == null) {
      return 0;
    }
    // The result is unboxed only after the null check, since unboxing a null Integer would throw
    // NullPointerException. Example: "layout/fragment_me_1" is not a key, so the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup. Example: 8 gives "walletModel",
   * while 9 or any other id not in the table gives null, because SparseArray.get returns null for
   * a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The value is returned as stored, with no fallback, so callers must handle null for ids
    // outside 0 to 8.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and four new mapper instances on every call. Nothing is cached, so each call
   * returns objects distinct from those of earlier calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 equals the number of adds below, so the list does not grow while
    // it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each entry is the mapper class of another package, named in full because every one of them
    // shares this class's simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.library.common.DataBinderMapperImpl());
    result.add(new com.library.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so its table is built only when convertBrIdToString first touches sKeys, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are binding variable ids from 0 to 8 and values are their names. The capacity 9 matches
     * the nine puts in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(1, "BindingItemData");
      sKeys.put(2, "CompanyBankInfo");
      // Id 0 is put out of order, between 2 and 3. This does not change lookups, since SparseArray
      // keeps its keys sorted whatever the insertion order.
      sKeys.put(0, "_all");
      sKeys.put(3, "addressMangerViewModel");
      sKeys.put(4, "bindingBeanData");
      sKeys.put(5, "itemBean");
      sKeys.put(6, "itemDataBind");
      sKeys.put(7, "settingBean");
      sKeys.put(8, "walletModel");
    }
  }

  /**
   * Nested like InnerBrLookup, so this map is built on the first getLayoutId call that passes a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP joined with the tag strings in getDataBinder. Each
     * key here must be the same literal that getDataBinder compares against, or the two directions
     * stop agreeing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each tag key appears once, and each maps to the same R.layout id that
      // INTERNAL_LAYOUT_ID_LOOKUP uses for that layout. Both tables therefore cover the same 36
      // layouts.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_account_security_0", R.layout.activity_account_security);
      sKeys.put("layout/activity_address_edit_0", R.layout.activity_address_edit);
      sKeys.put("layout/activity_address_manage_0", R.layout.activity_address_manage);
      sKeys.put("layout/activity_address_manage_item_0", R.layout.activity_address_manage_item);
      sKeys.put("layout/activity_auth_camera_0", R.layout.activity_auth_camera);
      sKeys.put("layout/activity_balance_withdraw_0", R.layout.activity_balance_withdraw);
      sKeys.put("layout/activity_bank_list_0", R.layout.activity_bank_list);
      sKeys.put("layout/activity_bank_list_item_0", R.layout.activity_bank_list_item);
      sKeys.put("layout/activity_billing_details_0", R.layout.activity_billing_details);
      sKeys.put("layout/activity_billing_real_detail_0", R.layout.activity_billing_real_detail);
      sKeys.put("layout/activity_frame_0", R.layout.activity_frame);
      sKeys.put("layout/activity_logout_account_details_0", R.layout.activity_logout_account_details);
      sKeys.put("layout/activity_logout_account_feedback_0", R.layout.activity_logout_account_feedback);
      sKeys.put("layout/activity_logout_account_reason_type_0", R.layout.activity_logout_account_reason_type);
      sKeys.put("layout/activity_logout_account_success_0", R.layout.activity_logout_account_success);
      sKeys.put("layout/activity_modify_login_pwd_0", R.layout.activity_modify_login_pwd);
      sKeys.put("layout/activity_modify_pay_pwd_0", R.layout.activity_modify_pay_pwd);
      sKeys.put("layout/activity_modify_security_type_0", R.layout.activity_modify_security_type);
      sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      sKeys.put("layout/activity_native_web_view_0", R.layout.activity_native_web_view);
      sKeys.put("layout/activity_offline_remittance_0", R.layout.activity_offline_remittance);
      sKeys.put("layout/activity_offline_remittance_item_0", R.layout.activity_offline_remittance_item);
      sKeys.put("layout/activity_offline_remittance_success_0", R.layout.activity_offline_remittance_success);
      sKeys.put("layout/activity_privacy_about_0", R.layout.activity_privacy_about);
      sKeys.put("layout/activity_privacy_setting_0", R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_setting_item_0", R.layout.activity_setting_item);
      sKeys.put("layout/activity_setting_user_name_0", R.layout.activity_setting_user_name);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_wallet_recharge_0", R.layout.activity_wallet_recharge);
      sKeys.put("layout/fragment_billing_details_0", R.layout.fragment_billing_details);
      sKeys.put("layout/fragment_billing_details_item_0", R.layout.fragment_billing_details_item);
      sKeys.put("layout/fragment_billing_details_item_title_0", R.layout.fragment_billing_details_item_title);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_user_my_orders_layout_0", R.layout.fragment_user_my_orders_layout);
    }
  }
}
