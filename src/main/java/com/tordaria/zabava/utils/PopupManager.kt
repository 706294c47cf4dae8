/*
 * Contract for showing a popup with a title and a text resource; by default it may be shown again,
 * is not modal, and ignores dismissal.
 */
package com.tordaria.zabava.utils

import ru.rt.video.app.networkdata.data.mediaview.Target

interface PopupManager {
    fun show(title: String, textRes: Int, showIcon: Boolean, showFrom: Target<*>?, showAgain: Boolean = true, isModal: Boolean = false, onDismiss: (Target<*>) -> Unit = {})
}
