/*
 * Lets PurchaseHistoryFragment receive its injected members from a subcomponent backed by
 * PurchaseHistoryModule.
 */
package ru.rt.video.app.di.payments

import com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryFragment
import dagger.Subcomponent

@Subcomponent(modules = [(PurchaseHistoryModule::class)])
interface PurchaseHistoryComponent {
    fun inject(fragment: PurchaseHistoryFragment)
}
