/*
 * Shows one item of an after-sale return order and lets the user submit a logistics company and
 * tracking number for it. The order arrives as a serialized bean, or as JSON inside a "mapData"
 * map, and that map overrides the bean when present. The first SKU's details are copied onto the
 * order bean, which refreshUi then renders. A bottom popup is filled with logistics companies from
 * a presenter request. Picking a company stores its code on the "choose" view, and confirm sends
 * that code, the tracking number and the order id. A "returnFlowTag" extra switches the screen to
 * read-only viewing.
 */
package com.library.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.bean.ReturnGoodsReasonBean;
import com.library.ui.bean.aftersalelist.AfterSaleRefundAmountBean;
import com.library.ui.bean.returnflow.AppReverseOrderSkuRepVOS;
import com.library.ui.bean.returnflow.ReturnFlowGoodsBean;
import com.library.ui.bean.returnflow.ShoppingCompanyListBean;
import com.library.ui.databinding.ActivityReturnFlowBinding;
import com.library.ui.mvvm_presenter.ReturnFlowPresenter;
import com.library.ui.mvvm_view.ReturnFlowUiView;
import com.library.ui.popupwindow.ReturnGoodsReasonBottomPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReturnFlowActivity extends BaseActivity<ReturnFlowUiView, ReturnFlowPresenter,
        ActivityReturnFlowBinding> implements ReturnFlowUiView, View.OnClickListener {

    /**
     * Holds the top-level fields that refreshUi reads: image, title, attributes, quantity, price,
     * refund amount and logistics. It comes from the bundle or from mapData.
     */
    private ReturnFlowGoodsBean mReturnFlowGoodsBean;
    private ReturnGoodsReasonBottomPopupView mReturnGoodsReasonBottomPopupView;
    /**
     * Sent as reverseOrderId in the add-express-bill request.
     */
    private String mReverseOrderId; // 售后单号

    @Override
    public ReturnFlowPresenter createPresenter() {
        return new ReturnFlowPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_return_flow;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Saved state is used only when it holds PARAM_BEAN. From extras, PARAM_ID falls back to
        // "", but the saved-state read has no fallback.
        if (null != savedInstanceState && savedInstanceState.containsKey("PARAM_BEAN")) {
            this.mReturnFlowGoodsBean = (ReturnFlowGoodsBean) savedInstanceState.getSerializable("PARAM_BEAN");
            this.mReverseOrderId = savedInstanceState.getString("PARAM_ID");
        } else {
            Bundle args = this.getIntent().getExtras();
            if (args != null) {
                this.mReturnFlowGoodsBean = (ReturnFlowGoodsBean) args.getSerializable("PARAM_BEAN");
                this.mReverseOrderId = args.getString("PARAM_ID", "");
            }
        }

        // When this map is present, its parsed "reverseOrder" JSON replaces the bean and id taken
        // from the bundle, even when parsing yields null.
        Map<String, Object> map = (Map<String, Object>) getIntent().getSerializableExtra("mapData");

        if (map != null) {
            try {
                mReturnFlowGoodsBean = GsonUtils.jsonToBean((String) map.get("reverseOrder"),
                        ReturnFlowGoodsBean.class);
                if (mReturnFlowGoodsBean != null) {
                    mReverseOrderId =
                            mReturnFlowGoodsBean != null ? mReturnFlowGoodsBean.getReverseOrderId() : "";

                    List<AppReverseOrderSkuRepVOS> appReverseOrderSkuRepVOS =
                            mReturnFlowGoodsBean.getAppReverseOrderSkuRepVOS();
                    // Only the first SKU is copied onto the top-level bean, and any further SKUs
                    // are not shown. An empty or null list leaves those fields as the JSON set
                    // them.
                    if (appReverseOrderSkuRepVOS != null && !appReverseOrderSkuRepVOS.isEmpty()) {
                        AppReverseOrderSkuRepVOS appReverseOrderSkuRepVO = appReverseOrderSkuRepVOS.get(0);
                        mReturnFlowGoodsBean.setSkuImage(appReverseOrderSkuRepVO.getSkuImage());
                        mReturnFlowGoodsBean.setAttribute(appReverseOrderSkuRepVO.getAttribute());
                        mReturnFlowGoodsBean.setSkuTitle(appReverseOrderSkuRepVO.getSkuTitle());
                        mReturnFlowGoodsBean.setTotalQuantity(appReverseOrderSkuRepVO.getTotalQuantity());
                        AfterSaleRefundAmountBean price = appReverseOrderSkuRepVO.getPrice();
                        mReturnFlowGoodsBean.setSkuPrice(price);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The popup must be created before requestShippingCompanyData runs, because
        // onShoppingCompanyListSucceed adds the company list to that popup instance.
        this.initToolBar();
        this.initWidget();
        this.refreshUi(mReturnFlowGoodsBean);
        this.initBottomPopupView();
        this.requestShippingCompanyData();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this,
                this.getViewDataBinding().toolbarLayout.toolbar,
                getString(R.string.return_flow_title));
    }

    private void initWidget() {
        this.getViewDataBinding().choose.setOnClickListener(this);
        this.getViewDataBinding().btnConfirm.setOnClickListener(this);
    }

    private void requestShippingCompanyData() {
        this.getMVVMPresenter().requestShoppingCompanyList();
    }

    private void initBottomPopupView() {
        // Built once and reused for every tap on "choose". Its list comes only from
        // onShoppingCompanyListSucceed.
        mReturnGoodsReasonBottomPopupView = new ReturnGoodsReasonBottomPopupView(this.mActivity);
        mReturnGoodsReasonBottomPopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
            public void onPopupWindowResult(View view, Object o, String tag) {
                // Writes the company name as visible text and the company code as the view's tag.
                // btn_confirm reads the tag, not the text.
                if (o instanceof ReturnGoodsReasonBean) {
                    ReturnGoodsReasonBean bean = (ReturnGoodsReasonBean) o;
                    getViewDataBinding().choose.setText(bean.getTitle());
                    getViewDataBinding().choose.setTag(bean.getCode());
                }

            }
        });
    }

    private void refreshUi(ReturnFlowGoodsBean goodsBean) {
        if (null != goodsBean) {
            String temp = StringUtils.formatString(goodsBean.getSkuImage(), "");
            ImageUtil.loadImg(this.mActivity, temp,
                    this.getViewDataBinding().goodsLogo);
            this.getViewDataBinding().goodsName.setText(StringUtils.formatString(goodsBean.getSkuTitle(), ""));
            // Prefixes the quantity with "x", so a quantity of 3 is shown as "x3".
            this.getViewDataBinding().goodsSkuNum.setText(StringUtils.formatString("x" + goodsBean.getTotalQuantity(), ""));
            this.getViewDataBinding().goodsAttr.setText(StringUtils.formatString(goodsBean.getAttribute(), ""));
            this.getViewDataBinding().typeTotalQuantity
                    .setText(StringUtils.formatString(goodsBean.getTotalQuantity(), ""));

            // The price and refund amount are shown by parsing their origin strings as floats.
            if (goodsBean.getSkuPrice() != null) {
                this.getViewDataBinding().goodsSkuPrice
                        .setAmount(Float.parseFloat(goodsBean.getSkuPrice().getOrigin()));
            }
            if (goodsBean.getRefundAmount() != null) {
                this.getViewDataBinding().totalReturnMoney
                        .setAmount(Float.parseFloat(goodsBean.getRefundAmount().getOrigin()));
            }
            // Previously saved logistics data is shown as text only. No tag is set, so confirm
            // still needs a pick from the popup.
            if (!TextUtils.isEmpty(goodsBean.getLogisticsName())) {
                this.getViewDataBinding().choose
                        .setText(goodsBean.getLogisticsName());
            }
            if (!TextUtils.isEmpty(goodsBean.getLogisticsNo())) {
                this.getViewDataBinding().editLogisticNo
                        .setText(goodsBean.getLogisticsNo());
            }
            // The value "btn_status_look_logistic" turns the screen into a read-only view: the
            // title changes, the inputs are disabled and confirm is hidden.
            String returnFlowTag = this.getIntent().getExtras().getString("returnFlowTag");
            if (!TextUtils.isEmpty(returnFlowTag) && "btn_status_look_logistic".equals(returnFlowTag)) {
                ToolBarUtils.getInstance().setTitleCenter(this,
                        this.getViewDataBinding().toolbarLayout.toolbar,
                        getString(R.string.return_flow_look_title));

                // With no saved logistics name or number, there is nothing to view, so the
                // logistics block is hidden.
                if (TextUtils.isEmpty(goodsBean.getLogisticsName())
                        && TextUtils.isEmpty(goodsBean.getLogisticsNo())) {
                    this.getViewDataBinding().flowCodeLl.setVisibility(
                            View.GONE);
                }

                this.getViewDataBinding().choose.setEnabled(false);
                this.getViewDataBinding().choose.setClickable(false);
                this.getViewDataBinding().editLogisticNo.setEnabled(
                        false);
                this.getViewDataBinding().editLogisticNo.setClickable(
                        false);
                this.getViewDataBinding().btnConfirm.setVisibility(
                        View.GONE);
            } else {
                // Any other tag, or none, leaves the company picker, number field and confirm
                // button usable.
                this.getViewDataBinding().choose.setEnabled(true);
                this.getViewDataBinding().choose.setClickable(true);
                this.getViewDataBinding().editLogisticNo.setEnabled(
                        true);
                this.getViewDataBinding().editLogisticNo.setClickable(
                        true);
                this.getViewDataBinding().btnConfirm.setEnabled(true);
                this.getViewDataBinding().btnConfirm.setClickable(true);
            }
        }
    }

    public void onClick(View v) {
        int i = v.getId();
        // isDestroyOnDismiss(false) keeps the same popup, with its loaded company list, alive
        // between shows.
        if (i == R.id.choose) {
            (new XPopup.Builder(this.mActivity)).isDestroyOnDismiss(false).isViewMode(false).enableDrag(false)
                    .popupPosition(PopupPosition.Bottom).asCustom(this.mReturnGoodsReasonBottomPopupView)
                    .show();
        } else if (i == R.id.btn_confirm) {
            String logisticNo = this.getViewDataBinding().editLogisticNo
                    .getText().toString();
            String code = "";
            // Only a pick from the popup sets this tag, so a missing tag means no company has been
            // chosen.
            if (this.getViewDataBinding().choose.getTag() != null) {
                code = this.getViewDataBinding().choose.getTag().toString();
            }

            // The company is validated before the tracking number, so only the first missing field
            // gets a toast.
            if (StringUtils.isEmpty(code)) {
                this.showToast("请选择物流公司!");
            } else if (StringUtils.isEmpty(logisticNo)) {
                this.showToast("请选择输入物流单号!");
            } else {
                // The result arrives in onAddExpressBillSucceed or onAddExpressBillError.
                TreeMap<String, Object> params = new TreeMap();
                params.put("logisticsCode", code);
                params.put("logisticsNo", logisticNo);
                params.put("reverseOrderId", mReverseOrderId);
                this.getMVVMPresenter().requestAddExpressBill(params);
            }
        }

    }

    @Override
    public void onShoppingCompanyListSucceed(List<ShoppingCompanyListBean> tempList) {
        List<ReturnGoodsReasonBean> goodsReasonBeans = new ArrayList();

        // Maps each company: the full name becomes the title shown, the short name becomes the id,
        // and the company code becomes the code later sent as logisticsCode.
        for (int i = 0; i < tempList.size(); ++i) {
            ShoppingCompanyListBean companyListBean = tempList.get(i);
            ReturnGoodsReasonBean bean = new ReturnGoodsReasonBean();
            bean.setTitle(companyListBean.getFcompanyName());
            bean.setId(companyListBean.getFcompanyShortName());
            bean.setCode(companyListBean.getFcompanyCode());
            goodsReasonBeans.add(bean);
        }

        // Passes the converted list to the popup through addData.
        mReturnGoodsReasonBottomPopupView.addData(goodsReasonBeans);
    }

    @Override
    public void onShoppingCompanyListError(Object code, String errMsg) {

    }

    @Override
    public void onAddExpressBillSucceed(Response response) {
        // Broadcasts event 1118488 after the success toast and then closes the screen.
        this.showToast("填写成功!");
        EventBusUtils.sendEvent(new BaseEvent(1118488));
        this.finish();
    }

    @Override
    public void onAddExpressBillError(Object code, String errMsg) {
        this.showToast(errMsg);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
