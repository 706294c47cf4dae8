/*
 * Android fragment that acts as the TermsView for the terms screen. It inflates terms_fragment,
 * injects its presenter through TermsModule, and switches between progress bar, terms text and
 * error view as the presenter calls it.
 */
package com.tordaria.zabava.v4.ui.terms.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.menu.MenuItemParams
import com.tordaria.zabava.v4.ui.terms.presenter.TermsPresenter
import javax.inject.Inject
import kotlinx.android.synthetic.main.terms_fragment.*
import ru.rt.video.app.di.terms.TermsModule
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.ext.widget.fromHtml
import ru.rt.video.app.navigation.api.Screens

class TermsFragment : BaseMvpFragment(), TermsView {

    @Inject
    @InjectPresenter
    lateinit var presenter: TermsPresenter


    companion object {
        fun newInstance() = TermsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.terms_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retry clears the error before reloading. The hide goes through presenter.viewState, like
        // the presenter's own commands, instead of calling hideError directly.
        errorRetryButton.setOnClickListener {
            presenter.viewState.hideError()
            presenter.loadTerms()
        }
    }

    override fun getMenuItemParams(): MenuItemParams {
        return MenuItemParams(Screens.TERMS, R.id.navigation_menu_terms)
    }

    override fun getTitle(): CharSequence = getString(R.string.navigation_menu_title_terms)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that the presenter field is already injected when the base
        // fragment's onCreate runs.
        baseActivity.getActivityComponent().plus(TermsModule).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun hideError() {
        errorView.hide()
    }

    /**
     * Progress and content never show together: showProgress hides termsContainer, and
     * hideProgress shows it again.
     */
    override fun showProgress() {
        termsContainer.hide()
        progressBar.show()
    }

    override fun hideProgress() {
        progressBar.hide()
        termsContainer.show()
    }

    /**
     * The agreement text is treated as HTML through fromHtml, not set as plain text.
     */
    override fun showAgreement(text: String) {
        termsText.fromHtml(text)
    }

    /**
     * A null message still shows the error view but leaves errorSubtitle with the text it already
     * had.
     */
    override fun showError(message: CharSequence?) {
        errorView.show()
        if (message != null) {
            errorSubtitle.text = message
        }
    }
}
