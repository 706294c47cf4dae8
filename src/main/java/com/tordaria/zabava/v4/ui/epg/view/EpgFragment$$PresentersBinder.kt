/*
 * Moxy binder that lets the MVP framework create or reuse the fragment's EpgPresenter and store it
 * in the fragment's presenter field.
 */
package com.tordaria.zabava.v4.ui.epg.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter

class `EpgFragment$$PresentersBinder` : PresenterBinder<EpgFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<EpgFragment>> {
        return mutableListOf(
            presenterBinder())
    }

    /**
     * Declares a LOCAL presenter field named presenter with a null tag. bind stores the instance
     * the framework supplies, and providePresenter returns whatever the fragment currently holds.
     */
    inner class presenterBinder : PresenterField<EpgFragment>("presenter", PresenterType.LOCAL, null, EpgPresenter::class.java) {
        override fun bind(target: EpgFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the framework supplies a presenter of any other class.
            target.presenter = presenter as EpgPresenter
        }

        override fun providePresenter(target: EpgFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
}
