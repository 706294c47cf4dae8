/*
 * Dagger subcomponent that fills the dependencies of the complex service details screen, in both
 * its dialog and regular fragment forms, from ServiceComplexOptionsModule.
 */
package ru.rt.video.app.di.service

import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsComplexDialogFragment
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsComplexFragment
import dagger.Subcomponent

@Subcomponent(modules = [ServiceComplexOptionsModule::class])
interface ServiceComplexOptionsComponent {
    fun injectServiceDetailsComplexDialogFragment(fragment: ServiceDetailsComplexDialogFragment)
    fun injectServiceDetailsComplexFragment(fragment: ServiceDetailsComplexFragment)
}
