/*
 * A dialog fragment that shows a playback error message with retry and cancel buttons, at a fixed
 * size taken from dimension resources. newInstance stores the message in the arguments, onCreate
 * reads it back, and onViewCreated puts it into the inflated layout and wires up the buttons.
 * Retry calls the listener set through setOnRetryListener and then dismisses, while cancel only
 * dismisses.
 */
package com.tordaria.zabava.v4.ui.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.tordaria.zabava.v4.app4.R

import ru.rt.video.app.ext.view.show as showView

open class PlayerErrorDialog : DialogFragment() {
    companion object {
        /**
         * The message goes into a Bundle under the key "errorMessage", and onCreate reads that same key
         * back, so the two strings must stay equal.
         */
        fun newInstance(errorMessage: String): PlayerErrorDialog {
            return PlayerErrorDialog()
                .also { dialogFragment ->
                    dialogFragment.arguments = Bundle().apply { putString("errorMessage", errorMessage) }
                }
        }
    }

    /**
     * Uses the class name as the fragment tag and returns this, so the call can be chained after
     * newInstance and setOnRetryListener.
     */
    open fun show(manager: FragmentManager): PlayerErrorDialog {
        show(manager, PlayerErrorDialog::class.java.name)
        return this
    }

    fun setOnRetryListener(listener: () -> Unit): PlayerErrorDialog {
        onRetryListener = listener
        return this
    }

    open fun clearOnRetryListener() {
        onRetryListener = null
    }

    fun dismissAndClear() {
        clearOnRetryListener()
        dismiss()
    }

    /**
     * The listener lives only in this instance and not in the arguments, so a fragment that the
     * FragmentManager recreates has no listener until one is set again.
     */
    private var onRetryListener: (() -> Unit)? = null

    private var errorMessage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to R.string.play_error when the key is absent, and to an empty string when
        // there are no arguments.
        errorMessage = arguments?.getString("errorMessage", getString(R.string.play_error)) ?: ""
    }

    override fun onStart() {
        super.onStart()
        // Sets the window size after super.onStart, once the dialog window exists, and skips the
        // call when there is no dialog.
        dialog?.window?.setLayout(
            resources.getDimensionPixelSize(R.dimen.player_error_dialog_width),
            resources.getDimensionPixelSize(R.dimen.player_error_dialog_height)
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested before the fragment puts its view into the dialog, because window features
        // must be set before any content.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.player_error_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both buttons are made visible here, and a subclass can hide either one again in its own
        // onViewCreated after calling this.
        requireView().findViewById<Button>(R.id.refresh)!!.showView()
        requireView().findViewById<Button>(R.id.cancelErrorBtn)!!.showView()
        requireView().findViewById<TextView>(R.id.problemDescription)!!.text = errorMessage

        requireView().findViewById<Button>(R.id.cancelErrorBtn)!!.setOnClickListener {
            dismiss()
        }

        requireView().findViewById<Button>(R.id.refresh)!!.setOnClickListener {
            // The listener, if any, runs before dismiss, while the fragment is still attached.
            onRetryListener?.invoke()
            dismiss()
        }
    }
}
