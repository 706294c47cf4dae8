/*
 * RxJava consumer that shows the channel list error state on the view for whatever value it
 * receives.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer

internal class EpgPresenterLoadChannelsWithEpgs4(
    private val presenter: EpgPresenter
) : Consumer<Any> {
    override fun accept(throwable: Any) {
        presenter.viewState.showErrorOnChannelsList()
    }
}
