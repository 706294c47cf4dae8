/*
 * Models account settings as a serializable value whose email and phone stay mutable, with the
 * added checks derived from them. Gson maps is_oss and oss_account_number to the personal-account
 * fields, and a companion factory builds an anonymous default.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountSettings(
    val authMode: AuthMode?,
    val availableActions: List<SettingsAction>,
    val blockScreen: BlockScreen?,
    var email: String?,
    val isAccountBlocked: Boolean?,
    val isEmailConfirmed: Boolean,
    @SerializedName(value = "is_oss")
    val isPersonalAccount: Boolean?,
    @SerializedName(value = "oss_account_number")
    val personalAccountNumber: String?,
    var isAutoPlayEnabled: Boolean = false,
    var phone: String?,
    val btbType: String?,
    val btbInfo: AccountBTBInfo?
) : Serializable {

    /**
     * Both null and an empty string count as not added, so a blank email reads the same as a
     * missing one.
     */
    val isEmailAdded: Boolean
        get() = !email.isNullOrEmpty()

    /**
     * Same rule as isEmailAdded: a null or empty phone means not added.
     */
    val isPhoneAdded: Boolean
        get() = !phone.isNullOrEmpty()

    /**
     * With email and phone null, both added checks on the result are false.
     */
    companion object {
        // Anonymous settings with nothing filled in
        fun createFakeSettings() = AccountSettings(
            isAutoPlayEnabled = false,
            availableActions = emptyList(),
            authMode = AuthMode.ANONYMOUS,
            email = null,
            phone = null,
            isEmailConfirmed = false,
            blockScreen = null,
            isAccountBlocked = null,
            isPersonalAccount = null,
            personalAccountNumber = null,
            btbType = null,
            btbInfo = null
        )
    }
}
