/*
 * Declares the entry point that fills in a LoginTutorialFragment's dependencies.
 */
package ru.rt.video.app.di.logintutorial

import ru.rt.video.app.feature.logintutorial.view.LoginTutorialFragment

interface LoginTutorialComponent {
    fun inject(item: LoginTutorialFragment)
}
