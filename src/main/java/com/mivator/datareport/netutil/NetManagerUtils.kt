/*
 * Sends one report map as a JSON body in a blocking POST to the URL given to initNet, through one
 * shared client. A missing URL, IO errors, HTTP error codes and unparsable URLs each end in a log
 * line instead of an exception.
 */
package com.mivator.datareport.netutil

import com.google.gson.Gson

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.IOException

/**
 * 上报的网络层：把一条上报以 JSON 发往 initNet 给的地址
 */
class NetManagerUtils private constructor() {

    private val client = OkHttpClient()

    private val gson = Gson()

    /**
     * Volatile, so a URL set on one thread is seen by the IO thread that posts.
     */
    @Volatile
    private var reportUrl: String = ""

    fun initNet(url: String) {
        reportUrl = url
    }

    /**
     * 同步发送，在 IO 线程调用；失败只记日志
     */
    fun post(map: Map<String, Any>) {
        // The field is read once, so the empty check and the request use the same URL even if
        // initNet runs in between.
        val url = reportUrl
        if (url.isEmpty()) {
            LogUtil.w("report error -> net is not initialized")
            return
        }
        val body = gson.toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())
        try {
            // use closes the response whether or not its code was successful.
            client.newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    LogUtil.w("report error -> HTTP " + response.code)
                }
            }
        } catch (e: IOException) {
            LogUtil.w("report error -> $e")
        } catch (e: IllegalArgumentException) {
            // OkHttp's Request.Builder throws IllegalArgumentException for a URL it cannot parse.
            LogUtil.w("report error -> bad url $url")
        }
    }

    companion object {

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still get one
         * instance.
         */
        private val INSTANCE by lazy { NetManagerUtils() }

        @JvmStatic
        fun getInstance(): NetManagerUtils = INSTANCE
    }
}
