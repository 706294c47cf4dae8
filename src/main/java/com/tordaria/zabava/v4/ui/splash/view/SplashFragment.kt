/*
 * Runs app startup through SplashPresenter and, on success, starts the main activity, passing on
 * the launch intent's content or push-notification data. The presenter is given the
 * "restart_error_code" extra before Moxy keeps it. Errors add a SplashErrorFragment over
 * android.R.id.content, with this fragment as its target. Retry re-runs presenter.initialize, and
 * close opens the main screen without finishing this activity. onViewCreated links an error
 * fragment that is already present back to this fragment, because that fragment keeps its listener
 * only in memory.
 */
package com.tordaria.zabava.v4.ui.splash.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.ui.error.ErrorType
import com.tordaria.zabava.v4.BaseMobileApplication
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.navigation.OpenContentIntentHelper
import com.tordaria.zabava.v4.notification.FirebaseIntentHelper
import com.tordaria.zabava.v4.ui.splash.SplashActivity
import com.tordaria.zabava.v4.ui.splash.presenter.SplashPresenter
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.ext.content.copyContentTo
import ru.rt.video.app.ext.content.showToast
import ru.rt.video.app.networkdata.data.mediaview.Target
import ru.rt.video.app.networkdata.data.push.AccountStatus
import ru.rt.video.app.networkdata.data.push.DisplayData
import ru.rt.video.app.networkdata.data.push.EventType
import ru.rt.video.app.networkdata.data.push.PaymentDetails
import ru.rt.video.app.push.NotificationExtras
import timber.log.Timber
import javax.inject.Inject

class SplashFragment : MvpAppCompatFragment(), ISplashView, SplashErrorFragment.ErrorActionListener {

    @InjectPresenter
    lateinit var presenter: SplashPresenter

    @Inject
    lateinit var uiCalculator: UiCalculator

    @Inject
    lateinit var firebaseIntentHelper: FirebaseIntentHelper


    @ProvidePresenter
    fun provideSplashPresenter(): SplashPresenter {
        // -1 marks a launch that carries no restart error code.
        val lastErrorCode = requireActivity().intent.getIntExtra("restart_error_code", -1)
        return presenter.apply { this.lastErrorCode = lastErrorCode }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity() as SplashActivity).splashComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.splash_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tag is the class name, the same tag showError uses, so this finds an error screen
        // that survived recreation and restores its listener.
        val splashErrorFragment = requireFragmentManager().findFragmentByTag(SplashErrorFragment::class.java.name)
        if (splashErrorFragment != null) {
            splashErrorFragment.setTargetFragment(this, 0)
        }
    }

    override fun onRetry() {
        presenter.initialize()
    }

    override fun showRestartErrorMessage(reason: String) {
        // Both the OK button and cancelling the dialog lead to showRestartScreen, so every way of
        // closing it continues the flow.
        AlertDialog.Builder(requireActivity())
                .setView(null as View?)
                .setMessage(reason)
                .setPositiveButton(R.string.restart_reason_ok, DialogInterface.OnClickListener { _, _ -> presenter.showRestartScreen() })
                .setOnCancelListener(DialogInterface.OnCancelListener { presenter.showRestartScreen() })
                .create()
                .show()
    }

    override fun onInitializeSuccess(finishApp: Boolean) {
        val intent = Intent(activity, BaseMobileApplication.getMainActivityClass())
        val activityIntent = requireActivity().intent

        // The else-if copies the launch intent at most once, whether it opens content or carries a
        // notification action.
        if (OpenContentIntentHelper.isOpenContentIntent(activityIntent)) {
            activityIntent.copyContentTo(intent)
        } else if (NotificationExtras.isProcessNotificationAction(activityIntent)) {
            activityIntent.copyContentTo(intent)
        }
        // Forward the push notification payload to the main screen
        if (FirebaseIntentHelper.hasEventExtras(activityIntent)) {
            intent.action = "action_process_notification"
            intent.putExtra("event_code", activityIntent.getStringExtra("event_code"))
            // The extra is upper-cased before the enum lookup, so "target" becomes TARGET. A
            // missing extra throws through !!, and a name with no matching constant makes valueOf
            // throw.
            val eventType = EventType.valueOf(activityIntent.getStringExtra("event_type")!!.toUpperCase())
            intent.putExtra("event_type", eventType)
            intent.putExtra("is_opened_from_notification", true)
            when (eventType) {
                EventType.ACCOUNT_STATUS -> {
                    val status = activityIntent.getStringExtra("account_status")
                    // Missing JSON is only logged, so the main screen still gets the event code
                    // and type but no "account_details" extra.
                    if (status.isNullOrEmpty()) {
                        Timber.d("Event type is $eventType but intent extra 'account_status' param is missing")
                    } else {
                        intent.putExtra("account_details", firebaseIntentHelper.gson.fromJson(status, AccountStatus::class.java))
                    }
                }
                EventType.PAYMENT_DETAILS -> {
                    val details = activityIntent.getStringExtra("payment_details")
                    if (details.isNullOrEmpty()) {
                        Timber.d("Event type is $eventType but intent extra 'payment_details' is missing")
                    } else {
                        intent.putExtra("payment_details", firebaseIntentHelper.gson.fromJson(details,
                                PaymentDetails::class.java))
                    }
                }
                EventType.SEARCH -> {
                    val search = activityIntent.getStringExtra("search")
                    // The search string is passed on unparsed and unchecked under a renamed key,
                    // so it may be null.
                    intent.putExtra("search_data", search)
                }
                EventType.TARGET -> {
                    val target = activityIntent.getStringExtra("target")
                    if (target.isNullOrEmpty()) {
                        Timber.d("Event type is $eventType but intent extra 'target' is missing")
                    } else {
                        // The JSON is parsed into a Target, so the main screen gets an object, not
                        // text.
                        intent.putExtra("target", firebaseIntentHelper.gson.fromJson(target, Target::class.java))
                    }
                }
                EventType.DISPLAY -> {
                    val displayDataJson = activityIntent.getStringExtra("display")
                    if (displayDataJson.isNullOrEmpty()) {
                        Timber.d("Event type is $eventType but intent extra 'display' is missing")
                    } else {
                        // The display payload is split into separate extras. Target and item are
                        // added only when non-null, while duration, message and isCancellable are
                        // always added.
                        val display = firebaseIntentHelper.gson.fromJson(displayDataJson, DisplayData::class.java)
                        intent.putExtra("duration", display.duration)
                        if (display.target != null) intent.putExtra("target", display.target)
                        if (display.item != null) intent.putExtra("item", display.item)
                        intent.putExtra("message", display.message)
                        intent.putExtra("is_cancellable", display.isCancellable)
                    }
                }
            }
        }

        startActivity(intent)
        // With true, the splash activity finishes after starting the main screen. onClose passes
        // false, so the splash activity stays open.
        if (finishApp) {
            requireActivity().finish()
        }
    }

    override fun onClose() {
        // The call goes through the presenter's viewState, so it is delivered like any command the
        // presenter issues, not called directly on this instance.
        presenter.viewState.onInitializeSuccess(false)
    }

    override fun showError(message: String, additionalMessage: String, errorType: ErrorType) {
        val splashErrorFragment = SplashErrorFragment.newInstance(message, additionalMessage, errorType)
        // The target is set before the transaction, so the listener is in place before the error
        // screen can be shown or its retry pressed.
        splashErrorFragment.setTargetFragment(this, 0)

        // addToBackStack pairs with the popBackStack in the error fragment's retry handler, which
        // removes this overlay.
        requireFragmentManager().beginTransaction()
                .add(android.R.id.content,
                        splashErrorFragment,
                        SplashErrorFragment::class.java.name)
                .addToBackStack(null)
                .commit()
    }

    override fun showErrorToast(message: CharSequence) {
        showToast(context, message)
    }

    override fun showInfoToast(message: CharSequence) {
        showToast(context, message)
    }

}
