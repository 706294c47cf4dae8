/*
 * Registers SettingsFragment's presenter property with Moxy as one local field of type
 * SettingsPresenter. providePresenter returns what the fragment's field already holds, so the
 * field must be set first. bind writes the instance Moxy settles on back into that property.
 */
package com.tordaria.zabava.v4.ui.settings.general.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.settings.general.presenter.SettingsPresenter

open class `SettingsFragment$$PresentersBinder` : PresenterBinder<SettingsFragment>() {
    override fun getPresenterFields(): List<PresenterField<SettingsFragment>> {
        val presenterFields = ArrayList<PresenterField<SettingsFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Declared open, so a subclass may change how the presenter is provided or bound.
     */
    open inner class presenterBinder : PresenterField<SettingsFragment>("presenter", PresenterType.LOCAL, null, SettingsPresenter::class.java) {
        override fun providePresenter(delegated: SettingsFragment): MvpPresenter<*> {
            return delegated.presenter
        }

        override fun bind(container: SettingsFragment, presenter: MvpPresenter<*>) {
            container.presenter = presenter as SettingsPresenter
        }
    }
}
