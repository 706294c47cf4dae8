/*
 * Declares the presenter hooks that billing code calls: retry, and toggling progress visibility.
 */
package ru.rt.video.app.billing.api

interface IBillingPresenter {

    fun onRetry()

    fun setProgressVisible(visibility: Boolean)
}
