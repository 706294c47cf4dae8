/*
 * Tells Moxy how to fill the fragment's presenter field: getPresenterFields returns one field
 * description, whose providePresenter asks the fragment for its presenter and whose bind writes
 * the result back into the fragment.
 */
package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.rt.video.app.feature.payment.presenter.PaymentMethodsPresenter

class `PaymentMethodsFragment$$PresentersBinder` : PresenterBinder<PaymentMethodsFragment>() {

    /**
     * PresenterType.LOCAL with a null tag ties the presenter to this fragment's own delegate.
     */
    inner class presenterBinder : PresenterField<PaymentMethodsFragment>("presenter", PresenterType.LOCAL, null, PaymentMethodsPresenter::class.java) {
        override fun bind(target: PaymentMethodsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for a presenter of any other type.
            target.presenter = presenter as PaymentMethodsPresenter
        }

        override fun providePresenter(target: PaymentMethodsFragment): MvpPresenter<*> = target.providePresenter()
    }

    /**
     * Makes a new field object on every call.
     */
    override fun getPresenterFields(): List<PresenterField<PaymentMethodsFragment>> = listOf(presenterBinder())
}
