/*
 * Event value that carries a single AgeLevelItem it refers to.
 */
package ru.rt.video.app.recycler.uiitem

data class AgeLevelItemUiEvent(
    val item: AgeLevelItem
)
