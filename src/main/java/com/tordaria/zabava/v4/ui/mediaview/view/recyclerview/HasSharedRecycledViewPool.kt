/*
 * Lets an implementer receive a RecyclerView.RecycledViewPool passed in from outside.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview

import androidx.recyclerview.widget.RecyclerView

public interface HasSharedRecycledViewPool {

    fun setSharedRecycledViewPool(pool: RecyclerView.RecycledViewPool)
}
