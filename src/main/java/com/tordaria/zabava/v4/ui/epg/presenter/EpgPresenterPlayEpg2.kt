/*
 * Combines two callbacks into one fragment callback: it runs setupPlayerPosition with the
 * fragment, then runs doAfterPlayerPrepare.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment

internal class EpgPresenterPlayEpg2(val setupPlayerPosition: Function1<TvPlayerFragment, Unit>, val doAfterPlayerPrepare: Function0<Unit>) : Function1<TvPlayerFragment, Unit> {
    override fun invoke(tvPlayerFragment: TvPlayerFragment) {
        // The position setup runs before the after-prepare hook.
        setupPlayerPosition.invoke(tvPlayerFragment)
                doAfterPlayerPrepare.invoke()
    }
}
