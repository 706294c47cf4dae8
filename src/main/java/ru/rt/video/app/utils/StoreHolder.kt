/*
 * Lazily builds a Store from the factory and reuses it until clear, after which the next access
 * builds a new one.
 */
package ru.rt.video.app.utils

import com.nytimes.android.external.store3.base.impl.Store

class StoreHolder<K, V>(private val createStore: () -> Store<K, V>) : CacheManager.Clearable {

    @JvmField var currentStore: Store<K, V>? = null

    val store: Store<K, V> get() = currentStore ?: createStore().apply { currentStore = this }

    override fun clear() {
        currentStore = null
    }
}
