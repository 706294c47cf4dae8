/*
 * Builds the reminders Dagger component from the registered component that implements
 * IRemindersDependencies.
 */
package com.tordaria.zabava

import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.reminders.api.di.IRemindersDependencies
import ru.rt.video.app.reminders.di.DaggerRemindersComponent

class RemindersComponentProvider : IHasComponent<Any> {
    /**
     * Lookup, cast and build all repeat on each call, so every call returns a new component.
     */
    override fun getComponent(): Any = DaggerRemindersComponent.builder()
            .iRemindersDependencies(CompatInjectionManager.getInstance().findComponent(RemindersDependenciesFinder()) as IRemindersDependencies)
            .build()
}
