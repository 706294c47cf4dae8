/*
 * List item holding an optional Date, which is null unless one is given.
 */
package ru.rt.video.app.recycler.uiitem

import java.util.Date

data class DateItem(var date: Date? = null) : UiItem
