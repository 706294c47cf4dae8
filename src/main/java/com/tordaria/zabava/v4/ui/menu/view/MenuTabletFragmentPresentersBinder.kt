package com.tordaria.zabava.v4.ui.menu.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.tordaria.zabava.v4.ui.menu.presenter.MenuPresenter

/**
 * Moxy binder for the fragment's single presenter field.
 */
class MenuTabletFragmentPresentersBinder : PresenterBinder<MenuTabletFragment>() {

    override fun a(): List<PresenterField<MenuTabletFragment>> {
        val presentersList = ArrayList<PresenterField<MenuTabletFragment>>(1)
        presentersList.add(PresenterFieldBinder())
        return presentersList
    }

    inner class PresenterFieldBinder : PresenterField<MenuTabletFragment>("presenter", MenuPresenter::class.java) {

        /**
         * Same tag as the fragment's companion, so both resolve the one stored presenter.
         */
        override fun a(): String = MenuTabletFragment.showProgress2().toString()
        override fun a(delegated: MenuTabletFragment): MvpPresenter<*> = delegated.presenter
        /**
         * The cast holds because the field is registered with MenuPresenter.
         */
        override fun a(delegated: MenuTabletFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as MenuPresenter
        }
    }
}
