/*
 * Pairs one page of media positions with the channel theme list and wraps the pair with
 * toOptional. This gives the same Optional shape that ErrorToNoneMapper produces on failure, so
 * ItemsLoadedConsumer handles both outcomes.
 */
package com.tordaria.zabava.v4.ui.mediapositions.presenter

import io.reactivex.functions.BiFunction
import ru.rt.video.app.networkdata.data.ChannelTheme
import ru.rt.video.app.networkdata.data.MediaPosition
import ru.rt.video.app.utils.Optional
import ru.rt.video.app.utils.toOptional

object ItemsAndThemesCombiner : BiFunction<List<MediaPosition>, List<ChannelTheme>, Optional<Pair<List<MediaPosition>, List<ChannelTheme>>>> {
    override fun apply(items: List<MediaPosition>, themes: List<ChannelTheme>): Optional<Pair<List<MediaPosition>, List<ChannelTheme>>> {
        return Pair(items, themes).toOptional()
    }
}
