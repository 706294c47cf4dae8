/*
 * Supplies the player's audio focus controller from an AudioManager. get() reads the manager from
 * its provider and delegates to the static provideAudioFocusController. That method calls the
 * module and throws NullPointerException with the quoted message on a null result.
 */
package ru.rt.video.app.di.player;

import android.media.AudioManager;

import com.quadenex.viewrightplayer2.util.audiofocus.IAudioFocusController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideAudioFocusController$app4_userReleaseFactory implements Factory<IAudioFocusController> {
    private Provider<AudioManager> audioManagerProvider;

    public PlayerModule_ProvideAudioFocusController$app4_userReleaseFactory(
            Provider<AudioManager> audioManagerProvider) {
        this.audioManagerProvider = audioManagerProvider;
    }

    @Override
    public final IAudioFocusController get() {
        return PlayerModule_ProvideAudioFocusController$app4_userReleaseFactory.provideAudioFocusController(this.audioManagerProvider.get());
    }

    /**
     * Static, so a caller already holding an AudioManager can build the controller without a
     * Provider or a factory instance.
     */
    public static IAudioFocusController provideAudioFocusController(AudioManager audioManager) {
        return Preconditions.checkNotNull(PlayerModule.provideAudioFocusController(audioManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
