package com.tordaria.zabava.v4.ui.settings.general.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.ext.app.withArguments

/**
 * A dialog asking the user to confirm logging out.
 * Arguments:
 * MESSAGE_RES_ID - an id of a string resource used as the dialog message;
 * a default message is shown when no arguments are set.
 *
 * Usage:
 * create a new instance using newInstance(MESSAGE_RES_ID) method.
 */
class LogoutDialogFragment : DialogFragment() {
    /**
     * Implemented by the target fragment to receive a confirmed logout.
     */
    interface LogoutListener {
        fun onLogout()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The default applies only when there is no arguments bundle. newInstance always sets the
        // key, so the default is used only for instances made without it.
        val messageResId = arguments?.getInt(MESSAGE_RES_ID) ?: R.string.settings_dialog_message
        return AlertDialog.Builder(requireActivity())
                .setTitle(getString(R.string.settings_dialog_title))
                .setMessage(getString(messageResId))
                .setNegativeButton(R.string.settings_dialog_cancel, { _, _ -> dismiss() })
                .setPositiveButton(R.string.settings_dialog_ok, { _, _ ->
                    notifyLogout(this)
                    dismiss()
                })
                .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val MESSAGE_RES_ID = "MESSAGE_RES_ID"

        fun newInstance(messageResId: Int): LogoutDialogFragment {
            val fragment = LogoutDialogFragment()
            return fragment.withArguments(MESSAGE_RES_ID to messageResId)
        }

        /**
         * Only a target fragment implementing LogoutListener is notified. Without one, confirming
         * just closes the dialog.
         */
        private fun notifyLogout(authDialog: LogoutDialogFragment) {
            val target = authDialog.targetFragment
            if (target is LogoutListener) {
                target.onLogout()
            }
        }
    }
}
