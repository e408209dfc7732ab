package xy.rn.utils

object GsonUtils {

    /**
     * 对象转成 JSON 字符串，交给 RN
     */
    fun formatToJson(any: Any?): String = com.library.common.utils.GsonUtils.toJson(any)
}
