/*
 * Binds OfflineAssetsTabFragment's presenter for the MVP library by declaring one LOCAL
 * OfflineAssetsTabPresenter field with no tag. The library takes the field from
 * getPresenterFields, creates the instance through providePresenter and assigns it to the fragment
 * in bind.
 */
package com.tordaria.zabava.v4.ui.mycollection.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.mycollection.presenter.OfflineAssetsTabPresenter

class `OfflineAssetsTabFragment$$PresentersBinder` : PresenterBinder<OfflineAssetsTabFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<OfflineAssetsTabFragment>> {
        val presenterFields: ArrayList<PresenterField<OfflineAssetsTabFragment>> = ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<OfflineAssetsTabFragment>("presenter", PresenterType.LOCAL, null, OfflineAssetsTabPresenter::class.java) {
        /**
         * The instance comes from the fragment's providePresenter method, not from its presenter
         * field.
         */
        override fun providePresenter(delegated: OfflineAssetsTabFragment): MvpPresenter<*> = delegated.providePresenter()

        override fun bind(target: OfflineAssetsTabFragment, presenter: MvpPresenter<*>) {
            // Fails with ClassCastException for any other presenter class.
            target.presenter = presenter as OfflineAssetsTabPresenter
        }
    }
}
