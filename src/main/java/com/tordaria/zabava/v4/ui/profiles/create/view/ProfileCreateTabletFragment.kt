/*
 * Shows ProfileCreateView in a dialog sized for tablets and passes each submitted name to
 * ProfileCreatePresenter.createProfile. The presenter answers through the IProfileCreateView
 * callbacks. On success the keyboard is hidden, the dialog closes and the router opens the profile
 * edit screen with the new profile. Errors and info messages become toasts on the host activity.
 */
package com.tordaria.zabava.v4.ui.profiles.create.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.BaseActivity
import com.tordaria.zabava.v4.ui.profiles.create.presenter.ProfileCreatePresenter
import javax.inject.Inject
import ru.rt.video.app.di.profiles.create.ProfileCreateModule
import ru.rt.video.app.ext.content.showErrorToast
import ru.rt.video.app.ext.content.showToast
import ru.rt.video.app.ext.view.hideKeyboard
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.recycler.uiitem.ProfileItem

/**
 * Tablet variant of ProfileCreateFragment: the same name form in a dialog, which is dismissed
 * when the profile is created.
 */
class ProfileCreateTabletFragment : MvpAppCompatDialogFragment(), IProfileCreateView {

    companion object {
        fun newInstance() = ProfileCreateTabletFragment()
    }

    /**
     * Injected by the component and also marked for the MVP library; the presenter binder hands
     * this injected instance to the library.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ProfileCreatePresenter

    @Inject
    lateinit var router: IRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede super.onCreate, because the presenter binder returns this field.
        (activity as BaseActivity).getActivityComponent().plus(ProfileCreateModule).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume: the width comes from tablet_dialog_width, and the height wraps
        // the content.
        dialog?.window?.setLayout(resources.getDimensionPixelSize(R.dimen.tablet_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.profile_create_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws NullPointerException if the layout lacks profileCreateView.
        view.findViewById<ProfileCreateView>(R.id.profileCreateView)!!.setProfileCreateAction { presenter.createProfile(it) }
    }

    override fun onProfileCreated(profile: ProfileItem) {
        // requireView throws IllegalStateException when the fragment has no view.
        requireView().hideKeyboard()
        dismiss()
        router.navigateToScreenWithData(Screens.PROFILE_EDIT, profile)
    }

    override fun showErrorToast(message: CharSequence) {
        // The two-argument call resolves to the imported helper, not to this override, so it does
        // not recurse.
        showErrorToast(activity, message)
    }

    override fun showInfoToast(message: CharSequence) {
        showToast(activity, message)
    }
}
