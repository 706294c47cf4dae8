/*
 * Gives Moxy one presenter field for ApiLogsFragment. The instance comes from the fragment's own
 * providePresenter method, and bind stores Moxy's kept instance in the fragment's presenter
 * property.
 */
package com.tordaria.zabava.v4.ui.qa.apilogs.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.qa.apilogs.presenter.ApiLogsPresenter

class `ApiLogsFragment$$PresentersBinder` : PresenterBinder<ApiLogsFragment>() {

    inner class presenterBinder : PresenterField<ApiLogsFragment>("presenter", PresenterType.LOCAL, null, ApiLogsPresenter::class.java) {
        override fun bind(target: ApiLogsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ApiLogsPresenter
        }

        /**
         * Called only when Moxy has nothing stored for this field, so a recreated fragment gets
         * the kept presenter through bind instead.
         */
        override fun providePresenter(target: ApiLogsFragment): MvpPresenter<*> = target.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<ApiLogsFragment>> = listOf(presenterBinder())
}
