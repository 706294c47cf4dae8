package com.tordaria.zabava.v4.ui.epg.view

/**
 * Player settings action that shows the epg info view.
 */
internal class ShowEpgInfoAction(
    private val epgFragment: EpgFragment
) : () -> Unit {

    override fun invoke() {
        // This only delegates to the presenter and does not touch views here.
        epgFragment.presenter.showEpgInfoView()
    }

}
