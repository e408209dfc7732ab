/*
 * Screen for adding, editing or deleting one delivery address, with its mode taken from the
 * "PARAM_TYPE" extra ("ADDRESS_TYPE_ADD", "ADDRESS_TYPE_CONFIRM_ORDER" or "ADDRESS_TYPE_EDIT"). In
 * edit mode it asks the presenter for the address details, and the success callback fills the form
 * through refreshUi. The region is picked in an AreaPickerView built from region JSON cached in
 * the local database. Pasted or copied text is sent to the presenter for address recognition, and
 * the parsed result is fed back into the same form fields. The region ids and names, isDefault and
 * mAddressId are shared between the picker callback, refreshUi and the save handler, which builds
 * one request map and routes it to the add or modify call by mode.
 */
package module.bbmalls.me.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.library.common.base.BaseActivity;
import com.library.common.db.DaoManager;
import com.library.common.db.GreenDaoBean;
import com.library.common.https.Response;
import com.library.common.utils.AppUtils;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.addresspick.AreaPickerView;
import com.library.ui.addresspick.newbean.CountryBean;
import com.library.ui.addresspick.newbean.NewAddressBean;
import com.library.ui.addresspick.newbean.NewAreaBean;
import com.library.ui.addresspick.newbean.NewCityBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.KeyboardUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.AddressDetailsBean;
import module.bbmalls.me.databinding.ActivityAddressEditDataBinding;
import module.bbmalls.me.mvvm_contract.AddressEditContract;
import module.bbmalls.me.mvvm_presenter.AddressEditPresenter;

public class AddressEditActivity extends BaseActivity<AddressEditContract.View, AddressEditPresenter, ActivityAddressEditDataBinding> implements AddressEditContract.View, View.OnClickListener {
    /**
     * Indices last chosen in the area picker, as province, city and, when present, area. The array
     * is handed back to setSelect so a reopened picker restores the choice; it stays null until
     * the first pick.
     */
    private int[] selectPosition;
    private AreaPickerView areaPickerView;
    /**
     * Province list taken from the first country in the cached region data; selectPosition[0]
     * indexes into it.
     */
    private List<NewAddressBean> newAddressBeans;
    /**
     * Only edit mode sets mAddressId, so add requests send a null "addressId" entry. The region
     * fields are written by the picker callback and by refreshUi, and the save handler reads them.
     */
    private String mType, mProvinceName, mProvinceId, mMobile, mCityName, mCityId, mAreaName, mAreaId, mAddressId,mName;
    /**
     * 1 when the default checkbox is checked and 0 otherwise; it is sent as the integer
     * "defaultAddress" value.
     */
    private int isDefault = 0;

    @Override
    public AddressEditPresenter createPresenter() {
        return new AddressEditPresenter();
    }

    @Override
    protected int getLayoutResId() {
        setKeyboardEnable(false);
        return R.layout.activity_address_edit;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // With no extras mType stays null, so every mode switch below does nothing and only the
        // back handler is installed.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mType = extras.getString("PARAM_TYPE");
            if (!StringUtils.isEmpty(mType) && mType.equals("ADDRESS_TYPE_EDIT")) {
                // The address id is read only in edit mode; other modes ignore PARAM_ID.
                mAddressId = extras.getString("PARAM_ID");
            }
        }
        initToolBar();
        initWidget();
        // Does nothing unless the mode is edit and an id was supplied.
        requestAddressDetails();
        // Starts the recognition input box collapsed at 38dp; the focus listener expands it to
        // 100dp.
        setHeight(38);
    }

    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        if (!StringUtils.isEmpty(mType)) {
            switch (mType) {
                case "ADDRESS_TYPE_ADD":
                case "ADDRESS_TYPE_CONFIRM_ORDER":
                    ToolBarUtils.getInstance().setTitleCenter(this,
                            getViewDataBinding().toolbarLayout.toolbar,
                            getResources().getString(R.string.address_edit_type_add_title));
                    // Reads the clipboard one second (1000 ms) after the add screens open. It
                    // passes true so that a successful recognition is offered in a confirmation
                    // popup instead of being applied straight away. The liveness check stops the
                    // delayed task from touching a finished activity.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 检查 Activity 是否还存活
                            if (AddressEditActivity.this.isFinishing() || AddressEditActivity.this.isDestroyed()) {
                                return;
                            }
                            String clipboardContent = getClipboardContent();
                            if (!TextUtils.isEmpty(clipboardContent)) {
                                TreeMap<String, Object> map = new TreeMap<>();
                                map.put("addressText", clipboardContent);
                                getMVVMPresenter().recognitionAddress(map, true, clipboardContent);
                            }
                        }
                    }, 1000);
                    break;
                case "ADDRESS_TYPE_EDIT":
                    // Only edit mode gets a right-hand "delete" title; its click goes to onClick,
                    // which opens the delete confirmation.
                    ToolBarUtils.getInstance().setTitleCenter(this,
                            getViewDataBinding().toolbarLayout.toolbar,
                            getResources().getString(R.string.address_edit_type_modify_title),
                            getResources().getString(R.string.delete));
                    getViewDataBinding().toolbarLayout.rightTitle.setOnClickListener(this);
                    break;
            }
        }
        // Back always asks for confirmation, whether or not any field was changed.
        getViewDataBinding().toolbarLayout.leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHasEditedTips(false);
            }
        });
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Returns only the text of the first clip item. It gives "" when there is no clip, the clip is
     * empty or the item has no text, such as a URI-only clip.
     */
    public static String getClipboardContent() {
        ClipboardManager clipboard = (ClipboardManager) AppUtils.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null && item.getText() != null) {
                return item.getText().toString();
            }
        }
        return "";
    }

    private void initWidget() {
        // Keeps isDefault in step with the checkbox, including the changes refreshUi makes through
        // setChecked.
        getViewDataBinding().checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isDefault = 1;
                } else {
                    isDefault = 0;
                }
            }
        });
        getViewDataBinding().llEditCityLayout.setOnClickListener(this);
        getViewDataBinding().tvSave.setOnClickListener(this);
        getViewDataBinding().tvClear.setOnClickListener(this);
        getViewDataBinding().tvSubmit.setOnClickListener(this);
        getViewDataBinding().edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any non-blank text turns the recognise button blue. Over 100 characters after
            // trimming only shows a toast: the text is not cut, and tv_submit still sends it.
            @Override
            public void afterTextChanged(Editable s) {
                String trim = getViewDataBinding().edInput.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    getViewDataBinding().tvSubmit.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4));
                } else {
                    getViewDataBinding().tvSubmit.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_blue));
                    if (trim.length()>100){
                        showToast("文字输入超过上限,请修改");
                    }
                }
            }
        });
        // Gaining focus expands the box to 100dp and shows the operation row. Losing focus
        // collapses it to 38dp only when the untrimmed text is empty. The operation row is never
        // hidden here.
        getViewDataBinding().edInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setHeight(100);
                    getViewDataBinding().rlOperate.setVisibility(View.VISIBLE);
                } else {
                    if (TextUtils.isEmpty(getViewDataBinding().edInput.getText().toString())) {
                        setHeight(38);
                    } else {
                        setHeight(100);
                        getViewDataBinding().rlOperate.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    /**
     * Converts dp to pixels before applying the height. For example, 38dp on a display of density
     * 3.0 gives 114px, and the int cast drops any fraction. The cast requires rlInput's parent to
     * be a LinearLayout.
     */
    private void setHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getViewDataBinding().rlInput.getLayoutParams();
        params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());
        getViewDataBinding().rlInput.setLayoutParams(params);
    }

    /**
     * Loads the first GreenDaoBean row and parses its result as an object whose "data" array holds
     * countries. Only the first country's children, the provinces, are used. When the table is
     * empty it returns quietly and no picker opens. The picker is created on the first open and
     * reused after that.
     */
    private void initSelectAddress() {
        List<GreenDaoBean> daoBeans = DaoManager.getInstance().getDaoSession().loadAll(GreenDaoBean.class);
        if (daoBeans == null || daoBeans.isEmpty()) {
            return;
        }
        String result = daoBeans.get(0).getResult();
        JsonElement data = GsonUtils.parseJson(result).getAsJsonObject().get("data");
        JsonArray asJsonArray = data.getAsJsonArray();
        Type type = new TypeToken<ArrayList<CountryBean>>() {
        }.getType();
        List<CountryBean> countryBeans = GsonUtils.jsonToList(asJsonArray.toString(), type);
        newAddressBeans = countryBeans.get(0).getChildren();
        if (areaPickerView == null) {
            areaPickerView = new AreaPickerView(mActivity, R.style.Dialog, newAddressBeans);
        }
        // On the first open selectPosition is still null.
        areaPickerView.setSelect(selectPosition);
        areaPickerView.show();
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... selectDate) {
                try {
                    selectPosition = selectDate;
                    NewAddressBean newAddressBean = newAddressBeans.get(selectDate[0]);
                    mProvinceId = newAddressBean.getRegionId();
                    mProvinceName = newAddressBean.getCrName();
                    NewCityBean cityBean = newAddressBean.getChildren().get(selectDate[1]);
                    mCityId = cityBean.getRegionId();
                    mCityName = cityBean.getCrName();
                    if (selectDate.length == 3) {
                        NewAreaBean areaBean = cityBean.getChildren().get(selectDate[2]);
                        mAreaId = areaBean.getRegionId();
                        mAreaName = areaBean.getCrName();
                        getViewDataBinding().editCity.setText(mProvinceName + mCityName + mAreaName);
                    } else {
                        mAreaName = "";
                        mAreaId = "";
                        getViewDataBinding().editCity.setText(mProvinceName + mCityName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求地址详情
     */
    private void requestAddressDetails() {
        if (StringUtils.isEmpty(mType)) return;
        switch (mType) {
            case "ADDRESS_TYPE_EDIT":
                if (!StringUtils.isEmpty(mAddressId)) {
                    // The loading indicator shown here is hidden in both onAddressDetailsSuccess
                    // and onAddressDetailsError.
                    showLoading();
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("addressId", mAddressId);
                    getMVVMPresenter().requestAddressDetails(map);
                }
                break;
        }
    }

    /**
     * 添加地址
     */
    private void requestAddAddress(TreeMap<String, Object> map) {
        if (StringUtils.isEmpty(mType)) return;
        // Guarded by mode, so calling this in edit mode sends nothing.
        switch (mType) {
            case "ADDRESS_TYPE_ADD":
            case "ADDRESS_TYPE_CONFIRM_ORDER":
                getMVVMPresenter().requestAddAddress(map);
                break;
        }
    }

    /**
     * 修改地址
     */
    private void requestModifyAddress(TreeMap<String, Object> map) {
        if (StringUtils.isEmpty(mType)) return;
        // Guarded by mode, so calling this from the add screens sends nothing.
        switch (mType) {
            case "ADDRESS_TYPE_EDIT":
                getMVVMPresenter().requestModifyAddress(map);
                break;
        }
    }

    /**
     * 删除地址
     */
    private void requestDeleteAddress() {
        if (StringUtils.isEmpty(mType)) return;
        switch (mType) {
            case "ADDRESS_TYPE_EDIT":
                // Needs an address id; the outcome arrives in deleteAddressSuccess or
                // deleteAddressError.
                if (!StringUtils.isEmpty(mAddressId)) {
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("addressId", mAddressId);
                    getMVVMPresenter().requestDeleteAddress(map);
                }
                break;
        }
    }

    /**
     * 刷新地址详情
     */
    private void refreshUi(AddressDetailsBean addressDetailsBean) {
        // Fills the form from a detail or recognition bean. Empty names become "" so the city line
        // never shows "null", but the ids are kept as given. A missing province or city id makes
        // the save check stop with the city toast.
        if (addressDetailsBean == null)return;
        getViewDataBinding().editName.setText(addressDetailsBean.getConsignee());
        getViewDataBinding().editMobileNumber.setText(addressDetailsBean.getPhone());
        getViewDataBinding().editAddressInfo.setText(addressDetailsBean.getDetailAddress());
        mProvinceId = addressDetailsBean.getProvinceId();
        mProvinceName = addressDetailsBean.getProvince();
        mCityId = addressDetailsBean.getCityId();
        mCityName = addressDetailsBean.getCity();
        mAreaId = addressDetailsBean.getAreaId();
        mAreaName = addressDetailsBean.getArea();
        if (TextUtils.isEmpty(mProvinceName)) {
            mProvinceName = "";
        }
        if (TextUtils.isEmpty(mCityName)) {
            mCityName = "";
        }
        if (TextUtils.isEmpty(mAreaName)) {
            mAreaName = "";
        }
        getViewDataBinding().editCity.setText(mProvinceName + mCityName + mAreaName);
        // Only the string "1" marks a default address. Changing the checked state fires the
        // checkbox listener, which updates isDefault.
        if ("1".equals(addressDetailsBean.getDefaultAddress())) {
            getViewDataBinding().checkBox.setChecked(true);
        } else {
            getViewDataBinding().checkBox.setChecked(false);
        }
    }

    /**
     * 把结果返回给地址管理
     */
    private void sendResultToAddressManage() {
        // Result code 200 is used rather than RESULT_OK, so the calling screen must test for 200.
        setResult(200);
        finish();
    }

    /**
     * One dialog serves both delete and leave. Confirming either sends the delete request or
     * finishes without setting a result. Cancel only closes the dialog.
     */
    private void showHasEditedTips(final boolean isDelete) {
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(mActivity, com.library.ui.R.layout.popup_center_confirm);
        confirmPopupView.getCancelTextView().setTextColor(ContextCompat.getColor(mActivity, com.library.ui.R.color.color_ff999999));
        confirmPopupView.getConfirmTextView().setTextColor(ContextCompat.getColor(mActivity, com.library.ui.R.color.color_656EFE));
        if (isDelete) {
            confirmPopupView.setTitleContent("", "确认删除收货地址？", "");
            confirmPopupView.setCancelText("取消");
            confirmPopupView.setConfirmText("删除");
        } else {
            confirmPopupView.setTitleContent("", "修改信息没有保存，确认现在返回吗？", "");
            confirmPopupView.setCancelText("取消");
            confirmPopupView.setConfirmText("返回");
        }
        confirmPopupView.setListener(
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (isDelete) {
                            requestDeleteAddress();
                        } else {
                            finish();
                        }
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                });
        XPopup.Builder builder = new XPopup.Builder(mActivity);
        builder.isDestroyOnDismiss(true)
                .isViewMode(true)
                .enableDrag(false)
                .asCustom(confirmPopupView)
                .show();
    }

    /**
     * Shows the copied text as the dialog body. Confirming applies the already recognised bean
     * through refreshUi, and declining leaves the form untouched.
     */
    private void showClipboardTextTips(AddressDetailsBean addressDetailsBean,String clipboardText) {
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(mActivity, com.library.ui.R.layout.popup_center_confirm);
        confirmPopupView.getCancelTextView().setTextColor(ContextCompat.getColor(mActivity, com.library.ui.R.color.color_ff999999));
        confirmPopupView.getConfirmTextView().setTextColor(ContextCompat.getColor(mActivity, com.library.ui.R.color.color_656EFE));
        confirmPopupView.setTitleContent("是否粘贴刚复制的地址？", clipboardText, "");
        confirmPopupView.setCancelText("取消");
        confirmPopupView.setConfirmText("确认");
        confirmPopupView.setListener(
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        refreshUi(addressDetailsBean);
                    }
                }, null);
        XPopup.Builder builder = new XPopup.Builder(mActivity);
        builder.isDestroyOnDismiss(true)
                .isViewMode(true)
                .enableDrag(false)
                .asCustom(confirmPopupView)
                .show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // right_title comes from the shared UI library's toolbar layout, not this module's
        // resources.
        if (id == com.library.ui.R.id.right_title) {
            showHasEditedTips(true);
        } else if (id == R.id.ll_edit_city_layout) {
            initSelectAddress();
        } else if (id == R.id.tv_save) {
            // Checks run in order: name, phone, province, city, then detail address. The first
            // failure shows its toast and stops the save. Name and detail need at least two
            // characters. The area is not required, because a two-level pick stores "".
            String consignee = getViewDataBinding().editName.getText().toString();
            String phone = getViewDataBinding().editMobileNumber.getText().toString();
            String detailAddress = getViewDataBinding().editAddressInfo.getText().toString();
            if (StringUtils.isEmpty(consignee)) {
                showToast(getResources().getString(R.string.address_edit_check_name_tips));
                return;
            } else if (consignee.length() < 2) {
                showToast(getResources().getString(R.string.address_edit_check_name_length_tips));
                return;
            }
            if (StringUtils.isEmpty(phone)) {
                showToast(getResources().getString(R.string.address_edit_check_mobile_phone_tips));
                return;
            } else if (!StringUtils.isMobileNum(phone)) {
                showToast(getResources().getString(R.string.address_edit_check_true_mobile_phone_tips));
                return;
            }
            if (StringUtils.isEmpty(mProvinceId)) {
                showToast(getResources().getString(R.string.address_edit_check_city_tips));
                return;
            }
            if (StringUtils.isEmpty(mCityId)) {
                showToast(getResources().getString(R.string.address_edit_check_city_tips));
                return;
            }
            if (StringUtils.isEmpty(detailAddress)) {
                showToast(getResources().getString(R.string.address_edit_check_choose_address_info_tips));
                return;
            } else if (detailAddress.length() < 2) {
                showToast(getResources().getString(R.string.address_edit_check_address_length_tips));
                return;
            }
            // The country is fixed to "中国" with id "1". In the add modes mAddressId is null, so
            // "addressId" is sent as null.
            TreeMap<String, Object> map = new TreeMap<>();
            map.put("addressId", mAddressId);
            map.put("area", mAreaName);
            map.put("areaId", mAreaId);
            map.put("city", mCityName);
            map.put("cityId", mCityId);
            map.put("consignee", consignee);
            map.put("country", "中国");
            map.put("countryId", "1");
            map.put("defaultAddress", isDefault);
            map.put("detailAddress", detailAddress);
            map.put("phone", phone);
            map.put("province", mProvinceName);
            map.put("provinceId", mProvinceId);
            /**
             * ADDRESS_TYPE_ADD->添加
             * ADDRESS_TYPE_EDIT->修改
             * ADDRESS_TYPE_CONFIRM_ORDER->添加
             */
            if (!StringUtils.isEmpty(mType)) {
                // Edit modifies the address, and both add modes create one; an unknown mode sends
                // nothing.
                switch (mType) {
                    case "ADDRESS_TYPE_EDIT":
                        requestModifyAddress(map);
                        break;
                    case "ADDRESS_TYPE_ADD":
                    case "ADDRESS_TYPE_CONFIRM_ORDER":
                        requestAddAddress(map);
                        break;
                }
            }
        } else if (id == R.id.tv_submit) {
            //识别
            String trim = getViewDataBinding().edInput.getText().toString();
            // Sends the untrimmed text, so whitespace-only input passes this check. Hiding the
            // keyboard and clearing focus lets the focus listener collapse the box only if the
            // text is empty.
            if (TextUtils.isEmpty(trim)) return;
            TreeMap<String, Object> map = new TreeMap<>();
            map.put("addressText", trim);
            // false marks this as the typed path: a success is applied at once with a toast, and
            // errors are shown.
            getMVVMPresenter().recognitionAddress(map, false, null);
            KeyboardUtils.hideSoftInput(getViewDataBinding().edInput);
            getViewDataBinding().edInput.clearFocus();
        } else if (id == R.id.tv_clear) {
            // Setting "" triggers afterTextChanged, which turns the button back to grey.
            getViewDataBinding().edInput.setText("");
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    @Override
    public void onAddressDetailsSuccess(AddressDetailsBean addressDetailsBean) {
        // Pairs with the showLoading call in requestAddressDetails.
        hideLoading();
        refreshUi(addressDetailsBean);
    }

    @Override
    public void onAddressDetailsError(Object code, String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void addUserAddressSuccess(Response<String> response) {
        // A transport-level success can still carry a failed business flag; in that case only the
        // server message is shown.
        if (response.isISuccess()) {
            showToast(getResources().getString(R.string.address_edit_add_address_success_tips));
            String data = response.getData();
            // When the screen came from order confirmation, the new address id in the response
            // data is returned as PARAM_ID with code 200. Other add flows return 200 with no data.
            if (!StringUtils.isEmpty(mType) && mType.equals("ADDRESS_TYPE_CONFIRM_ORDER")) {
                Intent intent = new Intent();
                intent.putExtra("PARAM_ID", data);
                setResult(200, intent);
                finish();
            } else {
                sendResultToAddressManage();
            }
        } else {
            showToast(response.getIMsg());
        }
    }

    @Override
    public void addUserAddressError(Object code, String msg) {
        showToast(msg);
    }

    @Override
    public void deleteAddressSuccess(Response response) {
        if (response.isISuccess()) {
            showToast(getResources().getString(R.string.delete_successful));
            sendResultToAddressManage();
        } else {
            showToast(response.getIMsg());
        }
    }

    @Override
    public void deleteAddressError(Object code, String msg) {
        showToast(msg);
    }

    @Override
    public void modifyAddressSuccess(Response response) {
        if (response.isISuccess()) {
            showToast(getResources().getString(R.string.address_edit_edit_address_success_tips));
            sendResultToAddressManage();
        } else {
            showToast(response.getIMsg());
        }
    }

    @Override
    public void modifyAddressError(Object code, String msg) {
        // Ignores the error message and always shows the fixed modify-failure text.
        showToast(getResources().getString(R.string.address_edit_edit_address_failure_tips));
    }

    @Override
    public void onRecognitionAddressSuccess(Response<AddressDetailsBean> response, boolean showTipsShow,String clipboardText) {
        // This path checks isSuccess and getMsg, while the add, delete and modify handlers use
        // isISuccess and getIMsg. A null data payload does nothing and shows no toast.
        if (response.isSuccess()) {
            AddressDetailsBean data = response.getData();
            if (data != null) {
                String detailAddress = data.getDetailAddress();
                String province = data.getProvince();
                String city = data.getCity();
                String area = data.getArea();
                detailAddress = TextUtils.isEmpty(detailAddress) ? "" : detailAddress;
                province = TextUtils.isEmpty(province) ? "" : province;
                city = TextUtils.isEmpty(city) ? "" : city;
                area = TextUtils.isEmpty(area) ? "" : area;
                // Removes the region names from the detail line so they are not repeated next to
                // the picked region. For example, "A省B市C区X路1号" with province "A省", city "B市" and
                // area "C区" becomes "X路1号". The names are used as regular expressions, and an
                // empty name leaves the string unchanged.
                detailAddress = detailAddress.replaceAll(province, "").replaceAll(city, "").replaceAll(area, "");
                data.setDetailAddress(detailAddress);
                // true comes from the delayed clipboard check and asks the user first; false comes
                // from the recognise button and applies the result at once.
                if (showTipsShow){
                    showClipboardTextTips(data,clipboardText);
                }else {
                    showToast("识别成功");
                    refreshUi(data);
                }
            }
        } else {
            showToast(response.getMsg());
        }
    }

    @Override
    public void onRecognitionAddressError(Object code, String msg, boolean showTipsShow) {
        // Errors from the automatic clipboard check are silent, so opening the add screen never
        // shows a toast for unrelated copied text.
        if (!showTipsShow){
            showToast(msg);
        }
    }

    @Override
    public void onDefaultAddressSuccess(Response response) {
        if (response.isISuccess()) {
            showToast(response.getIMsg());
        }
    }

    @Override
    public void onDefaultAddressError(Object code, String msg) {
        showToast(msg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down, hides the soft keyboard when the focused view is an EditText and the
        // touch falls outside it. The event is then dispatched normally, so the touched view still
        // receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // For actions other than ACTION_DOWN this matches the platform's default activity
        // dispatch: the window first, then onTouchEvent.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when an EditText has focus and the touch is strictly outside its window
     * bounds; edge pixels count as outside. For example, a field at (40, 200) sized 300×60 keeps
     * the keyboard only for 40 < x < 340 and 200 < y < 260. With no focused view, or focus on
     * another view type, it returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
