package ru.rt.video.app.common.ui

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject

open class UiEventsHandler {

    companion object {
        private val emptyEvent = UiEventData(0, null)
    }

    data class UiEventData<T>(
        val viewId: Int,
        val data: T
    )

    private val subject = PublishSubject.create<UiEventData<Any?>>()
    val disposables = CompositeDisposable()

    val allEvents: Observable<UiEventData<Any?>>
        get() = subject.hide()

    open fun postEvent(viewId: Int = 0, data: Any?) {
        val event = UiEventData(viewId, data)
        /**
         * Data-class equality rejects only viewId 0 with null data; a non-zero viewId or non-null
         * data is enough.
         */
        require(event != emptyEvent) {
            "Can't post event with null data! At least one argument should be provided."
        }
        subject.onNext(event)
    }

    @Suppress("UNCHECKED_CAST")
    fun getEventsWithViewId(viewId: Int): Observable<UiEventData<*>> {
        return allEvents.filter(Predicate<UiEventData<Any?>> { it.viewId == viewId }) as Observable<UiEventData<*>>
    }
}
