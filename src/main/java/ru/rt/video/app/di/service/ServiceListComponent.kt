/*
 * Dagger subcomponent for the service list screens. Its three injection methods fill the
 * all-services tab, the service list fragment and the service list tab fragment using
 * ServiceListModule.
 */
package ru.rt.video.app.di.service

import com.tordaria.zabava.v4.ui.servicelist.view.AllServicesTabFragment
import com.tordaria.zabava.v4.ui.servicelist.view.ServiceListFragment
import com.tordaria.zabava.v4.ui.servicelist.view.ServiceListTabFragment
import dagger.Subcomponent

@Subcomponent(modules = [ServiceListModule::class])
interface ServiceListComponent {
    fun injectAllServicesTabFragment(fragment: AllServicesTabFragment)
    fun injectServiceListFragment(fragment: ServiceListFragment)
    fun injectServiceListTabFragment(fragment: ServiceListTabFragment)
}
