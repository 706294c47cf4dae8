/*
 * Injects the dependencies of the reminders screen, its tab fragment, and the test notification
 * fragment from the qa package. All three draw on the same RemindersModule bindings.
 */
package ru.rt.video.app.di.reminders

import com.tordaria.zabava.v4.ui.qa.notifications.view.TestNotificationFragment
import com.tordaria.zabava.v4.ui.reminders.view.RemindersFragment
import com.tordaria.zabava.v4.ui.reminders.view.RemindersTabFragment
import dagger.Subcomponent

@Subcomponent(modules = [RemindersModule::class])
interface RemindersComponent {

    fun inject(remindersFragment: RemindersFragment)

    fun inject(remindersTabFragment: RemindersTabFragment)

    fun inject(testNotificationFragment: TestNotificationFragment)
}
