/*
 * Device platform values; ANDROID is the only one defined.
 */
package ru.rt.video.app.networkdata.data

/**
 * toString() is sent as the platform of the device.
 */
enum class Platform {
    ANDROID
}
