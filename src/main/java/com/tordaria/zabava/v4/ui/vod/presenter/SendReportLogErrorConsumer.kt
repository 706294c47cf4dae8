/*
 * When collecting system info fails, shows a toast with the get-system-info error string; the
 * error itself is not inspected.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import com.tordaria.zabava.v4.app4.R
import io.reactivex.functions.Consumer

class SendReportLogErrorConsumer(private val presenter: MediaItemPresenter) : Consumer<Any?> {
    override fun accept(o: Any?) {
        presenter.viewState.showErrorToast(presenter.resourceResolver.getStringById(R.string.get_system_info_error))
    }
}
