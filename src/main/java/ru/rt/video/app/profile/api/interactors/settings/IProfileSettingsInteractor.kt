/*
 * Changes account credentials and activates promo codes, with results as RxJava Singles. Password,
 * email and phone changes are confirmed by codes or the current password. Four Observables report
 * general updates, password resets, and string values for email and phone updates. It extends
 * IProfileSettingsEvents, so ProfileModule hands out the same object as the settings event source.
 */
package ru.rt.video.app.profile.api.interactors.settings

import io.reactivex.Observable
import io.reactivex.Single
import ru.rt.video.app.networkdata.data.NotificationResponse
import ru.rt.video.app.networkdata.data.SendEmailAction
import ru.rt.video.app.networkdata.data.SendEmailResponse
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.networkdata.data.ServerResponse
import ru.rt.video.app.push.api.events.IProfileSettingsEvents

interface IProfileSettingsInteractor : IProfileSettingsEvents {

    fun observeUpdates(): Observable<Unit>

    /**
     * Emits true after each successful password reset.
     */
    fun observePasswordReset(): Observable<Boolean>

    fun observeEmailUpdates(): Observable<String>

    fun observePhoneUpdates(): Observable<String>

    fun validatePassword(password: String): Single<ServerResponse>

    /**
     * Checks a code against the given email, while validateSmsCode also takes an action.
     */
    fun validateEmailCode(code: String, email: String): Single<ServerResponse>

    /**
     * email may be null here.
     */
    fun resetPassword(confirmationCode: String, email: String?, newPassword: String): Single<ServerResponse>

    fun sendEmail(action: SendEmailAction, email: String): Single<SendEmailResponse>

    fun validateSmsCode(action: SendSmsAction, code: String, phone: String): Single<ServerResponse>

    fun deleteEmail(password: String): Single<NotificationResponse>

    /**
     * Takes both a password and a new password, unlike deleteEmail, which takes only one.
     */
    fun deletePhone(password: String, newPassword: String): Single<NotificationResponse>

    fun changePassword(oldPassword: String, newPassword: String): Single<ServerResponse>

    fun updateEmail(confirmationCode: String, email: String, password: String): Single<NotificationResponse>

    fun updatePhone(confirmationCode: String, phone: String, password: String): Single<NotificationResponse>

    fun activatePromoCode(promoCode: String): Single<NotificationResponse>
}
