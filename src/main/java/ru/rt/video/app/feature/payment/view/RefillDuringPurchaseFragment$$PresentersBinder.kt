/*
 * Lets Moxy fill the fragment's presenter field. Moxy calls getPresenterFields to get the one
 * field description, then calls providePresenter when it needs a presenter and bind to store it
 * back. The instance passed around is the one already injected into the fragment, so injection
 * must come before Moxy asks for it.
 */
package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import ru.rt.video.app.feature.payment.presenter.RefillDuringPurchasePresenter

class `RefillDuringPurchaseFragment$$PresentersBinder` : PresenterBinder<RefillDuringPurchaseFragment>() {

    override fun getPresenterFields(): List<PresenterField<RefillDuringPurchaseFragment>> {
        // Capacity 1 because there is exactly one presenter field; the list and the field object
        // are new on each call.
        val presenterFields = ArrayList<PresenterField<RefillDuringPurchaseFragment>>(1)
        val presenterField = presenterBinder()
        presenterFields.add(presenterField)
        return presenterFields
    }

    /**
     * The name "presenter" and the class match the fragment's field.
     */
    inner class presenterBinder : PresenterField<RefillDuringPurchaseFragment>(
        "presenter", PresenterType.LOCAL, null,
        RefillDuringPurchasePresenter::class.java
    ) {
        /**
         * The cast throws ClassCastException for a presenter of any other type.
         */
        override fun bind(fragment: RefillDuringPurchaseFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = (presenter as RefillDuringPurchasePresenter)
        }

        /**
         * Returns the injected instance. Calling this before injection throws on the lateinit
         * field.
         */
        override fun providePresenter(fragment: RefillDuringPurchaseFragment): MvpPresenter<*> {
            return fragment.presenter
        }
    }
}
