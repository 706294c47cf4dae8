/*
 * Lists the screens a link can open and maps each to the lowercase string that Gson reads and
 * writes. The strings sit as constants in a private companion so that the annotations can take
 * them as compile-time values.
 */
package ru.rt.video.app.networkdata.data.mediaview

import com.google.gson.annotations.SerializedName

enum class TargetScreenName {
    @SerializedName(SERIALIZED_MY) MY,
    @SerializedName(SERIALIZED_SEARCH) SEARCH,
    @SerializedName(SERIALIZED_MULTISCREEN) MULTISCREEN,
    @SerializedName(SERIALIZED_SERVICES) SERVICES,
    @SerializedName(SERIALIZED_EDIT_PIN) EDIT_PIN_CODE,
    @SerializedName(SERIALIZED_PROFILES) PROFILES,
    @SerializedName(SERIALIZED_PAYMENT_HISTORY) PAYMENT_HISTORY,
    @SerializedName(SERIALIZED_MY_COLLECTION) MY_COLLECTION,
    @SerializedName(SERIALIZED_SETTINGS) SETTINGS,
    @SerializedName(SERIALIZED_ACCOUNT_SUMMARY) ACCOUNT_SUMMARY,
    /**
     * These two have no SerializedName, so Gson matches them by their own names, such as the
     * string UNKNOWN. Any string that matches no constant reads as null, not UNKNOWN.
     */
    DEV,
    UNKNOWN;

    private companion object {
        private const val SERIALIZED_MY = "my"
        private const val SERIALIZED_SEARCH = "search"
        private const val SERIALIZED_MULTISCREEN = "multiscreen"
        private const val SERIALIZED_SERVICES = "services"
        private const val SERIALIZED_EDIT_PIN = "edit_pin_code"
        private const val SERIALIZED_PROFILES = "profiles"
        private const val SERIALIZED_PAYMENT_HISTORY = "payment_history"
        private const val SERIALIZED_MY_COLLECTION = "my_collection"
        private const val SERIALIZED_SETTINGS = "settings"
        private const val SERIALIZED_ACCOUNT_SUMMARY = "account_summary"
    }
}
