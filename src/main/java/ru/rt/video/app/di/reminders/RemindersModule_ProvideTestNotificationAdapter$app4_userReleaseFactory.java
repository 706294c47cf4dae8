/*
 * Produces a TestNotificationAdapter from a UI events handler and a UI calculator, resolved from
 * their providers and passed to the static RemindersModule.provideTestNotificationAdapter. It
 * takes the same two dependencies as the reminders adapter factory but asks the module for a
 * different adapter type.
 */
package ru.rt.video.app.di.reminders;

import com.tordaria.zabava.v4.ui.qa.notifications.TestNotificationAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

/**
 * As a Factory it is a Provider of TestNotificationAdapter, so each get() call yields whatever the
 * module method returns at that moment.
 */
public final class RemindersModule_ProvideTestNotificationAdapter$app4_userReleaseFactory implements Factory<TestNotificationAdapter> {
    private final RemindersModule module;
    private final Provider<UiEventsHandler> uiEventsHandlerProvider;
    private final Provider<UiCalculator> uiCalculatorProvider;

    /**
     * Private so only create builds instances. Arguments are not validated.
     */
    private RemindersModule_ProvideTestNotificationAdapter$app4_userReleaseFactory(RemindersModule module,
                                                                                   Provider<UiEventsHandler> uiEventsHandlerProvider,
                                                                                   Provider<UiCalculator> uiCalculatorProvider) {
        this.module = module;
        this.uiEventsHandlerProvider = uiEventsHandlerProvider;
        this.uiCalculatorProvider = uiCalculatorProvider;
    }

    @Override
    public TestNotificationAdapter get() {
        // The handler is resolved before the calculator. A null adapter from the module becomes a
        // NullPointerException with the message below rather than a null return.
        return Preconditions.checkNotNull(RemindersModule.provideTestNotificationAdapter(uiEventsHandlerProvider.get(), uiCalculatorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create provide test notification adapter$ app 4 _ user release factory.
     *
     * @param module                  the module
     * @param uiEventsHandlerProvider the ui events handler provider
     * @param uiCalculatorProvider    the ui calculator provider
     * @return the factory
     */
    public static RemindersModule_ProvideTestNotificationAdapter$app4_userReleaseFactory create(RemindersModule module,
                                                          Provider<UiEventsHandler> uiEventsHandlerProvider,
                                                          Provider<UiCalculator> uiCalculatorProvider) {
        // Stores the providers without calling them.
        return new RemindersModule_ProvideTestNotificationAdapter$app4_userReleaseFactory(module, uiEventsHandlerProvider, uiCalculatorProvider);
    }

}
