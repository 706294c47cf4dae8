/*
 * Pairs a day with its tab title, which the secondary constructor formats as "dd MMM".
 */
package com.tordaria.zabava.v4.ui.epg.multi.presenter

import java.util.Date
import ru.rt.video.app.utils.timesync.formatAsString

data class TabData(val date: Date, val title: String) {
    constructor(date: Date): this(
        date = date,
        title = date.formatAsString("dd MMM")
    )

    companion object
}
