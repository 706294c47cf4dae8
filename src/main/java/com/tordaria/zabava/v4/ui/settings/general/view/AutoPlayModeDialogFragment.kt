/*
 * Shows a single-choice dialog of three auto-play strings and reports the tapped row index to the
 * target fragment. The caller creates it through newInstance with the row to preselect, which is
 * stored as an argument. Tapping a row notifies the target, if it implements AutoPlayModeListener,
 * and then closes the dialog. Cancel closes it without notifying.
 */
package com.tordaria.zabava.v4.ui.settings.general.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.ext.app.withArguments

class AutoPlayModeDialogFragment : DialogFragment() {
    interface AutoPlayModeListener {
        /**
         * Receives the zero-based row index in the order of the adapter's array, e.g. 2 for the
         * third string.
         */
        fun onAutoPlayModeSelected(selectedMode: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity()).setTitle(R.string.settings_autoplay).setMessage(null)
        val arrayAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice,
                arrayOf(getString(R.string.settings_autoplay_always),
                        getString(R.string.settings_autoplay_wifi),
                        getString(R.string.settings_autoplay_never)))
        // Falls back to row 0 when there are no arguments.
        val selectedItemPos = arguments?.getInt(AUTO_PLAY_MODE_POS) ?: 0
        return builder.setSingleChoiceItems(arrayAdapter, selectedItemPos, DialogInterface.OnClickListener { _, which ->
                    notifyModeSelected(this, which)
                    dismiss()
                })
                .setNegativeButton(R.string.settings_autoplay_cancel, DialogInterface.OnClickListener { _, _ -> dismiss() })
                .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val AUTO_PLAY_MODE_POS = "AUTO_PLAY_MODE_POS"

        fun newInstance(position: Int): AutoPlayModeDialogFragment {
            val fragment = AutoPlayModeDialogFragment()
            return fragment.withArguments(AUTO_PLAY_MODE_POS to position)
        }

        /**
         * Delivery goes only through targetFragment, so the caller must set a target that
         * implements AutoPlayModeListener. Otherwise the choice is dropped and the dialog still
         * closes.
         */
        private fun notifyModeSelected(authDialog: AutoPlayModeDialogFragment, position: Int) {
            val target = authDialog.targetFragment
            if (target is AutoPlayModeListener) {
                target.onAutoPlayModeSelected(position)
            }
        }
    }
}
