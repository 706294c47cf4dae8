/*
 * Contract between TermsPresenter and TermsFragment. Progress calls come from MvpProgressView, and
 * this view adds showing the agreement and showing or hiding the error.
 */
package com.tordaria.zabava.v4.ui.terms.view

import com.arellomobile.mvp.MvpView
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView

interface TermsView : MvpView, BaseMvpView, MvpProgressView {

    fun showAgreement(text: String)

    fun hideError()

    fun showError(message: CharSequence?)

    companion object {
        const val TAG_ERROR = "ERROR"
        const val TAG_PROGRESS = "PROGRESS_TAG"
    }

}
