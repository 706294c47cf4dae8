/*
 * Tells Moxy how to obtain and assign the fragment's one presenter, kept locally under the tag
 * "presenter" and configured with the tab's filter when it is first provided.
 */
package com.tordaria.zabava.v4.ui.mediapositions.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsTabPresenter

class `MediaPositionsTabFragment$$PresentersBinder`: PresenterBinder<MediaPositionsTabFragment>() {

    override fun getPresenterFields() = ArrayList<PresenterField<MediaPositionsTabFragment>>(1).apply { add(presenterBinder()) }

    inner class presenterBinder : PresenterField<MediaPositionsTabFragment>("presenter", PresenterType.LOCAL, null, MediaPositionsTabPresenter::class.java) {

            override fun providePresenter(driver: MediaPositionsTabFragment): MvpPresenter<*> {
                // The filter is the type of the dictionary item read from the fragment's
                // arguments, so each tab's presenter works on one type only.
                driver.presenter.filter = driver.dictionaryItem.type
                return driver.presenter
            }

            override fun bind(driver: MediaPositionsTabFragment, presenter: MvpPresenter<*>) {
                driver.presenter = presenter as MediaPositionsTabPresenter
            }
    }
}
