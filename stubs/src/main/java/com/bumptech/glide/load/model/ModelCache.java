// Stand-in for Glide's ModelCache (com.bumptech.glide.load.model): a bounded cache of values built for a model at a size.
package com.bumptech.glide.load.model;

import android.util.LruCache;

public class ModelCache<A, B> {
    private final LruCache<String, B> cache;

    public ModelCache(long size) {
        cache = new LruCache<>((int) Math.max(1, Math.min(size, Integer.MAX_VALUE)));
    }

    public B get(A model, int width, int height) {
        return cache.get(key(model, width, height));
    }

    public void put(A model, int width, int height, B value) {
        cache.put(key(model, width, height), value);
    }

    /**
     * Entries are keyed by the model's string form, whereas Glide's ModelCache keys them by the
     * model's equals.
     */
    private static String key(Object model, int width, int height) {
        return model + "@" + width + "x" + height;
    }
}
