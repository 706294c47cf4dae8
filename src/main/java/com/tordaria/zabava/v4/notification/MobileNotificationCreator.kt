/*
 * Supplies the drawable resource id of the notification icon to the push module.
 */
package com.tordaria.zabava.v4.notification

import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.push.api.PushNotificationCreator

class MobileNotificationCreator : PushNotificationCreator {

    override fun getNotificationId(): Int {
        return R.drawable.notification_icon
    }
}
