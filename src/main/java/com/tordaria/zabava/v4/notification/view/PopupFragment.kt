/*
 * Shows a notification as a Moxy alert dialog built from fragment arguments: the message,
 * cancelability, an optional action target and an auto-dismiss duration. newInstance packs the
 * arguments, and the lazy properties read them back with defaults. onCreate injects the router and
 * presenter, and onCreateDialog wires the action button, the timer and the back key. A store
 * target's action goes to onActionClicked, and other targets go to the router.
 */
package com.tordaria.zabava.v4.notification.view

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.notification.presenter.PopupPresenter
import com.tordaria.zabava.v4.ui.IHasActivityComponent
import java.io.Serializable
import javax.inject.Inject
import ru.rt.video.app.di.notification.NotificationModule
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.networkdata.data.mediaview.Target
import ru.rt.video.app.networkdata.data.mediaview.TargetGooglePlay
import ru.rt.video.app.networkdata.data.mediaview.TargetLink

class PopupFragment : MvpAppCompatDialogFragment(), IPopupView {

    companion object {
        fun newInstance(message: String, duration: Int,
                        cancelable: Boolean, target: Target<*>?,
                        dismissAfterActionClick: Boolean,
                        finishAfterBackButtonClicked: Boolean): PopupFragment {
            // These keys must match the ones the lazy properties read; the target is added
            // separately, only when it is non-null, and is stored as Serializable.
            val fragment = PopupFragment().withArguments(
                    "MESSAGE" to message,
                    "DURATION" to duration,
                    "IS_CANCELLABLE" to cancelable,
                    "DISMISS_AFTER_ACTION_CLICKED" to dismissAfterActionClick,
                    "FINISH_AFTER_BACK_BUTTON_CLICKED" to finishAfterBackButtonClicked
                    )
            if (target != null) {
                fragment.arguments?.putSerializable("TARGET", target as Serializable)
            }
            return fragment
        }
    }

    @Inject
    lateinit var router: IRouter
    @Inject
    @InjectPresenter
    lateinit var presenter: PopupPresenter

    /**
     * Each argument is read once, on first use, and absent values fall back to an empty message,
     * zero duration (no timer), cancelable true, no target, dismiss-after-action true and
     * finish-on-back false.
     */
    private val message by lazy { arguments?.getString("MESSAGE") ?: "" }
    private val duration by lazy { arguments?.getInt("DURATION") ?: 0 }
    private val isCancelableDialog by lazy { arguments?.getBoolean("IS_CANCELLABLE", true) ?: true }
    private val target by lazy { arguments?.getSerializable("TARGET") as Target<*>? }
    private val dismissAfterActionClicked by lazy { arguments?.getBoolean("DISMISS_AFTER_ACTION_CLICKED", true) ?: true }
    private val finishAfterBackButtonClicked by lazy { arguments?.getBoolean("FINISH_AFTER_BACK_BUTTON_CLICKED", false) ?: false }

    /**
     * Set by the popup manager after newInstance; a store target's action is handed to it.
     */
    var onActionClicked: (Target<*>) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as IHasActivityComponent).getActivityComponent().plus(NotificationModule).inject(this)
        super.onCreate(savedInstanceState)
        // applies the alert dialog theme
        setStyle(STYLE_NORMAL, R.style.AppTheme_AlertDialogTheme)
        // Cancelability is applied both here and on the dialog builder, so both follow the same
        // argument.
        isCancelable = isCancelableDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialogBuilder = AlertDialog.Builder(requireActivity())
                .setMessage(message)
                .setCancelable(isCancelableDialog)

        // Only link targets get a positive button, labelled with the target title or a default
        // string. Its listener is null here because the real one is set on show, which replaces
        // AlertDialog's automatic dismiss.
        if (target?.item is TargetLink) {
            alertDialogBuilder.setPositiveButton(target?.title ?: getString(R.string.open_target_screen), null)
        }

        val dialog = alertDialogBuilder.create()

        // Buttons are ready once the dialog is shown, so the click listener and the timer are
        // attached here.
        dialog.setOnShowListener {
            // action button of the dialog
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener {
                        // Store targets go to the caller's callback; any other target is passed to
                        // the router.
                        if (target is TargetGooglePlay) {
                            onActionClicked(target!!)
                        } else {
                            router.navigateToTarget(target as Target<TargetLink>)
                        }
                        // When this flag is false the dialog stays open after the action, because
                        // the button's default dismiss was replaced.
                        if (dismissAfterActionClicked) {
                            this@PopupFragment.dismiss()
                        }
                    }
            // The timer starts on each show, and a duration of zero disables it.
            if (duration != 0) {
                presenter.initAutoDismissTimer(duration)
            }
        }
        // Back is consumed only when finishAfterBackButtonClicked is set, and the flow finishes
        // once, on key release. Otherwise returning false leaves back to the dialog's normal
        // cancel handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (finishAfterBackButtonClicked) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        router.finishFlow()
                    }
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }

        return dialog
    }
}
