// Stand-in for Glide's Target (com.bumptech.glide.request.target): what a load puts its placeholder, result or error drawable into.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's Target also has getSize, removeCallback, setRequest and getRequest and gets lifecycle
 * calls; this stub has only the four load callbacks.
 */
public interface Target<R> {
    /** Load at the image's own size. */
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(R resource, Transition<? super R> transition);

    void onLoadCleared(Drawable placeholder);
}
