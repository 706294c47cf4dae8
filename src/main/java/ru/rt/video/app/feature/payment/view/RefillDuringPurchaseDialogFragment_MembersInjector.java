/*
 * Writes the refill-during-purchase presenter directly into the dialog fragment's presenter field.
 */
package ru.rt.video.app.feature.payment.view;

import ru.rt.video.app.feature.payment.presenter.RefillDuringPurchasePresenter;

public final class RefillDuringPurchaseDialogFragment_MembersInjector {
    public static void injectPresenter(RefillDuringPurchaseDialogFragment instance, RefillDuringPurchasePresenter presenter) {
        instance.presenter = presenter;
    }
}
