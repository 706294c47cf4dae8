/*
 * Exposes the inflated filter row view for the delegate to bind.
 */
package com.tordaria.zabava.v4.ui.filter.filters

import android.view.View
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class FilterItemViewHolder(val view: View) : DumbViewHolder(view)
