/*
 * Handles each preview-viewed response from the periodic sync. When the preview has no time left,
 * it starts the presenter's buy-channel flow.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer

import ru.rt.video.app.networkdata.data.ChannelPreviewViewedResponse

internal class EpgPresenterProcessUpdatePeriodTickLet1<T>(private val presenter: EpgPresenter) : Consumer<T> {
    override fun accept(it: T) {
        val response = it as ChannelPreviewViewedResponse
                    // Only a value of exactly 0 triggers the flow; a negative value does not.
                    if (response.previewDuration.left == 0) {
                        presenter.onClickBuyChannel()
                    }
    }
}
