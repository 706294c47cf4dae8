/*
 * Turns Cicerone forward commands into payment screens inside one activity. Each command's screen
 * key is parsed as a Screens value and paired with its transition data to build a fragment. Dialog
 * fragments are shown on top of the current screen, while other fragments go through the base
 * navigator into the container. Exit requests and system messages are ignored.
 */
package ru.rt.video.app.feature.payment.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.rt.video.app.feature.payment.api.navigation.Screens
import ru.rt.video.app.feature.payment.view.BankCardFragment
import ru.rt.video.app.feature.payment.view.BankCardInputData
import ru.rt.video.app.feature.payment.view.ConfirmDialogFragment
import ru.rt.video.app.feature.payment.view.DeleteBankCardDialogFragment
import ru.rt.video.app.feature.payment.view.PaymentMethodInfoDialogFragment
import ru.rt.video.app.feature.payment.view.PaymentMethodsFragmentFactory
import ru.rt.video.app.feature.payment.view.RefillDuringPurchaseFragmentFactory
import ru.rt.video.app.feature.payment.view.RefillSumFragment
import ru.rt.video.app.navigation.api.CustomSupportFragmentNavigator
import ru.rt.video.app.payment.api.data.AccountSummary
import ru.rt.video.app.payment.api.data.BankCard
import ru.terrakok.cicerone.commands.Forward

class PaymentsNavigator(
    private val activity: AppCompatActivity,
    containerId: Int
) : CustomSupportFragmentNavigator(activity.supportFragmentManager, containerId) {

    override fun createFragment(screenKey: String, data: Any?): Fragment {
        // valueOf throws IllegalArgumentException when the key is not a Screens constant name, so
        // keys must be Screens names, as PaymentsRouter sends them.
        return when (Screens.valueOf(screenKey)) {
            // Each cast requires the caller to pass the data type that matches the screen; a
            // mismatch throws ClassCastException.
            Screens.ADD_BANK_CARD -> BankCardFragment.newInstance(data as BankCardInputData)
            Screens.DELETE_BANK_CARD -> DeleteBankCardDialogFragment.newInstance(data as BankCard)
            Screens.CHOOSE_PAYMENTS_METHODS -> PaymentMethodsFragmentFactory.createFragment(activity.resources, data)
            Screens.REFILL_SUM -> RefillSumFragment.newInstance(data as Bundle)
            Screens.REFILL_DURING_PURCHASE -> RefillDuringPurchaseFragmentFactory.createFragment(activity.resources, data)
            Screens.CONFIRM_PURCHASE -> ConfirmDialogFragment.newInstance(data as Bundle)
            // Among the direct casts, only this one accepts null data.
            Screens.ACCOUNT_INFO -> PaymentMethodInfoDialogFragment.newInstance(data as AccountSummary?)
            Screens.ERROR -> Fragment()
        }
    }

    override fun exit() {
    }

    override fun showSystemMessage(message: String) {
    }

    override fun forward(command: Forward) {
        val screenKey = command.screenKey
        val fragment = createFragment(screenKey, command.transitionData)

        // Dialogs are shown over the current screen instead of replacing the container
        if (fragment is DialogFragment) {
            // Shows the dialog through the child manager of the last top-level fragment, falling
            // back to the activity's manager when there are no fragments.
            val fm = activity.supportFragmentManager.fragments
                .lastOrNull()
                ?.childFragmentManager
                ?: activity.supportFragmentManager
            fragment.show(fm, fragment.javaClass.name)
        } else {
            super.forward(command)
        }
    }
}
