/*
 * Builds the reminders object graph from an IRemindersDependencies source, hands out the reminders
 * interactor, alarm manager and notification time helper, and fills a ReminderReceiver's fields.
 * Builder.build checks that dependencies were supplied, picks RemindersModule.INSTANCE and calls
 * the constructor. The constructor wraps each dependency getter in a small Provider and chains
 * these into the three module factories. Those three factories are wrapped in DoubleCheck, so each
 * object is created on first request and then reused for the life of this component. The plain
 * dependency providers call back into IRemindersDependencies on every get.
 */
package ru.rt.video.app.reminders.di;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.api.interceptor.SessionIdInterceptor;
import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.reminders.ReminderReceiver;
import ru.rt.video.app.reminders.ReminderReceiver_MembersInjector;
import ru.rt.video.app.reminders.api.INotificationTimeHelper;
import ru.rt.video.app.reminders.api.IRemindersAlarmManager;
import ru.rt.video.app.reminders.api.IRemindersInteractor;
import ru.rt.video.app.reminders.api.di.IRemindersDependencies;
import ru.rt.video.app.reminders.api.preference.IReminderPrefs;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.MemoryPolicyHelper;

public final class DaggerRemindersComponent implements RemindersComponent {
    /**
     * Not cached: each get asks the dependencies for the AlarmManager again. It is read only by
     * the alarm manager factory, whose result is cached.
     */
    private Provider<AlarmManager> alarmManagerProvider;

    private Provider<CacheManager> cacheManagerProvider;

    /**
     * Not cached either; used only as the first argument of the alarm manager factory.
     */
    private Provider<Context> contextProvider;

    /**
     * Kept for inject, which reads the push notification manager from it directly on every call
     * rather than through a provider.
     */
    private final IRemindersDependencies dependencies;

    private Provider<MemoryPolicyHelper> memoryPolicyHelperProvider;

    private Provider<INetworkPrefs> networkPrefsProvider;

    /**
     * Cached with DoubleCheck, so getNotificationTimeHelper and every inject call hand out the
     * same helper instance.
     */
    private Provider<INotificationTimeHelper> notificationTimeHelperProvider;

    private Provider<IReminderPrefs> reminderPrefsProvider;

    /**
     * This is the same cached provider that the interactor factory receives, so
     * getRemindersAlarmManager returns the instance the interactor was built with.
     */
    private Provider<IRemindersAlarmManager> remindersAlarmManagerProvider;

    /**
     * Cached: the first get pulls all seven inputs through the factory, and later gets return that
     * same interactor.
     */
    private Provider<IRemindersInteractor> remindersInteractorProvider;

    private Provider<IRemoteApi> remoteApiProvider;

    private Provider<IResourceResolver> resourceResolverProvider;

    private Provider<SessionIdInterceptor> sessionIdInterceptorProvider;

    /**
     * Only wires providers here. No IRemindersDependencies getter and no RemindersModule method is
     * called, so all real work is deferred until the first get on one of the cached providers.
     */
    private DaggerRemindersComponent(
            RemindersModule remindersModule,
            IRemindersDependencies iRemindersDependencies) {
        this.dependencies = iRemindersDependencies;
        this.remoteApiProvider =
                new ru_rt_video_app_reminders_api_di_IRemindersDependencies_getRemoteApi(
                        iRemindersDependencies);
        this.memoryPolicyHelperProvider =
                new ru_rt_video_app_reminders_api_di_IRemindersDependencies_getMemoryPolicyHelper(
                        iRemindersDependencies);
        this.cacheManagerProvider =
                new ru_rt_video_app_reminders_api_di_IRemindersDependencies_getCacheManager(
                        iRemindersDependencies);
        this.contextProvider =
                new ru_rt_video_app_reminders_api_di_IRemindersDependencies_getContext(
                        iRemindersDependencies);
        this.alarmManagerProvider =
                new ru_rt_video_app_reminders_api_di_IRemindersDependencies_getAlarmManager(
                        iRemindersDependencies);
        // Held in a local first because the interactor factory below must receive this exact
        // cached provider. Handing it an uncached factory would give the interactor a different
        // alarm manager from the one getRemindersAlarmManager returns.
        Provider<IRemindersAlarmManager> scopedAlarmManagerProvider = DoubleCheck.provider(
                RemindersModule_ProvideReminderAlarmManager$reminders_userReleaseFactory.create(
                        remindersModule, this.contextProvider, this.alarmManagerProvider));
        this.remindersAlarmManagerProvider = scopedAlarmManagerProvider;
        this.reminderPrefsProvider =
                new ru_rt_video_app_reminders_api_di_IRemindersDependencies_getReminderPrefs(
                        iRemindersDependencies);
        this.networkPrefsProvider =
                new ru_rt_video_app_reminders_api_di_IRemindersDependencies_getNetworkPrefs(
                        iRemindersDependencies);
        this.sessionIdInterceptorProvider =
                new ru_rt_video_app_reminders_api_di_IRemindersDependencies_getSessionIdInterceptor(
                        iRemindersDependencies);
        // The argument order must match the factory's create parameters. Wrapping in DoubleCheck
        // means every caller of getRemindersInteractor gets one instance per component.
        this.remindersInteractorProvider = DoubleCheck.provider(RemindersModule_ProvideRemindersInteractorFactory.create(
                remindersModule,
                this.remoteApiProvider,
                this.memoryPolicyHelperProvider,
                this.cacheManagerProvider,
                scopedAlarmManagerProvider,
                this.reminderPrefsProvider,
                this.networkPrefsProvider,
                this.sessionIdInterceptorProvider));
        this.resourceResolverProvider =
                new ru_rt_video_app_reminders_api_di_IRemindersDependencies_getResourceResolver(
                        iRemindersDependencies);
        // Needs only the resource resolver, which is wired just above; it is cached like the other
        // two module products.
        this.notificationTimeHelperProvider = DoubleCheck.provider(
                RemindersModule_ProvideNotificationTimeHelper$reminders_userReleaseFactory.create(
                        remindersModule, this.resourceResolverProvider));
    }

    /**
     * Package-private entry used by Builder.build; it forwards to the private constructor.
     */
    DaggerRemindersComponent(RemindersModule remindersModule,
            IRemindersDependencies iRemindersDependencies, byte marker) {
        this(remindersModule, iRemindersDependencies);
    }

    /**
     * Set the dependencies on the returned Builder, then call build.
     */
    public static Builder builder() {
        return new Builder((byte) 0);
    }

    @Override
    public final IRemindersInteractor getRemindersInteractor() {
        // The first call creates the interactor, and through its factory also creates the shared
        // alarm manager if that does not exist yet; later calls return the cached interactor.
        return this.remindersInteractorProvider.get();
    }

    /**
     * The time helper set first is the cached one. The push notification manager is fetched from
     * the dependencies again on every call. If the dependencies return null, a
     * NullPointerException with the given message is thrown, leaving only the time helper set on
     * the receiver.
     */
    @Override
    public final void inject(ReminderReceiver reminderReceiver) {
        ReminderReceiver_MembersInjector.setTimeHelper(reminderReceiver,
                this.notificationTimeHelperProvider.get());
        ReminderReceiver_MembersInjector.setPushNotificationManager(reminderReceiver,
                Preconditions.checkNotNull(this.dependencies.getPushNotificationManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final IRemindersAlarmManager getRemindersAlarmManager() {
        // Returns the cached alarm manager, creating it on first use with the context and
        // AlarmManager from the dependencies.
        return this.remindersAlarmManagerProvider.get();
    }

    @Override
    public final INotificationTimeHelper getNotificationTimeHelper() {
        // Returns the cached helper, building it on first use from the dependencies' resource
        // resolver.
        return this.notificationTimeHelperProvider.get();
    }

    /**
     * Collects the dependencies for build. The module field has no setter here, so build always
     * falls back to RemindersModule.INSTANCE.
     */
    public static final class Builder {

        private RemindersModule remindersModule;

        private IRemindersDependencies iRemindersDependencies;

        private Builder() {}

        Builder(byte marker) {
            this();
        }

        /**
         * Rejects null immediately with NullPointerException; calling it again replaces the
         * earlier value.
         */
        public final Builder iRemindersDependencies(IRemindersDependencies iRemindersDependencies) {
            this.iRemindersDependencies =
                    Preconditions.checkNotNull(iRemindersDependencies);
            return this;
        }

        /**
         * Throws IllegalStateException if iRemindersDependencies was never set. Each call creates
         * a new component, so cached objects are not shared between two components built from the
         * same Builder.
         */
        public final RemindersComponent build() {
            if (this.remindersModule == null) {
                this.remindersModule = RemindersModule.INSTANCE;
            }
            Preconditions.checkBuilderRequirement(this.iRemindersDependencies, IRemindersDependencies.class);
            return new DaggerRemindersComponent(this.remindersModule,
                    this.iRemindersDependencies, (byte) 0);
        }
    }

    /**
     * Adapts IRemindersDependencies.getNetworkPrefs to Provider. It is not cached, so each get
     * calls the getter again and throws NullPointerException if the getter returns null.
     */
    static class ru_rt_video_app_reminders_api_di_IRemindersDependencies_getNetworkPrefs implements
            Provider<INetworkPrefs> {

        private final IRemindersDependencies dependencies;

        ru_rt_video_app_reminders_api_di_IRemindersDependencies_getNetworkPrefs(
                IRemindersDependencies iRemindersDependencies) {
            this.dependencies = iRemindersDependencies;
        }

        @Override
        public final INetworkPrefs get() {
            return Preconditions.checkNotNull(this.dependencies.getNetworkPrefs(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter shape for the resource resolver; it is read only once, by the cached time
     * helper factory.
     */
    static class ru_rt_video_app_reminders_api_di_IRemindersDependencies_getResourceResolver implements
            Provider<IResourceResolver> {

        private final IRemindersDependencies dependencies;

        ru_rt_video_app_reminders_api_di_IRemindersDependencies_getResourceResolver(
                IRemindersDependencies iRemindersDependencies) {
            this.dependencies = iRemindersDependencies;
        }

        @Override
        public final IResourceResolver get() {
            return Preconditions.checkNotNull(this.dependencies.getResourceResolver(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the system AlarmManager; it is read only by the cached alarm manager factory.
     */
    static class ru_rt_video_app_reminders_api_di_IRemindersDependencies_getAlarmManager implements
            Provider<AlarmManager> {

        private final IRemindersDependencies dependencies;

        ru_rt_video_app_reminders_api_di_IRemindersDependencies_getAlarmManager(
                IRemindersDependencies iRemindersDependencies) {
            this.dependencies = iRemindersDependencies;
        }

        @Override
        public final AlarmManager get() {
            return Preconditions.checkNotNull(this.dependencies.getAlarmManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the Context; a null from the dependencies fails when the alarm manager is first
     * built, not at component build time.
     */
    static class ru_rt_video_app_reminders_api_di_IRemindersDependencies_getContext implements
            Provider<Context> {

        private final IRemindersDependencies dependencies;

        ru_rt_video_app_reminders_api_di_IRemindersDependencies_getContext(
                IRemindersDependencies iRemindersDependencies) {
            this.dependencies = iRemindersDependencies;
        }

        @Override
        public final Context get() {
            return Preconditions.checkNotNull(this.dependencies.getContext(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the remote API; it is the first provider the interactor factory reads.
     */
    static class ru_rt_video_app_reminders_api_di_IRemindersDependencies_getRemoteApi implements
            Provider<IRemoteApi> {

        private final IRemindersDependencies dependencies;

        ru_rt_video_app_reminders_api_di_IRemindersDependencies_getRemoteApi(
                IRemindersDependencies iRemindersDependencies) {
            this.dependencies = iRemindersDependencies;
        }

        @Override
        public final IRemoteApi get() {
            return Preconditions.checkNotNull(this.dependencies.getRemoteApi(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the session ID interceptor; it is the last input the interactor factory reads.
     */
    static class ru_rt_video_app_reminders_api_di_IRemindersDependencies_getSessionIdInterceptor implements
            Provider<SessionIdInterceptor> {

        private final IRemindersDependencies dependencies;

        ru_rt_video_app_reminders_api_di_IRemindersDependencies_getSessionIdInterceptor(
                IRemindersDependencies iRemindersDependencies) {
            this.dependencies = iRemindersDependencies;
        }

        @Override
        public final SessionIdInterceptor get() {
            return Preconditions.checkNotNull(this.dependencies.getSessionIdInterceptor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for reminder preferences, passed to the interactor factory.
     */
    static class ru_rt_video_app_reminders_api_di_IRemindersDependencies_getReminderPrefs implements
            Provider<IReminderPrefs> {

        private final IRemindersDependencies dependencies;

        ru_rt_video_app_reminders_api_di_IRemindersDependencies_getReminderPrefs(
                IRemindersDependencies iRemindersDependencies) {
            this.dependencies = iRemindersDependencies;
        }

        @Override
        public final IReminderPrefs get() {
            return Preconditions.checkNotNull(this.dependencies.getReminderPrefs(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the cache manager, passed to the interactor factory.
     */
    static class ru_rt_video_app_reminders_api_di_IRemindersDependencies_getCacheManager implements
            Provider<CacheManager> {

        private final IRemindersDependencies dependencies;

        ru_rt_video_app_reminders_api_di_IRemindersDependencies_getCacheManager(
                IRemindersDependencies iRemindersDependencies) {
            this.dependencies = iRemindersDependencies;
        }

        @Override
        public final CacheManager get() {
            return Preconditions.checkNotNull(this.dependencies.getCacheManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the memory policy helper, passed to the interactor factory second.
     */
    static class ru_rt_video_app_reminders_api_di_IRemindersDependencies_getMemoryPolicyHelper implements
            Provider<MemoryPolicyHelper> {

        private final IRemindersDependencies dependencies;

        ru_rt_video_app_reminders_api_di_IRemindersDependencies_getMemoryPolicyHelper(
                IRemindersDependencies iRemindersDependencies) {
            this.dependencies = iRemindersDependencies;
        }

        @Override
        public final MemoryPolicyHelper get() {
            return Preconditions.checkNotNull(this.dependencies.getMemoryPolicyHelper(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
