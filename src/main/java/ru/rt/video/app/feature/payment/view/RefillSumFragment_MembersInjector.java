/*
 * Static helpers that write the presenter and the payments router into RefillSumFragment's fields.
 * Each call sets one field and the calls can run in any order.
 */
package ru.rt.video.app.feature.payment.view;

import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter;
import ru.rt.video.app.feature.payment.presenter.RefillSumPresenter;

public final class RefillSumFragment_MembersInjector {
    public static void injectPresenter(RefillSumFragment instance, RefillSumPresenter refillSumPresenter) {
        instance.presenter = refillSumPresenter;
    }

    public static void injectRouter(RefillSumFragment instance, IPaymentsRouter router) {
        instance.router = router;
    }
}
