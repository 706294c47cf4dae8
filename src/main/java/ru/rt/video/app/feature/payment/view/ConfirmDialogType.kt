/*
 * Chooses which dialog variant ConfirmDialogFragment shows, and with it the text and buttons.
 */
package ru.rt.video.app.feature.payment.view

enum class ConfirmDialogType {
    BUY_OR_SUBSCRIBE, UNSUBSCRIBE, SUCCESS_SUBSCRIBE, SUCCESS_UNSUBSCRIBE
}
