// Stand-in for Glide's GlideBuilder (com.bumptech.glide): the settings the app's module gives before Glide starts.
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.request.RequestOptions;

public final class GlideBuilder {
    private MemoryCache memoryCache;
    private RequestOptions defaultRequestOptions = new RequestOptions();
    private int logLevel = Log.INFO;

    public GlideBuilder setMemoryCache(MemoryCache memoryCache) {
        this.memoryCache = memoryCache;
        return this;
    }

    public GlideBuilder setDefaultRequestOptions(RequestOptions requestOptions) {
        this.defaultRequestOptions = requestOptions;
        return this;
    }

    /** Failed loads are logged only when warnings are at or above this level (android.util.Log priorities). */
    public GlideBuilder setLogLevel(int logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    Glide build(Context context) {
        MemoryCache cache = memoryCache != null ? memoryCache
                : new LruResourceCache(new MemorySizeCalculator.Builder(context).build().getMemoryCacheSize());
        return new Glide(context, cache, defaultRequestOptions, logLevel);
    }
}
