/*
 * Creates a BaseFullscreenModeController by passing an IActivityHolder and a UiCalculator to
 * EpgModule.provideFullscreenModeController. The declared result is the base type, so the module
 * method alone decides the concrete controller. create stores the two providers, and each get()
 * reads both again and builds through the module again.
 */
package ru.rt.video.app.di.epg;

import com.tordaria.zabava.v4.ui.common.fullscreen.BaseFullscreenModeController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.IActivityHolder;
import ru.rt.video.app.common.ui.UiCalculator;

public final class EpgModule_ProvideFullscreenModeController$app4_userReleaseFactory implements Factory<BaseFullscreenModeController> {
    private final Provider<IActivityHolder> activityHolderProvider;
    private final EpgModule module;
    private final Provider<UiCalculator> uiCalculatorProvider;

    /**
     * provider is the activity holder and provider2 the calculator. The Provider types differ, so
     * swapping them will not compile.
     */
    private EpgModule_ProvideFullscreenModeController$app4_userReleaseFactory(EpgModule epgModule, Provider<IActivityHolder> provider, Provider<UiCalculator> provider2) {
        this.module = epgModule;
        this.activityHolderProvider = provider;
        this.uiCalculatorProvider = provider2;
    }

    public static EpgModule_ProvideFullscreenModeController$app4_userReleaseFactory create(EpgModule epgModule, Provider<IActivityHolder> provider, Provider<UiCalculator> provider2) {
        return new EpgModule_ProvideFullscreenModeController$app4_userReleaseFactory(epgModule, provider, provider2);
    }

    @Override // javax.inject.Provider
    public BaseFullscreenModeController get() {
        // The activity holder is resolved before the calculator. If the first provider throws, the
        // calculator is never requested.
        BaseFullscreenModeController provideFullscreenModeController = EpgModule.provideFullscreenModeController(this.activityHolderProvider.get(), this.uiCalculatorProvider.get());
        // A null controller fails here as a NullPointerException with this message.
        Preconditions.checkNotNull(provideFullscreenModeController, "Cannot return null from a non-@Nullable @Provides method");
        return provideFullscreenModeController;
    }
}
