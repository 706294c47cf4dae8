/*
 * Connects RefillSumFragment to its RefillSumPresenter. providePresenter copies the fragment's
 * bankCard and paymentMethodsResponse onto the injected presenter and returns it, and bind stores
 * the presenter back into the fragment's field. The presenter sees the values the fragment holds
 * at the moment Moxy calls providePresenter.
 */
package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import ru.rt.video.app.feature.payment.presenter.RefillSumPresenter

/**
 * Moxy binder for the single presenter field of RefillSumFragment.
 */
class `RefillSumFragment$$PresentersBinder` : PresenterBinder<RefillSumFragment>() {
    /**
     * Returns a new mutable list with a new field object on each call.
     */
    override fun getPresenterFields(): MutableList<PresenterField<RefillSumFragment>> =
            mutableListOf(presenterBinder())

    inner class presenterBinder :
            PresenterField<RefillSumFragment>("presenter", PresenterType.LOCAL, null, RefillSumPresenter::class.java) {
        override fun bind(fragment: RefillSumFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any other presenter type.
            fragment.presenter = presenter as RefillSumPresenter
        }

        // Hands the fragment's arguments over to the injected presenter
        override fun providePresenter(fragment: RefillSumFragment): MvpPresenter<*> {
            // Reuses the injected instance instead of building one, so injection must come before
            // this call. bankCard may be null here.
            val presenter = fragment.presenter.apply {
                // Set before the presenter is returned, so whatever Moxy does with it next already
                // sees these values.
                bankCard = fragment.bankCard
                paymentMethodsResponse = fragment.paymentMethodsResponse
            }
            return presenter
        }
    }
}
