/*
 * Phone version of the promo-code screen, shown as a full-screen fragment inside the activity's
 * navigation. It takes its presenter from the activity's dependency graph, binds the inflated
 * layout to it through ActivatePromoCodeViewImpl, and passes the view commands on to that helper.
 * Code input is switched on only while the fragment is resumed. A successful activation hides the
 * keyboard and leaves the screen through the router.
 */
package com.tordaria.zabava.v4.ui.settings.promo.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.settings.promo.presenter.ActivatePromoCodePresenter

import javax.inject.Inject

import ru.rt.video.app.di.settings.change.ChangeSettingModule
import ru.rt.video.app.ext.view.hideKeyboard

class ActivatePromoCodeFragment : BaseMvpFragment(), ActivatePromoCodeView {

    companion object {
        fun newInstance(arguments: Bundle) = ActivatePromoCodeFragment().apply {
            this.arguments = arguments
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: ActivatePromoCodePresenter

    /**
     * Holds the widgets and their behaviour; the tablet dialog uses the same helper class.
     */
    private val viewImpl = ActivatePromoCodeViewImpl()

    override fun onResume() {
        super.onResume()
        viewImpl.enableCodeInput()
    }

    override fun onPause() {
        // Input is switched off before super.onPause, mirroring onResume, where it is switched on
        // after super.onResume.
        viewImpl.disableCodeInput()
        super.onPause()
    }

    @ProvidePresenter
    fun providePresenter(): ActivatePromoCodePresenter = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activate_promocode_fragment, container, false)
    }

    override fun onPromoCodeSuccess() {
        // Hides the keyboard from whichever view has focus, if any, before exiting.
        requireActivity().currentFocus?.hideKeyboard()
        router.exit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // false selects the phone mode of the shared helper; the tablet dialog passes true.
        viewImpl.initView(view, presenter, false)

    }

    override fun enableSubmitButton(enabled: Boolean) {
        viewImpl.enableSubmitButton(enabled)
    }

    override fun showProgress() = viewImpl.showProgress()

    override fun hideProgress() = viewImpl.hideProgress()

    override fun getFragmentType() = FragmentType.NO_MENU_FRAGMENT

    override fun getTitle(): CharSequence = getString(R.string.add_promocode_title)

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun getToolbarMenuColor(): Int? = R.drawable.settings_close

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because Moxy sets up the presenter there and
        // calls providePresenter, which reads the lateinit field.
        baseActivity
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
