/*
 * Turns the local broadcast manager from its provider into an IEventsBroadcastManager via the
 * static UtilsModule.provideEventsBroadcastManager on each get, rejecting null with
 * NullPointerException. The component creates it from its broadcast manager adapter and wraps it
 * in DoubleCheck, so getEventsBroadcastManager hands out one shared instance.
 */
package ru.rt.video.app.utils.di;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.utils.IEventsBroadcastManager;

public final class UtilsModule_ProvideIEventsBroadcastManager$utils_userReleaseFactory implements Factory<IEventsBroadcastManager> {
    private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;
    private final UtilsModule module;

    private UtilsModule_ProvideIEventsBroadcastManager$utils_userReleaseFactory(UtilsModule module, Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
        this.module = module;
        this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    }

    public static UtilsModule_ProvideIEventsBroadcastManager$utils_userReleaseFactory create(UtilsModule module, Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
        return new UtilsModule_ProvideIEventsBroadcastManager$utils_userReleaseFactory(module, localBroadcastManagerProvider);
    }

    @Override
    public IEventsBroadcastManager get() {
        // The broadcast manager is fetched only here, so a null one from the dependencies surfaces
        // on the first request rather than when the component is built.
        return Preconditions.checkNotNull(
                UtilsModule.provideEventsBroadcastManager(localBroadcastManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
