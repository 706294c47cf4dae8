/*
 * Saves and restores EpgFragment's channel, EPG data and palette colors as Serializable Bundle
 * entries. The base fragment saver runs first in both directions, so inherited state is handled
 * before these fields. The keys written by save must match the keys read back by restore, one for
 * one.
 */
package com.tordaria.zabava.v4.ui.epg.view

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.tordaria.zabava.utils.PaletteColors
import com.tordaria.zabava.v4.ui.common.moxy.`BaseMvpFragment$$StateSaver`
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.EpgData
import java.util.HashMap

open class `EpgFragment$$StateSaver`<T : EpgFragment> : `BaseMvpFragment$$StateSaver`<T>() {
    companion object {
        /**
         * The bundler map is empty, so every field goes through plain Serializable put and get
         * with no custom Bundler.
         */
        private val HELPER = InjectionHelper("com.tordaria.zabava.v4.ui.epg.view.EpgFragment\$\$StateSaver",
            HashMap<String, Bundler<out Any?>>())
    }

    override fun restore(target: T, state: Bundle) {
        super.restore(target, state)
        // Channel and EpgData may come back null. paletteColors is cast to a non-null type, so a
        // missing entry makes restore throw.
        target.channel = HELPER.getSerializable(state, "Channel") as Channel?
        target.epgData = HELPER.getSerializable(state, "EpgData") as EpgData?
        target.paletteColors = HELPER.getSerializable(state, "paletteColors") as PaletteColors
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        HELPER.putSerializable(state, "Channel", target.channel)
        HELPER.putSerializable(state, "EpgData", target.epgData)
        HELPER.putSerializable(state, "paletteColors", target.paletteColors)
    }
}
