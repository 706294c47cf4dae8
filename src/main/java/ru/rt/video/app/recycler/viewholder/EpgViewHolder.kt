/*
 * Binds an Epg program to a card: its name, formatted start time, logo and background color. It
 * then applies Extras for the viewed mark, the type label and a progress bar that spans the
 * program. Clicks post the program, wrapped in EpgFromHistory, to the handler.
 */
package ru.rt.video.app.recycler.viewholder

import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.epg_card.view.*
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.ext.lang.toColorOrDefault
import ru.rt.video.app.ext.util.toSeconds
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.setCardRowLayout
import ru.rt.video.app.ext.view.setVisible
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.glide.imageview.loadImageWithOptions
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgFromHistory
import ru.rt.video.app.recycler.R
import ru.rt.video.app.utils.Extras
import ru.rt.video.app.utils.getMinimumThreshold
import ru.rt.video.app.utils.timesync.formatAsString

class EpgViewHolder(view: View) : DumbViewHolder(view) {

    private val defaultBgColor = containerView.context.getColorCompat(R.color.medium_jungle_green)

    /**
     * Both flags set visibility both ways, so a recycled card does not keep the marks from its
     * previous program.
     */
    private fun applyExtras(epg: Epg, extras: Extras) {
        containerView.isViewedImage.setVisible(extras.viewed)
        containerView.epgHoveringLabel.setVisible(extras.showTypeLabel)
        // A progress of zero hides the bar; any other value shows it, including negative ones.
        if (extras.progress == 0) {
            containerView.mediaItemProgress.hide()
        } else {
            // The bar's max is endTime minus startTime, each passed through toSeconds, narrowed to
            // Int. The progress value comes from getMinimumThreshold applied to that span and
            // extras.progress.
            val durationMs = (epg.endTime.toSeconds() - epg.startTime.toSeconds()).toInt()
            containerView.mediaItemProgress.show()
            containerView.mediaItemProgress.max = durationMs
            containerView.mediaItemProgress.progress = durationMs.getMinimumThreshold(extras.progress)
        }
    }

    fun bind(epg: Epg, handler: UiEventsHandler?, extrasFunc: (Epg) -> Extras): EpgViewHolder {
        containerView.epgName.text = epg.name
        containerView.epgDate.text = epg.startTime.formatAsString(dateFormat)
        containerView.epgImage.loadImageWithOptions(epg.logo)
        containerView.epgBackground.setBackgroundColor(epg.posterBgColor.toColorOrDefault(defaultBgColor))
        // Each bind replaces the listener, which posts a new EpgFromHistory around this epg rather
        // than the epg itself; with a null handler it does nothing.
        containerView.setOnClickListener { handler?.postDefaultEvent(EpgFromHistory(epg)) }
        applyExtras(epg, extrasFunc(epg))
        return this
    }

    companion object {
        /**
         * dd is the two-digit day, MMMM the full month name and HH:mm the 24-hour time.
         */
        private const val dateFormat = "dd MMMM / HH:mm"

        fun create(parent: ViewGroup, uiCalculator: UiCalculator): EpgViewHolder =
            parent.inflate(R.layout.epg_card).apply {
                setCardRowLayout(uiCalculator.rowLayout.mediaItemCardSize)
            }.run(::EpgViewHolder)
    }
}
