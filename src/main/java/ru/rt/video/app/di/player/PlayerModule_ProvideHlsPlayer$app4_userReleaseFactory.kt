/*
 * Creates the HLS player for the player subcomponent, taking the user agent from the PlayerModule
 * instance and the other inputs from providers. The companion function does the construction from
 * ready values, and get only resolves the providers.
 */
package ru.rt.video.app.di.player

import android.content.Context
import com.quadenex.viewrightplayer2.services.HlsPlayer
import com.quadenex.viewrightplayer2.util.audiofocus.IAudioFocusController
import com.tordaria.zabava.utils.ChineseDevicesHolder
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class `PlayerModule_ProvideHlsPlayer$app4_userReleaseFactory`(private var module: PlayerModule, private var contextProvider: Provider<Context>, private var audioFocusControllerProvider: Provider<IAudioFocusController>, private var chineseDevicesHolderProvider: Provider<ChineseDevicesHolder>) : Factory<HlsPlayer> {
    /**
     * Each call resolves all three providers again and builds a fresh player; nothing is cached.
     */
    override fun get(): HlsPlayer {
        return provideHlsPlayer(module, contextProvider.get(), audioFocusControllerProvider.get(), chineseDevicesHolderProvider.get())
    }

    companion object {

        @JvmStatic
        fun provideHlsPlayer(instance: PlayerModule, context: Context, audioFocusController: IAudioFocusController, chineseDevicesHolder: ChineseDevicesHolder): HlsPlayer {
            val modulePlayer = HlsPlayer.create(
                context,
                instance.userAgent, audioFocusController, chineseDevicesHolder.devices ?: emptyList()
            )
            // The bitrate is read from TvPlayerFragment.currentBitrate once, here at creation.
            val player = modulePlayer.apply { bitrate = TvPlayerFragment.currentBitrate }
            // apply returns the player itself; checkNotNull would throw with this message only if
            // it were null.
            return Preconditions.checkNotNull(player, "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
