/*
 * Predicate true for components implementing IRemindersProvider; toString returns that interface's
 * simple name.
 */
package com.tordaria.zabava

import ru.rt.video.app.reminders.api.di.IRemindersProvider

class ProfileRemindersProviderFinder : (Any) -> kotlin.Boolean {
    override fun invoke(component: Any) = component is IRemindersProvider

    override fun toString() = IRemindersProvider::class.java.simpleName
}
