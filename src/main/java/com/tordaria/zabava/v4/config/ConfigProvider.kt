/*
 * Returns fixed build metadata as constant strings (version name, certificate fingerprint, build
 * date and commit hash), with only the debug flag read from BuildConfig.
 */
package com.tordaria.zabava.v4.config

import com.tordaria.zabava.v4.BuildConfig

import ru.rt.video.app.utils.IConfigProvider

class ConfigProvider : IConfigProvider {
    override val versionName: String
        get() = "1.11.2"
    override val isDebug: Boolean
        get() = BuildConfig.DEBUG
    override val certificateFingerprint: String
        get() = "66:BD:B3:F0:5A:37:30:C7:BB:2A:59:F8:0C:B6:06:DE:92:D1:03:99"
    override val buildDate: String
        get() = "2019-08-22 21:53:19 +0300"
    override val commitHash: String
        get() = "5f7c46f5a6"
}
