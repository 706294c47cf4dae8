/*
 * Writes the given preferences object straight into the initializer's glidePrefs field, with no
 * null check.
 */
package ru.rt.video.app.glide;

import ru.rt.video.app.glide.preference.IGlidePrefs;

public final class GlideInitializer_MembersInjector {
    public static void injectPrefs(GlideInitializer initializer, IGlidePrefs glidePrefs) {
        initializer.glidePrefs = glidePrefs;
    }
}
