/*
 * Injects the dependencies of both the full-screen and dialog forms of the purchase-options
 * screen, using PurchaseOptionsModule bindings plus bindings from the enclosing graph.
 */
package ru.rt.video.app.di.purchaseoptions

import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsDialogFragment
import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsFragment
import dagger.Subcomponent

@Subcomponent(modules = [PurchaseOptionsModule::class])
interface PurchaseOptionsComponent {

    fun inject(fragment: PurchaseOptionsFragment)

    fun inject(fragment: PurchaseOptionsDialogFragment)
}
