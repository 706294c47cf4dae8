/*
 * Reports free bytes on the data partition as block size times available blocks.
 */
package com.tordaria.zabava.ext.util

import android.os.Environment
import android.os.StatFs

fun getAvailableSpace(): Long {
    val path = Environment.getDataDirectory()
    val stat = StatFs(path.absolutePath)
    return stat.blockSizeLong * stat.availableBlocksLong
}
