package ru.rt.video.app.profile.api.interactors.settings

import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Unit
import ru.rt.video.app.networkdata.data.NotificationResponse
import ru.rt.video.app.networkdata.data.SendEmailAction
import ru.rt.video.app.networkdata.data.SendEmailResponse
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.networkdata.data.ServerResponse
import ru.rt.video.app.push.api.events.IProfileSettingsEvents

/**
 * Also serves as IProfileSettingsEvents; ProfileModule returns this same instance as the settings
 * event source.
 */
interface IProfileSettingsInteractor : IProfileSettingsEvents {

    /**
     * Emits Unit, so it carries no data, only the fact that something changed.
     */
    val updates: Observable<Unit>

    val loading: Observable<Boolean>

    val settingsMessage: Observable<String>

    val errors: Observable<String>

    fun requestNotification(phone: String, code: String?): Single<NotificationResponse>

    fun requestPhoneNotification(phone: String): Single<NotificationResponse>

    fun requestEmailNotification(email: String): Single<NotificationResponse>

    fun confirmPhoneNotification(phone: String, code: String, sms: String): Single<NotificationResponse>

    fun confirmEmailNotification(email: String, code: String, sms: String): Single<NotificationResponse>

    fun sendEmail(action: SendEmailAction, email: String): Single<SendEmailResponse>

    fun verifyCode(phone: String, code: String): Single<ServerResponse>

    /**
     * code and sms may be null here, unlike confirmPhoneNotification, where both are required.
     */
    fun changePhone(phone: String, code: String?, sms: String?): Single<ServerResponse>

    fun changeEmail(email: String, confirmCode: String?): Single<ServerResponse>

    fun changePassword(password: String): Single<ServerResponse>

    fun sendSmsCode(action: SendSmsAction, phone: String, code: String): Single<ServerResponse>
}
