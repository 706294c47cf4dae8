/*
 * Supplies a MediaSessionCompat built from a context by the static
 * UtilsModule.provideMediaSession, rejecting a null result.
 */
package ru.rt.video.app.utils.di;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideMediaSession$utils_userReleaseFactory implements Factory<MediaSessionCompat> {
    private Provider<Context> contextProvider;

    public UtilsModule_ProvideMediaSession$utils_userReleaseFactory(
            Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * The component calls this static method directly for each getMediaSession request instead of
     * holding a provider, so no result is cached here; get does the same with its provider's
     * context.
     */
    public static MediaSessionCompat provideMediaSession(Context context) {
        return Preconditions.checkNotNull(UtilsModule.provideMediaSession(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MediaSessionCompat get() {
        return provideMediaSession(contextProvider.get());
    }
}
