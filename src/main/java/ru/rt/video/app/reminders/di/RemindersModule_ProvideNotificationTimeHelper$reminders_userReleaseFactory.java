/*
 * Produces an INotificationTimeHelper by passing the resource resolver from its provider to
 * RemindersModule.provideNotificationTimeHelper. DaggerRemindersComponent creates it through
 * create and wraps it in DoubleCheck, so within a component get runs only once. Called directly,
 * each get builds a new helper. A null result from the module method throws NullPointerException.
 */
package ru.rt.video.app.reminders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.reminders.api.INotificationTimeHelper;
import ru.rt.video.app.utils.IResourceResolver;

public final class RemindersModule_ProvideNotificationTimeHelper$reminders_userReleaseFactory
        implements Factory<INotificationTimeHelper> {

    private final Provider<IResourceResolver> resourceResolverProvider;

    private final RemindersModule module;

    private RemindersModule_ProvideNotificationTimeHelper$reminders_userReleaseFactory(
            RemindersModule remindersModule,
            Provider<IResourceResolver> provider) {
        this.module = remindersModule;
        this.resourceResolverProvider = provider;
    }

    public static RemindersModule_ProvideNotificationTimeHelper$reminders_userReleaseFactory create(
            RemindersModule remindersModule,
            Provider<IResourceResolver> provider) {
        return new RemindersModule_ProvideNotificationTimeHelper$reminders_userReleaseFactory(
                remindersModule, provider);
    }

    @Override
    public final INotificationTimeHelper get() {
        // The resolver is looked up here at call time rather than in create, so a failing
        // dependency surfaces only on first use.
        return Preconditions.checkNotNull(
                RemindersModule.provideNotificationTimeHelper(this.resourceResolverProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
