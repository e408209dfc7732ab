/*
 * Bridges React Native network calls to OkHttpUtils. fetch reads host, path, method, header and
 * params from a JS map, builds the full URL and decorates the headers, then passes a callback that
 * settles the JS promise. The environment comes from the rn_base_url shared preference:
 * getNetEnvironment reports it to JS, and when it equals the QA address, fetch adds a route header
 * from the TEST_ROUTE preference. JS numbers arrive as Doubles, so header values and params,
 * nested maps included, are rewritten as plain decimal strings before sending.
 */
package xy.rn.bridges

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.framework.http.utils.LogUtils
import com.google.gson.JsonObject

import java.math.BigDecimal

import xy.rn.configs.RequestModuleEnv
import xy.rn.core.RNSingleManager
import xy.rn.utils.OkHttpUtils
import xy.rn.utils.StrUtils

class XYRNRequest(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    @ReactMethod
    fun fetch(map: ReadableMap, promise: Promise) {
        // toHashMap is called twice: map1 feeds only the log line, while params drives the
        // request.
        val map1 = map.toHashMap()
        LogUtils.e("ReadableMap=" + map1)
        val params = map.toHashMap()
        try {
            var baseUrl: String? = null//接口 baseUrl
            var url: String = ""//接口 Path
            var method: String? = null//接口类型
            var headers: HashMap<String, Any>? = null//接口 header
            var requestParams: Any? = null//接口参数
            // Keys other than these five are ignored, and a missing path leaves url empty.
            for (key in params.keys) {
                //RN中 目前数字类型 READABLEMAP 一律采用的double
                when (key) {
                    "host" -> {
                        baseUrl = params.get(key) as? String
                    }

                    "path" -> {
                        // A JS null path becomes an empty string, but a non-string path throws and
                        // lands in the catch below.
                        url = (params.get(key) ?: "") as String
                    }

                    "method" -> {
                        method = params.get(key) as String?
                    }

                    "header" -> {
                        headers = params.get(key) as? HashMap<String, Any>
                    }

                    "params" -> {
                        requestParams = params.get(key)
                        // Only map params are normalised; lists and scalars pass through
                        // unchanged.
                        if (requestParams is Map<*, *>) {//处理特殊类型的ReadableMap参数
                            adjustParams(requestParams as HashMap<String, Any?>)
                        }
                    }
                }
            }
            LogUtils.e("XYRNRequestParam====" + requestParams)
            // Without a host, a path not starting with http (any case) is joined to
            // RequestModuleEnv.commonBaseUrl after StrUtils.removeFirst. With a host, host and
            // path are concatenated directly, e.g. "a/" + "b" gives "a/b".
            if (baseUrl.isNullOrBlank()) {
                if (!(url.startsWith("http", true) || url.startsWith("https", true))) {
                    val removePath = StrUtils.removeFirst(url)
                    url = RequestModuleEnv.commonBaseUrl + removePath
                }
            } else {
                url = baseUrl + url
            }
            headers?.let {
                for (key in it.keys) {
                    val value = it[key]
                    if (value != null && value is Double) {
                        // For example, 3.0 becomes "3" and 1.50 becomes "1.5"; toPlainString turns
                        // 10.0, which strips to 1E+1, into "10".
                        val bigDecimal = BigDecimal.valueOf(value).stripTrailingZeros()
                        it.put(key, bigDecimal.toPlainString())
                    }
                }
            }
            val sharedPreferences: SharedPreferences =
                RNSingleManager.getApplication().getSharedPreferences("user_token", Context.MODE_PRIVATE)
            // When no token is stored, the header is still sent as "Bearer " with an empty value.
            val token = sharedPreferences.getString("token","")
            LogUtils.e("RN_TOKEN====" + if (token.isNullOrEmpty()) "" else "******")
            headers?.put("Authorization","Bearer ${token}")

            if (isTestUrl()) {
                headers?.put("route", getTestRoute().toString())
            }
            headers?.put("source", "Android")
            headers?.put("version", RNSingleManager.getVersionName())
            // Authorization is filtered out so the bearer token never reaches the log.
            LogUtils.e("header:====" + headers?.filterKeys { it != "Authorization" })
            // Without a header map from JS, no request is issued and the promise is rejected.
            if (headers == null) {
                promise.reject("-1", "fetch failed")
            }
            headers?.let {
                OkHttpUtils.request(
                    url,
                    method.toString(),
                    it,
                    requestParams,
                    fetchCallback(promise, url, this)
                )
            }
        } catch (e: Exception) {
            promise.reject("-1", "fetch failed")
            println(e.printStackTrace())
        }
    }

    /**
     * RN端的网络环境切换关联
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getNetEnvironment(): String {
        val currNetType = getCurrNetType()
        val jsonObject = JsonObject()
        jsonObject.addProperty("networkEnvironment",currNetType)
        return jsonObject.toString()
    }

    private fun getCurrNetType():String{
        val sharedPreferences: SharedPreferences = RNSingleManager.getApplication().getSharedPreferences("rn_base_url", Context.MODE_PRIVATE)
        val baseUrl = sharedPreferences.getString("rn_base_url","")
        // Any other stored value, including the empty default, maps to "prod".
        when (baseUrl) {
            "http://qa.shop.example/api/" -> {
                return "test"
            }
            "http://patch.shop.example/api/" -> {
                return "fix"
            }
            "http://develop.shop.example/api/" -> {
                return "dev"
            }
            "https://staging.shop.example/api/" -> {
                return "pre"
            }
            else -> {
                return "prod"
            }
        }
    }

    /**
     * 获取路由地址才用的调试环境
     */
    private fun getTestRoute(): String? {
        val sharedPreferences: SharedPreferences =
            RNSingleManager.getApplication().getSharedPreferences("TEST_ROUTE", Context.MODE_PRIVATE)
        return sharedPreferences.getString("TEST_ROUTE","")
    }

    private fun isTestUrl(): Boolean {
        val sharedPreferences: SharedPreferences =
            RNSingleManager.getApplication().getSharedPreferences("rn_base_url", Context.MODE_PRIVATE)
        val rnBaseUrl = sharedPreferences.getString("rn_base_url", "")
        // Only the QA address counts as the test environment, and that decides whether fetch sends
        // the route header.
        if (!TextUtils.isEmpty(rnBaseUrl) && "http://qa.shop.example/api/".equals(rnBaseUrl)) {
            return true
        }
        return false
    }

    /**
     * 递归调整参数中的 double为string
     */
    private fun adjustParams(params: HashMap<String, Any?>?) {
        params?.let {
            for (key in params.keys) {
                val value = params[key]
                // Recursion descends only into HashMap values, so Doubles inside lists are left as
                // numbers.
                if (value != null && value is Double) {
                    val bigDecimal = BigDecimal.valueOf(value).stripTrailingZeros()
                    params.put(key, bigDecimal.toPlainString())
                } else if (value != null && value is HashMap<*, *>) {
                    // 如果值是HashMap，递归调用自己来处理
                    adjustParams(value as HashMap<String, Any?>?)
                }
            }
        }

    }

    /**
     * JS looks this module up under this name.
     */
    override fun getName(): String {
        return "XYRNRequest"
    }
}
