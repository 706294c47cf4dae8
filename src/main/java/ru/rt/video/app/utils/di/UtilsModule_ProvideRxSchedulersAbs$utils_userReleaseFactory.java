/*
 * Produces RxSchedulersAbs on each get from the parameterless static
 * UtilsModule.provideRxSchedulers, failing with NullPointerException on a null result; the
 * component's DoubleCheck wrapper makes getRxSchedulers return a single shared instance.
 */
package ru.rt.video.app.utils.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class UtilsModule_ProvideRxSchedulersAbs$utils_userReleaseFactory implements Factory<RxSchedulersAbs> {
    private final UtilsModule module;

    private UtilsModule_ProvideRxSchedulersAbs$utils_userReleaseFactory(UtilsModule module) {
        this.module = module;
    }

    public static UtilsModule_ProvideRxSchedulersAbs$utils_userReleaseFactory create(UtilsModule module) {
        return new UtilsModule_ProvideRxSchedulersAbs$utils_userReleaseFactory(module);
    }

    @Override
    public RxSchedulersAbs get() {
        // There are no provider inputs, so this can be built before any dependency adapter.
        return Preconditions.checkNotNull(
                UtilsModule.provideRxSchedulers(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
