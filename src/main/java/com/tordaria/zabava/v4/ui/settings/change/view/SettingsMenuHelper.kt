/*
 * Drives the settings step buttons in two places: items of an options menu and an optional
 * separate next button. The caller assigns menu and nextButton. Every method uses safe calls, so
 * any missing target is skipped. Resolved strings and colors are captured once at construction.
 */
package com.tordaria.zabava.v4.ui.settings.change.view

import android.view.Menu
import android.widget.Button
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.utils.IResourceResolver

class SettingsMenuHelper(resourceResolver: IResourceResolver) {

    var menu: Menu? = null
    var nextButton: Button? = null

    val doneGreyIconId: Int = R.drawable.settings_done_grey_icon
    val doneIconId: Int = R.drawable.settings_done_icon
    val nextText: String = resourceResolver.getStringById(R.string.settings_tablet_next)
    val doneText: String = resourceResolver.getStringById(R.string.settings_tablet_done)
    val orangeColor: Int = resourceResolver.getColor(R.color.main_orange)
    val white30Color: Int = resourceResolver.getColor(R.color.white_30)

    /**
     * Hides both Done and Next. The next button is left as it is.
     */
    fun hideActions() {
        menu?.findItem(R.id.menu_action_done)?.setVisible(false)
        menu?.findItem(R.id.menu_action_next)?.setVisible(false)
    }

    /**
     * The last step shows Done, every other step shows Next.
     */
    fun changeMenuItems(isLastStep: Boolean) {
        menu?.findItem(R.id.menu_action_done)?.setVisible(isLastStep)
        menu?.findItem(R.id.menu_action_next)?.setVisible(!isLastStep)
        nextButton?.text = if (isLastStep) doneText else nextText
    }

    /**
     * Enables or disables the Next menu item and the next button, and shows the button in orange
     * when enabled and in 30% white when disabled.
     */
    fun enableNext(enabled: Boolean) {
        menu?.findItem(R.id.menu_action_next)?.setEnabled(enabled)
        nextButton?.isEnabled = enabled
        nextButton?.setTextColor(if (enabled) orangeColor else white30Color)
    }

    /**
     * Swaps the Done icon between its normal and grey forms to match the enabled state.
     */
    fun enableDone(enabled: Boolean) {
        menu?.findItem(R.id.menu_action_done)?.apply {
            setEnabled(enabled)
            setIcon(if (enabled) doneIconId else doneGreyIconId)
        }
    }

}
