/*
 * Contract that supplies an integer notification id; IPushDependencies hands out an instance.
 */
package ru.rt.video.app.push.api

interface PushNotificationCreator {
    fun getNotificationId(): Int
}
