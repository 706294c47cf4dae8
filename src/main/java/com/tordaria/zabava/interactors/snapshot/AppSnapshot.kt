/*
 * Holds the app version name and login type in a mutable record.
 */
package com.tordaria.zabava.interactors.snapshot

import ru.rt.video.app.networkdata.data.auth.LoginType

data class AppSnapshot(
    var versionName: String,
    var loginType: LoginType
)
