/*
 * Registers MediaPositionsFragment's presenter with Moxy as a LOCAL presenter with no presenter
 * id. Moxy reads the fragment's own instance through providePresenter only when it holds none
 * under the tag, and bind writes its kept instance back.
 */
package com.tordaria.zabava.v4.ui.mediapositions.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsPresenter

/**
 * Tells Moxy about the single presenter field. The name "presenter" and the presenter class passed
 * below describe the fragment's presenter field.
 */
open class `MediaPositionsFragment$$PresentersBinder`: PresenterBinder<MediaPositionsFragment>() {
    override fun getPresenterFields(): List<PresenterField<MediaPositionsFragment>> {
        val presenters: MutableList<PresenterField<MediaPositionsFragment>> =
            ArrayList(1)
        // The list is sized for the one field, and a new binder object is made on each call.
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<MediaPositionsFragment>("presenter", PresenterType.LOCAL, null, MediaPositionsPresenter::class.java) {
        override fun providePresenter(delegated: MediaPositionsFragment): MvpPresenter<*> {
            // Reads the property as it stands, so it must be set before Moxy asks for it.
            return delegated.presenter
        }

        override fun bind(container: MediaPositionsFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of any other type.
            container.presenter = presenter as MediaPositionsPresenter
        }
    }
}
