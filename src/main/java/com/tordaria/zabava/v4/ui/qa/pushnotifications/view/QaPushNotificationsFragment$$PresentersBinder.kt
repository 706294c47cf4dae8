/*
 * Gives Moxy one presenter field for QaPushNotificationsFragment. The instance comes from the
 * fragment's own providePresenter method, and bind stores Moxy's kept instance in the fragment's
 * presenter property.
 */
package com.tordaria.zabava.v4.ui.qa.pushnotifications.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.qa.pushnotifications.presenter.QaPushNotificationPresenter

class `QaPushNotificationsFragment$$PresentersBinder` : PresenterBinder<QaPushNotificationsFragment>() {

    inner class presenterBinder : PresenterField<QaPushNotificationsFragment>("presenter", PresenterType.LOCAL, null, QaPushNotificationPresenter::class.java) {
        override fun bind(target: QaPushNotificationsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as QaPushNotificationPresenter
        }

        /**
         * Used only when Moxy holds no presenter for this field. Otherwise the stored one is
         * reused and passed to bind.
         */
        override fun providePresenter(target: QaPushNotificationsFragment): MvpPresenter<*> = target.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<QaPushNotificationsFragment>> = listOf(presenterBinder())
}
