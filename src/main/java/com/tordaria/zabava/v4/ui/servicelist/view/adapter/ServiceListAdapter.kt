/*
 * Pages a list of service cards, with extra rows for load-more progress and load-more errors. Each
 * row type is handled by its own delegate, and all delegates are registered once, when the adapter
 * is constructed.
 */
package com.tordaria.zabava.v4.ui.servicelist.view.adapter

import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestBuilder
import com.tordaria.zabava.utils.CorePreferences

import ru.rt.video.app.billing.api.preferences.IBillingPrefs
import ru.rt.video.app.common.PurchaseOptionsHolder
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.recycler.adapterdelegate.ServiceAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.loadmore.LoadMoreErrorViewAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.loadmore.LoadMoreProgressAdapterDelegate
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class ServiceListAdapter(
    uiCalculator: UiCalculator,
    uiEventsHandler: UiEventsHandler,
    corePreferences: CorePreferences,
    purchaseOptionsHolder: PurchaseOptionsHolder,
    purchaseButtonsHelper: PurchaseButtonsHelper,
    glideRequest: RequestBuilder<Drawable>,
    profilePrefs: IProfilePrefs
) : UiItemsAdapter() {
    init {
        // Throws ClassCastException during construction if the given CorePreferences object does
        // not also implement IBillingPrefs.
        delegatesManager.addDelegate(ServiceAdapterDelegate(uiCalculator, uiEventsHandler,
                corePreferences as IBillingPrefs, purchaseOptionsHolder, purchaseButtonsHelper, glideRequest, profilePrefs))
        delegatesManager.addDelegate(LoadMoreProgressAdapterDelegate())
        // The error row gets the same UiEventsHandler as the service cards, so events from both
        // row types reach one handler.
        delegatesManager.addDelegate(LoadMoreErrorViewAdapterDelegate(uiEventsHandler))
    }
}
