/*
 * Gives Moxy the view state behind TermsPresenter, so every view call the presenter makes goes
 * through a TermsView$$State command queue.
 */
package com.tordaria.zabava.v4.ui.terms.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.terms.view.`TermsView$$State`

class `TermsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a fresh TermsView$$State with an empty command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `TermsView$$State`()

}
