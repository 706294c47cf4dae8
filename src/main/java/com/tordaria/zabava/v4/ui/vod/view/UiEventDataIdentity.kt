/*
 * RxJava mapping function that returns each UI event unchanged, shared as one object.
 */
package com.tordaria.zabava.v4.ui.vod.view

import io.reactivex.functions.Function
import ru.rt.video.app.common.ui.UiEventsHandler

internal object UiEventDataIdentity : Function<UiEventsHandler.UiEventData<*>, UiEventsHandler.UiEventData<*>> {
    override fun apply(it: UiEventsHandler.UiEventData<*>) = it
}
