/*
 * Puts each pair's service id and loaded items page into the collected map.
 */
package com.tordaria.zabava.v4.ui.common

import io.reactivex.functions.BiConsumer
import ru.rt.video.app.networkdata.data.GetServiceItemsResponse

internal object GradientsCollector : BiConsumer<MutableMap<Int?, Any?>, Pair<*, *>> {

    override fun accept(t: MutableMap<Int?, Any?>, u: Pair<*, *>) {
        // Pairs of any other types fail here with ClassCastException.
        val id = u.first as Int
        val page = u.second as GetServiceItemsResponse
        t.put(id, page)
    }
}
