/*
 * Dagger subcomponent that injects SeasonListFragment using the presenter and adapter bindings
 * from SeasonListModule.
 */
package ru.rt.video.app.di.season.list

import com.tordaria.zabava.v4.ui.season.list.view.SeasonListFragment
import dagger.Subcomponent

@Subcomponent(modules = [SeasonListModule::class])
interface SeasonListComponent {
    fun injectSeasonListFragment(fragment: SeasonListFragment)
}
