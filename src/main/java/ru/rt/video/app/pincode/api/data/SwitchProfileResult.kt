/*
 * Reports the outcome of a profile switch with an optional push message; by default these are
 * false and null.
 */
package ru.rt.video.app.pincode.api.data

import ru.rt.video.app.networkdata.data.push.PushMessage

data class SwitchProfileResult(val success: Boolean = false, val pushMessage: PushMessage? = null)
