/*
 * Lists billing outcomes in the same order as codes -3 to 8 in toBillingResponse, so each ordinal
 * equals its code plus 3.
 */
package ru.rt.video.app.billing.api.data

enum class BillingResponse {
    SERVICE_TIMEOUT,
    FEATURE_NOT_SUPPORTED,
    SERVICE_DISCONNECTED,
    OK,
    USER_CANCELED,
    SERVICE_UNAVAILABLE,
    BILLING_UNAVAILABLE,
    ITEM_UNAVAILABLE,
    DEVELOPER_ERROR,
    ERROR,
    ITEM_ALREADY_OWNED,
    ITEM_NOT_OWNED
}
