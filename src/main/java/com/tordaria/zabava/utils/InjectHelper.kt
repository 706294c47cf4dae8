/*
 * Reads the isInjected flag from the required CorePreferences instance.
 */
package com.tordaria.zabava.utils

object InjectHelper {
    fun isSettingEnabled(): Boolean {
        return CorePreferences.requireInstance().isInjected
    }
}
