/*
 * Registers MenuTabletFragment's single LOCAL "presenter" field. The tag comes from the fragment's
 * companion rather than from an instance. providePresenter hands the library the object already in
 * the fragment's presenter field instead of building one, and bind then stores the chosen
 * presenter back.
 */
package com.tordaria.zabava.v4.ui.menu.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.menu.presenter.MenuPresenter

/**
 * Moxy binder for the fragment's single presenter field.
 */
class `MenuTabletFragment$$PresentersBinder` : PresenterBinder<MenuTabletFragment>() {

    override fun getPresenterFields(): List<PresenterField<MenuTabletFragment>> {
        val presentersList = ArrayList<PresenterField<MenuTabletFragment>>(1)
        presentersList.add(PresenterFieldBinder())
        return presentersList
    }

    inner class PresenterFieldBinder : PresenterField<MenuTabletFragment>("presenter", PresenterType.LOCAL, null, MenuPresenter::class.java) {

        /**
         * Same tag as the fragment's companion, so both resolve the one stored presenter.
         */
        override fun getTag(delegated: MenuTabletFragment): String = MenuTabletFragment.providePresenterTag().toString()
        /**
         * Returns the field as is, so the fragment must hold a MenuPresenter in it before the
         * library asks.
         */
        override fun providePresenter(delegated: MenuTabletFragment): MvpPresenter<*> = delegated.presenter
        /**
         * The cast holds because the field is registered with MenuPresenter.
         */
        override fun bind(delegated: MenuTabletFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as MenuPresenter
        }
    }
}
