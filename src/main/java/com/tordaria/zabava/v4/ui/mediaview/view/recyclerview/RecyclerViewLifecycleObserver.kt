/*
 * Implementers are handed the RecyclerView both when it is attached and when it is detached.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview

import androidx.recyclerview.widget.RecyclerView

interface RecyclerViewLifecycleObserver {

    fun onRecyclerViewAttached(recyclerView: RecyclerView)

    fun onRecyclerViewDetached(recyclerView: RecyclerView)
}
