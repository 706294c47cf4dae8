/*
 * Hosts the tablet side menu as a Moxy view: the injected MenuPresenter pushes items, header,
 * selection, dialogs and navigation into it through the IMenuView callbacks. The menu's slide
 * width arrives through onSlide and is kept in menuWidth, so later header or login-item rebuilds
 * use the current alpha. Touches on the navigation view are passed to the presenter's menu
 * delegate and toggle scrolling back through viewState. Logout dialog visibility is saved with the
 * instance state, and after recreation the presenter is asked to show the dialog again.
 */
package com.tordaria.zabava.v4.ui.menu.view

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.menu.delegate.OnChangeTabletMenuWidthListener
import com.tordaria.zabava.v4.ui.menu.presenter.MenuPresenter
import com.tordaria.zabava.v4.utils.getAvatarIcon
import javax.inject.Inject
import kotlinx.android.synthetic.main.main_menu_tablet_fragment.tabletNavigationView
import ru.rt.video.app.networkdata.data.MenuItem
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.utils.IConfigProvider

class MenuTabletFragment : BaseMvpFragment(), OnChangeTabletMenuWidthListener, IMenuView {

    companion object {
        /**
         * Bundle key holding whether the logout dialog was visible when state was saved.
         */
        private const val IS_LOGOUT_DIALOG_SHOWING = "IS_LOGOUT_DIALOG_SHOWING"

        // Tag under which the menu presenter is kept
        @JvmStatic
        fun providePresenterTag() = MenuPresenter.generateTag()
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: MenuPresenter

    @Inject
    lateinit var configProvider: IConfigProvider

    private var logoutDialog: AlertDialog? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Last width reported by onSlide. It stays 0 until the first slide.
     */
    private var menuWidth = 0f

    /**
     * Each call builds a new non-cancelable dialog and replaces the reference, so
     * hideProgressDialog dismisses only the most recent one.
     */
    override fun showProgressDialog() {
        progressDialog = ProgressDialog(requireContext()).apply {
            setCancelable(false)
            setMessage(getString(R.string.please_wait))
            show()
        }
    }

    override fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.main_menu_tablet_fragment, container, false)
    }

    /**
     * Storing the width first lets setMenuItems and the header builders reapply the same alpha
     * later.
     */
    override fun onSlide(width: Float) {
        menuWidth = width
        tabletNavigationView.updateHeaderAlpha(width)
    }

    override fun selectMenuItem(position: Int) {
        tabletNavigationView.selectItem(position)
    }

    /**
     * Moxy gets the presenter from here, and it is the Dagger-injected instance. The rest of the
     * class also reads the presenter through this method.
     */
    @ProvidePresenter
    fun onAlertConfirm(): MenuPresenter = presenter

    override fun shouldShowToolbar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit presenter and configProvider are
        // set before the base class runs, since that base may ask for the presenter through
        // onAlertConfirm.
        mainActivity.mainComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabletNavigationView.run {
            setTabletNavigationItemSelectedListener {
                onAlertConfirm().onMenuItemSelected(it)
            }
            isVerticalScrollBarEnabled = false
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View?, event: MotionEvent): Boolean {
                    // On a move, scrolling is disabled while the delegate reports the menu open.
                    // On release, the finger's x goes to the delegate as a slide offset and
                    // scrolling is re-enabled. Returning false leaves the event unconsumed, so the
                    // view still scrolls and handles clicks itself.
                    when (event.action) {
                        MotionEvent.ACTION_MOVE -> {
                            onAlertConfirm().run {
                                viewState.setScrollable(!menuDelegate.isMenuOpen)
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            onAlertConfirm().run {
                                menuDelegate.setSlideOffset(event.x)
                                viewState.setScrollable(true)
                            }
                        }
                    }
                    return false
                }
            })
        }
        // The dialog is not restored directly. If it was showing, the presenter is asked to show
        // it again, and the presenter then calls back into showLogoutDialog.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(IS_LOGOUT_DIALOG_SHOWING)) presenter.showLogoutDialog()
            return
        }
    }

    override fun getFragmentType() = FragmentType.INNER_FRAGMENT

    override fun showLoginMenuItem() {
        tabletNavigationView.addLoginMenuItem(menuWidth)
    }

    override fun showProfileMenuItem(profile: Profile) {
        tabletNavigationView.addProfileHeader(profile, menuWidth)
    }

    override fun setMenuItems(categories: List<MenuItem>, isKidsMode: Boolean, isFromPin: Boolean) {
        // The item rebuild is followed by reapplying the header alpha from the stored width, so
        // the header matches the current slide.
        tabletNavigationView.setItems(categories, configProvider, isKidsMode, isFromPin)
        tabletNavigationView.updateHeaderAlpha(menuWidth)
    }

    /**
     * Cancelling by the negative button or by back both only call hideLoading, and only the
     * positive button calls exitFromProfile. The dialog reference is kept for closeLogoutDialog
     * and onSaveInstanceState.
     */
    override fun showLogoutDialog(@StringRes messageId: Int) {
        logoutDialog = AlertDialog.Builder(requireActivity())
            .setView(null as View?)
            .setTitle(R.string.settings_dialog_title)
            .setMessage(messageId)
            .setNegativeButton(R.string.settings_dialog_cancel) { _, _ -> onAlertConfirm().hideLoading() }
            .setPositiveButton(R.string.settings_dialog_ok) { _, _ -> onAlertConfirm().exitFromProfile() }
            .setOnCancelListener { onAlertConfirm().hideLoading() }
            .create().apply {
                show()
            }
    }

    override fun closeLogoutDialog() {
        logoutDialog?.dismiss()
    }

    override fun showMainScreen(menuItem: ru.rt.video.app.networkdata.data.MenuItem) {
        router.navigateToMenuItem(menuItem)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves false when no dialog was ever created or it has been dismissed.
        outState.putBoolean(IS_LOGOUT_DIALOG_SHOWING, logoutDialog?.isShowing ?: false)
    }

    override fun onProfileChanged(profile: Profile) {
        // If a header exists, its image and name are updated in place. Otherwise a new header is
        // added with width 0 rather than menuWidth. The !! makes a header without those child
        // views throw.
        val profileView = tabletNavigationView.layout.findViewById<View>(R.id.headerProfileView)
        if (profileView != null) {
            profileView.findViewById<ImageView>(R.id.profileImage)!!
                .setImageDrawable(AppCompatResources.getDrawable(tabletNavigationView.context, profile.getAvatarIcon()))
            profileView.findViewById<TextView>(R.id.profileName)!!.text = profile.name
        } else {
            tabletNavigationView.addProfileHeader(profile, 0f)
        }
    }

    /**
     * Reached through viewState from the touch listener above, as well as from the presenter.
     */
    override fun setScrollable(isScrollable: Boolean) {
        tabletNavigationView.scrollable = isScrollable
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
