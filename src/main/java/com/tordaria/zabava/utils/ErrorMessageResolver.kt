/*
 * Turns a Throwable into a message for the user. resolveErrorMessage branches on the exception
 * type. Network and API errors reuse text carried by the exception or by the server response.
 * Promo-code, billing and purchase-sync errors map to fixed string resources. A null or unmatched
 * error yields the caller's default resource.
 */
package com.tordaria.zabava.utils

import com.tordaria.zabava.R
import ru.rt.video.app.exception.PurchasesSyncException
import ru.rt.video.app.billing.api.data.BillingException
import ru.rt.video.app.billing.api.data.BillingResponse
import ru.rt.video.app.exception.ApiException
import ru.rt.video.app.exception.NetworkException
import ru.rt.video.app.exception.PromoCodeNotValidException
import ru.rt.video.app.networkdata.data.ErrorResponse
import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.utils.IResourceResolver

class ErrorMessageResolver(
    val resourceResolver: IResourceResolver,
    val networkPrefs: INetworkPrefs
) {

    companion object {
        val silentErrorCodes = setOf(ErrorResponse.ERROR_CODE_ACCOUNT_CHANGED, ErrorResponse.ERROR_CODE_UNAUTHORIZED_REQUEST)
    }

    fun resolveErrorMessage(
        error: Throwable? = null,
        defaultErrorStringRes: Int = R.string.server_unknown_error_try_again_later
    ): String {
        // Looked up before branching, so it is fetched even when a specific branch wins; it serves
        // null errors and any unlisted exception type.
        val defaultErrorMsg = resourceResolver.getStringById(defaultErrorStringRes)

        return when (error) {
            is NetworkException -> {
                // Prefers localizedMessage, then message, and uses the default only when both are
                // null.
                error.localizedMessage ?: error.message ?: defaultErrorMsg
            }
            is ApiException -> {
                // A null server description falls back to the default message.
                error.errorResponse.description ?: defaultErrorMsg
            }
            is PromoCodeNotValidException -> {
                resourceResolver.getStringById(R.string.promocode_not_valid_error)
            }
            is BillingException -> with(resourceResolver) {
                // Four billing responses have their own strings; any other response maps to the
                // generic billing error string.
                when (error.billingResponse) {
                    BillingResponse.FEATURE_NOT_SUPPORTED -> getStringById(R.string.billing_feature_not_supported)
                    BillingResponse.SERVICE_UNAVAILABLE -> getStringById(R.string.billing_service_is_unavailable)
                    BillingResponse.ITEM_ALREADY_OWNED -> getStringById(R.string.billing_item_already_owned)
                    BillingResponse.BILLING_UNAVAILABLE -> getStringById(R.string.billing_please_login_to_your_google_account)
                    else -> getStringById(R.string.billing_unknown_error)
                }
            }
            is PurchasesSyncException -> {
                resourceResolver.getStringById(R.string.problem_to_sync_purchases)
            }
            else -> defaultErrorMsg
        }
    }
}
