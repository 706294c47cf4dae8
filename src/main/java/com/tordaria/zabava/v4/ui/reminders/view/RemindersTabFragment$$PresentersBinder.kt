/*
 * Ties RemindersTabFragment's presenter field to Moxy through one local field entry.
 * providePresenter takes the presenter the fragment already holds, copies the fragment's
 * remindersItem onto it and returns it. bind writes the instance Moxy keeps back into the
 * fragment. The copy happens only inside providePresenter, so a presenter Moxy reuses from its
 * store keeps the remindersItem it was given when first provided.
 */
package com.tordaria.zabava.v4.ui.reminders.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.reminders.presenter.RemindersTabPresenter

class `RemindersTabFragment$$PresentersBinder` : PresenterBinder<RemindersTabFragment>() {

    public open inner class presenterBinder : PresenterField<RemindersTabFragment>("presenter", PresenterType.LOCAL, null, RemindersTabPresenter::class.java) {

        /**
         * Writes back whatever presenter instance is handed over for this field.
         */
        public override fun bind(delegatedRef: RemindersTabFragment, presenter: MvpPresenter<*>) {
            delegatedRef.presenter = presenter as RemindersTabPresenter
        }

        /**
         * Returns the injected presenter rather than building one. It first sets reminderType from
         * the fragment arguments, so the presenter knows its tab.
         */
        public override fun providePresenter(delegatedRef: RemindersTabFragment): MvpPresenter<*> {
            val presenter: RemindersTabPresenter = delegatedRef.presenter
            val remindersItem = delegatedRef.remindersItem
            // remindersItem is copied as is, so it must already be set on the fragment at this
            // point. presenter and delegatedRef.presenter are the same object, so the return hands
            // back the updated instance.
            presenter.remindersItem = remindersItem
            return delegatedRef.presenter
        }
    }

    public override fun getPresenterFields(): MutableList<PresenterField<RemindersTabFragment>> {
        // The capacity of 1 matches the one presenter field.
        val presenterFields = ArrayList<PresenterField<RemindersTabFragment>>(1)

        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
