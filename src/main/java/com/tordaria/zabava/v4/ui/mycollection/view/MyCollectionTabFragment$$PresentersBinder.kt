/*
 * Tells the MVP library how to fill MyCollectionTabFragment's presenter field: one LOCAL
 * MyCollectionTabPresenter with no tag. The library reads the list, gets the instance from
 * providePresenter and hands the one in use to bind.
 */
package com.tordaria.zabava.v4.ui.mycollection.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionTabPresenter

class `MyCollectionTabFragment$$PresentersBinder` : PresenterBinder<MyCollectionTabFragment>() {
    /**
     * A new list and a new field object are built on every call.
     */
    override fun getPresenterFields(): MutableList<PresenterField<MyCollectionTabFragment>> {
        val presenterFields: ArrayList<PresenterField<MyCollectionTabFragment>> = ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<MyCollectionTabFragment>("presenter", PresenterType.LOCAL, null, MyCollectionTabPresenter::class.java) {
        /**
         * The fragment's own providePresenter method supplies the instance; the presenter field is
         * not read here.
         */
        override fun providePresenter(delegated: MyCollectionTabFragment): MvpPresenter<*> = delegated.providePresenter()

        override fun bind(target: MyCollectionTabFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MyCollectionTabPresenter
        }
    }
}
