/*
 * Declares the navigation calls payment screens rely on: moving between Screens values, going
 * back, showing messages and opening targets.
 */
package ru.rt.video.app.feature.payment.api.navigation

import ru.rt.video.app.networkdata.data.mediaview.Target
import ru.rt.video.app.networkdata.data.mediaview.TargetLink

interface IPaymentsRouter {

    /**
     * Data defaults to null, so callers may pass only the screen.
     */
    fun navigateTo(screen: Screens, data: Any? = null)

    fun exit()

    fun backTo(screenKey: String?)

    fun showSystemMessage(message: String)

    /**
     * Tells whether openTarget can show this target here.
     */
    fun canHandleTarget(target: Target<out TargetLink>): Boolean

    fun openTarget(target: Target<out TargetLink>)
}
