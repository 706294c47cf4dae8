/*
 * Adds RxJava extensions that run the upstream work of a Completable, Maybe, Observable or Single
 * on the background scheduler of an RxSchedulersAbs and deliver its results on that object's main
 * scheduler. Each type-suffixed variant delegates to the ioToMain overload for its own type.
 */
package ru.rt.video.app.utils.rx

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.rt.video.app.utils.Optional
import ru.rt.video.app.utils.toOptional

/**
 * subscribeOn picks where the subscription and upstream work run, wherever it sits in the chain,
 * while observeOn moves only later signals, so operators chained after this call run on the main
 * scheduler.
 */
fun Completable.ioToMain(rxObservableAbs: RxSchedulersAbs): Completable =
    subscribeOn(rxObservableAbs.backgroundScheduler())
        .observeOn(rxObservableAbs.mainScheduler())

fun <P> Maybe<P>.ioToMain(rxObservableAbs: RxSchedulersAbs): Maybe<P> =
    subscribeOn(rxObservableAbs.backgroundScheduler())
        .observeOn(rxObservableAbs.mainScheduler())

fun <P> Observable<P>.ioToMain(rxObservableAbs: RxSchedulersAbs): Observable<P> =
    subscribeOn(rxObservableAbs.backgroundScheduler())
        .observeOn(rxObservableAbs.mainScheduler())

/**
 * Only success values pass through map, so errors reach the subscriber unchanged.
 */
fun <P> Single<P>.toOptional(): Single<Optional<P>> = map { it.toOptional() }

fun <P> Single<P>.ioToMain(rxObservableAbs: RxSchedulersAbs): Single<P> =
    subscribeOn(rxObservableAbs.backgroundScheduler())
        .observeOn(rxObservableAbs.mainScheduler())

fun Completable.ioToMainCompletable(rxSchedulersAbs: RxSchedulersAbs): Completable = ioToMain(rxSchedulersAbs)

fun <P> Maybe<P>.ioToMainMaybe(rxSchedulersAbs: RxSchedulersAbs): Maybe<P> = ioToMain(rxSchedulersAbs)

fun <P> Observable<P>.ioToMainObservable(rxSchedulersAbs: RxSchedulersAbs): Observable<P> = ioToMain(rxSchedulersAbs)

fun <P> Single<P>.ioToMainSingle(rxSchedulersAbs: RxSchedulersAbs): Single<P> = ioToMain(rxSchedulersAbs)
