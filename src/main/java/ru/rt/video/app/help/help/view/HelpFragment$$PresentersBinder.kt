/*
 * Moxy binder that registers one local presenter field, named presenter and typed HelpPresenter,
 * on HelpFragment. It wires that field both ways: bind stores a presenter into the fragment, and
 * providePresenter reads the fragment's current one back.
 */
package ru.rt.video.app.help.help.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.rt.video.app.help.help.presenter.HelpPresenter

class `HelpFragment$$PresentersBinder` : PresenterBinder<HelpFragment>() {
    override fun getPresenterFields(): List<PresenterField<HelpFragment>> {
        val presenters = ArrayList<PresenterField<HelpFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder() : PresenterField<HelpFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        HelpPresenter::class.java
    ) {
        override fun bind(moxyDelegate: HelpFragment, presenter: MvpPresenter<*>) {
            moxyDelegate.presenter = presenter as HelpPresenter
        }

        /**
         * Returns the fragment's lateinit field unchanged, so that field must already be assigned
         * when this runs or Kotlin throws.
         */
        override fun providePresenter(delegated: HelpFragment): MvpPresenter<*> {
            return delegated.presenter
        }
    }

}
