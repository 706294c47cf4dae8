/*
 * Moxy view-state provider for the multi-EPG presenter; each getViewState call builds a new
 * IMultiEpgView$$State, and subclasses cannot override this.
 */
package com.tordaria.zabava.v4.ui.epg.multi.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.epg.multi.view.`IMultiEpgView$$State`

open class `MultiEpgPresenter$$ViewStateProvider`: ViewStateProvider() {
    final override fun getViewState(): MvpViewState<out MvpView> {
        return `IMultiEpgView$$State`()
    }
}
