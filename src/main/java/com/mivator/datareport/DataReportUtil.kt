/*
 * Fills a report map with device info, client time, platform and an optional user token, then
 * hands it to reportDataBlock from a coroutine on the main dispatcher. initUrl must run first,
 * because until it sets the report URL, reportData only logs a warning and drops the map.
 * initToken can be called at any time, and later reports pick up the new token. mDataExecute sends
 * DataReportExecute.hotData calls down the same reportData path.
 */
package com.mivator.datareport

import android.content.Context
import android.text.TextUtils

import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
import com.mivator.datareport.netutil.LogUtil
import com.mivator.datareport.netutil.NetManagerUtils

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DataReportUtil {

    //上报token
    private var mToken: String? = null

    //上报地址
    private var mReportUrl: String = ""

    /**
     * 初始化上报URL
     */
    fun initUrl(context: Context, url: String) {
        mReportUrl = url
        NetManagerUtils.getInstance().initNet(mReportUrl)
        initLog()
    }

    /**
     * 初始化token
     */
    fun initToken(token: String) {
        mToken = token
    }

    /**
     * 初始化日志
     */
    private fun initLog() {
        val config = LogConfiguration.Builder()   // 设置日志配置信息
            .logLevel(Int.MAX_VALUE)
            .tag("DemoShop-xLog")         // 指定 TAG
            .enableStackTrace(2)        // 启用调试堆栈跟踪，深度为 2
            .enableBorder()             // 启用边框
            .build()
        XLog.init(config)
    }


    /**
     * 数据上报
     * @param map 上报参数
     */
    fun reportData(map: MutableMap<String, Any>) {
        if (TextUtils.isEmpty(mReportUrl)) {
            LogUtil.w("report error -> report url is null")
            return
        }
        PhoneInfoUtil.getDeviceInfo(map)
        // client_time is the current epoch time in milliseconds, stored as a string.
        map["client_time"] = "" + Date().time
        map["term_system"] = "Android"
        // user_token is added only when a non-empty token was set; otherwise the map carries no
        // such key.
        if (!TextUtils.isEmpty(mToken)) {
            map["user_token"] = mToken!!
        }
        // Each call creates a new scope on the main dispatcher, and reportDataBlock receives the
        // same map that was filled above.
        CoroutineScope(Dispatchers.Main).launch {
            reportDataBlock(map)
        }
    }


    /**
     * @brief 获取数据上报service实例
     */
    internal val mDataExecute: DataReportExecute by lazy {
        object : DataReportExecute {

            override fun hotData(map: Map<String, Any>) {
                reportData(map as MutableMap<String, Any>)
            }
        }
    }
}
