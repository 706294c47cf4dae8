/*
 * Injects the dependencies of the QA screen and the QA login screen from QaModule bindings.
 */
package ru.rt.video.app.di.qa

import com.tordaria.zabava.v4.ui.qa.login.view.QaLoginFragment
import com.tordaria.zabava.v4.ui.qa.qa.view.QaFragment
import dagger.Subcomponent

@Subcomponent(modules = [QaModule::class])
interface QaComponent {

    fun inject(fragment: QaFragment)

    fun inject(fragment: QaLoginFragment)
}
