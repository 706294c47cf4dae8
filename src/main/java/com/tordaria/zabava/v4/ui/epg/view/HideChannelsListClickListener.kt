/*
 * Click handler that tells the presenter's view state to hide the channels list, whichever view
 * was clicked.
 */
package com.tordaria.zabava.v4.ui.epg.view

import android.view.View

class HideChannelsListClickListener(private val fragment: EpgFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.presenter.viewState.hideChannelsList()
    }

}
