/*
 * Supplies a new LoginTutorialPresenter, built without arguments, on each call.
 */
package ru.rt.video.app.di.logintutorial

import ru.rt.video.app.feature.logintutorial.presenter.LoginTutorialPresenter

object LoginTutorialModule {
    @JvmStatic
    fun provideLoginTutorialPresenter(): LoginTutorialPresenter {
        return LoginTutorialPresenter()
    }
}
