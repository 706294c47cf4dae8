package ru.rt.video.app.help.help.presenter

import android.content.Intent

import io.reactivex.functions.Consumer

// Hands the received intent over to the view
class HelpPresenterCallIntentConsumer<T>(private val presenter: HelpPresenter) : Consumer<T> {
    override fun accept(value: T) {
        // This is an unchecked cast, so a value that is not an Intent throws ClassCastException.
        val intent = value as Intent
        presenter.viewState.startDialActivity(intent)
    }

}
