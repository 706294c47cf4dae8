/*
 * Injects the dependencies of the phone and tablet purchase-info fragments, using
 * PurchaseInfoModule bindings plus whatever the enclosing graph provides.
 */
package ru.rt.video.app.di.purchaseinfo

import com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoFragment
import com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoTabletFragment
import dagger.Subcomponent

@Subcomponent(modules = [PurchaseInfoModule::class])
interface PurchaseInfoComponent {

    fun inject(fragment: PurchaseInfoFragment)

    fun inject(fragment: PurchaseInfoTabletFragment)
}
