/*
 * Classifies a connection for analytics: fromNetworkInfo maps an ethernet NetworkInfo to CABLE,
 * any other type to WIRELESS and null info to null, and toString gives the lowercased enum name.
 */
package ru.rt.video.app.analytic.events

import android.net.ConnectivityManager.TYPE_ETHERNET
import android.net.NetworkInfo
import java.util.Locale

enum class AnalyticConnectionType {
    CABLE, WIRELESS;

    override fun toString(): String {
        return super.toString().lowercase(Locale.getDefault())
    }

    companion object {
        fun fromNetworkInfo(info: NetworkInfo?): AnalyticConnectionType? {
            val type = info?.type
            return if (type == TYPE_ETHERNET) CABLE else if (type != null) WIRELESS else null
        }
    }
}
