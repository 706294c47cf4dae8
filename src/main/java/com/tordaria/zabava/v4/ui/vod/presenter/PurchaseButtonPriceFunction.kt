/*
 * Maps an episode list to a Single that loads the full info of its first episode through
 * ioToMainSingle; an empty list throws NoSuchElementException.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Function
import ru.rt.video.app.networkdata.data.EpisodeList
import ru.rt.video.app.utils.rx.ioToMainSingle

class PurchaseButtonPriceFunction(private val presenter: MediaItemPresenter) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        val list = o as EpisodeList
        return presenter.mediaItemInteractor.getMediaItemFullInfo(list.items.first().id).ioToMainSingle(presenter.rxSchedulersAbs)
    }
}
