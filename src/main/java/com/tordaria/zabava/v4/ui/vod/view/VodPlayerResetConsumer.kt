/*
 * Refreshes the player's mute button on every emission, ignoring the payload.
 */
package com.tordaria.zabava.v4.ui.vod.view

import io.reactivex.functions.Consumer

internal class VodPlayerResetConsumer(private val fragment: MediaItemFragment) : Consumer<Any> {

    override fun accept(any: Any) = fragment.vodPlayerFragment.refreshMuteButton()
}
