/*
 * Forwards each updated media position to the presenter's view; a value other than
 * UpdatedMediaPositionData fails the cast.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Consumer
import ru.rt.video.app.networkdata.data.UpdatedMediaPositionData

class MediaPositionChangedConsumer(private val presenter: MediaItemPresenter) : Consumer<Any?> {
    override fun accept(o: Any?) {
        val data = o as UpdatedMediaPositionData
        val view = presenter.viewState
        view.processMediaPositionChanged(data)
    }
}
