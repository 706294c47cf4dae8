package ru.rt.video.app.feature.payment.api.navigation

import ru.rt.video.app.networkdata.data.mediaview.Target
import ru.rt.video.app.networkdata.data.mediaview.TargetLink

interface IPaymentsRouter {

    fun navigateTo(screen: Screens, data: Any? = null)

    fun exit2()

    fun showSystemMessage(message: String)

    /**
     * Unlike openTarget, this returns a Boolean so the caller can tell whether the target was
     * handled.
     */
    fun handleTarget(target: Target<out TargetLink>): Boolean

    fun openTarget(target: Target<out TargetLink>)
}
