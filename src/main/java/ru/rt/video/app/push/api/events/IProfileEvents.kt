/*
 * Profile update, returned as an Rx Completable that callers subscribe to.
 */
package ru.rt.video.app.push.api.events

import io.reactivex.Completable

interface IProfileEvents {
    fun updateProfile(): Completable
}
