/*
 * Declares the calls a presenter can make on the service details screen, on top of the inherited
 * purchase-button, base and progress contracts. ServiceDetailsView$$State implements it, recording
 * each call as a command before passing it to attached views.
 */
package com.tordaria.zabava.v4.ui.service.view

import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.v4.ui.common.moxy.IPurchaseButtonsView
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.networkdata.data.ServiceDictionaryItem
import ru.rt.video.app.networkdata.data.ServiceDictionaryTypeOfItem

interface ServiceDetailsView : IPurchaseButtonsView, BaseMvpView, MvpProgressView {

    fun initTabs(tabs: List<ServiceDictionaryItem>, selectedTab: Int)

    fun updatePurchaseButtonVisibility()

    fun showBaseServiceData(service: Service, equivalentSvod: Boolean)

    fun changeComplexOptionTitle(title: String)

    fun resetComplexServiceIfNeed()

    /**
     * type is nullable, so a filter list can be shown with no dictionary type.
     */
    fun showFilters(filters: List<MediaFilter>, type: ServiceDictionaryTypeOfItem?)

    fun showError(message: CharSequence)

    fun hideError()

    fun updateToolbarDataOnScroll(verticalOffset: Int, verticalRange: Int)

    fun showBuyContentScreen(option: PurchaseOption)

    companion object
}
