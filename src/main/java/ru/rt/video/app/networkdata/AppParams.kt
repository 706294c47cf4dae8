/*
 * Holds the process-wide build version and device type, which can be set exactly once through
 * initParams.
 */
package ru.rt.video.app.networkdata

import ru.rt.video.app.networkdata.data.DeviceType

object AppParams {
    private var initialized = false

    /**
     * Reading either property before initParams throws UninitializedPropertyAccessException,
     * because both are lateinit.
     */
    lateinit var deviceType: DeviceType
        private set

    lateinit var buildVersion: String
        private set

    fun initParams(buildVersion: String, deviceType: DeviceType) {
        // A second call throws, so the first values stay fixed for the process.
        if (initialized) {
            throw IllegalStateException("App params already set")
        }

        this.buildVersion = buildVersion
        this.deviceType = deviceType
        initialized = true
    }
}
