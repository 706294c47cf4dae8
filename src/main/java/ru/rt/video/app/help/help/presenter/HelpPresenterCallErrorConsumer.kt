package ru.rt.video.app.help.help.presenter

import io.reactivex.functions.Consumer

// Shows the resolved error message on the view
class HelpPresenterCallErrorConsumer<T>(private val presenter: HelpPresenter) : Consumer<T> {
    override fun accept(value: T) {
        // This is an unchecked cast, so a value that is not a Throwable throws ClassCastException.
        val error = value as Throwable
        presenter.viewState.showErrorToast(presenter.errorMessageResolver.resolveErrorMessage(error))
    }

}
