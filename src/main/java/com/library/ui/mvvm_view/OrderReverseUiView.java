/*
 * Callbacks for a return or exchange screen that receive the created work order and the list of
 * apply reasons.
 */
package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.ApplyReasonVO;

import java.util.List;

public interface OrderReverseUiView extends ICommonView {

    default void showToast(String msg) {
    }

    //创建工单
    void createWorkOrderSuccess(Response list);

    /**
     * Work-order creation and the reason query share this single error method, so the implementer
     * cannot tell from the callback which request failed.
     */
    void onError(Object errorType, String msg);

    //获取退换货原因
    void getApplyReasonSuccess(List<ApplyReasonVO> list);

}
