/*
 * Callbacks that deliver a shipment's tracking data, or the error code and message when it cannot
 * be loaded.
 */
package com.library.ui.mvvm_view;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.logistics.LogisticsManagerBean;

/**
 * Callbacks of a shipment's track.
 */
public interface LogisticsDetailsUiView extends ICommonView {

    default void showToast(String msg) {
    }

    void onListSuccess(LogisticsManagerBean bean);

    void onListError(Object errorType, String msg);
}
