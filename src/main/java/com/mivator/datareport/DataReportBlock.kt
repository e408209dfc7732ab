/*
 * Suspends the caller while a report map is posted on the IO dispatcher, because the post call
 * blocks.
 */
package com.mivator.datareport

import com.mivator.datareport.netutil.NetManagerUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 发送一条上报：在 IO 线程发往 NetManagerUtils 初始化的地址
 */
suspend fun reportDataBlock(map: MutableMap<String, Any>) {
    withContext(Dispatchers.IO) {
        NetManagerUtils.getInstance().post(map)
    }
}
