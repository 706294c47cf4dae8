/*
 * Lists the injection entry points for the login screen and its three step fragments; calling
 * inject with a fragment fills that fragment's injected fields.
 */
package ru.rt.video.app.feature.login.di

import ru.rt.video.app.feature.login.loginstep.view.LoginStep1Fragment
import ru.rt.video.app.feature.login.loginstep.view.LoginStep2Fragment
import ru.rt.video.app.feature.login.loginstep.view.LoginStepSuccessFragment
import ru.rt.video.app.feature.login.view.LoginFragment

interface LoginComponent {
    fun inject(fragment: LoginFragment)

    fun inject(fragment: LoginStep1Fragment)

    fun inject(fragment: LoginStep2Fragment)

    fun inject(fragment: LoginStepSuccessFragment)
}
