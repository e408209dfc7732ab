/*
 * Reads the device brand, model and OS release from android.os.Build and writes them into a report
 * parameter map under fixed keys.
 */
package com.mivator.datareport

import android.os.Build

/**
 * 设备信息
 */
object PhoneInfoUtil {

    /**
     * 手机品牌，如 "HUAWEI"
     */
    fun getDeviceBrand(): String = Build.BRAND

    /**
     * 把设备信息写进上报参数（同名的键被覆盖）
     */
    fun getDeviceInfo(map: MutableMap<String, Any>) {
        map["device_brand"] = getDeviceBrand()
        map["device_model"] = Build.MODEL
        map["os_version"] = Build.VERSION.RELEASE
    }
}
