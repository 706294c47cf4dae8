/*
 * Exposes ActivatePromoCodeFragment's presenter property to Moxy as a single local
 * ActivatePromoCodePresenter field. providePresenter does no construction: it returns the
 * property's current value, so that value must exist before Moxy asks. bind stores Moxy's instance
 * back into the same property.
 */
package com.tordaria.zabava.v4.ui.settings.promo.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.settings.promo.presenter.ActivatePromoCodePresenter

open class `ActivatePromoCodeFragment$$PresentersBinder` : PresenterBinder<ActivatePromoCodeFragment>() {
    override fun getPresenterFields(): List<PresenterField<ActivatePromoCodeFragment>> {
        val presenterFields = ArrayList<PresenterField<ActivatePromoCodeFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * The tag "presenter" names the fragment property that is read and written. There is no
     * presenter id.
     */
    open inner class presenterBinder : PresenterField<ActivatePromoCodeFragment>("presenter", PresenterType.LOCAL, null, ActivatePromoCodePresenter::class.java) {
        override fun providePresenter(delegated: ActivatePromoCodeFragment): MvpPresenter<*> {
            return delegated.presenter
        }

        override fun bind(container: ActivatePromoCodeFragment, presenter: MvpPresenter<*>) {
            container.presenter = presenter as ActivatePromoCodePresenter
        }
    }
}
