/*
 * Static helpers that fill PaymentMethodsDialogFragment's presenter, card adapter, UI helper and
 * router fields, one field per call. The methods do not depend on each other and can run in any
 * order.
 */
package ru.rt.video.app.feature.payment.view;

import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter;
import ru.rt.video.app.feature.payment.presenter.PaymentMethodsPresenter;

public final class PaymentMethodsDialogFragment_MembersInjector {
    public static void injectPresenter(
            PaymentMethodsDialogFragment instance, PaymentMethodsPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The adapter goes into the field named adapter.
     */
    public static void injectBankCardAdapter(
            PaymentMethodsDialogFragment instance, BankCardAdapter bankCardAdapter) {
        instance.adapter = bankCardAdapter;
    }

    /**
     * The UI helper goes into the field named paymentMethodsUiHelper.
     */
    public static void injectUiHelper(
            PaymentMethodsDialogFragment instance, PaymentMethodsUiHelper uiHelper) {
        instance.paymentMethodsUiHelper = uiHelper;
    }

    public static void injectRouter(PaymentMethodsDialogFragment instance, IPaymentsRouter router) {
        instance.router = router;
    }
}
