/*
 * Builds a FilterPagerAdapter around the given UiEventsHandler and returns a new adapter on every
 * call.
 */
package ru.rt.video.app.di.filter

import com.tordaria.zabava.v4.ui.filter.FilterPagerAdapter
import ru.rt.video.app.common.ui.UiEventsHandler

object FilterModule {
    fun provideFilterPagerAdapter(uiEventsHandler: UiEventsHandler): FilterPagerAdapter {
        return FilterPagerAdapter(uiEventsHandler)
    }
}
