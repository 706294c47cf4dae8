/*
 * Declares to the MVP library the single presenter field of ProfileCreateTabletFragment. The
 * library takes the list from getPresenterFields, gets the instance from providePresenter and
 * passes it to bind, which writes it into the fragment's presenter field. Because providePresenter
 * reads that same field, injection has to happen first.
 */
package com.tordaria.zabava.v4.ui.profiles.create.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.profiles.create.presenter.ProfileCreatePresenter

class `ProfileCreateTabletFragment$$PresentersBinder` : PresenterBinder<ProfileCreateTabletFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ProfileCreateTabletFragment>> {
        // The capacity is 1 because this fragment has exactly one presenter field.
        val presenterFields = ArrayList<PresenterField<ProfileCreateTabletFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * The field is named presenter and has LOCAL type, no tag (null) and class
     * ProfileCreatePresenter. The list is rebuilt on every getPresenterFields call.
     */
    inner class presenterBinder : PresenterField<ProfileCreateTabletFragment>("presenter", PresenterType.LOCAL, null, ProfileCreatePresenter::class.java) {

        /**
         * Returns the injected instance, so the presenter comes from injection, and the field must
         * be set before this is read.
         */
        override fun providePresenter(delegated: ProfileCreateTabletFragment): MvpPresenter<*> =
            delegated.presenter

        override fun bind(target: ProfileCreateTabletFragment, presenter: MvpPresenter<*>) {
            // The cast is unchecked. Binding any other presenter type throws ClassCastException.
            target.presenter = presenter as ProfileCreatePresenter
        }
    }
}
