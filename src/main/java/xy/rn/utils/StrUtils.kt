package xy.rn.utils

object StrUtils {

    /**
     * 去掉开头的 "/"，以便接在以 "/" 结尾的 baseUrl 后面
     */
    fun removeFirst(str: String): String {
        return if (str.startsWith("/")) str.substring(1) else str
    }
}
