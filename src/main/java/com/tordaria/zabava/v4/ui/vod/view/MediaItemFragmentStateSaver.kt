/*
 * Saves and restores the fragment's asset to play, palette colors and scroll offset in its
 * instance-state Bundle, on top of the base fragment's state. save and restore use the same string
 * keys, so a key renamed in one must be renamed in the other.
 */
package com.tordaria.zabava.v4.ui.vod.view

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.tordaria.zabava.utils.PaletteColors
import com.tordaria.zabava.v4.ui.common.moxy.`BaseMvpFragment$$StateSaver`
import ru.rt.video.app.networkdata.data.Asset

class `MediaItemFragment$$StateSaver`<T : MediaItemFragment> : `BaseMvpFragment$$StateSaver`<T>() {

    override fun restore(target: T, savedState: Bundle) {
        super.restore(target, savedState)
        // The nullable casts let a missing or null entry restore as null.
        target.assetToPlay = HELPER.getSerializable(savedState, "AssetToPlay") as Asset?
        target.paletteColors = HELPER.getSerializable(savedState, "paletteColors") as PaletteColors?
        target.totalScroll = HELPER.getInt(savedState, "totalScroll")
    }

    override fun save(target: T, toSave: Bundle) {
        super.save(target, toSave)
        HELPER.putSerializable(toSave, "AssetToPlay", target.assetToPlay)
        HELPER.putSerializable(toSave, "paletteColors", target.paletteColors)
        HELPER.putInt(toSave, "totalScroll", target.totalScroll)
    }

    companion object {
        /**
         * The helper is created with an empty map of custom bundlers.
         */
        private val HELPER = InjectionHelper(
                "com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment\$\$StateSaver",
                HashMap<String, Bundler<*>>())
    }
}
