package com.tordaria.zabava.dagger.v2.aggregators.reminders

import ru.rt.video.app.reminders.api.di.IRemindersDependencies

/**
 * The component interface behind DaggerRemindersDependenciesAggregator: it gives what IRemindersDependencies asks for.
 */
interface RemindersDependenciesAggregator : IRemindersDependencies
