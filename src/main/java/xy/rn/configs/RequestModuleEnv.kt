package xy.rn.configs

import com.library.ui.utils.UrlFormatUtil

/**
 * RN 网络请求的环境：接口的 baseUrl（App 当前选择的 base address）和公共请求头（付款码登录后设置，
 * 每个 RN 请求都带上；null 表示没有）。
 */
object RequestModuleEnv {

    val commonBaseUrl: String
        get() = UrlFormatUtil.getBaseUrl()

    private var commonHeaders: HashMap<String, Any>? = null

    fun getCommonHeaders(): HashMap<String, Any>? = commonHeaders

    fun setCommonHeader(headers: HashMap<String, Any>?) {
        commonHeaders = headers
    }
}
