/*
 * Sends Glide's startup hooks to a single GlideInitializer. Options, component registration and
 * the manifest-parsing flag are forwarded unchanged, and the request-manager factory it returns
 * makes every manager a GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import ru.rt.video.app.glide.GlideInitializer;

/**
 * What Glide's annotation processor generates for the app's @GlideModule (written by hand, no
 * annotation processors run): Glide starts through it, so GlideInitializer sets the options and
 * loaders, and the request managers are GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideInitializer appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        // The delegate is created once per module instance and takes no arguments from the
        // context.
        appGlideModule = new GlideInitializer();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    /**
     * Glide builds its request managers through this factory, so the factory decides the concrete
     * manager type. A new factory is returned on each call.
     */
    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
