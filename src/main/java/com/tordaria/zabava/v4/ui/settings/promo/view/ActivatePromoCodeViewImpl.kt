/*
 * Binds the promo code form layout to ActivatePromoCodeView: initView stores the root view and
 * presenter, then wires text edits to the submit button state and both the Done action and the
 * submit click to the presenter. initView must run before anything else, since containerView and
 * presenter are lateinit and the synthetic view lookups resolve through containerView.
 */
package com.tordaria.zabava.v4.ui.settings.promo.view

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.settings.promo.presenter.ActivatePromoCodePresenter

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.activate_promo_code_view.*
import kotlinx.android.synthetic.main.form_edit_text.view.*

import com.tordaria.zabava.v4.ui.widget.FormEditText
import ru.rt.video.app.ext.content.getDrawableCompat
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.show

class ActivatePromoCodeViewImpl : ActivatePromoCodeView, LayoutContainer {
    override lateinit var containerView: View
        private set

    lateinit var presenter: ActivatePromoCodePresenter

    fun initView(containerView: View, presenter: ActivatePromoCodePresenter, showTitle: Boolean) {
        this.containerView = containerView
        this.presenter = presenter
        // GONE also removes the title's space from the layout, not just its drawing.
        title.visibility = if (showTitle) View.VISIBLE else View.GONE

        codeText.setHint(R.string.add_promocode_hint)
        codeText.setInputType(InputType.TYPE_CLASS_NUMBER)
        codeText.formEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) { }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Recomputes the button state on every edit, going through the presenter's view
                // state so the result is also recorded for replay.
                updateSubmitState(FormEditText.getRawText(codeText))
            }
        })

        // Done submits the string the widget hands over, while the button click reads the raw text
        // itself.
        codeText.onActionDone = { onFormSubmit(it) }
        submit.setOnClickListener { onFormSubmit(FormEditText.getRawText(codeText)) }
    }

    // Submitting is only allowed for codes of an acceptable length
    private fun updateSubmitState(promocode: String) {
        // For example 9 digits gives false while 10, 12 or 15 give true, since the range includes
        // both ends.
        presenter.viewState.enableSubmitButton(promocode.length in (MIN_PROMOCODE_LENGTH..MAX_PROMOCODE_LENGTH))
    }

    companion object {
        const val MIN_PROMOCODE_LENGTH = 10
        const val MAX_PROMOCODE_LENGTH = 15
    }

    private fun onFormSubmit(promoCode: String) {
        presenter.onActivateClick(promoCode)
    }

    override fun showActivate() {
        codeText.clearError()
        timerView.hide()
        submit.show()
    }

    override fun onPromoCodeSuccess() {
    }

    override fun enableSubmitButton(enable: Boolean) {
        submit.isEnabled = enable
        // The background changes together with isEnabled so the disabled state is also visible.
        submit.background = containerView.context.getDrawableCompat(
                if (enable) R.color.main_orange else R.color.white_10)
    }

    override fun showProgress() {
        codeText.showProgress()
    }

    override fun hideProgress() {
        codeText.hideProgress()
    }

    override fun showError(message: String) {
        FormEditText.showErrorMessage(codeText, message)
    }

    /**
     * Replaces the submit button with the countdown text; showActivate reverses this by hiding the
     * timer and showing the button again.
     */
    override fun showTimer(formattedSeconds: String) {
        submit.hide()
        timerView.show()
        timerView.text = containerView.resources.getString(R.string.add_promocode_timer, formattedSeconds)
    }

    /**
     * These are not part of ActivatePromoCodeView, so they bypass the view state and are not
     * replayed when a view attaches again.
     */
    fun enableCodeInput() { codeText.formEditText.isEnabled = true }
    fun disableCodeInput() { codeText.formEditText.isEnabled = false }
}
