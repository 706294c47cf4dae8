/*
 * Produces an IRemindersAlarmManager from a Context and an AlarmManager, both read from their
 * providers when get runs and passed to RemindersModule.provideReminderAlarmManager.
 * DaggerRemindersComponent wraps this factory in DoubleCheck and shares the result with the
 * reminders interactor factory. Without that wrapper, every get would build a new alarm manager. A
 * null from the module method throws NullPointerException.
 */
package ru.rt.video.app.reminders.di;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.reminders.api.IRemindersAlarmManager;

public final class RemindersModule_ProvideReminderAlarmManager$reminders_userReleaseFactory
        implements Factory<IRemindersAlarmManager> {

    private final Provider<AlarmManager> alarmManagerProvider;

    private final Provider<Context> contextProvider;

    private final RemindersModule module;

    private RemindersModule_ProvideReminderAlarmManager$reminders_userReleaseFactory(
            RemindersModule remindersModule,
            Provider<Context> provider,
            Provider<AlarmManager> provider2) {
        this.module = remindersModule;
        // The context comes before the AlarmManager in both the constructor and create, matching
        // the call in DaggerRemindersComponent.
        this.contextProvider = provider;
        this.alarmManagerProvider = provider2;
    }

    public static RemindersModule_ProvideReminderAlarmManager$reminders_userReleaseFactory create(
            RemindersModule remindersModule,
            Provider<Context> provider,
            Provider<AlarmManager> provider2) {
        return new RemindersModule_ProvideReminderAlarmManager$reminders_userReleaseFactory(
                remindersModule, provider, provider2);
    }

    @Override
    public final IRemindersAlarmManager get() {
        // The context provider is read before the AlarmManager provider; if the first throws, the
        // second is never called.
        return Preconditions.checkNotNull(RemindersModule.provideReminderAlarmManager(this.contextProvider.get(),
                this.alarmManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
