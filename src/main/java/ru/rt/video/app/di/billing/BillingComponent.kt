/*
 * Declares the two injection entry points through which BillingFragment and TestBillingFragment
 * receive their dependencies.
 */
package ru.rt.video.app.di.billing

import com.tordaria.zabava.v4.ui.purchase.view.BillingFragment
import com.tordaria.zabava.v4.ui.qa.billing.view.TestBillingFragment

interface BillingComponent {
    fun inject(fragment: BillingFragment)
    fun inject(fragment: TestBillingFragment)
}
