/*
 * Phone navigation drawer that shows the menu state a MenuPresenter pushes through the IMenuView
 * callbacks and sends taps back to it. Menu items from the presenter are added to the
 * NavigationView first, and Glide loads their icons in the background. A static menu resource is
 * then inflated after them and tinted separately. The fragment keeps the logout and progress
 * dialogs in fields so the presenter can close them later. Whether the logout dialog was showing
 * is saved with the instance state, and on recreation the fragment asks the presenter to show it
 * again.
 */
package com.tordaria.zabava.v4.ui.menu.view

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import com.allattentionhere.fabulousfilter.AAH_FabulousFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.presenter.ProvidePresenterTag
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.internal.NavigationMenuView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.menu.MenuManager
import com.tordaria.zabava.v4.ui.menu.presenter.MenuPresenter
import com.tordaria.zabava.v4.utils.getAvatarIcon
import com.tordaria.zabava.v4.utils.setTintListCompat
import kotlinx.android.synthetic.main.main_menu_mobile_fragment.*
import kotlinx.android.synthetic.main.menu_profile_header.view.*
import ru.rt.video.app.glide.GlideApp
import ru.rt.video.app.networkdata.data.MenuItem
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.utils.IConfigProvider
import javax.inject.Inject

class MenuPhoneFragment : BaseMvpFragment(), IMenuView {

    override fun getFragmentType() = FragmentType.INNER_FRAGMENT
    override fun shouldShowToolbar() = false

    /**
     * This presenter is injected by Dagger and also returned to Moxy through providePresenter, so
     * injection has to be done before Moxy asks for it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: MenuPresenter

    @ProvidePresenter
    fun providePresenter(): MenuPresenter = presenter

    /**
     * Moxy uses this tag to find the same presenter instance again when the fragment is recreated.
     */
    @ProvidePresenterTag(presenterClass = MenuPresenter::class)
    fun providePresenterTag(): String = MenuPresenter.generateTag()

    @Inject lateinit var configProvider: IConfigProvider

    private var logoutDialog: AlertDialog? = null
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenter and configProvider are set before
        // the base class's creation logic runs.
        mainActivity.mainComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.main_menu_mobile_fragment, container, false)
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationView.apply {
            // A null tint list keeps each drawable's own colours, because tinting is done item by
            // item in setMenuItems.
            this.itemIconTintList = null
            setNavigationItemSelectedListener { presenter.onMenuItemSelected(it.itemId) }
            // On API levels above KitKat, padding the top by the status bar height starts the
            // drawer content below the status bar.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                setPadding(0, AAH_FabulousFragment.getStatusBarHeight(this@MenuPhoneFragment.context), 0, 0)
            }
            // The first child is expected to be the drawer's internal menu list. The safe cast
            // skips hiding the scroll bar if it is not, and the RestrictedApi suppression covers
            // this internal class.
            val navigationMenuView = getChildAt(0) as? NavigationMenuView
            navigationMenuView?.isVerticalScrollBarEnabled = false
        }

        // The dialog is not rebuilt here; the presenter decides whether to call showLogoutDialog
        // again.
        savedInstanceState?.apply {
            if (getBoolean(IS_LOGOUT_DIALOG_SHOWING)) {
                presenter.showLogoutDialog()
            }
        }
    }

    override fun setMenuItems(menuItems: List<MenuItem>, logoutMenuItemAvailable: Boolean, isDebug: Boolean) {
        // Headers and items are both rebuilt on every call, so repeated calls replace the drawer
        // contents instead of adding to them.
        refreshHeaders()
        navigationView.menu.clear()
        menuItems.forEachIndexed { index, item ->
            val (id, icon, name) = item
            // Orders start at 1, so three items get orders 1, 2 and 3 in the main group, following
            // the list order.
            val menuItem = navigationView.menu.add(R.id.navigation_menu_group_main, id, index + 1, name)
            // The local icon for this id is passed to Glide as the request placeholder.
            val placeholder = resourceResolver.getDrawable(MenuManager.getMenuIconRes(menuItem.itemId))
            GlideApp.with(this)
                    .load(icon)
                    .override(resourceResolver.getInteger(R.dimen.menu_item_icon_size))
                    .placeholder(placeholder)
                    .into(object : CustomTarget<Drawable>() {

                        // Nothing is undone on clear, so the icon last set on the menu item stays.
                        override fun onLoadCleared(placeholder: Drawable?) = Unit

                        override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                        ) {
                            setIconWithTint(resource, R.color.menu_phone_item_icon_tint)
                        }

                        // The drawable here comes from Glide's request options; when it is not
                        // null, it is tinted the same way as a loaded icon.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            errorDrawable?.let { setIconWithTint(errorDrawable, R.color.menu_phone_item_icon_tint) }
                        }

                        // The lambda captures the menuItem of its own loop pass, so a late load
                        // still updates the right item.
                        private fun setIconWithTint(resource: Drawable, @ColorRes colorId: Int) = with(menuItem) {
                            this.icon = resource
                            this.icon?.setTintListCompat(requireContext(), colorId)
                        }
                    })
            menuItem.isCheckable = true
        }
        // This records how many items came from the presenter, so the last loop tints only what
        // inflateMenu adds. For example, with 4 presenter items and 3 inflated items, indices 4 to
        // 6 are tinted.
        val size = navigationView.menu.size()
        navigationView.inflateMenu(R.menu.menu_navigation)
        navigationView.menu.findItem(R.id.navigation_menu_logout)?.isVisible = logoutMenuItemAvailable
        // The non-null findItem means the menu resource must contain this item. It is visible if
        // either the config flag or the presenter's flag is true.
        navigationView.menu.findItem(R.id.navigation_menu_qa_build).isVisible = configProvider.isDebug || isDebug
        // Each sub-item under the "my" entry gets the "my" tint, because the last loop only covers
        // top-level items.
        navigationView.menu.findItem(R.id.navigation_menu_my)?.let {
            for (i in 0 until it.subMenu!!.size()) {
                val tappedMenuItem = navigationView.menu.findItem(R.id.navigation_menu_my)!!.subMenu!!.getItem(i)
                tappedMenuItem?.icon?.setTintListCompat(requireContext(), R.color.menu_phone_my_item_icon_tint)
            }
        }
        for (i in size until navigationView.menu.size()) {
            val item = navigationView.menu.getItem(i)
            item?.icon?.setTintListCompat(requireContext(), R.color.menu_phone_my_item_icon_tint)
        }
        navigationView.invalidate()
    }

    override fun showProfileMenuItem(profile: Profile) {
        // inflateHeaderView adds a header, so onProfileChanged clears the headers first.
        val headerView = navigationView.inflateHeaderView(R.layout.menu_profile_header)
        headerView.profileImage?.setImageDrawable(AppCompatResources.getDrawable(requireContext(), profile.getAvatarIcon()))
        headerView.profileName.text = profile.name
        headerView.setOnClickListener { presenter.openSettings() }
    }

    override fun showLoginMenuItem() {
        navigationView.inflateHeaderView(R.layout.menu_login_header).setOnClickListener {
            presenter.openLoginTutorial()
        }
    }

    override fun showMainScreen(menuItem: MenuItem) {
        router.navigateToMenuItem(menuItem)
    }

    /**
     * Cancel and back-dismiss both call hideLoading; only the positive button starts the profile
     * exit.
     */
    override fun showLogoutDialog(textResId: Int) {
        logoutDialog = AlertDialog.Builder(requireActivity())
            .setCustomTitle(null)
            .setTitle(R.string.settings_dialog_title)
            .setMessage(textResId)
            .setNegativeButton(R.string.settings_dialog_cancel) { _, _ ->
                presenter.hideLoading()
            }
            .setPositiveButton(R.string.settings_dialog_ok) { _, _ ->
                presenter.exitFromProfile()
            }
            .setOnCancelListener {
                presenter.hideLoading()
            }
            .create()
            .apply { show() }
    }

    override fun closeLogoutDialog() {
        logoutDialog?.dismiss()
    }

    override fun showProgressDialog() {
        // The dialog cannot be cancelled, so it closes only through hideProgressDialog.
        progressDialog = ProgressDialog(activity)
            .apply {
                setCancelable(false)
                setMessage(getString(R.string.please_wait))
                show()
            }
    }

    override fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun onProfileChanged(profile: Profile) {
        refreshHeaders()
        showProfileMenuItem(profile)
    }

    override fun selectMenuItem(id: Int) {
        navigationView.setCheckedItem(id)
    }

    override fun setScrollable(isScrollable: Boolean) {
        // Nothing to do here
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This stores true only when a logout dialog exists and is currently showing.
        outState.putBoolean(IS_LOGOUT_DIALOG_SHOWING, logoutDialog?.isShowing == true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun refreshHeaders() {
        (0 until navigationView.headerCount).forEach {
            navigationView.removeHeaderView(navigationView.getHeaderView(it))
        }
    }

    companion object {
        /**
         * This is the Bundle key that carries the logout dialog state between onSaveInstanceState
         * and onViewCreated.
         */
        private const val IS_LOGOUT_DIALOG_SHOWING = "IS_LOGOUT_DIALOG_SHOWING"
    }
}
