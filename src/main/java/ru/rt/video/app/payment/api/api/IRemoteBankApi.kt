/*
 * Retrofit declarations for two JSON POST calls, card validation and payment creation, each
 * returning an RxJava Single. Both carry the same fixed header set, so any header change has to be
 * made in both places.
 */
package ru.rt.video.app.payment.api.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import ru.rt.video.app.payment.api.data.BankCardValidationRequest
import ru.rt.video.app.payment.api.data.BankCardValidationResponse
import ru.rt.video.app.payment.api.data.CreatePaymentRequest
import ru.rt.video.app.payment.api.data.CreatePaymentResponse

interface IRemoteBankApi {
    /**
     * Content-Type is fixed here as JSON in UTF-8, and the Accept, Referer and Origin values go
     * out unchanged on every call.
     */
    @Headers(
        "Accept: application/json, text/plain, */*",
        "Referer: https://tv-app.example/my/payments",
        "Origin: https://tv-app.example",
        "Content-Type: application/json;charset=UTF-8"
    )
    @POST("rtk_binding/request")
    fun validateBankCard(@Body request: BankCardValidationRequest): Single<BankCardValidationResponse>

    @Headers(
        "Accept: application/json, text/plain, */*",
        "Referer: https://tv-app.example/my/payments",
        "Origin: https://tv-app.example",
        "Content-Type: application/json;charset=UTF-8"
    )
    @POST("rtktv/request")
    fun createPayment(@Body request: CreatePaymentRequest): Single<CreatePaymentResponse>
}
