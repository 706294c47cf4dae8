/*
 * Tells the MVP library how to fill MyCollectionFragment's presenter field. getPresenterFields
 * hands the library one field description, then the library asks providePresenter for an instance
 * and passes the instance in use to bind.
 */
package com.tordaria.zabava.v4.ui.mycollection.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionPresenter

/**
 * providePresenter returns the fragment's injected presenter, so that field must be set before
 * presenters are provided. bind writes the presenter actually used back into the same field.
 */
class `MyCollectionFragment$$PresentersBinder` : PresenterBinder<MyCollectionFragment>() {
    /**
     * Describes one LOCAL presenter stored in the field named presenter, with no tag (null) and of
     * class MyCollectionPresenter.
     */
    inner class presenterBinder : PresenterField<MyCollectionFragment>("presenter", PresenterType.LOCAL, null, MyCollectionPresenter::class.java) {
        override fun providePresenter(delegated: MyCollectionFragment): MvpPresenter<*> {
            return delegated.presenter
        }

        override fun bind(target: MyCollectionFragment, presenter: MvpPresenter<*>) {
            // Any other presenter type fails here with ClassCastException.
            target.presenter = (presenter as MyCollectionPresenter)
        }
    }

    override fun getPresenterFields(): List<PresenterField<MyCollectionFragment>> {
        // There is one presenter field, hence capacity 1.
        return object : ArrayList<PresenterField<MyCollectionFragment>>(1) {
            init {
                add(presenterBinder())
            }
        }
    }
}
