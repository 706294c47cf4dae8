// Stand-in for Glide's MemoryCache (com.bumptech.glide.load.engine.cache): keeps decoded images in memory by key.
package com.bumptech.glide.load.engine.cache;

import android.graphics.Bitmap;

public interface MemoryCache {
    Bitmap get(String key);

    void put(String key, Bitmap bitmap);
}
