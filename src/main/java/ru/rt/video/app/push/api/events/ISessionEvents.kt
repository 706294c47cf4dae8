/*
 * Session start as a Completable, plus an Observable stream of session error responses.
 */
package ru.rt.video.app.push.api.events

import io.reactivex.Completable
import io.reactivex.Observable

import ru.rt.video.app.networkdata.data.ErrorResponse

interface ISessionEvents {
    fun onSessionStarted(): Completable

    fun getSessionErrors(): Observable<ErrorResponse>
}
