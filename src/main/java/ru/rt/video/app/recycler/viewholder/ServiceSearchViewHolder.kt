/*
 * Holds a service search card sized like a media card. bind gives the card the default colour and
 * a new ServiceSearchClickListener for the given service, so a recycled holder posts the service
 * from its latest bind. create inflates the service search layout and sizes it from the
 * UiCalculator row layout.
 */
package ru.rt.video.app.recycler.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.Service

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.setLayoutSize
import ru.rt.video.app.recycler.R

class ServiceSearchViewHolder(view: View) : DumbViewHolder(view) {
    val context = view.context
    /**
     * Resolved once per holder from the view's context and reused on each bind.
     */
    val defaultColor = context.getColorCompat(R.color.medium_jungle_green)

    fun bind(service: Service, uiEventsHandler: UiEventsHandler) {
        containerView.findViewById<CardView>(R.id.serviceCard)!!.setCardBackgroundColor(defaultColor)
        containerView.setOnClickListener(ServiceSearchClickListener(this, uiEventsHandler, service))
    }

    companion object {
        fun create(parent: ViewGroup, uiCalculator: UiCalculator): ServiceSearchViewHolder {
            val itemView = parent.inflate(R.layout.service_search_item_card)
            itemView.setLayoutSize(uiCalculator.rowLayout.mediaItemCardSize)
            return ServiceSearchViewHolder(itemView)
        }
    }
}
