/*
 * Pairs reminder content items with a total count that is passed in separately from the list.
 */
package ru.rt.video.app.networkdata.data

data class RemindersList(val items: List<BaseContentItem>,
                         val totalItems: Int)
