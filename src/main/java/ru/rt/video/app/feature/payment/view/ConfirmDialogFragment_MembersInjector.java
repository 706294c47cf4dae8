/*
 * Writes the given presenter directly into ConfirmDialogFragment's presenter field.
 */
package ru.rt.video.app.feature.payment.view;

import ru.rt.video.app.feature.payment.presenter.ConfirmDialogPresenter;

public final class ConfirmDialogFragment_MembersInjector {
    public static void injectPresenter(ConfirmDialogFragment instance, ConfirmDialogPresenter confirmDialogPresenter) {
        instance.presenter = confirmDialogPresenter;
    }
}
