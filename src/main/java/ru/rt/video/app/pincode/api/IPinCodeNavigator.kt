/*
 * Abstracts navigation: callers pass a Bundle of arguments and an optional serializable callback
 * action.
 */
package ru.rt.video.app.pincode.api

import android.os.Bundle
import java.io.Serializable

interface IPinCodeNavigator {
    fun navigate(arguments: Bundle, callbackAction: Serializable?)
}
