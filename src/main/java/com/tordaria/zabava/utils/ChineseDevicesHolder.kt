package com.tordaria.zabava.utils

/**
 * devices stays null until it is assigned, so readers must handle null.
 */
class ChineseDevicesHolder {
    @Suppress("MemberVisibilityCanBePrivate")
    var devices: List<String>? = null
}
