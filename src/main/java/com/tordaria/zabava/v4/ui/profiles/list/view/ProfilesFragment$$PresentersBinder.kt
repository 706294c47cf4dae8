/*
 * Connects ProfilesFragment to Moxy through a single presenter field. getPresenterFields returns
 * one presenterBinder. When Moxy has no presenter stored for that field, it reads the fragment's
 * current presenter through providePresenter and keeps it. It then writes the kept instance back
 * into the fragment with bind.
 */
package com.tordaria.zabava.v4.ui.profiles.list.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.profiles.list.presenter.ProfilesPresenter

open class `ProfilesFragment$$PresentersBinder` : PresenterBinder<ProfilesFragment>() {
    override fun getPresenterFields(): List<PresenterField<ProfilesFragment>> {
        val presenterFields = ArrayList<PresenterField<ProfilesFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * The tag "presenter" with PresenterType.LOCAL ties the kept presenter to this fragment's own
     * delegate. The cast in bind throws ClassCastException for any presenter that is not a
     * ProfilesPresenter.
     */
    open inner class presenterBinder : PresenterField<ProfilesFragment>("presenter", PresenterType.LOCAL, null, ProfilesPresenter::class.java) {
        override fun providePresenter(delegated: ProfilesFragment): MvpPresenter<*> {
            return delegated.presenter
        }

        override fun bind(container: ProfilesFragment, presenter: MvpPresenter<*>) {
            container.presenter = presenter as ProfilesPresenter
        }
    }
}
