/*
 * Click handler that reports a playback error to the fragment's presenter, whichever view was
 * clicked.
 */
package com.tordaria.zabava.v4.ui.epg.view

import android.view.View

class PlaybackErrorClickListener(private val fragment: EpgFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.presenter.playbackError()
    }

}
