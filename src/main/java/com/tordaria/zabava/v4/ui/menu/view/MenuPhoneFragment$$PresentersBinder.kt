/*
 * Lets the library store and restore MenuPhoneFragment's menu presenter through one LOCAL field
 * named "presenter". The field's tag and instance both come from the fragment's own methods, and
 * bind writes the chosen presenter back into the field.
 */
package com.tordaria.zabava.v4.ui.menu.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.tordaria.zabava.v4.ui.menu.presenter.MenuPresenter

/**
 * Binds the fragment's "presenter" field; the presenter comes from the fragment's
 * @ProvidePresenter method.
 */
class `MenuPhoneFragment$$PresentersBinder` : PresenterBinder<MenuPhoneFragment>() {
    override fun getPresenterFields(): List<PresenterField<MenuPhoneFragment>> {
        val presenters = ArrayList<PresenterField<MenuPhoneFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<MenuPhoneFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        MenuPresenter::class.java
    ) {
        override fun bind(delegated: MenuPhoneFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as MenuPresenter
        }

        /**
         * Taken per fragment instance, so the fragment decides whether a recreated instance gets
         * the same stored presenter back.
         */
        override fun getTag(delegated: MenuPhoneFragment): String = delegated.providePresenterTag()

        override fun providePresenter(delegated: MenuPhoneFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
