/*
 * Dialog fragment that shows a TvNotificationDialog built from a MediaPosition in its arguments
 * and from its target fragment, which must implement NotificationDialogFragment.Target.
 */
package com.tordaria.zabava.v4.ui.reminders.notification

import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.networkdata.data.MediaPosition

class TvNotificationDialogFragment : NotificationDialogFragment() {

    /**
     * This is read on first use under the key that newInstance writes, so creating the fragment
     * any other way fails here.
     */
    private val mediaPosition: MediaPosition by lazy { arguments!!.getSerializable("media_position") as MediaPosition }

    override fun getProgressDialog(): DialogWithProgress =
        TvNotificationDialog(requireContext(), mediaPosition, targetFragment as NotificationDialogFragment.Target)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(mediaPosition: MediaPosition) =
            TvNotificationDialogFragment().withArguments("media_position" to mediaPosition)
    }
}
