/*
 * Click listener for a service search card: on a tap it finds the holder's serviceCard view and
 * posts an event keyed by that card's view id, carrying the Service it was built with.
 */
package ru.rt.video.app.recycler.viewholder

import android.view.View

import androidx.cardview.widget.CardView

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.recycler.R

class ServiceSearchClickListener(private val holder: ServiceSearchViewHolder,
                                  private val handler: UiEventsHandler,
                                  private val service: Service) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.containerView.findViewById<CardView>(R.id.serviceCard)!!.also {
            handler.postEvent(it.id, service)
        }
    }
}
