/*
 * Exposes DownloadOptionsFragment's presenter to Moxy under the tag presenter, as a LOCAL
 * presenter with no presenter id. The class is open but getPresenterFields is final, so subclasses
 * keep this single field.
 */
package com.tordaria.zabava.v4.ui.download.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.download.presenter.DownloadOptionsPresenter

open class `DownloadOptionsFragment$$PresentersBinder` : PresenterBinder<DownloadOptionsFragment>() {
    final override fun getPresenterFields(): MutableList<PresenterField<DownloadOptionsFragment>> {
        val presenterFields = ArrayList<PresenterField<DownloadOptionsFragment>>(1)
        // Each call builds a new presenterBinder, an inner class tied to this binder instance.
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Binds the fragment's only presenter field, named "presenter", so Moxy can take the injected
     * instance from the fragment and write back the one it keeps across recreation.
     */
    inner class presenterBinder : PresenterField<DownloadOptionsFragment>("presenter", PresenterType.LOCAL, null, DownloadOptionsPresenter::class.java) {
        override fun providePresenter(delegated: DownloadOptionsFragment): MvpPresenter<*> {
            return delegated.presenter
        }

        override fun bind(delegated: DownloadOptionsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any presenter that is not a
            // DownloadOptionsPresenter.
            delegated.presenter = presenter as DownloadOptionsPresenter
        }
    }
}
