/*
 * Builds the payments networking and interactor objects through static factory functions that a DI
 * graph can call. The main payments API comes from a Retrofit instance the caller supplies. The
 * bank API gets its own Retrofit built here, with a Gson that maps snake_case fields and reads
 * Date values through DateTimeDeserializer. Both APIs are then passed into PaymentsInteractor,
 * together with the resource, notification, event and app-info helpers.
 */
package ru.rt.video.app.payment.api.di

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import java.util.Date

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import ru.rt.video.app.api.interceptor.ApiCallAdapterFactory
import ru.rt.video.app.api.store.ApiResponseConverterFactory
import ru.rt.video.app.payment.R
import ru.rt.video.app.payment.api.api.IPaymentsApi
import ru.rt.video.app.payment.api.api.IRemoteBankApi
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor
import ru.rt.video.app.payment.api.interactors.PaymentsInteractor
import ru.rt.video.app.payment.api.utils.DateTimeDeserializer
import ru.rt.video.app.push.api.IResponseNotificationManager
import ru.rt.video.app.utils.AppInfoHelper
import ru.rt.video.app.utils.IEventsBroadcastManager
import ru.rt.video.app.utils.IResourceResolver

class PaymentsApiModule {

    companion object {
        @JvmStatic
        fun createPaymentsApi(retrofit: Retrofit): IPaymentsApi {
            // Reuses the caller's Retrofit, so this API shares its base URL, converters, call
            // adapter and client.
            return retrofit.create(IPaymentsApi::class.java)
        }

        /**
         * Bank API client with its own base URL (a setting), separate from the main API Retrofit.
         */
        @JvmStatic
        fun createRemoteBankApi(
            okHttpClient: OkHttpClient,
            apiCallAdapterFactory: ApiCallAdapterFactory,
            resourceResolver: IResourceResolver
        ): IRemoteBankApi {
            // Field names map to snake_case, so a property cardNumber reads the JSON key
            // card_number. Date fields go through DateTimeDeserializer, which yields null for
            // strings it cannot parse.
            val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(Date::class.java, DateTimeDeserializer())
                .create()

            val retrofit = Retrofit.Builder()
                .baseUrl(resourceResolver.getStringById(R.string.bankGatewayServerName))
                .addConverterFactory(ApiResponseConverterFactory(gson))
                .addCallAdapterFactory(apiCallAdapterFactory)
                .client(okHttpClient)
                .build()

            return retrofit.create(IRemoteBankApi::class.java)
        }

        @JvmStatic
        fun createPaymentsInteractor(
            resourceResolver: IResourceResolver,
            paymentsApi: IPaymentsApi,
            bankApi: IRemoteBankApi,
            responseNotificationManager: IResponseNotificationManager,
            eventsBroadcastManager: IEventsBroadcastManager,
            appInfoHelper: AppInfoHelper
        ): IPaymentsInteractor {
            // The constructor takes appInfoHelper before eventsBroadcastManager, the reverse of
            // this function's parameter order, so keep the positions matched when editing.
            return PaymentsInteractor(
                resourceResolver,
                paymentsApi,
                bankApi,
                responseNotificationManager,
                appInfoHelper,
                eventsBroadcastManager
            )
        }
    }
}
