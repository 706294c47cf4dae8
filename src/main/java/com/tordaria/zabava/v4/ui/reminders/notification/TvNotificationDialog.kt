/*
 * Fills the continue-watching dialog for a MediaPosition: when it has an epg, it shows the logo,
 * the start day and time, the epg name, and a labelled action button; without an epg those views
 * keep their layout defaults. Both the progress bar and the action button call
 * target.onNotificationClose and then dismiss.
 */
package com.tordaria.zabava.v4.ui.reminders.notification

import android.content.Context
import android.widget.Button
import com.tordaria.zabava.v4.app4.R
import java.util.Date
import kotlinx.android.synthetic.main.notification_continue_watching_tv_dialog.*
import ru.rt.video.app.ext.view.makeVisible
import ru.rt.video.app.glide.imageview.loadImage
import ru.rt.video.app.networkdata.data.MediaPosition
import ru.rt.video.app.utils.timesync.formatAsString

class TvNotificationDialog(
    context: Context,
    mediaPosition: MediaPosition,
    target: NotificationDialogFragment.Target
) : DialogWithProgress(context, onNotificationClose = { target.onNotificationClose() }) {

    companion object {}

    // Runs after the base init has set the content view, so the synthetic view lookups below find
    // their views.
    init {
        mediaPosition.epg?.let { epg ->
            val epgStartDate = mediaPosition.data.timestamp ?: Date()

            // logo is nullable, so it is loaded and shown only when present.
            logo?.loadImage(epg.logo)

            logo?.makeVisible()
            eventDate.makeVisible()

            eventDate.text = this.context.getString(
                R.string.notification_dialog_date,
                epgStartDate.formatAsString("dd MMM"),
                epgStartDate.formatAsString("HH:mm")
            )
            eventDescription.text = epg.name
            // The label is set only when actionButton is a Button; otherwise its layout content
            // stays.
            if (actionButton is Button) {
                (actionButton as Button).text = this.context.getString(R.string.notification_dialog_continue_watching_button)
            }
        }

        actionButton.setOnClickListener {
            target.onNotificationClose()
            dismiss()
        }
    }

    override fun getLayoutId(): Int = R.layout.notification_continue_watching_tv_dialog

}
