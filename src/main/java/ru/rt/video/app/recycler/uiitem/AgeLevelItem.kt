/*
 * Wraps one AgeLevel together with a mutable selection flag for list display.
 */
package ru.rt.video.app.recycler.uiitem

import ru.rt.video.app.networkdata.data.AgeLevel

data class AgeLevelItem(
    val ageLevel: AgeLevel,
    var isSelected: Boolean
) : UiItem
