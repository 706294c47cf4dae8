/*
 * Builds the second login screen from the fragment's arguments and the parent LoginFragment's
 * presenter. onViewCreated fills the account title and wires next, back and resend to
 * LoginPresenter. It then switches the input between SMS-code and password modes by that
 * presenter's login type. The ILoginStep2View callbacks below restart the resend timer, clear the
 * input and show toasts. Every view lookup goes through requireView, so these callbacks may only
 * run while the fragment's view exists.
 */
package ru.rt.video.app.feature.login.loginstep.view

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.ui.settings.change.view.ResendTimerView
import com.tordaria.zabava.v4.ui.widget.FormEditText
import java.util.Date
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.ext.content.showToast
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.feature.login.R
import ru.rt.video.app.feature.login.di.LoginComponent
import ru.rt.video.app.feature.login.loginstep.presenter.LoginStep2Presenter
import ru.rt.video.app.feature.login.presenter.LoginPresenter
import ru.rt.video.app.feature.login.view.LoginFragment
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.networkdata.data.auth.LoginMode
import ru.rt.video.app.networkdata.data.auth.LoginType

/**
 * Second login step: the password (e-mail login) or the SMS code (phone login) for the account
 * checked in step 1. Submitting, going back and resending the SMS go to the parent's LoginPresenter.
 */
class LoginStep2Fragment : BaseLoginStepFragment(), ILoginStep2View {

    companion object {
        /**
         * The "arg_account" key must match the one read in onViewCreated.
         */
        fun newInstance(account: String, focusInEditText: Boolean) =
            LoginStep2Fragment().withArguments("arg_account" to account, "arg_focus_on_edit_text" to focusInEditText)
    }

    /**
     * The parent fragment must be a LoginFragment, as for step 1.
     */
    internal val loginPresenter: LoginPresenter by lazy { (parentFragment as LoginFragment).presenter }

    @InjectPresenter
    lateinit var loginStep2Presenter: LoginStep2Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields it sets exist before the base
        // class's onCreate work.
        CompatInjectionManager.getInstance().findComponent<LoginComponent>().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireView()) {
            val loginInput = findViewById<FormEditText>(R.id.loginInput)!!
            // arguments!! throws if the fragment was built without newInstance.
            findViewById<TextView>(R.id.loginTitle)!!.text = arguments!!.getString("arg_account")
            findViewById<Button>(R.id.loginNext)!!.setOnClickListener {
                // The text is read through FormEditText.getRawText at click time. It is handed to
                // the shared LoginPresenter, not to loginStep2Presenter.
                loginPresenter.submitPassword(FormEditText.getRawText(loginInput))
            }
            findViewById<Button>(R.id.loginBack)!!.setOnClickListener { loginPresenter.resetToFirstStep() }
            findViewById<ResendTimerView>(R.id.loginCodeRepeatBtn)!!.setOnClickListener {
                // The SMS action follows the presenter's mode: REGISTER mode asks for a
                // registration code, and any other mode asks for a login code.
                loginPresenter.requestSms(
                    if (loginPresenter.loginMode == LoginMode.REGISTER) SendSmsAction.REGISTER else SendSmsAction.AUTH
                )
            }
        }
        // Every login type other than PHONE gets the password layout.
        if (loginPresenter.loginType == LoginType.PHONE) setViewsForPhoneLoginType() else setViewsForEmailLoginType()
    }

    override fun setViewsForPhoneLoginType() {
        with(requireView()) {
            findViewById<TextView>(R.id.loginMessage)!!.setText(com.tordaria.zabava.v4.app4.R.string.login_step2_sms_message)
            findViewById<FormEditText>(R.id.loginInput)!!.apply {
                setHint(com.tordaria.zabava.v4.app4.R.string.login_step2_sms_hint)
                // Digits-only keyboard for the SMS code.
                setInputType(InputType.TYPE_CLASS_NUMBER)
            }
            findViewById<ResendTimerView>(R.id.loginCodeRepeatBtn)!!.show()
        }
    }

    override fun setViewsForEmailLoginType() {
        with(requireView()) {
            findViewById<TextView>(R.id.loginMessage)!!.setText(com.tordaria.zabava.v4.app4.R.string.login_step2_password_message)
            findViewById<FormEditText>(R.id.loginInput)!!.apply {
                setHint(com.tordaria.zabava.v4.app4.R.string.login_step2_password_hint)
                // OR-ing the text class with the password variation masks the typed characters.
                setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
            // The resend control belongs to the SMS flow only, so the password mode hides it.
            findViewById<ResendTimerView>(R.id.loginCodeRepeatBtn)!!.hide()
        }
    }

    override fun showResendCodeButton(leftMillis: Int, millisInFuture: Date) {
        // leftMillis is widened to Long, and both values go to ResendTimerView.resumeTimer.
        requireView().findViewById<ResendTimerView>(R.id.loginCodeRepeatBtn)!!.resumeTimer(leftMillis.toLong(), millisInFuture)
    }

    /**
     * Step 2 has no reset-password control in its layout; nothing shows or hides one.
     */
    override fun showResetPasswordButton() {}

    override fun hideResetPasswordButton() {}

    override fun clearPassword() {
        // Empties whichever field is showing, the password or the SMS code.
        requireView().findViewById<FormEditText>(R.id.loginInput)!!.clearText()
    }

    override fun onPasswordResetSuccess() {
        // getString needs the fragment attached to a context.
        showToast(context, getString(com.tordaria.zabava.v4.app4.R.string.login_instruction_was_sent))
    }

    override fun showToast(toastResId: Int) {
        showToast(context, getString(toastResId))
    }
}
