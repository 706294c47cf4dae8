/*
 * Exposes three dependencies as read-only properties that other components can depend on: the pin
 * code navigator, the config provider and the push notification creator.
 */
package com.tordaria.zabava.dagger.v2

import ru.rt.video.app.pincode.api.IPinCodeNavigator
import ru.rt.video.app.push.api.PushNotificationCreator
import ru.rt.video.app.utils.IConfigProvider

/**
 * Provides data that requires Core module
 */
interface ICoreComponentProvider {
    val pinCodeNavigator: IPinCodeNavigator

    val configProvider: IConfigProvider

    val pushNotificationCreator: PushNotificationCreator
}
