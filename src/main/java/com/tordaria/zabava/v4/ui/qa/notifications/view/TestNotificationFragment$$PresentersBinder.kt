/*
 * Gives Moxy one presenter field for TestNotificationFragment. When Moxy has no presenter stored
 * under the "presenter" tag, providePresenter returns the instance already in the fragment's
 * property, and Moxy keeps it. bind then writes that kept instance back, which matters after
 * recreation, when the fragment is a new object but the stored presenter stays the same.
 */
package com.tordaria.zabava.v4.ui.qa.notifications.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.qa.notifications.presenter.TestNotificationPresenter

class `TestNotificationFragment$$PresentersBinder` : PresenterBinder<TestNotificationFragment>() {

    /**
     * The name "presenter" and the class must match the injected field on the fragment.
     */
    inner class presenterBinder : PresenterField<TestNotificationFragment>("presenter", PresenterType.LOCAL, null, TestNotificationPresenter::class.java) {

        /**
         * Returns whatever the fragment's presenter property holds at this moment, with no setup
         * of its own.
         */
        override fun providePresenter(delegate: TestNotificationFragment): MvpPresenter<*> {
            return delegate.presenter
        }

        override fun bind(delegate: TestNotificationFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if Moxy hands over any other presenter type.
            delegate.presenter = presenter as TestNotificationPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<TestNotificationFragment>> {
        // Capacity 1, since the fragment has exactly one presenter field.
        val result = ArrayList<PresenterField<TestNotificationFragment>>(1)
        result.add(presenterBinder())
        return result
    }

}
