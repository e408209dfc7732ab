/*
 * Adapts an OkHttp Callback to a React Native Promise. Whichever of the two paths completes, it
 * settles the promise exactly once.
 */
package xy.rn.bridges

import com.facebook.react.bridge.Promise
import com.framework.http.utils.LogUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * XYRNRequest.fetch 的结果回调：HTTP 成功时以响应体（字符串，由 JS 解析）resolve；
 * HTTP 错误时以状态码 reject，没有响应（网络错误）时以 "-1" reject。
 */
fun fetchCallback(promise: Promise, url: String, module: XYRNRequest): Callback {
    return object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            LogUtils.e(module.name + " failed: " + url + " " + e)
            promise.reject("-1", e.message ?: "fetch failed")
        }

        override fun onResponse(call: Call, response: Response) {
            val body = try {
                // use closes the response even when reading fails. A read error is rerouted to
                // onFailure, and the return keeps the promise from being settled a second time.
                response.use { it.body?.string() ?: "" }
            } catch (e: IOException) {
                onFailure(call, e)
                return
            }
            LogUtils.e(module.name + " " + response.code + ": " + url)
            if (response.isSuccessful) {
                promise.resolve(body)
            } else {
                promise.reject(response.code.toString(), body)
            }
        }
    }
}
