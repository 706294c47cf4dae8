/*
 * Registers PaymentMethodsDialogFragment's one LOCAL "presenter" field with Moxy. providePresenter
 * takes the fragment's injected PaymentMethodsPresenter and copies the screen data onto it. bind
 * then writes the instance Moxy keeps back to the fragment, so the fragment's field may end up
 * pointing at an older presenter than the injected one.
 */
package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import ru.rt.video.app.feature.payment.presenter.PaymentMethodsPresenter

class `PaymentMethodsDialogFragment$$PresentersBinder` : PresenterBinder<PaymentMethodsDialogFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PaymentMethodsDialogFragment>> {
        val presenters = ArrayList<PresenterField<PaymentMethodsDialogFragment>>(1)

        val presenter = object : PresenterField<PaymentMethodsDialogFragment>(
            "presenter", PresenterType.LOCAL, null,
            PaymentMethodsPresenter::class.java
        ) {
            // Runs only when Moxy creates a new presenter, so the screen data is copied from the
            // arguments once; a presenter reused after recreation keeps its earlier data.
            override fun providePresenter(target: PaymentMethodsDialogFragment): MvpPresenter<*> {
                return target.presenter.apply {
                    // The names differ: the fragment's paymentMethodData feeds the presenter's
                    // paymentMethodsData.
                    paymentMethodsData = target.paymentMethodData
                }
            }

            override fun bind(target: PaymentMethodsDialogFragment, presenter: MvpPresenter<*>?) {
                target.presenter = presenter as PaymentMethodsPresenter
            }
        }

        presenters.add(presenter)

        return presenters
    }
}
