/*
 * Receiver for one report, given as its parameter map.
 */
package com.mivator.datareport

/**
 * 上报入口：收到一条上报的参数
 */
interface DataReportExecute {

    fun hotData(map: Map<String, Any>)
}
