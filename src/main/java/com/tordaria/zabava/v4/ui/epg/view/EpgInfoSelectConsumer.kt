/*
 * Passes the selected EpgInfo's epgData to the presenter's selectEpg. If the payload is not an
 * EpgInfo, including null, the cast throws.
 */
package com.tordaria.zabava.v4.ui.epg.view

import com.tordaria.zabava.v4.ui.epg.view.data.EpgInfo
import io.reactivex.functions.Consumer
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData

class EpgInfoSelectConsumer(private val fragment: EpgFragment) : Consumer<UiEventData<*>> {
    override fun accept(t: UiEventData<*>) {
        (t.data as EpgInfo).apply {
            fragment.presenter.selectEpg(epgData)
        }
    }
}
