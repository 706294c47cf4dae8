/*
 * Marker row with no data that ends a list of suggestions.
 */
package ru.rt.video.app.recycler.uiitem

class SuggestFooter : UiItem
