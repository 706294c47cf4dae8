// Stand-in for Glide's Transformation (com.bumptech.glide.load): changes a decoded resource, e.g. crops or rounds a bitmap.
package com.bumptech.glide.load;

import android.content.Context;

/**
 * This stub transforms the bare resource and keys it by getId; Glide's takes a Resource wrapper.
 */
public interface Transformation<T> {
    /** outWidth/outHeight: the size the resource is shown at. May return the resource itself. */
    T transform(Context context, T resource, int outWidth, int outHeight);

    /** Identifies the transformation and its settings in cache keys. */
    String getId();
}
