/*
 * Injects the dependencies of the API logs fragment from ApiLogsModule.
 */
package ru.rt.video.app.di.qa.apilogs

import com.tordaria.zabava.v4.ui.qa.apilogs.view.ApiLogsFragment
import dagger.Subcomponent

@Subcomponent(modules = [ApiLogsModule::class])
interface ApiLogsComponent {

    fun inject(fragment: ApiLogsFragment)
}
