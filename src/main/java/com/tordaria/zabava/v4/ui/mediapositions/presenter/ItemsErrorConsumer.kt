/*
 * Final error handler of the paging pipeline: it logs the throwable, clears the paginator's
 * loading flag and shows the collection load-failure message.
 */
package com.tordaria.zabava.v4.ui.mediapositions.presenter

import com.tordaria.zabava.v4.app4.R
import io.reactivex.functions.Consumer
import timber.log.Timber

class ItemsErrorConsumer(val presenter: MediaPositionsTabPresenter): Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)

        presenter.paginator.loading = false
        presenter.viewState.showMessage(presenter.resourceResolver.getString(R.string.problem_to_load_my_collection))
    }
}
