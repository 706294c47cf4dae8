/*
 * Wires the utility objects from a UtilsModule and an IUtilsDependencies supplied through the
 * builder. initialize builds one provider per binding and wraps the module factories in
 * DoubleCheck, so each object is created on first request and then shared for the component's
 * life. The adapter classes read the context, config, package info and broadcast manager straight
 * from the dependencies. The public getters only call get on these providers, except
 * getMediaSession, which calls the media session factory directly each time with no caching.
 */
package ru.rt.video.app.utils.di;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nytimes.android.external.fs3.filesystem.FileSystem;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.utils.AppInfoHelper;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.ConnectionUtils;
import ru.rt.video.app.utils.IAppSignatureInspector;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IEventsBroadcastManager;
import ru.rt.video.app.utils.MemoryManager;
import ru.rt.video.app.utils.MemoryPolicyHelper;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class DaggerUtilsComponent implements UtilsComponent {
    private Provider<Context> getContextProvider;
    private Provider<LocalBroadcastManager> getLocalBroadcastManagerProvider;
    private Provider<PackageInfo> getPackageInfoProvider;
    private Provider<IConfigProvider> getConfigProvider;
    /**
     * Kept besides the providers because getMediaSession reads the context from it on every call.
     */
    private final IUtilsDependencies dependencies;
    private Provider<IAppSignatureInspector> provideAppSignatureInspectorProvider;
    private Provider<AppInfoHelper> provideAppInfoHelper$utils_userReleaseProvider;
    private Provider<RxSchedulersAbs> provideRxSchedulersAbs$utils_userReleaseProvider;
    private Provider<IEventsBroadcastManager> provideIEventsBroadcastManager$utils_userReleaseProvider;
    private Provider<CacheManager> provideStoreHolderManager$utils_userReleaseProvider;
    private final UtilsModule module;
    private Provider<MemoryManager> provideMemoryManager$utils_userReleaseProvider;
    private Provider<FileSystem> provideFileSystemProvider;
    private Provider<MemoryPolicyHelper> provideMemoryPolicyHelper$utils_userReleaseProvider;
    private Provider<ConnectionUtils> provideConnectionUtils$utils_userReleaseProvider;

    /**
     * Private so that instances come only from Builder.build, which has already checked that the
     * dependencies are non-null.
     */
    private DaggerUtilsComponent(UtilsModule module, IUtilsDependencies dependencies) {
        this.dependencies = dependencies;
        this.module = module;
        this.initialize(module, dependencies);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UtilsModule module, final IUtilsDependencies dependencies) {
        // Takes only the module, so it can come before the context adapter.
        this.provideRxSchedulersAbs$utils_userReleaseProvider = DoubleCheck.provider(UtilsModule_ProvideRxSchedulersAbs$utils_userReleaseFactory.create(module));
        // The adapter is not cached itself; it queries the dependencies and null-checks the result
        // on each get, but the DoubleCheck wrappers that use it build their value only once.
        this.getContextProvider = new ru_rt_video_app_utils_di_IUtilsDependencies_getContext(dependencies);
        this.provideMemoryManager$utils_userReleaseProvider = DoubleCheck.provider(UtilsModule_ProvideMemoryManager$utils_userReleaseFactory.create(module, getContextProvider));
        this.provideStoreHolderManager$utils_userReleaseProvider = DoubleCheck.provider(UtilsModule_ProvideStoreHolderManager$utils_userReleaseFactory.create(module));
        this.provideFileSystemProvider = DoubleCheck.provider(UtilsModule_ProvideFileSystemFactory.create(module, getContextProvider));
        this.provideConnectionUtils$utils_userReleaseProvider = DoubleCheck.provider(UtilsModule_ProvideConnectionUtils$utils_userReleaseFactory.create(module, getContextProvider));
        this.getConfigProvider = new ru_rt_video_app_utils_di_IUtilsDependencies_getConfigProvider(dependencies);
        this.getPackageInfoProvider = new ru_rt_video_app_utils_di_IUtilsDependencies_getPackageInfo(dependencies);
        // Argument order follows the factory's create signature: package info first, then config.
        this.provideAppSignatureInspectorProvider = DoubleCheck.provider(UtilsModule_ProvideAppSignatureInspectorFactory.create(module, getPackageInfoProvider, getConfigProvider));
        // The app info helper reuses the same shared signature inspector provider, so it and
        // getAppSignatureInspector see one inspector instance.
        this.provideAppInfoHelper$utils_userReleaseProvider = DoubleCheck.provider(UtilsModule_ProvideAppInfoHelper$utils_userReleaseFactory.create(module, getConfigProvider, provideAppSignatureInspectorProvider));
        this.provideMemoryPolicyHelper$utils_userReleaseProvider = DoubleCheck.provider(UtilsModule_ProvideMemoryPolicyHelper$utils_userReleaseFactory.create(module));
        this.getLocalBroadcastManagerProvider = new ru_rt_video_app_utils_di_IUtilsDependencies_getLocalBroadcastManager(dependencies);
        this.provideIEventsBroadcastManager$utils_userReleaseProvider = DoubleCheck.provider(UtilsModule_ProvideIEventsBroadcastManager$utils_userReleaseFactory.create(module, getLocalBroadcastManagerProvider));
    }

    @Override
    public RxSchedulersAbs getRxSchedulers() {
        // Returns the same schedulers object on every call because the provider is
        // DoubleCheck-wrapped; the other provider-backed getters below behave the same way.
        return provideRxSchedulersAbs$utils_userReleaseProvider.get();
    }

    @Override
    public MemoryManager getMemoryManager() {
        return provideMemoryManager$utils_userReleaseProvider.get();
    }

    @Override
    public CacheManager getCacheManager() {
        return provideStoreHolderManager$utils_userReleaseProvider.get();
    }

    @Override
    public MediaSessionCompat getMediaSession() {
        // Unlike the other getters, this builds through the static factory method on every call,
        // and a null context from the dependencies throws NullPointerException before the module
        // is reached.
        return UtilsModule_ProvideMediaSession$utils_userReleaseFactory.provideMediaSession(
                Preconditions.checkNotNull(dependencies.getContext(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public ConnectionUtils getConnectionUtils() {
        return provideConnectionUtils$utils_userReleaseProvider.get();
    }

    @Override
    public AppInfoHelper getAppInfoHelper() {
        return provideAppInfoHelper$utils_userReleaseProvider.get();
    }

    @Override
    public MemoryPolicyHelper getMemoryPolicyHelper() {
        return provideMemoryPolicyHelper$utils_userReleaseProvider.get();
    }

    @Override
    public IEventsBroadcastManager getEventsBroadcastManager() {
        return provideIEventsBroadcastManager$utils_userReleaseProvider.get();
    }

    @Override
    public IAppSignatureInspector getAppSignatureInspector() {
        return provideAppSignatureInspectorProvider.get();
    }

    public static final class Builder {
        private UtilsModule module;
        private IUtilsDependencies dependencies;

        private Builder() {
        }

        /**
         * No method of the builder sets module, so build always falls back to
         * UtilsModule.INSTANCE; it then fails with an exception if setDependencies was never
         * called.
         */
        public UtilsComponent build() {
            if (module == null) {
                this.module = UtilsModule.INSTANCE;
            }
            Preconditions.checkBuilderRequirement(dependencies, IUtilsDependencies.class);
            return new DaggerUtilsComponent(module, dependencies);
        }

        public Builder setDependencies(IUtilsDependencies dependencies) {
            // A null argument throws NullPointerException here rather than at build time.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }

    /**
     * Adapts IUtilsDependencies.getConfigProvider to a Provider, re-reading the value and
     * rejecting null on each get.
     */
    static class ru_rt_video_app_utils_di_IUtilsDependencies_getConfigProvider implements Provider<IConfigProvider> {
        private final IUtilsDependencies utilsDependencies;

        ru_rt_video_app_utils_di_IUtilsDependencies_getConfigProvider(IUtilsDependencies utilsDependencies) {
            this.utilsDependencies = utilsDependencies;
        }

        @Override
        public IConfigProvider get() {
            return Preconditions.checkNotNull(utilsDependencies.getConfigProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for the context, used by the memory manager, file system and connection
     * utility factories.
     */
    static class ru_rt_video_app_utils_di_IUtilsDependencies_getContext implements Provider<Context> {
        private final IUtilsDependencies utilsDependencies;

        ru_rt_video_app_utils_di_IUtilsDependencies_getContext(IUtilsDependencies utilsDependencies) {
            this.utilsDependencies = utilsDependencies;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(utilsDependencies.getContext(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter for the local broadcast manager, feeding the events broadcast manager factory.
     */
    static class ru_rt_video_app_utils_di_IUtilsDependencies_getLocalBroadcastManager implements Provider<LocalBroadcastManager> {
        private final IUtilsDependencies utilsDependencies;

        ru_rt_video_app_utils_di_IUtilsDependencies_getLocalBroadcastManager(IUtilsDependencies utilsDependencies) {
            this.utilsDependencies = utilsDependencies;
        }

        @Override
        public LocalBroadcastManager get() {
            return Preconditions.checkNotNull(utilsDependencies.getLocalBroadcastManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter for package info, which only the signature inspector factory consumes.
     */
    static class ru_rt_video_app_utils_di_IUtilsDependencies_getPackageInfo implements Provider<PackageInfo> {
        private final IUtilsDependencies utilsDependencies;

        ru_rt_video_app_utils_di_IUtilsDependencies_getPackageInfo(IUtilsDependencies utilsDependencies) {
            this.utilsDependencies = utilsDependencies;
        }

        @Override
        public PackageInfo get() {
            return Preconditions.checkNotNull(utilsDependencies.getPackageInfo(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
