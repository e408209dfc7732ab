/*
 * Builds one OkHttp request from an RN call and enqueues it on a single shared client. The caller
 * gets its answer only through the callback, which runs on OkHttp's worker thread.
 */
package xy.rn.utils

import com.library.common.utils.GsonUtils
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import xy.rn.configs.RequestModuleEnv

/**
 * RN 的网络请求：GET 的参数拼在 url 上，其他方法的参数作为 JSON 请求体；请求头为公共请求头
 * 加上本次的请求头（同名时以本次的为准）。结果异步交给 callback。
 */
object OkHttpUtils {

    private val client = OkHttpClient()
    private val JSON = "application/json; charset=utf-8".toMediaType()

    fun request(url: String, method: String, headers: HashMap<String, Any>, params: Any?, callback: Callback) {
        val builder = Request.Builder()
        val allHeaders = HashMap<String, Any>()
        // Common headers are copied first so that the per-call putAll overwrites equal keys: with
        // a common token=a and a call token=b, b is sent.
        RequestModuleEnv.getCommonHeaders()?.let { allHeaders.putAll(it) }
        allHeaders.putAll(headers)
        for ((key, value) in allHeaders) {
            builder.header(key, value.toString())
        }
        // The method is uppercased, so "get" also takes the query-string branch.
        val type = method.uppercase()
        if (type == "GET") {
            val urlBuilder = url.toHttpUrl().newBuilder()
            // For GET, params that are not a Map are dropped.
            if (params is Map<*, *>) {
                for ((key, value) in params) {
                    urlBuilder.addQueryParameter(key.toString(), value?.toString())
                }
            }
            builder.url(urlBuilder.build()).get()
        } else {
            // A null params is sent as the JSON body {}.
            builder.url(url).method(type, GsonUtils.toJson(params ?: HashMap<String, Any>()).toRequestBody(JSON))
        }
        client.newCall(builder.build()).enqueue(callback)
    }
}
