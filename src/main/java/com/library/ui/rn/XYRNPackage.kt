/*
 * React Native package that registers the app's two native modules, XYRNRequest and XYRNConfig,
 * each built with the React application context. It contributes no view managers, so it adds no
 * native UI components.
 */
package com.library.ui.rn

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

import xy.rn.bridges.XYRNRequest

/**
 * App 提供给 RN 的原生模块：网络请求 XYRNRequest 和配置 XYRNConfig，JS 按各自的 getName() 找到它们。
 */
class XYRNPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return listOf(XYRNRequest(reactContext), XYRNConfig(reactContext))
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
