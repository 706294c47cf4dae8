/*
 * Caches join through register or registerInCacheManager, and clearAll clears all of them. Both
 * methods hold the same lock, so a registration never overlaps a clearing pass.
 */
package ru.rt.video.app.utils

/**
 * Holds every in-memory cache that registered itself, so that they can all be dropped at once
 * (on login, logout, profile switch, purchases).
 */
class CacheManager {

    interface Clearable {
        fun clear()
    }

    /**
     * A set, so registering the same cache twice still clears it only once per clearAll.
     */
    private val clearables = mutableSetOf<Clearable>()

    @Synchronized
    fun register(clearable: Clearable) {
        clearables.add(clearable)
    }

    @Synchronized
    fun clearAll() {
        // Each clear() runs while the lock is held, so a register call from another thread waits
        // until every cache is done.
        clearables.forEach { it.clear() }
    }
}

/** Registers this cache in [cacheManager] and returns it. */
fun <T : CacheManager.Clearable> T.registerInCacheManager(cacheManager: CacheManager): T = also { cacheManager.register(it) }
