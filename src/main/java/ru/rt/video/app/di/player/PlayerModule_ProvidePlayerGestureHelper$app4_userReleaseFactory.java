/*
 * Supplies the player's gesture helper from a Context. get() reads the context from its provider
 * and delegates to the static providePlayerGestureHelper. That method wraps the module call in a
 * null check that throws NullPointerException with the quoted message.
 */
package ru.rt.video.app.di.player;

import android.content.Context;

import com.tordaria.zabava.v4.utils.PlayerGestureHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvidePlayerGestureHelper$app4_userReleaseFactory implements Factory<PlayerGestureHelper> {
    private Provider<Context> contextProvider;

    public PlayerModule_ProvidePlayerGestureHelper$app4_userReleaseFactory(
            Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final PlayerGestureHelper get() {
        return PlayerModule_ProvidePlayerGestureHelper$app4_userReleaseFactory.providePlayerGestureHelper(this.contextProvider.get());
    }

    /**
     * Static, so callers holding a Context can build the helper without a factory instance.
     */
    public static PlayerGestureHelper providePlayerGestureHelper(Context context) {
        return Preconditions.checkNotNull(PlayerModule.providePlayerGestureHelper(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
