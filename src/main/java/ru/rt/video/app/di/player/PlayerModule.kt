/*
 * Provides the player fragments with audio focus control, a gesture helper and a phone call
 * manager, built over system services from the enclosing graph. The module is a class because it
 * holds the user agent that the HLS player provider reads. An instance must therefore be supplied
 * when the subcomponent is created, while the companion providers are static and need none.
 */
package ru.rt.video.app.di.player

import android.content.Context
import android.media.AudioManager
import android.telephony.TelephonyManager
import com.quadenex.viewrightplayer2.util.audiofocus.AudioFocusController
import com.quadenex.viewrightplayer2.util.audiofocus.IAudioFocusController
import com.tordaria.zabava.v4.utils.PlayerGestureHelper
import com.tordaria.zabava.v4.utils.phonecall.PhoneCallManager
import dagger.Module
import dagger.Provides

@Module
class PlayerModule(val userAgent: String) {

    companion object {

        @JvmStatic
        @Provides
        fun provideAudioFocusController(audioManager: AudioManager): IAudioFocusController =
            AudioFocusController(audioManager)

        @JvmStatic
        @Provides
        fun providePlayerGestureHelper(context: Context) = PlayerGestureHelper(context)

        @JvmStatic
        @Provides
        fun providePhoneCallManager(telephonyManager: TelephonyManager) =
            PhoneCallManager(telephonyManager)
    }
}
