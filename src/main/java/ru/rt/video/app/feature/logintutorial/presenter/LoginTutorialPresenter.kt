/*
 * Declares the login tutorial presenter, which adds no members of its own to BaseMvpPresenter.
 */
package ru.rt.video.app.feature.logintutorial.presenter

import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.feature.logintutorial.view.ILoginTutorialView

class LoginTutorialPresenter : BaseMvpPresenter<ILoginTutorialView>()
