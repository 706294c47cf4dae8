/*
 * Tablet version of the promo-code screen, shown as a Moxy dialog fragment instead of a
 * full-screen page. It injects its presenter and router from the hosting activity's component and
 * binds its own layout through ActivatePromoCodeViewImpl in tablet mode. It then passes the view
 * commands on to that helper. Each resume sizes the dialog window from dimension resources and
 * switches code input on, and each pause switches it off. A successful activation hides the
 * keyboard and dismisses the dialog.
 */
package com.tordaria.zabava.v4.ui.settings.promo.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.BaseActivity
import com.tordaria.zabava.v4.ui.settings.promo.presenter.ActivatePromoCodePresenter

import javax.inject.Inject

import ru.rt.video.app.di.settings.change.ChangeSettingModule
import ru.rt.video.app.ext.view.hideKeyboard
import ru.rt.video.app.navigation.api.IRouter

class ActivatePromoCodeTabletFragment : MvpAppCompatDialogFragment(), ActivatePromoCodeView {
    companion object {
        fun newInstance(arguments: Bundle) = ActivatePromoCodeTabletFragment().apply {
            this.arguments = arguments
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: ActivatePromoCodePresenter

    @Inject
    lateinit var router: IRouter

    private val viewImpl = ActivatePromoCodeViewImpl()

    override fun onResume() {
        super.onResume()
        val width = resources.getDimensionPixelSize(
                R.dimen.tablet_promo_code_dialog_width
        )
        val height = resources.getDimensionPixelSize(
                R.dimen.tablet_promo_code_dialog_height
        )
        // The size is set on resume, when the dialog window exists; if the dialog or window is
        // null, the call is skipped and the default size stays.
        dialog?.window?.setLayout(width, height)
        viewImpl.enableCodeInput()
    }

    override fun onPause() {
        viewImpl.disableCodeInput()
        super.onPause()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activate_promocode_view, container, false)
    }

    override fun onPromoCodeSuccess() {
        requireActivity().currentFocus?.hideKeyboard()
        // Closes the dialog directly instead of exiting through the router as the phone fragment
        // does.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // true selects the tablet mode of the shared view helper.
        viewImpl.initView(view, presenter, true)
    }

    override fun enableSubmitButton(enabled: Boolean) {
        viewImpl.enableSubmitButton(enabled)
    }

    override fun showProgress() = viewImpl.showProgress()

    override fun hideProgress() = viewImpl.hideProgress()

    @ProvidePresenter
    fun providePresenter(): ActivatePromoCodePresenter = presenter


    /**
     * The host must be a BaseActivity, or the cast throws. Injection runs before super.onCreate so
     * the presenter field is set when Moxy calls providePresenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity)
                .getActivityComponent()
                .plus(ChangeSettingModule)
                .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun showActivate() {
        viewImpl.showActivate()
    }

    override fun showError(error: String) {
        viewImpl.showError(error)
    }

    override fun showTimer(timeSecondsFormated: String) {
        viewImpl.showTimer(timeSecondsFormated)
    }

}
