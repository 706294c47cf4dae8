/*
 * Produces a RemindersAdapter by resolving a UI events handler and a UI calculator from their
 * providers and passing both to the static RemindersModule.provideRemindersAdapter. create stores
 * the providers, and each get() repeats the call and rejects a null adapter.
 */
package ru.rt.video.app.di.reminders;

import com.tordaria.zabava.v4.ui.reminders.adapters.RemindersAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class RemindersModule_ProvideRemindersAdapter$app4_userReleaseFactory implements Factory<RemindersAdapter> {
    private final RemindersModule module;
    private final Provider<UiEventsHandler> uiEventsHandlerProvider;
    private final Provider<UiCalculator> uiCalculatorProvider;

    /**
     * Private, so instances come only from create. Arguments are stored unchecked.
     */
    private RemindersModule_ProvideRemindersAdapter$app4_userReleaseFactory(RemindersModule module,
                                                                            Provider<UiEventsHandler> uiEventsHandlerProvider,
                                                                            Provider<UiCalculator> uiCalculatorProvider) {
        this.module = module;
        this.uiEventsHandlerProvider = uiEventsHandlerProvider;
        this.uiCalculatorProvider = uiCalculatorProvider;
    }

    @Override
    public RemindersAdapter get() {
        // The events handler is resolved before the calculator, matching the module method's
        // parameter order. A null adapter makes checkNotNull throw NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(RemindersModule.provideRemindersAdapter(uiEventsHandlerProvider.get(), uiCalculatorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create provide reminders adapter$ app 4 _ user release factory.
     *
     * @param module                  the module
     * @param uiEventsHandlerProvider the ui events handler provider
     * @param uiCalculatorProvider    the ui calculator provider
     * @return the factory
     */
    public static RemindersModule_ProvideRemindersAdapter$app4_userReleaseFactory create(RemindersModule module,
                                                   Provider<UiEventsHandler> uiEventsHandlerProvider,
                                                   Provider<UiCalculator> uiCalculatorProvider) {
        // Returns a new factory on each call; no provider is touched here.
        return new RemindersModule_ProvideRemindersAdapter$app4_userReleaseFactory(module, uiEventsHandlerProvider, uiCalculatorProvider);
    }

}
