/*
 * Tracks paging state: requestNextPage emits the current item count as the next offset unless a
 * load is running or itemLimit is reached, and addItems adds the page size and clears loading.
 */
package com.tordaria.zabava.v4.utils

import io.reactivex.subjects.BehaviorSubject

class Paginator {

    var loading: Boolean = false

    private var itemCount: Int = 0

    var offsetSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    var itemLimit: Int = Int.MAX_VALUE

    fun addItems(list: List<Any>) {
        itemCount += list.size
        loading = false
    }

    fun hasItems(): Boolean {
        return itemCount != 0
    }

    fun requestNextPage() {
        if (!loading && itemCount < itemLimit) {
            loading = true
            offsetSubject.onNext(itemCount)
        }
    }

    fun reset() {
        // The old subject is replaced, so observers must subscribe again after a reset; the new
        // subject replays 0.
        offsetSubject = BehaviorSubject.createDefault(0)
        itemCount = 0
        itemLimit = Int.MAX_VALUE
        loading = false
    }
}
