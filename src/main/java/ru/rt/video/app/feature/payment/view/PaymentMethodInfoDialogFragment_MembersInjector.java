/*
 * Static helpers that each fill one field of PaymentMethodInfoDialogFragment: the payments flow
 * interactor, the presenter or the payments router. The methods do not depend on each other, so
 * they can be called in any order. None of them checks for null; whatever value is passed in is
 * stored as is.
 */
package ru.rt.video.app.feature.payment.view;

import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter;
import ru.rt.video.app.feature.payment.presenter.PaymentMethodInfoPresenter;
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor;

public final class PaymentMethodInfoDialogFragment_MembersInjector {
    /**
     * Stores the interactor in the field named paymentsFlowInteractor, not in a field matching the
     * parameter type.
     */
    public static void injectFlowInteractor(
            PaymentMethodInfoDialogFragment instance,
            IPaymentsFlowInteractor paymentsFlowInteractor) {
        instance.paymentsFlowInteractor = paymentsFlowInteractor;
    }

    public static void injectPresenter(
            PaymentMethodInfoDialogFragment instance,
            PaymentMethodInfoPresenter paymentMethodInfoPresenter) {
        instance.presenter = paymentMethodInfoPresenter;
    }

    public static void injectRouter(PaymentMethodInfoDialogFragment instance, IPaymentsRouter router) {
        instance.router = router;
    }
}
