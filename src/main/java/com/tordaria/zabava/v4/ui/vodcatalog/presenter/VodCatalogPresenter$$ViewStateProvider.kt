/*
 * Gives Moxy a new IVodCatalogView$$State whenever a VodCatalogPresenter needs a view state, so
 * each presenter records its own view commands.
 */
package com.tordaria.zabava.v4.ui.vodcatalog.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.vodcatalog.view.`IVodCatalogView$$State`

class `VodCatalogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IVodCatalogView$$State`()
}
