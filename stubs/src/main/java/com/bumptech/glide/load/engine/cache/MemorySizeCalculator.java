// Stand-in for Glide's MemorySizeCalculator (com.bumptech.glide.load.engine.cache): suggests a memory cache size from the screen and the app's memory class.
package com.bumptech.glide.load.engine.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;

public final class MemorySizeCalculator {
    private final int memoryCacheSize;

    private MemorySizeCalculator(int memoryCacheSize) {
        this.memoryCacheSize = memoryCacheSize;
    }

    /** Bytes: two screens of ARGB pixels, at most a third of the app's memory class. */
    public int getMemoryCacheSize() {
        return memoryCacheSize;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public MemorySizeCalculator build() {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            long screens = 2L * metrics.widthPixels * metrics.heightPixels * 4;
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClassMb = activityManager != null ? activityManager.getMemoryClass() : 64;
            long cap = memoryClassMb * 1024L * 1024L / 3;
            return new MemorySizeCalculator((int) Math.min(screens, cap));
        }
    }
}
