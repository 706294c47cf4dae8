/*
 * Registers ConfirmDialogFragment's "presenter" field with Moxy as LOCAL with a null tag. The
 * fragment's providePresenter() creates it, and bind casts it and stores it back.
 */
package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.rt.video.app.feature.payment.presenter.ConfirmDialogPresenter

class `ConfirmDialogFragment$$PresentersBinder` : PresenterBinder<ConfirmDialogFragment>() {

    inner class presenterBinder : PresenterField<ConfirmDialogFragment>("presenter", PresenterType.LOCAL, null, ConfirmDialogPresenter::class.java) {
        override fun bind(target: ConfirmDialogFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if another presenter type is supplied for this
            // field.
            target.presenter = presenter as ConfirmDialogPresenter
        }

        override fun providePresenter(target: ConfirmDialogFragment): MvpPresenter<*> = target.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<ConfirmDialogFragment>> = listOf(presenterBinder())
}
