/*
 * Lets Moxy read and write RemindersFragment's presenter field. getPresenterFields returns one
 * locally scoped field entry tagged "presenter". providePresenter passes over the instance the
 * fragment already holds, and bind stores the instance Moxy settles on back into the same field.
 * Since providePresenter reads delegate.presenter directly, that field must already be set when
 * Moxy asks for it.
 */
package com.tordaria.zabava.v4.ui.reminders.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.reminders.presenter.RemindersPresenter

/**
 * Moxy binder for the fragment's single presenter field, hence capacity 1.
 */
class `RemindersFragment$$PresentersBinder` : PresenterBinder<RemindersFragment>() {
    override fun getPresenterFields(): List<PresenterField<RemindersFragment>> {
        val presenters = ArrayList<PresenterField<RemindersFragment>>(1)

        presenters.add(PresenterFieldBinder())

        return presenters
    }

    /**
     * PresenterType.LOCAL keys the stored presenter to this fragment rather than sharing it across
     * views.
     */
    inner class PresenterFieldBinder : PresenterField<RemindersFragment>(
        "presenter",
        PresenterType.LOCAL, null,
        RemindersPresenter::class.java
    ) {

        override fun providePresenter(delegate: RemindersFragment): MvpPresenter<*> {
            // Hands Moxy the injected instance instead of creating a new presenter.
            return delegate.presenter
        }

        override fun bind(delegate: RemindersFragment, presenter: MvpPresenter<*>) {
            // The cast throws if any other MvpPresenter type is passed.
            delegate.presenter = presenter as RemindersPresenter
        }
    }
}
