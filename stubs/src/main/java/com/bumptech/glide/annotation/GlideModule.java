// Stand-in for Glide's @GlideModule (com.bumptech.glide.annotation): marks the app's Glide module.
package com.bumptech.glide.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This stub declares no glideName element, unlike Glide's, which defaults it to GlideApp.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface GlideModule {
}
