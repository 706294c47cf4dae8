/*
 * Session login, check and logout as RxJava Singles. It extends ISessionEvents, so ProfileModule
 * returns it as the session event source. launchWithTrackingDefault simply calls checkSession.
 */
package ru.rt.video.app.profile.api.interactors.auth

import io.reactivex.Single
import ru.rt.video.app.networkdata.data.ServerResponse
import ru.rt.video.app.networkdata.data.SessionResponse
import ru.rt.video.app.networkdata.data.auth.LoginType
import ru.rt.video.app.push.api.events.ISessionEvents

interface ISessionInteractor : ISessionEvents {

    fun login(login: String, password: String, type: LoginType): Single<SessionResponse>

    fun checkSession(): Single<Boolean>

    fun logout(): Single<ServerResponse>

    fun launchWithTrackingDefault(): Single<Boolean> = checkSession()
}
