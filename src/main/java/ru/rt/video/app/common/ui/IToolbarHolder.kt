package ru.rt.video.app.common.ui

import androidx.annotation.StringRes

/**
 * Both setters accept null resource ids, and each implementation decides what null does.
 */
interface IToolbarHolder {

    /**
     * Set new title to the toolbar attached to the screen
     */
    fun setTitleResId(@StringRes resId: Int?)

    /**
     * Set new subtitle to the toolbar attached to the screen
     */
    fun setSubtitleResId(@StringRes resId: Int?)
}
