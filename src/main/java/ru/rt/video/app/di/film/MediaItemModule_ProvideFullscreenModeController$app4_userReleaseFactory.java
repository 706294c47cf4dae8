/*
 * Builds a fullscreen mode controller on demand: get first pulls an activity holder and then a UI
 * calculator from their providers, hands both to the module and returns the module's result after
 * a null check. The factory keeps no instance between calls, so every get goes back to the module.
 */
package ru.rt.video.app.di.film;

import com.tordaria.zabava.v4.ui.common.fullscreen.BaseFullscreenModeController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.IActivityHolder;
import ru.rt.video.app.common.ui.UiCalculator;

/**
 * Supplies a BaseFullscreenModeController through the static
 * module.provideFullscreenModeController. The constructor is private, so create is the
 * only way to make an instance.
 */
public final class MediaItemModule_ProvideFullscreenModeController$app4_userReleaseFactory
        implements Factory<BaseFullscreenModeController> {
    private final MediaItemModule module;
    /**
     * Read only inside get, so the activity holder is looked up when a controller is built, not
     * when the factory is created.
     */
    private final Provider<IActivityHolder> activityHolderProvider;
    private final Provider<UiCalculator> uiCalculatorProvider;

    private MediaItemModule_ProvideFullscreenModeController$app4_userReleaseFactory(MediaItemModule module,
            Provider<IActivityHolder> activityHolderProvider, Provider<UiCalculator> uiCalculatorProvider) {
        this.module = module;
        this.activityHolderProvider = activityHolderProvider;
        this.uiCalculatorProvider = uiCalculatorProvider;
    }

    public static MediaItemModule_ProvideFullscreenModeController$app4_userReleaseFactory create(
            MediaItemModule module,
            Provider<IActivityHolder> activityHolderProvider, Provider<UiCalculator> uiCalculatorProvider) {
        return new MediaItemModule_ProvideFullscreenModeController$app4_userReleaseFactory(module,
                activityHolderProvider, uiCalculatorProvider);
    }

    @Override
    public BaseFullscreenModeController get() {
        // Both providers are resolved left to right before provideFullscreenModeController runs;
        // if the module returns null, checkNotNull throws NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(
                module.provideFullscreenModeController(activityHolderProvider.get(), uiCalculatorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
