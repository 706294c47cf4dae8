/*
 * A scroll listener that asks for the next page when a downward scroll leaves fewer than threshold
 * items after the last visible one. The request is posted to the main thread instead of running
 * inside the scroll callback.
 */
package com.tordaria.zabava.v4.utils

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class OnScrolledRequestPager(
    private val requestNext: () -> Unit,
    private val threshold: Int
) : RecyclerView.OnScrollListener() {

    private val handler = Handler(Looper.getMainLooper())

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lastItemIndex: Int = when (val layoutManager = recyclerView.layoutManager) {
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> {
                Timber.e("Ошибка layoutManager")
                -1
            }
        }

        val adapter = recyclerView.adapter
        if (adapter != null && dy > 0) {
            // With 20 items and last visible index 17, the remainder is 3, so a threshold of 5
            // posts a request; an unknown layout manager gives -1, so the remainder is itemCount +
            // 1.
            val itemRemain = adapter.itemCount - lastItemIndex
            if (itemRemain < threshold) {
                // This fires on every qualifying scroll event, so requestNext must tolerate
                // repeats.
                handler.post { requestNext() }
            }
        }
    }
}
