/*
 * Tells Moxy how to reach LoginTutorialFragment's presenter. getPresenterFields returns one
 * descriptor: field "presenter", local type, no tag, class LoginTutorialPresenter.
 */
package ru.rt.video.app.feature.logintutorial.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ru.rt.video.app.feature.logintutorial.presenter.LoginTutorialPresenter

open class `LoginTutorialFragment$$PresentersBinder` : PresenterBinder<LoginTutorialFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<LoginTutorialFragment>> {
        val presenterFields = ArrayList<PresenterField<LoginTutorialFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<LoginTutorialFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        LoginTutorialPresenter::class.java
    ) {
        /**
         * Stores the presenter that Moxy resolved into the fragment. The cast expects a
         * LoginTutorialPresenter.
         */
        override fun bind(obj: LoginTutorialFragment, presenter: MvpPresenter<*>) {
            obj.presenter = presenter as LoginTutorialPresenter
        }

        /**
         * Hands Moxy the fragment's injected presenter. Reading this lateinit field before
         * injection throws.
         */
        override fun providePresenter(obj: LoginTutorialFragment): MvpPresenter<*> = obj.presenter
    }
}
