/*
 * Plain view holder for a banner item that also keeps the UiCalculator, whose screen width the
 * tablet scroll listener reads.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.mediumbanner

import android.view.View
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class MediumBannerViewHolder(itemView: View, val uiCalculator: UiCalculator) : DumbViewHolder(itemView)
