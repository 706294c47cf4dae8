/*
 * Tells the MVP library that ProfileEditFragment holds a single LOCAL presenter, in the field
 * "presenter" of type ProfileEditPresenter, with no tag. The library reads the fragment's injected
 * instance through providePresenter and writes one back through bind.
 */
package com.tordaria.zabava.v4.ui.profiles.edit.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.profiles.edit.presenter.ProfileEditPresenter

class `ProfileEditFragment$$PresentersBinder` : PresenterBinder<ProfileEditFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ProfileEditFragment>> {
        return ArrayList<PresenterField<ProfileEditFragment>>(1).apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<ProfileEditFragment>("presenter", PresenterType.LOCAL, null, ProfileEditPresenter::class.java) {
        override fun providePresenter(delegated: ProfileEditFragment): MvpPresenter<*> {
            return delegated.presenter
        }

        override fun bind(container: ProfileEditFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the library hands over any presenter type other than
            // ProfileEditPresenter.
            container.presenter = presenter as ProfileEditPresenter
        }
    }
}
