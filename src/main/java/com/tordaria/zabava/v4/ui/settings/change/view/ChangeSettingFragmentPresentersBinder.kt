/*
 * Tells Moxy that ChangeSettingFragment has one presenter field, "presenter", of LOCAL type with
 * no tag. Moxy first calls providePresenter, which builds the presenter from the fragment's
 * factory, setting type and account settings. It then calls bind to store the result in the
 * fragment's lateinit field.
 */
package com.tordaria.zabava.v4.ui.settings.change.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.settings.change.presenters.ChangeSettingPresenter

class `ChangeSettingFragment$$PresentersBinder` : PresenterBinder<ChangeSettingFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ChangeSettingFragment>> {
        return arrayListOf<PresenterField<ChangeSettingFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<ChangeSettingFragment>("presenter", PresenterType.LOCAL, null, ChangeSettingPresenter::class.java) {
        override fun providePresenter(delegated: ChangeSettingFragment): MvpPresenter<*> {
            val presenter = delegated.presenterFactory.createPresenter(delegated.settingType)
            presenter.accountSettings = delegated.accountSettings
            return presenter
        }

        override fun bind(delegated: ChangeSettingFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of any other type is passed.
            delegated.presenter = presenter as ChangeSettingPresenter
        }
    }
}
