package xy.rn.utils

import com.google.gson.Gson

object GsonUtils {

    private val gson = Gson()

    /**
     * 对象转成 JSON 字符串，交给 RN
     */
    fun formatToJson(any: Any?): String = gson.toJson(any)
}
