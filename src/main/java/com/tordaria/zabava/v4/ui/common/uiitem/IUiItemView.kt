/*
 * Declares the view contract for screens that show a list of UiItems, with progress and message
 * states.
 */
package com.tordaria.zabava.v4.ui.common.uiitem

import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.recycler.uiitem.UiItem

interface IUiItemView : BaseMvpView {
    companion object

    fun clearItems()

    fun showMessageWithDetails(message: CharSequence?, details: CharSequence?)

    /**
     * Default shortcut, so an implementer only has to provide showMessageWithDetails.
     */
    fun showMessage(message: CharSequence) = showMessageWithDetails(message = message, details = null)

    fun setItems(list: List<UiItem>)

    fun showProgress()

    fun hideProgress()
}
