/*
 * Exposes the given boolean PublishSubject to callers typed as a plain Observable.
 */
package com.tordaria.zabava.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class NetworkStatusListener(val subject: PublishSubject<Boolean>) {
    fun getObservable(): Observable<Boolean> = subject
}
