/*
 * Shows a splash-time error screen whose content comes from three fragment arguments, the error
 * type, message and additional message, which are copied into the presenter before Moxy receives
 * it. The presenter then drives the screen through the ISplashErrorView callbacks: it sets images
 * and texts, shows or hides the support and collection buttons, and opens an email chooser or
 * shows toasts. The host registers as ErrorActionListener through setTargetFragment. Retry pops
 * this fragment off the back stack and then calls onRetry, while navigateToMyCollection calls
 * onClose.
 */
package com.tordaria.zabava.v4.ui.splash.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.ui.error.ErrorType
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.splash.SplashActivity
import com.tordaria.zabava.v4.ui.splash.presenter.SplashErrorPresenter
import kotlinx.android.synthetic.main.error_fragment.*
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.ext.content.showToast
import ru.rt.video.app.ext.view.makeGone
import ru.rt.video.app.ext.view.makeVisible

class SplashErrorFragment : MvpAppCompatFragment(), ISplashErrorView {

    /**
     * Callbacks for the fragment set as target. Retry re-runs startup, and close leaves the error
     * screen for the main screen.
     */
    interface ErrorActionListener {
        fun onRetry()
        fun onClose()
    }

    /**
     * This is held only in memory, so it is empty after the fragment is recreated until the host
     * calls setTargetFragment again.
     */
    private var errorActionListener: ErrorActionListener? = null

    @InjectPresenter
    lateinit var presenter: SplashErrorPresenter

    /**
     * Reads the presenter field instead of building a new instance, so that field must already
     * hold a value when Moxy calls this.
     */
    @ProvidePresenter
    fun createSplashErrorPresenter(): SplashErrorPresenter {
        // If the "error_type" argument is missing or is not an ErrorType, this cast throws.
        presenter.errorType = errorType as ErrorType
        // A missing string argument reaches the presenter as "".
        presenter.additionalMessage = errorAdditionalMessage.orEmpty()
        presenter.message = errorMessage.orEmpty()
        return presenter
    }

    /**
     * Each argument is read once, on first use, and arguments!! throws if the fragment was created
     * without a bundle, as newInstance always supplies one.
     */
    private val errorType by lazy { arguments!!.getSerializable("error_type") }
    private val errorMessage by lazy { arguments!!.getString("message") }
    private val errorAdditionalMessage by lazy { arguments!!.getString("additional_message") }

    companion object {
        /**
         * These keys must match the ones read by the three lazy properties above.
         */
        fun newInstance(message: String, additionalMessage: String, errorType: ErrorType) = SplashErrorFragment().withArguments("error_type" to errorType, "message" to message,
                "additional_message" to additionalMessage)
    }

    /**
     * Injection runs before super.onCreate, where the superclass sets up presenters, so anything
     * injected is ready for createSplashErrorPresenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as SplashActivity).splashComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.error_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorRetryButton.setOnClickListener {
            // Popping first removes this fragment, which showError added with addToBackStack, so
            // the retry runs with the splash screen visible again.
            requireFragmentManager().popBackStack()
            errorActionListener?.onRetry()
        }
        errorWriteSupportButton.setOnClickListener {
            presenter.onSendInfoButtonClick()
        }
        showMyCollectionButton.setOnClickListener {
            presenter.onShowMyCollectionButtonClick()
        }
    }

    override fun setTargetFragment(fragment: Fragment?, requestCode: Int) {
        super.setTargetFragment(fragment, requestCode)
        // A target that does not implement the interface leaves the listener unchanged, and a null
        // listener turns retry and close into no-ops.
        if (fragment is ErrorActionListener) {
            errorActionListener = fragment
        }
    }

    override fun setBackground(backgroundRes: Int) {
        // The safe call skips the update when the layout has no errorBackground view.
        errorBackground?.setImageResource(backgroundRes)
    }

    override fun setErrorIcon(iconRes: Int) {
        errorIcon.setImageResource(iconRes)
    }

    override fun setErrorTitle(title: String) {
        errorTitle.text = title
    }

    override fun setErrorSubtitle(subtitle: String) {
        errorSubtitle.text = subtitle
    }

    override fun enableSendEmailButton() {
        errorWriteSupportButton.makeVisible()
    }

    override fun disableSendEmailButton() {
        errorWriteSupportButton.makeGone()
    }

    override fun enableMyCollectionButton() {
        showMyCollectionButton.makeVisible()
    }

    override fun navigateToMyCollection() {
        // This screen does not navigate itself; the listener decides what "close" opens.
        errorActionListener?.onClose()
    }

    override fun sendEmail(intent: Intent) {
        startActivity(Intent.createChooser(intent, getString(R.string.message_choose_title)))
    }

    override fun showErrorToast(message: CharSequence) {
        showToast(activity, message)
    }

    override fun showInfoToast(message: CharSequence) {
        showToast(activity, message)
    }
}
