/*
 * Binds ActivatePromoCodeTabletFragment's presenter property as one local field, with the same
 * ActivatePromoCodePresenter type as the phone fragment's binder. providePresenter reads the
 * property as it stands rather than creating anything. bind assigns Moxy's instance to it, and the
 * cast there relies on the declared presenter class.
 */
package com.tordaria.zabava.v4.ui.settings.promo.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.settings.promo.presenter.ActivatePromoCodePresenter

open class `ActivatePromoCodeTabletFragment$$PresentersBinder` : PresenterBinder<ActivatePromoCodeTabletFragment>() {
    override fun getPresenterFields(): List<PresenterField<ActivatePromoCodeTabletFragment>> {
        val presenterFields = ArrayList<PresenterField<ActivatePromoCodeTabletFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * The field is declared open, so a subclass may replace providePresenter or bind.
     */
    open inner class presenterBinder : PresenterField<ActivatePromoCodeTabletFragment>("presenter", PresenterType.LOCAL, null, ActivatePromoCodePresenter::class.java) {
        override fun providePresenter(delegated: ActivatePromoCodeTabletFragment): MvpPresenter<*> {
            return delegated.presenter
        }

        override fun bind(container: ActivatePromoCodeTabletFragment, presenter: MvpPresenter<*>) {
            container.presenter = presenter as ActivatePromoCodePresenter
        }
    }
}
