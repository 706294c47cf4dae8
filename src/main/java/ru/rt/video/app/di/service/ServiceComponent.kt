/*
 * Dagger subcomponent that injects the service details fragment and its tab fragment from the
 * presenter and adapter bindings in ServiceModule.
 */
package ru.rt.video.app.di.service

import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsTabFragment
import dagger.Subcomponent

@Subcomponent(modules = [ServiceModule::class])
interface ServiceComponent {
    fun injectServiceDetailsFragment(fragment: ServiceDetailsFragment)
    fun injectServiceDetailsTabFragment(fragment: ServiceDetailsTabFragment)
}
