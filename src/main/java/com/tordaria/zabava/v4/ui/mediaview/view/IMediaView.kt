/*
 * Contract for a media view: it shows a loaded media block with its data, and shows or clears an
 * error message. It also inherits progress, purchase-button and base view behaviour.
 */
package com.tordaria.zabava.v4.ui.mediaview.view

import com.tordaria.zabava.v4.ui.common.moxy.IPurchaseButtonsView
import com.tordaria.zabava.v4.ui.mediaview.presenter.MediaViewPresenter.MediaViewWithData
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock

interface IMediaView : MvpProgressView, IPurchaseButtonsView, BaseMvpView {
    fun showLoadedData(block: MediaBlock?, data: MediaViewWithData)
    fun showError(message: String)
    fun hideError()

    companion object
}
