/*
 * Shows a QA screen that switches between a credentials form and the name of the signed-in
 * account. Submit clicks go to the injected presenter, which drives the screen back through the
 * view methods for the form, the account, progress and errors. The submit button doubles as
 * logout, depending on whether the form group is visible.
 */
package com.tordaria.zabava.v4.ui.qa.login.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.qa.login.presenter.QaLoginPresenter

import kotlinx.android.synthetic.main.qa_login_fragment.*

import ru.rt.video.app.di.qa.QaModule
import ru.rt.video.app.ext.view.hideView
import ru.rt.video.app.ext.view.isViewVisible
import ru.rt.video.app.ext.view.showView

/**
 * Screen for QA to log in and out with a chosen account.
 */
class QaLoginFragment : BaseMvpFragment(), IQaLoginView {

    @InjectPresenter
    lateinit var presenter: QaLoginPresenter

    /**
     * Hands Moxy the instance that Dagger injected in onCreate, so the library does not construct
     * its own.
     */
    @ProvidePresenter
    fun providePresenter(): QaLoginPresenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter field is already set when the
        // base class starts its own creation work.
        baseActivity.getActivityComponent().plus(QaModule).inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.qa_login_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        submit.setOnClickListener {
            // The form group's visibility acts as the mode flag: visible means log in, and hidden
            // means an account is signed in, so the button logs out. The login is lowercased,
            // while the password is sent exactly as typed.
            if (loginGroup.isViewVisible) {
                presenter.onSubmit(login.text.toString().toLowerCase(), password.text.toString())
            } else {
                presenter.onLogout()
            }
        }
    }

    override fun showLoginForm() {
        loginGroup.showView()
        loggedInAccountName.hideView()
        submit.text = getString(R.string.qa_login_submit)
    }

    override fun showLoggedAccount(accountName: String) {
        loggedInAccountName.text = accountName
        loggedInAccountName.showView()
        loginGroup.hideView()
        submit.text = getString(R.string.qa_login_logout)

        // Closes the soft keyboard left open from typing credentials, using the login field's
        // window token.
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(login.windowToken, 0)
    }

    override fun showProgress() {
        // Progress replaces the button, so it cannot be pressed again while a request is running.
        submit.hideView()
        progressBar.showView()
    }

    override fun hideProgress() {
        progressBar.hideView()
        submit.showView()
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showError(message: String) {
        error.text = message
        error.showView()
    }

    override fun hideError() {
        error.hideView()
    }
}
