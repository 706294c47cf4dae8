/*
 * The push module's component. It exposes the IPushProvider getters and injects into the
 * instance-id and messaging services.
 */
package ru.rt.video.app.push.di

import ru.rt.video.app.push.api.di.IPushProvider
import ru.rt.video.app.push.service.InstanceIdService
import ru.rt.video.app.push.service.MessagingService

interface PushComponent : IPushProvider {
    fun injectInstanceIdService(instanceIdService: InstanceIdService)
    fun injectMessagingService(messagingService: MessagingService)
}
