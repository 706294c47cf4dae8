package com.tordaria.zabava.v4.ui.vod.view

import io.reactivex.functions.Consumer

internal class BackPressConsumer(private val fragment: MediaItemFragment) : Consumer<Any> {

    /**
     * The payload is ignored; every emission calls onBackPressed on the fragment.
     */
    override fun accept(any: Any) {
        fragment.onBackPressed()
    }
}
