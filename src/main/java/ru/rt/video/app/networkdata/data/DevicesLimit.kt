/*
 * Holds two integer counts: a device limit and an over-limit value.
 */
package ru.rt.video.app.networkdata.data

data class DevicesLimit(
    val deviceLimit: Int,
    val overLimit: Int
)
