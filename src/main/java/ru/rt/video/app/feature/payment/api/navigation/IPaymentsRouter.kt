package ru.rt.video.app.feature.payment.api.navigation

import ru.rt.video.app.networkdata.data.mediaview.Target
import ru.rt.video.app.networkdata.data.mediaview.TargetLink

interface IPaymentsRouter {

    fun navigateTo(screen: Screens, data: Any? = null)

    fun exit()

    fun backTo(screenKey: String?)

    fun showSystemMessage(message: String)

    /**
     * Unlike openTarget, this returns a Boolean so the caller can tell whether the target was
     * handled.
     */
    fun canHandleTarget(target: Target<out TargetLink>): Boolean

    fun openTarget(target: Target<out TargetLink>)
}
