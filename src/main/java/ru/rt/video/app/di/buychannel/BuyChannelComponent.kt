/*
 * Declares the single injection entry point for BuyChannelFragment's dependencies.
 */
package ru.rt.video.app.di.buychannel

import com.tordaria.zabava.v4.ui.epg.buychannel.view.BuyChannelFragment

interface BuyChannelComponent {
    fun inject(fragment: BuyChannelFragment)
}
