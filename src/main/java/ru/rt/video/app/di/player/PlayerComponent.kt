/*
 * Injects the TV and VOD player fragments from one subcomponent whose PlayerModule carries a user
 * agent string.
 */
package ru.rt.video.app.di.player

import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment
import com.tordaria.zabava.v4.ui.player.view.VodPlayerFragment
import dagger.Subcomponent

@Subcomponent(modules = [(PlayerModule::class)])
interface PlayerComponent {
    fun inject(fragment: TvPlayerFragment)
    fun inject(fragment: VodPlayerFragment)
}
