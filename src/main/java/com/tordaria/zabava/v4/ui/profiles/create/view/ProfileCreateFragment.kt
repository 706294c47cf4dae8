/*
 * Phone screen for naming a new profile. The embedded profileCreateView reports the entered name
 * to presenter.createProfile. The presenter's result comes back through onProfileCreated, which
 * leaves this screen and opens profile editing for the new item. The same view drives the
 * toolbar's confirm item, enabling it and swapping its icon, and tapping the confirm item asks the
 * view to submit the name. dispatchMenuParams switches the window to resize for the keyboard, and
 * onPause switches it back to adjust nothing.
 */
package com.tordaria.zabava.v4.ui.profiles.create.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.BaseActivity
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.profiles.create.presenter.ProfileCreatePresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.profile_create_fragment.*

import ru.rt.video.app.di.profiles.create.ProfileCreateModule
import ru.rt.video.app.ext.view.hideKeyboard
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.recycler.uiitem.ProfileItem

class ProfileCreateFragment : BaseMvpFragment(), IProfileCreateView {

    companion object {
        fun newInstance() = ProfileCreateFragment()
    }

    /**
     * Null until inflateToolbarMenu runs, so enable updates that arrive earlier change nothing.
     */
    private var menuCreateProfileItem: MenuItem? = null

    @Inject
    @InjectPresenter
    lateinit var presenter: ProfileCreatePresenter

    override fun getTitle() = getString(R.string.profile_create_title)

    override fun getFragmentType() = FragmentType.NO_MENU_FRAGMENT

    override fun getToolbarMenuColor() = R.drawable.settings_close

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).getActivityComponent().plus(ProfileCreateModule).inject(this)
        // Injection comes first so the presenter field is set before base-class setup runs.
        super.onCreate(savedInstanceState)
    }

    override fun dispatchMenuParams() {
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)

        super.dispatchMenuParams()
    }

    override fun onPause() {
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_NOTHING)
        // Hides the keyboard when the screen pauses.
        profileCreateView.hideKeyboard()

        super.onPause()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.profile_create_fragment, container, false)

    override fun inflateToolbarMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.create_profile_menu, menu)
        menuCreateProfileItem = menu.findItem(R.id.menuCreateProfile)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileCreateView.setProfileCreateAction { presenter.createProfile(it) }
        profileCreateView.setButtonEnableAction {
            menuCreateProfileItem?.isEnabled = it
            // Enabled shows the tangerine check, disabled the grey one.
            menuCreateProfileItem?.setIcon(if (it) R.drawable.check_tangerine else R.drawable.check_grey)
        }
    }

    override fun onProfileCreated(profile: ProfileItem) {
        // Returns to the parental-control screen before opening profile editing, so the create
        // screen is not left on the stack under it.
        router.backTo(Screens.PARENTAL_CONTROL.name)
        router.navigateToScreenWithData(Screens.PROFILE_EDIT, profile)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuCreateProfile) {
            profileCreateView.submitProfileName()
            // Returning true marks the confirm tap handled; other items fall through to the base
            // class.
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
