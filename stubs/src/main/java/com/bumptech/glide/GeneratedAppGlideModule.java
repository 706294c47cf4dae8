// Stand-in for Glide's GeneratedAppGlideModule (com.bumptech.glide): the base of the app module that Glide's annotation processor generates (GeneratedAppGlideModuleImpl).
package com.bumptech.glide;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.module.AppGlideModule;

abstract class GeneratedAppGlideModule extends AppGlideModule {
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return null;
    }
}
