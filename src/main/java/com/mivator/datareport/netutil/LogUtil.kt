package com.mivator.datareport.netutil

import android.util.Log

/**
 * 数据上报的日志，写到 Android 日志（上报前 XLog 可能尚未初始化）
 */
object LogUtil {

    private const val TAG = "DataReport"

    fun w(msg: String?) {
        Log.w(TAG, msg.toString())
    }
}
