/*
 * Declares grid sizes and Key lookups that return Data runs, whose lastMinute is inclusive: minute
 * 10 with length 5 gives 14.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view.layout

interface MultiEpgDataHelper {

    val dayCount: Int

    val minuteCount: Int

    val channelCount: Int

    fun getDataAt(offset: Key): Data

    fun getDataEndingAt(offset: Key): Data

    data class Data(val startKey: Key, val length: Int) {
        val lastMinute: Int = startKey.minute + length - 1
    }
}
