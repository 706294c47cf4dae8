/*
 * Moxy reads the single field description from getPresenterFields, gets the presenter through the
 * fragment's own providePresenter, and writes it into the fragment's presenter field through bind.
 */
package ru.rt.video.app.help.faq.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.rt.video.app.help.faq.presenter.FaqPresenter

/**
 * Attaches the fragment's "presenter" field to its FaqPresenter instance.
 */
class `FaqFragment$$PresentersBinder` : PresenterBinder<FaqFragment>() {
    override fun getPresenterFields(): List<PresenterField<FaqFragment>> {
        val presenters = ArrayList<PresenterField<FaqFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * PresenterType.LOCAL with a null tag keeps the presenter bound to this fragment's own
     * delegate.
     */
    inner class presenterBinder() : PresenterField<FaqFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        FaqPresenter::class.java
    ) {
        override fun bind(moxyDelegate: FaqFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for a presenter of any other type.
            moxyDelegate.presenter = presenter as FaqPresenter
        }

        override fun providePresenter(delegated: FaqFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
