/*
 * Maps payment screens and generic targets to Cicerone navigation by screen name. Only screen-type
 * targets resolve to a real screen, through Screens.fromScreenItem on their link. Any other target
 * maps to ERROR with no data, which canHandleTarget reports as unhandled.
 */
package ru.rt.video.app.feature.payment.navigation

import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter
import ru.rt.video.app.feature.payment.api.navigation.Screens
import ru.rt.video.app.networkdata.data.mediaview.Target
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.networkdata.data.mediaview.TargetScreen
import ru.terrakok.cicerone.Router

class PaymentsRouter : Router(), IPaymentsRouter {

    /**
     * Screen targets carry no transition data, so the paired data is always null.
     */
    private fun mapScreen(screen: TargetScreen): Pair<Screens, Any?> {
        val screenItem = Screens.fromScreenItem(screen.link)
        return screenItem to null
    }

    private fun mapTarget(target: Target<out TargetLink>): Pair<Screens, Any?> {
        return when (target) {
            is TargetScreen -> mapScreen(target)
            else -> Screens.ERROR to null
        }
    }

    override fun navigateTo(screen: Screens, data: Any?) {
        navigateTo(screen.name, data)
    }

    override fun openTarget(target: Target<out TargetLink>) {
        val mapped = mapTarget(target)
        // Navigates by the enum name, which PaymentsNavigator parses back with Screens.valueOf.
        navigateTo(mapped.first.name, mapped.second)
    }

    /**
     * Checking this before openTarget avoids opening the empty ERROR screen.
     */
    override fun canHandleTarget(targetLink: Target<out TargetLink>): Boolean {
        return mapTarget(targetLink).first != Screens.ERROR
    }
}
