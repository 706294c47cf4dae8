package com.tordaria.zabava.v4.ui.mediapositions.presenter

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.rt.video.app.utils.None

// A failed page load becomes None so the paging stream keeps running
object ErrorToNoneMapper : Function<Throwable, Single<None>> {
    /**
     * The error is discarded without logging; callers only see None.
     */
    override fun apply(error: Throwable): Single<None> {
        return Single.just<None>(None)
    }
}
