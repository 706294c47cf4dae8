/*
 * Gives PopupFragment its injected members from a subcomponent built on NotificationModule.
 */
package ru.rt.video.app.di.notification

import com.tordaria.zabava.v4.notification.view.PopupFragment
import dagger.Subcomponent

@Subcomponent(modules = [(NotificationModule::class)])
interface NotificationComponent {
    fun inject(fragment: PopupFragment)
}
