/*
 * Lets Dagger obtain a UiEventsHandler from BankCardModule.provideUiEventsHandler, which takes no
 * arguments, so the factory holds only the module.
 */
package ru.rt.video.app.feature.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.common.ui.UiEventsHandler;

public final class BankCardModule_ProvideUiEventsHandler$feature_payments_userReleaseFactory
        implements Factory<UiEventsHandler> {
    private final BankCardModule module;

    private BankCardModule_ProvideUiEventsHandler$feature_payments_userReleaseFactory(
            BankCardModule module) {
        this.module = module;
    }

    public static BankCardModule_ProvideUiEventsHandler$feature_payments_userReleaseFactory create(
            BankCardModule module) {
        return new BankCardModule_ProvideUiEventsHandler$feature_payments_userReleaseFactory(module);
    }

    @Override
    public final UiEventsHandler get() {
        // Calls the module on every get, and a null result fails here with a NullPointerException.
        // Sharing one handler depends on the DoubleCheck wrapper the component adds.
        return (UiEventsHandler) Preconditions.checkNotNull(this.module.provideUiEventsHandler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
