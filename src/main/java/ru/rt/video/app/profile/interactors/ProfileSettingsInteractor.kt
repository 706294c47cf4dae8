/*
 * Wraps the remote account API for password, email, phone and promo-code operations and
 * rebroadcasts some results through four hot PublishSubjects exposed as read-only Observables.
 * Email and phone changes and deletions first run through updateAccountName, which re-reads
 * account settings into IProfilePrefs. The stream emission is chained after that refresh, so
 * subscribers hear of a change only once the stored name is current. Subjects do not replay, so a
 * subscriber sees only events emitted after it subscribes.
 */
package ru.rt.video.app.profile.interactors

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.exception.PromoCodeNotValidException
import ru.rt.video.app.networkdata.data.ChangePasswordRequest
import ru.rt.video.app.networkdata.data.DeleteCredentialRequest
import ru.rt.video.app.networkdata.data.NotificationResponse
import ru.rt.video.app.networkdata.data.PromoCodeRequest
import ru.rt.video.app.networkdata.data.ResetPasswordRequest
import ru.rt.video.app.networkdata.data.SendEmailAction
import ru.rt.video.app.networkdata.data.SendEmailCodeRequest
import ru.rt.video.app.networkdata.data.SendEmailResponse
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.networkdata.data.ServerResponse
import ru.rt.video.app.networkdata.data.UpdateEmailRequest
import ru.rt.video.app.networkdata.data.UpdatePhoneRequest
import ru.rt.video.app.networkdata.data.ValidateEmailRequest
import ru.rt.video.app.networkdata.data.ValidatePasswordRequest
import ru.rt.video.app.networkdata.data.ValidateSmsCodeRequest
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.utils.CacheManager

class ProfileSettingsInteractor(
    private val api: IRemoteApi,
    private val cacheManager: CacheManager,
    private val preference: IProfilePrefs
) : IProfileSettingsInteractor {

    /**
     * Fed only by the public onProfileSettingsUpdated, which deleteEmail and updateEmail call
     * after success.
     */
    private val emailUpdatedSubject = PublishSubject.create<String>()
    private val phoneUpdatedSubject = PublishSubject.create<String>()
    private val passwordResetSubject = PublishSubject.create<Boolean>()
    /**
     * Only onProfileSettingsReset emits here; no request method in this class calls it.
     */
    private val profileUpdatedSubject = PublishSubject.create<Unit>()

    // Refreshes the stored account name after the request succeeds, then passes the original response on.
    private fun updateAccountName(source: Single<NotificationResponse>): Single<NotificationResponse> =
        source.flatMap { notificationResponse ->
            api
                .getAccountSettings()
                .map { settings -> settings.email ?: settings.phone ?: "" }
                .onErrorResumeNext { Single.just(preference.accountName) }
                .doOnSuccess { preference.accountName = it }
                .flatMap { Single.just(notificationResponse) }
        }

    override fun validatePassword(password: String): Single<ServerResponse> {
        return api.validatePassword(ValidatePasswordRequest(password))
    }

    override fun validateEmailCode(code: String, email: String): Single<ServerResponse> {
        // The action is fixed to RESET_PASSWORD whatever flow the caller is in, so this code check
        // is tied to the password-reset path.
        return api.validateEmailCode(ValidateEmailRequest(SendEmailAction.RESET_PASSWORD, code, email))
    }

    /**
     * The email is nullable and is forwarded unchanged; passwordResetSubject fires only when the
     * API call succeeds, never on error.
     */
    override fun resetPassword(confirmationCode: String, email: String?, newPassword: String): Single<ServerResponse> {
        return api.resetPassword(ResetPasswordRequest(confirmationCode, email, newPassword))
            .doOnSuccess { passwordResetSubject.onNext(true) }
    }

    override fun sendEmail(action: SendEmailAction, email: String): Single<SendEmailResponse> {
        return api.sendEmailCode(SendEmailCodeRequest(action, email))
    }

    override fun validateSmsCode(action: SendSmsAction, code: String, phone: String): Single<ServerResponse> {
        return api.validateSmsCode(ValidateSmsCodeRequest(action, code, phone))
    }

    /**
     * If getAccountSettings fails, the stored account name is written back unchanged and the
     * delete still reports success. With email null and a phone present, the phone becomes the
     * account name; with both null it becomes an empty string. Email subscribers then receive an
     * empty string.
     */
    override fun deleteEmail(password: String): Single<NotificationResponse> {
        return updateAccountName(api.deleteEmail(DeleteCredentialRequest(password)))
            .doOnSuccess { onProfileSettingsUpdated("") }
    }

    /**
     * Uses the two-argument DeleteCredentialRequest, and on success pushes an empty string to
     * observePhoneUpdates subscribers.
     */
    override fun deletePhone(password: String, newPassword: String): Single<NotificationResponse> {
        return updateAccountName(api.deletePhone(DeleteCredentialRequest(password, newPassword)))
            .doOnSuccess { onProfileSettingsSaved("") }
    }

    override fun changePassword(oldPassword: String, newPassword: String): Single<ServerResponse> {
        return api.changePassword(ChangePasswordRequest(oldPassword, newPassword))
    }

    override fun updateEmail(confirmationCode: String, email: String, password: String): Single<NotificationResponse> {
        return updateAccountName(api.updateEmail(UpdateEmailRequest(confirmationCode, email, password)))
            .doOnSuccess { onProfileSettingsUpdated(email) }
    }

    override fun updatePhone(confirmationCode: String, phone: String, password: String): Single<NotificationResponse> {
        // The phone is pushed to observePhoneUpdates subscribers only once the update and the
        // account-name refresh have both completed.
        return updateAccountName(api.updatePhone(UpdatePhoneRequest(confirmationCode, password, phone)))
            .doOnSuccess { onProfileSettingsSaved(phone) }
    }

    override fun activatePromoCode(promoCode: String): Single<NotificationResponse> {
        // Lengths outside the inclusive range fail before any network call, delivered through
        // onError rather than thrown. For example, 9 or 16 characters are rejected, while 10
        // through 15 are sent.
        if (promoCode.length !in PROMO_CODE_MIN_LENGTH..PROMO_CODE_MAX_LENGTH) return Single.error(PromoCodeNotValidException())
        return api.activatePromoCode(PromoCodeRequest(promoCode))
            .doOnSuccess { cacheManager.clearAll() }
    }

    /**
     * hide() stops callers from casting back to the subject and emitting themselves.
     */
    override fun observeUpdates(): Observable<Unit> = profileUpdatedSubject.hide()

    override fun observePhoneUpdates(): Observable<String> = phoneUpdatedSubject.hide()

    /**
     * Emits true after each successful resetPassword; nothing here ever emits
     * false.
     */
    override fun observePasswordReset(): Observable<Boolean> = passwordResetSubject.hide()

    override fun observeEmailUpdates(): Observable<String> = emailUpdatedSubject.hide()

    /**
     * Despite its name, this feeds the email stream; any caller can push a value here, not just
     * this class.
     */
    override fun onProfileSettingsUpdated(email: String) {
        emailUpdatedSubject.onNext(email)
    }

    override fun onProfileSettingsReset() {
        profileUpdatedSubject.onNext(Unit)
    }

    /**
     * Feeds the phone stream used by updatePhone and deletePhone; outside callers can emit through
     * it as well.
     */
    override fun onProfileSettingsSaved(phone: String) {
        phoneUpdatedSubject.onNext(phone)
    }

    companion object {
        /**
         * Both bounds are inclusive in the range check in activatePromoCode.
         */
        private const val PROMO_CODE_MIN_LENGTH = 10
        private const val PROMO_CODE_MAX_LENGTH = 15
    }
}
