/*
 * Declares the Retrofit endpoint and the JSON body used to upload diagnostic details about the
 * device, the app and the user.
 */
package com.tordaria.zabava.utils

import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class SupportInfoSender {
    interface SupportSenderApi {
        /**
         * Sends a POST to the relative path smarttvupload. The Single emits the raw Response with
         * a Void body, so callers must check the HTTP status themselves.
         */
        @POST("smarttvupload")
        fun send(@Body info: DiagnosticSendInfo): Single<Response<Void>>
    }

    /**
     * Every field is nullable. Gson takes each JSON key from its SerializedName annotation, and
     * each key matches its property name.
     */
    data class DiagnosticSendInfo(
        @SerializedName("IP")
        val IP:String?,
        @SerializedName("OS")
        val OS:String?,
        @SerializedName("app_version")
        val app_version:String?,
        @SerializedName("auth_type")
        val auth_type:String?,
        @SerializedName("connection_type")
        val connection_type:String?,
        @SerializedName("curMrf")
        val curMrf:String?,
        @SerializedName("date")
        val date:String?,
        @SerializedName("date_msk")
        val date_msk:String?,
        @SerializedName("device")
        val device:String?,
        @SerializedName("frontend")
        val frontend:String?,
        @SerializedName("homeMrf")
        val homeMrf:String?,
        @SerializedName("uid")
        val uid:String?,
        @SerializedName("user_number")
        val user_number:String?


        )
}
