/*
 * Drives the first login step. A LoginFormatter wraps the login input and reports each trimmed
 * change to the step presenter. The input is seeded from the parent LoginPresenter's login on
 * first creation and written back there when the view is destroyed. Next sends the input to the
 * parent's account check. The formatter's working fields are copied into the Bundle in
 * onSaveInstanceState and read back in onViewCreated under identical keys, so the two key lists
 * must stay in step.
 */
package ru.rt.video.app.feature.login.loginstep.view

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.utils.LoginFormatter
import com.tordaria.zabava.v4.ui.settings.change.view.ResendTimerView
import com.tordaria.zabava.v4.ui.widget.FormEditText

import me.dalvilia.injectionmanager.support.CompatInjectionManager

import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.feature.login.R
import ru.rt.video.app.feature.login.di.LoginComponent
import ru.rt.video.app.feature.login.loginstep.presenter.LoginStep1Presenter
import ru.rt.video.app.feature.login.presenter.LoginPresenter
import ru.rt.video.app.feature.login.view.LoginFragment

class LoginStep1Fragment : BaseLoginStepFragment(), ILoginStep1View {

    companion object {

        /**
         * onViewCreated reads this argument through arguments!!, so a fragment created without
         * arguments throws there.
         */
        fun newInstance(focusInEditText: Boolean) =
            LoginStep1Fragment().withArguments("arg_focus_on_edit_text" to focusInEditText)
    }

    /**
     * The cast throws ClassCastException unless the parent fragment is a LoginFragment. lazy
     * defers the lookup to first use, which happens after the fragment is attached.
     */
    internal val loginPresenter: LoginPresenter by lazy { (parentFragment as LoginFragment).presenter }

    /**
     * Set by the presenter binder from loginPresenter.loginStep1Presenter, not created here.
     */
    @InjectPresenter
    lateinit var loginStep1Presenter: LoginStep1Presenter

    private lateinit var loginFormatter: LoginFormatter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView()) {
            val loginInput = findViewById<FormEditText>(R.id.loginInput)!!
            val loginNext = findViewById<Button>(R.id.loginNext)!!

            findViewById<TextView>(R.id.loginTitle)!!.setText(com.tordaria.zabava.v4.app4.R.string.login_step1_title)
            findViewById<TextView>(R.id.loginMessage)!!.setText(com.tordaria.zabava.v4.app4.R.string.login_step1_message)
            loginNext.setText(com.tordaria.zabava.v4.app4.R.string.login_step1_next)
            loginInput.setHint(com.tordaria.zabava.v4.app4.R.string.login_step1_hint)

            loginInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            // Whitespace is trimmed before the presenter sees the text, so typing " user@mail "
            // reports "user@mail".
            loginFormatter = LoginFormatter(loginInput.getFormEditText()) { newText ->
                loginStep1Presenter.onTextChanged(newText.trim())
            }

            // Runs only on recreation. Missing string keys fall back to "", and missing int and
            // boolean keys fall back to 0 and false.
            savedInstanceState?.let { bundle ->
                loginFormatter.apply {
                    previousText = bundle.getString("BEFORE_STRING_KEY", "")
                    formattedText = bundle.getString("MODIFIED_STRING_KEY", "")
                    textBeforeChange = bundle.getString("MODIFIED_STRING_BEFORE_CHANGE_KEY", "")
                    rawText = bundle.getString("ORIGINAL_STRING_KEY", "")
                    deletedText = bundle.getString("SUBSTRING_TO_BE_REPLACED_KEY", "")
                    insertedText = bundle.getString("SUBSTRING_TO_BE_REPLACED_ON_KEY", "")
                    changeStart = bundle.getInt("START_POSITION_OF_SUBSTRING_TO_BE_REPLACED_KEY")
                    cursorPosition = bundle.getInt("CURSOR_POSITION_KEY")
                    phoneValid = bundle.getBoolean("SHOULD_FORMAT_NUMBER_KEY")
                    restoreText = bundle.getBoolean("SHOULD_RESET_TO_ORIGINAL_STRING_KEY")
                }
            }
            // On first creation the field is seeded from the parent presenter and Next starts
            // disabled; on recreation both are left to restored state.
            if (savedInstanceState == null) {
                loginInput.setText(loginPresenter.login)
                loginNext.isEnabled = false
            }

            // When the argument is true, the flag is set on the step presenter before any click.
            if (arguments!!.getBoolean("arg_focus_on_edit_text")) {
                loginStep1Presenter.isLoginSent = true
            }

            // Sends the same getTextWithPrefix(true) form that onDestroyView stores back into
            // loginPresenter.login.
            loginNext.setOnClickListener {
                loginPresenter.checkAccountWithDefaultCallback(
                    loginInput.getTextWithPrefix(true)
                )
            }

            // Step one hides the back button and the resend timer that the shared layout provides.
            findViewById<Button>(R.id.loginBack)!!.hide()
            findViewById<ResendTimerView>(R.id.loginCodeRepeatBtn)!!.hide()
        }
    }

    override fun showKeyboard() {
        requireView().findViewById<FormEditText>(R.id.loginInput)!!.showKeyboard()
    }

    /**
     * Injection runs before super.onCreate, so injected members are set before the base class's
     * onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        CompatInjectionManager.getInstance().findComponent<LoginComponent>().inject(this)

        super.onCreate(savedInstanceState)
    }

    /**
     * Written before super so the formatter's fields join the same Bundle that onViewCreated later
     * restores.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        with(outState) {
            loginFormatter.apply {
                putString("BEFORE_STRING_KEY", previousText)
                putString("MODIFIED_STRING_KEY", formattedText)
                putString("MODIFIED_STRING_BEFORE_CHANGE_KEY", textBeforeChange)
                putString("ORIGINAL_STRING_KEY", rawText)
                putString("SUBSTRING_TO_BE_REPLACED_KEY", deletedText)
                putString("SUBSTRING_TO_BE_REPLACED_ON_KEY", insertedText)
                putInt("START_POSITION_OF_SUBSTRING_TO_BE_REPLACED_KEY", changeStart)
                putInt("CURSOR_POSITION_KEY", cursorPosition)
                putBoolean("SHOULD_FORMAT_NUMBER_KEY", phoneValid)
                putBoolean("SHOULD_RESET_TO_ORIGINAL_STRING_KEY", restoreText)
            }
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * Keeps the typed login in the parent presenter; when a new view is created without saved
     * state, that value seeds the field again.
     */
    override fun onDestroyView() {
        loginPresenter.login = requireView().findViewById<FormEditText>(R.id.loginInput)!!.getTextWithPrefix(true)

        super.onDestroyView()
    }

    override fun setLogin(login: String) {
        requireView().findViewById<FormEditText>(R.id.loginInput)!!.setText(login)
    }
}
