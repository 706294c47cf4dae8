/*
 * Runs an event bus on a publish subject. postEvent wraps a view id and payload into UiEventData
 * and emits it to current subscribers only; earlier events are not replayed. Readers take all
 * events, or filter them by payload type or by view id. disposables is a shared holder for
 * subscriptions and is emptied by clearDisposables.
 */
package ru.rt.video.app.common.ui

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject

open class UiEventsHandler {

    companion object {
        /**
         * With data-class equality, postEvent rejects exactly the pair of id 0 and null data.
         */
        private val emptyEvent = UiEventData(0, null)
    }

    data class UiEventData<T>(
        val viewId: Int,
        val data: T
    )

    private val subject = PublishSubject.create<UiEventData<Any?>>()
    val disposables = CompositeDisposable()

    /**
     * hide() keeps callers from pushing into the subject.
     */
    fun getAllEvents(): Observable<UiEventData<Any?>> = subject.hide()

    open fun postEvent(viewId: Int = 0, data: Any?) {
        val event = UiEventData(viewId, data)
        /**
         * postEvent(data = null) throws IllegalArgumentException, while postEvent(5, null) and
         * postEvent(data = "x") pass.
         */
        require(event != emptyEvent) {
            "Can't post event with null data! At least one argument should be provided."
        }
        subject.onNext(event)
    }

    /** Posts [data] with no view id. */
    fun postDefaultEvent(data: Any?) = postEvent(data = data)

    /** The events whose data is a [T]. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> getEventsByDataType(): Observable<UiEventData<T>> =
        getAllEvents().filter { it.data is T }.map { it as UiEventData<T> }

    /**
     * clear disposes the held subscriptions, and the holder can still accept new ones.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun getEventsWithViewId(viewId: Int): Observable<UiEventData<*>> {
        // Filters only on the id, so the payload type is unknown and the result is cast to a star
        // projection.
        return getAllEvents().filter(Predicate<UiEventData<Any?>> { it.viewId == viewId }) as Observable<UiEventData<*>>
    }
}
