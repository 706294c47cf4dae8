/*
 * Static helpers that write a presenter and a payments router straight into BankCardFragment's
 * fields. The two calls are independent and can run in any order.
 */
package ru.rt.video.app.feature.payment.view;

import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter;
import ru.rt.video.app.feature.payment.presenter.BankCardPresenter;

public final class BankCardFragment_MembersInjector {

    public static void injectPresenter(
            BankCardFragment instance, BankCardPresenter bankCardPresenter) {
        instance.presenter = bankCardPresenter;
    }

    public static void injectRouter(BankCardFragment instance, IPaymentsRouter router) {
        instance.router = router;
    }
}
