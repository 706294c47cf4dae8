/*
 * Shows the user's profiles and lets the user act on them, with the presenter driving everything
 * through the view callbacks. In onCreate the fragment injects its dependencies from the activity
 * component. In onViewCreated it wires the RecyclerView adapter, the create button and the stream
 * of item UI events to the presenter, then asks the presenter for profiles. Later calls either
 * toggle the inline spinner against the list, change the adapter's contents, or show dialogs. The
 * create button is visible only while the current profile is a master profile.
 */
package com.tordaria.zabava.v4.ui.profiles.list.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.menu.MenuItemParams
import com.tordaria.zabava.v4.ui.profiles.list.presenter.ProfilesPresenter
import javax.inject.Inject
import kotlinx.android.synthetic.main.profiles_fragment.*
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.profiles.ProfilesModule
import ru.rt.video.app.ext.view.makeGone
import ru.rt.video.app.ext.view.makeVisible
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.recycler.uiitem.ProfileItem
import ru.rt.video.app.recycler.uiitem.ProfileItemUiEvent

class ProfilesFragment : BaseMvpFragment(), ProfilesView {
    companion object {
        fun newInstance() = ProfilesFragment()
    }

    @Inject
    lateinit var pinCodeHelper: IPinCodeHelper
    @Inject
    lateinit var uiEventsHandler: UiEventsHandler
    @Inject
    lateinit var profilesAdapter: ProfilesAdapter

    @InjectPresenter
    lateinit var presenter: ProfilesPresenter

    private var progressDialog: ProgressDialog? = null

    override fun shouldShowToolbar(): Boolean = false

    override fun getTitle(): CharSequence = getString(R.string.profiles_title)

    override fun getMenuItemParams(): MenuItemParams =
        MenuItemParams(Screens.PARENTAL_CONTROL, R.id.navigation_menu_parental_control)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fields are already set when the base class's
        // creation logic runs.
        baseActivity.getActivityComponent().plus(ProfilesModule).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Clears the handler's subscriptions only when the fragment itself is destroyed. The event
        // subscription below is tied separately to the view's lifetime.
        uiEventsHandler.clearDisposables()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Dismissing here stops the dialog from outliving its view. Nulling it makes a later
        // hideProgressDialog a no-op.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.profiles_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the presenter the injected helper before the subscription and the getProfiles call
        // below can make it act.
        presenter.pinCodeHelper = pinCodeHelper

        with(profilesList) {
            layoutManager = LinearLayoutManager(context)
            adapter = profilesAdapter
            itemAnimator?.endAnimations()
            setHasFixedSize(true)
        }
        fab.setOnClickListener {
            presenter.onProfileCreateClick()
        }

        // Only ProfileItemUiEvent payloads get through, which the cast below relies on. Each view
        // gets its own subscription, and it is disposed when the view is destroyed, so recreated
        // views do not stack subscriptions.
        uiEventsHandler.getAllEvents()
            .filter { it.data is ProfileItemUiEvent }
            .subscribe {
                presenter.onProfileActionClicked(it.data as ProfileItemUiEvent)
            }
            .unsubscribeOnDestroyView()

        // Runs on every view creation, so the list is requested again after the view is recreated.
        presenter.getProfiles()
    }

    override fun showProgress() {
        progressBar.show()
        profilesList.makeGone()
    }

    override fun hideProgress() {
        progressBar.hide()
        profilesList.makeVisible()
    }

    override fun showProgressDialog() {
        // Any dialog already showing is dismissed first, so repeated calls leave exactly one
        // dialog on screen.
        progressDialog?.dismiss()
        progressDialog = createProgressDialog()
    }

    override fun hideProgressDialog() {
        // The reference is kept after dismissal, and a later show or onDestroyView dismisses it
        // again.
        progressDialog?.dismiss()
    }

    @SuppressLint("RestrictedApi")
    override fun showProfileList(profiles: List<ProfileItem>) {
        profilesAdapter.setProfiles(profiles)
        // The button is changed only if some item is marked current. With no current item, it
        // keeps its previous visibility.
        profiles.firstOrNull { it.current }?.let {
            fab.visibility = if (it.profile.isMaster) View.VISIBLE else View.GONE
        }
    }

    override fun onProfileUpdated(profile: ProfileItem) {
        profilesAdapter.upsertProfile(profile)
    }

    override fun onProfileDeleted(profile: ProfileItem) {
        profilesAdapter.removeProfile(profile)
    }

    @SuppressLint("RestrictedApi")
    override fun onProfileSwitched(profileItem: ProfileItem) {
        profilesAdapter.setCurrentProfile(profileItem)
        fab.visibility = if (profileItem.profile.isMaster) View.VISIBLE else View.GONE
    }

    /**
     * Each button dismisses the dialog before running its callback. Closing the dialog any other
     * way, such as with back, runs neither callback.
     */
    override fun showDeleteConfirmationDialog(profileName: String,
                                              doAfterClickConfirm: () -> Unit,
                                              doAfterClickClose: () -> Unit) {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.profile_delete_title)
            .setMessage(getString(R.string.profile_delete_message, profileName))
            .setNegativeButton(R.string.profile_delete_cancel) { d, _ ->
                d.dismiss()
                doAfterClickClose()
            }
            .setPositiveButton(R.string.profile_delete_apply) { d, _ ->
                d.dismiss()
                doAfterClickConfirm()
            }
            .create()
            .show()
    }

    /**
     * Nothing to do here, because the dialog closes itself when either button is pressed.
     */
    override fun hideDeleteConfirmationDialog() {
    }

    private fun createProgressDialog(): ProgressDialog {
        val dialog = ProgressDialog(requireContext())
        // Not cancelable, so the user cannot dismiss it. It stays until the presenter hides it or
        // the view is destroyed.
        dialog.setCancelable(false)
        dialog.setMessage(getString(R.string.please_wait))
        dialog.show()
        return dialog
    }
}
