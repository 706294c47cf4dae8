/*
 * Predicate true for components implementing IRemindersDependencies; toString returns that
 * interface's simple name.
 */
package com.tordaria.zabava

import ru.rt.video.app.reminders.api.di.IRemindersDependencies

class RemindersDependenciesFinder : (Any) -> kotlin.Boolean {
    override fun invoke(component: Any) = component is IRemindersDependencies

    override fun toString() = IRemindersDependencies::class.java.simpleName
}
