/*
 * States a card binding can report; the declaration order sets each constant's ordinal value.
 */
package ru.rt.video.app.payment.api.data

enum class BindBankCardState {
    INITIALIZED, STARTED, VERIFIED, CONFIRMED, FAILED, CANCELLED
}
