/*
 * View holder for the block made by RowsServiceShelfHelper.createViewHolder.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.service

import android.view.View
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class ServiceShelfViewHolder(view: View) : DumbViewHolder(view)
