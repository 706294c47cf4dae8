/*
 * Sends a freshly loaded channel list to the EPG view. The item is cast without a check, so the
 * element type is not verified.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.v4.ui.epg.view.IEpgView

import io.reactivex.functions.Consumer

import ru.rt.video.app.networkdata.data.Channel

internal class EpgPresenterReloadChannels1<T>(private val presenter: EpgPresenter) : Consumer<T> {
    override fun accept(it: T) {
        (presenter.viewState as IEpgView).updateChannels(it as List<Channel>)
    }
}
