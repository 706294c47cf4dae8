package com.tordaria.zabava.v4.ui.settings.change.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.tordaria.zabava.v4.ui.settings.change.presenters.ChangeSettingPresenter

class ChangeSettingFragmentPresentersBinder : PresenterBinder<ChangeSettingFragment>() {
    /**
     * Lists a single field, the "presenter" property of the fragment.
     */
    override fun a(): MutableList<PresenterField<ChangeSettingFragment>> {
        return arrayListOf<PresenterField<ChangeSettingFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<ChangeSettingFragment>(
            "presenter",
            ChangeSettingPresenter::class.java
    ) {
        /**
         * Builds the presenter exactly as providePresenter does; change both together.
         */
        override fun a(delegated: ChangeSettingFragment): MvpPresenter<*> {
            val presenter = delegated.presentersFactory.createPresenter(delegated.settingType)
            presenter.setAccountSettings(delegated.accountSettings)
            return presenter
        }

        override fun a(delegated: ChangeSettingFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with ChangeSettingPresenter.
            delegated.presenter = presenter as ChangeSettingPresenter
        }
    }
}
