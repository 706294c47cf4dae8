/*
 * Suggestion row for one content item, flagged when it is the last one.
 */
package ru.rt.video.app.recycler.uiitem

import ru.rt.video.app.networkdata.data.BaseContentItem

data class SuggestItem(val contentItem: BaseContentItem, val isLastItem: Boolean) : UiItem
