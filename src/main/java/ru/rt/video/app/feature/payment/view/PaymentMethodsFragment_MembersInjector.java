/*
 * Static helpers that fill PaymentMethodsFragment's card adapter, UI helper, router and presenter
 * fields, one field per call. They are independent of each other.
 */
package ru.rt.video.app.feature.payment.view;

import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter;
import ru.rt.video.app.feature.payment.presenter.PaymentMethodsPresenter;

public final class PaymentMethodsFragment_MembersInjector {
    /**
     * The bank card adapter is stored in the field named adapter.
     */
    public static void injectBankCardAdapter(
            PaymentMethodsFragment instance, BankCardAdapter bankCardAdapter) {
        instance.adapter = bankCardAdapter;
    }

    /**
     * The UI helper is stored in the field named paymentMethodsUiHelper.
     */
    public static void injectUiHelper(
            PaymentMethodsFragment instance, PaymentMethodsUiHelper uiHelper) {
        instance.paymentMethodsUiHelper = uiHelper;
    }

    public static void injectRouter(PaymentMethodsFragment instance, IPaymentsRouter router) {
        instance.router = router;
    }

    public static void injectPresenter(
            PaymentMethodsFragment instance, PaymentMethodsPresenter presenter) {
        instance.presenter = presenter;
    }
}
