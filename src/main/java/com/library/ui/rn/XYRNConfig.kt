/*
 * Exposes a React Native module whose blocking call hands JS the search configuration held by
 * BaseAppLoader as a JSON string, building a default one when none is loaded.
 */
package com.library.ui.rn

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.library.ui.base.BaseAppLoader
import com.library.ui.bean.SearchConfigResVO

import xy.rn.utils.GsonUtils

class XYRNConfig(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    ///同步方法
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getSearchConfig(): String {
        var configResVO = BaseAppLoader.getInstance().configResVO
        // When no config has been loaded, JS still gets an object: list type 2 with the sold-out
        // icon shown.
        if (null == configResVO) {
            configResVO = SearchConfigResVO()
            configResVO.setSearchShowListType(2)
            configResVO.setShowSoldOutIcon(true)
        }
        return GsonUtils.formatToJson(configResVO)
    }

    override fun getName(): String {
        return "XYRNConfig"
    }
}
