/*
 * Header row for suggestions, labelled by a string resource id.
 */
package ru.rt.video.app.recycler.uiitem

import androidx.annotation.StringRes

data class SuggestHeader(@StringRes val resId: Int) : UiItem
