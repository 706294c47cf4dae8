package ru.rt.video.app.utils.rx

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.rt.video.app.utils.Optional
import ru.rt.video.app.utils.toOptional

/**
 * subscribeOn puts the upstream work on the background scheduler, and observeOn hands results to
 * the main thread. Every overload below follows the same order.
 */
fun Completable.ioToMain(rxObservableAbs: RxSchedulersAbs): Completable =
    subscribeOn(rxObservableAbs.backgroundScheduler)
        .observeOn(rxObservableAbs.mainThreadScheduler)

fun <P> Maybe<P>.ioToMain(rxObservableAbs: RxSchedulersAbs): Maybe<P> =
    subscribeOn(rxObservableAbs.backgroundScheduler)
        .observeOn(rxObservableAbs.mainThreadScheduler)

fun <P> Observable<P>.ioToMain(rxObservableAbs: RxSchedulersAbs): Observable<P> =
    subscribeOn(rxObservableAbs.backgroundScheduler)
        .observeOn(rxObservableAbs.mainThreadScheduler)

fun <P> Single<P>.toOptional(): Single<Optional<P>> = map { it.toOptional() }

fun <P> Single<P>.ioToMain(rxObservableAbs: RxSchedulersAbs): Single<P> =
    subscribeOn(rxObservableAbs.backgroundScheduler)
        .observeOn(rxObservableAbs.mainThreadScheduler)
