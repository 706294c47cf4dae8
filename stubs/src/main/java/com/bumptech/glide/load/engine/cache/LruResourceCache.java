// Stand-in for Glide's LruResourceCache (com.bumptech.glide.load.engine.cache): a memory cache of decoded bitmaps bounded by their bytes, least recently used out first.
package com.bumptech.glide.load.engine.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public class LruResourceCache implements MemoryCache {
    private final LruCache<String, Bitmap> cache;

    public LruResourceCache(long size) {
        // Sizes are clamped to 1 through Integer.MAX_VALUE bytes, while Glide's own LruCache takes
        // a long size.
        cache = new LruCache<String, Bitmap>((int) Math.max(1, Math.min(size, Integer.MAX_VALUE))) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getAllocationByteCount();
            }
        };
    }

    @Override
    public Bitmap get(String key) {
        return cache.get(key);
    }

    @Override
    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
