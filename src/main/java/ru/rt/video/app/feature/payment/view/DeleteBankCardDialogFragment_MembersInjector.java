/*
 * Writes the given DeleteBankCardPresenter directly into DeleteBankCardDialogFragment's presenter
 * field.
 */
package ru.rt.video.app.feature.payment.view;

import ru.rt.video.app.feature.payment.presenter.DeleteBankCardPresenter;

public final class DeleteBankCardDialogFragment_MembersInjector {

    public static void injectPresenter(
            DeleteBankCardDialogFragment instance,
            DeleteBankCardPresenter bankCardPresenter) {
        instance.presenter = bankCardPresenter;
    }
}
