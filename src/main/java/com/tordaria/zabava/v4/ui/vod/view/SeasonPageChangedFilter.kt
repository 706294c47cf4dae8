/*
 * Filters a stream of UI events by the runtime type of their payload, for RxJava operators that
 * take a Predicate.
 */
package com.tordaria.zabava.v4.ui.vod.view

import com.tordaria.zabava.v4.ui.vod.view.adapter.SerialInfoAdapterDelegate
import io.reactivex.functions.Predicate
import ru.rt.video.app.common.ui.UiEventsHandler

/**
 * Пропускает только события смены страницы сезона
 */
internal object SeasonPageChangedFilter : Predicate<UiEventsHandler.UiEventData<*>> {
    /**
     * Only the payload's type is checked, so events with any other payload, or a null payload, are
     * dropped.
     */
    override fun test(it: UiEventsHandler.UiEventData<*>) = it.data is SerialInfoAdapterDelegate.OnSeasonPageChangedEvent
}
