/*
 * Produces an IRemindersInteractor by reading seven inputs from their providers and passing them
 * to RemindersModule.provideRemindersInteractor. The constructor and create take provider through
 * provider7 in this order: remote API, memory policy helper, cache manager, alarm manager,
 * reminder prefs, network prefs and session ID interceptor. The module call uses the same order.
 * DaggerRemindersComponent wraps this factory in DoubleCheck, so the seven gets run only on the
 * first request. A null from the module method throws NullPointerException.
 */
package ru.rt.video.app.reminders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.api.interceptor.SessionIdInterceptor;
import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.reminders.api.IRemindersAlarmManager;
import ru.rt.video.app.reminders.api.IRemindersInteractor;
import ru.rt.video.app.reminders.api.preference.IReminderPrefs;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.MemoryPolicyHelper;

public final class RemindersModule_ProvideRemindersInteractorFactory implements Factory<IRemindersInteractor> {

    private final Provider<CacheManager> cacheManagerProvider;

    private final Provider<MemoryPolicyHelper> memoryPolicyHelperProvider;

    private final Provider<INetworkPrefs> networkPrefsProvider;

    private final RemindersModule module;

    private final Provider<IReminderPrefs> reminderPrefsProvider;

    /**
     * Receives the component's cached alarm manager provider, so the interactor and
     * getRemindersAlarmManager share one instance.
     */
    private final Provider<IRemindersAlarmManager> remindersAlarmManagerProvider;

    private final Provider<IRemoteApi> remoteApiProvider;

    private final Provider<SessionIdInterceptor> sessionIdInterceptorProvider;

    /**
     * Each providerN has a distinct type parameter, so the compiler rejects any mix-up in the
     * positional order.
     */
    private RemindersModule_ProvideRemindersInteractorFactory(
            RemindersModule remindersModule,
            Provider<IRemoteApi> provider,
            Provider<MemoryPolicyHelper> provider2,
            Provider<CacheManager> provider3,
            Provider<IRemindersAlarmManager> provider4,
            Provider<IReminderPrefs> provider5,
            Provider<INetworkPrefs> provider6,
            Provider<SessionIdInterceptor> provider7) {
        this.module = remindersModule;
        this.remoteApiProvider = provider;
        this.memoryPolicyHelperProvider = provider2;
        this.cacheManagerProvider = provider3;
        this.remindersAlarmManagerProvider = provider4;
        this.reminderPrefsProvider = provider5;
        this.networkPrefsProvider = provider6;
        this.sessionIdInterceptorProvider = provider7;
    }

    public static RemindersModule_ProvideRemindersInteractorFactory create(
            RemindersModule remindersModule,
            Provider<IRemoteApi> provider,
            Provider<MemoryPolicyHelper> provider2,
            Provider<CacheManager> provider3,
            Provider<IRemindersAlarmManager> provider4,
            Provider<IReminderPrefs> provider5,
            Provider<INetworkPrefs> provider6,
            Provider<SessionIdInterceptor> provider7) {
        return new RemindersModule_ProvideRemindersInteractorFactory(remindersModule, provider,
                provider2,
                provider3, provider4, provider5, provider6, provider7);
    }

    @Override
    public final IRemindersInteractor get() {
        // Arguments are evaluated left to right, so with DaggerRemindersComponent the remote API
        // getter runs first. If any provider throws, the later ones are never read and no
        // interactor is created; the cached provider will then try again on the next get.
        return Preconditions.checkNotNull(RemindersModule.provideRemindersInteractor(this.remoteApiProvider.get(),
                this.memoryPolicyHelperProvider.get(),
                this.cacheManagerProvider.get(),
                this.remindersAlarmManagerProvider.get(),
                this.reminderPrefsProvider.get(),
                this.networkPrefsProvider.get(),
                this.sessionIdInterceptorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
