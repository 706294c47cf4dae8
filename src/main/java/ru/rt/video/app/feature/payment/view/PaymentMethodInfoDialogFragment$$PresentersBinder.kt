/*
 * Registers one LOCAL presenter field named "presenter" with a null tag. providePresenter is the
 * only place accountSummary reaches the presenter, so the fragment must hold its summary before
 * Moxy asks for a new presenter. bind then writes back whichever instance Moxy keeps.
 */
package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import ru.rt.video.app.feature.payment.presenter.PaymentMethodInfoPresenter

/**
 * Supplies Moxy with the injected presenter for the "presenter" field.
 */
class `PaymentMethodInfoDialogFragment$$PresentersBinder` : PresenterBinder<PaymentMethodInfoDialogFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PaymentMethodInfoDialogFragment>> {
        val presenters = ArrayList<PresenterField<PaymentMethodInfoDialogFragment>>(1)

        // An anonymous field object, so every call of getPresenterFields makes a new one.
        val presenter = object : PresenterField<PaymentMethodInfoDialogFragment>(
            "presenter", PresenterType.LOCAL, null,
            PaymentMethodInfoPresenter::class.java
        ) {
            // Runs only when Moxy creates a new presenter, copying the summary from the arguments
            // at that point; a presenter reused after recreation keeps its earlier summary.
            override fun providePresenter(target: PaymentMethodInfoDialogFragment): MvpPresenter<*> {
                return target.presenter
                        .apply { accountSummary = target.accountSummary }
            }

            // Swaps the injected instance for the one Moxy keeps, which may be an older one after
            // recreation.
            override fun bind(target: PaymentMethodInfoDialogFragment, presenter: MvpPresenter<*>?) {
                target.presenter = presenter as PaymentMethodInfoPresenter
            }
        }

        presenters.add(presenter)

        return presenters
    }
}
