/*
 * Reads the app's memory class in megabytes once at construction and turns it into byte budgets: a
 * quarter of it for the cache, and an eighth of it capped at 3 MB for the bitmap pool.
 */
package ru.rt.video.app.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Вычисляет размеры кэшей в памяти исходя из класса памяти устройства
 */
public class MemoryManager {
    private final int memoryClassMb;
    private final int maxBitmapCount = 3;

    public MemoryManager(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        memoryClassMb = am.getMemoryClass();
    }

    public final long getCacheSize() {
        return toBytes(memoryClassMb) / 4;
    }

    public final int getBitmapPoolSize() {
        // Integer division, so a 256 MB class gives 32, which is capped to 3, giving 3145728
        // bytes; a 20 MB class gives 2 MB.
        int _bitmapPoolSize = memoryClassMb / 8;
        if (_bitmapPoolSize > maxBitmapCount) {
            _bitmapPoolSize = maxBitmapCount;
        }
        return toBytes(_bitmapPoolSize);
    }


    private static int toBytes(int mb) {
        return mb * 1024 * 1024;
    }

}
