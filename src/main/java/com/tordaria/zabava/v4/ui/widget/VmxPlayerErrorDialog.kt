/*
 * A variant of the player error dialog that reports the device as unsupported: it hides the retry
 * button, shows cancel and uses its own height dimension. It keeps its own retry listener field,
 * and clearOnRetryListener clears that field together with the parent's.
 */
package com.tordaria.zabava.v4.ui.widget

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.tordaria.zabava.v4.app4.R

import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.show as showView

class VmxPlayerErrorDialog : PlayerErrorDialog() {
    companion object {
        fun newInstance() = VmxPlayerErrorDialog()
    }

    fun showDialog(manager: FragmentManager): VmxPlayerErrorDialog {
        show(manager, VmxPlayerErrorDialog::class.java.name)
        return this
    }

    fun setRetryListener(listener: () -> Unit): VmxPlayerErrorDialog {
        onRetryListener = listener
        return this
    }

    override fun clearOnRetryListener() {
        super.clearOnRetryListener()
        onRetryListener = null
    }

    /**
     * Routes the parent's show through showDialog, so the fragment tag is this class's name.
     */
    override fun show(manager: FragmentManager): PlayerErrorDialog = showDialog(manager)

    private var onRetryListener: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            resources.getDimensionPixelSize(R.dimen.player_error_dialog_width),
            resources.getDimensionPixelSize(R.dimen.vmx_player_error_dialog_height)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent's setup runs first and is then overridden: refresh is hidden and the text
        // becomes R.string.device_unsupported, so a message from the arguments is never shown.
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.refresh)!!.hide()
        requireView().findViewById<Button>(R.id.cancelErrorBtn)!!.showView()
        requireView().findViewById<TextView>(R.id.problemDescription)!!.text = getString(R.string.device_unsupported)
    }
}
