/*
 * Checks that clearAll clears each registered cache exactly once and leaves an unregistered one
 * alone.
 */
package ru.rt.video.app.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class CacheManagerTest {

    private class CountingCache : CacheManager.Clearable {
        var cleared = 0
        override fun clear() {
            cleared++
        }
    }

    @Test
    fun clearAllClearsEveryRegisteredCacheAndNoOther() {
        val cacheManager = CacheManager()
        // registerInCacheManager registers the cache and returns it, so first can be checked
        // later. The next two lines use register instead.
        val first = CountingCache().registerInCacheManager(cacheManager)
        val second = CountingCache()
        cacheManager.register(second)
        val unregistered = CountingCache()

        cacheManager.clearAll()

        assertEquals(1, first.cleared)
        assertEquals(1, second.cleared)
        assertEquals(0, unregistered.cleared)
    }
}
