/*
 * RxJava consumer that shows the channel list progress indicator on the view for whatever value it
 * receives.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer

internal class EpgPresenterLoadChannelsWithEpgs2(
    private val presenter: EpgPresenter
) : Consumer<Any> {
    override fun accept(disposable: Any) {
        presenter.viewState.showProgressOnChannelsList()
    }
}
