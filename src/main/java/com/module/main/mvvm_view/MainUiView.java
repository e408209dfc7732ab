package com.module.main.mvvm_view;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.AppUpdateConfigRes;
import com.library.ui.bean.oderdetails.ShoppingCartItemCountBean;
import com.library.ui.bean.pay.PaySettingBean;

/**
 * 主页面：启动时的后台请求各自回调，失败时不回调
 */
public interface MainUiView extends ICommonView {

    //地址树状结构（整个应答的 JSON）
    void onDownAddressSucceed(String tempBean);

    //支付设置
    void onCheckPrivateSuccess(PaySettingBean tempBean);

    //购物车商品数量
    void onShoppingCartCount(ShoppingCartItemCountBean tempBean);

    //最新版本配置
    void appVersionConfigSuccess(AppUpdateConfigRes updateConfigRes);
}
