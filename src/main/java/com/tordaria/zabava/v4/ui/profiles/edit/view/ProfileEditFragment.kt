/*
 * Shows one profile passed in the fragment arguments and lets the user edit it. Only ADD and
 * DEFAULT profiles get an editable name, and only master profiles get the PIN row. Child profiles
 * have no adult-content switch. User actions go to ProfileEditPresenter, which answers through the
 * ProfileEditView callbacks below to refresh the views. The name button's tag always mirrors the
 * icon it shows, and a click reads that tag to choose between starting to edit and saving.
 * Injection must run before super.onCreate so the presenter exists when presenter() is asked for
 * it.
 */
package com.tordaria.zabava.v4.ui.profiles.edit.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.profiles.edit.presenter.ProfileEditPresenter
import com.tordaria.zabava.v4.utils.dropFocus
import kotlinx.android.synthetic.main.profile_edit_fragment.*
import ru.rt.video.app.di.profiles.edit.ProfileEditModule
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.invisible
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.networkdata.data.ProfileType
import ru.rt.video.app.recycler.uiitem.ProfileItem
import javax.inject.Inject

class ProfileEditFragment : BaseMvpFragment(), ProfileEditView {

    companion object {

        private val profileEditIcon = R.drawable.profile_edit_icon
        private val settingsDoneIcon = R.drawable.settings_done_icon
        private val settingsDoneGreyIcon = R.drawable.settings_done_grey_icon

        /**
         * Stores the profile under the "profile" key that profileItem reads back, so ProfileItem
         * must be Serializable.
         */
        fun newInstance(profile: ProfileItem): ProfileEditFragment = ProfileEditFragment().withArguments("profile" to profile)
    }

    /**
     * Throws if the fragment was created without arguments. onProfileUpdated later changes this
     * same cached object, so later clicks send the updated profile.
     */
    private val profileItem: ProfileItem by lazy { arguments!!.getSerializable("profile") as ProfileItem }

    @Inject
    @InjectPresenter
    lateinit var presenter: ProfileEditPresenter

    @ProvidePresenter
    fun presenter(): ProfileEditPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lateinit presenter is filled here, before super.onCreate, in case presenter() is
        // consulted during that call.
        baseActivity.getActivityComponent().plus(ProfileEditModule).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.profile_edit_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null type skips all avatar and name setup. MASTER and CHILD only lose the field
        // background, so their name stays read-only.
        profileItem.profile.type?.let { type ->
            when(type) {
                ProfileType.MASTER -> {
                    profileImage.setImageResource(R.drawable.profile_avatar_master)
                    profileName.background = null
                }
                ProfileType.CHILD -> {
                    profileImage.setImageResource(R.drawable.profile_avatar_kid)
                    profileName.background = null
                }
                ProfileType.ADD, ProfileType.DEFAULT -> {
                    profileImage.setImageResource(R.drawable.profile_avatar_new)
                    profileChangeName.show()
                    // The tag holds the icon currently shown, so a click either starts editing or saves the name
                    profileChangeName.setOnClickListener {
                        // The edit icon means the text still equals the saved name, so focusing
                        // the field is enough. The focus listener then switches the button to the
                        // done icon.
                        if (profileChangeName.tag == profileEditIcon) {
                            profileName.requestFocus()
                            return@setOnClickListener
                        }
                        saveName()
                    }
                    with(profileName) {
                        isFocusable = true
                        isFocusableInTouchMode = true
                        isEnabled = true
                        // Gaining focus puts the cursor at the end of the text and turns the
                        // button into an enabled save button.
                        setOnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                text?.let { setSelection(it.length) }
                                profileChangeName.isClickable = true
                                profileChangeName.setImageResource(settingsDoneIcon)
                                profileChangeName.tag = settingsDoneIcon
                            }
                        }
                        addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {}
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                // The check against the saved name comes first. With saved name
                                // "Anna", typing "Anna" gives the edit icon, "" gives the grey
                                // done icon with clicks disabled, and "Ann" gives the done icon.
                                val isBlank = s?.isBlank() ?: true
                                val icon = when {
                                    s.toString() == profileItem.profile.name -> profileEditIcon
                                    isBlank -> settingsDoneGreyIcon
                                    else -> settingsDoneIcon
                                }
                                profileChangeName.setImageResource(icon)
                                profileChangeName.tag = icon
                                profileChangeName.isClickable = !isBlank
                            }
                        })
                        // Returning true consumes every editor action, not only the ones that
                        // save.
                        setOnEditorActionListener { v, actionId, event ->
                            if (actionId == EditorInfo.IME_ACTION_DONE
                                || ((event != null) && (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER))
                            ) {
                                saveName()
                            }
                            true
                        }
                    }
                }
            }
        }
        profileEditAgeLimit.apply {
            setIcon(profileItem.ageRestrictionIcon)
            setCaptionWithFallback(getString(R.string.profile_edit_age_caption, profileItem.age))
            // The row's inner container takes the click, so the presenter gets the profile as it
            // is cached when the user taps.
            findViewById<ConstraintLayout>(R.id.profileEditItemContainer)!!.setOnClickListener {
                presenter.goToAgeLimitScreen(profileItem.profile)
            }
        }
        // For ADD and DEFAULT this fires the TextWatcher attached above. The text then equals the
        // name, so the edit icon is chosen, and the next lines set it for every type.
        profileName.setText(profileItem.profile.name)
        profileChangeName.setImageResource(profileEditIcon)
        profileChangeName.tag = profileEditIcon

        profileItem.profile.let { profile ->
            if (profile.isMaster) {
                profileEditPin.findViewById<ConstraintLayout>(R.id.profileEditItemContainer)!!.setOnClickListener {
                    presenter.goToChangePinScreen()
                }
            } else {
                profileEditPin.hide()
            }
            if (profile.isChild) {
                profileEditAdult.hide()
            } else {
                profileEditAdult.setSwitchChecked(profileItem.profile.isEroticAllowed)
                // The presenter gets the profile and the new state. If the change fails,
                // onAdultAllowedChangedError puts the switch back to the old value.
                profileEditAdult.onSwitchChangedAction = { isChecked ->
                    presenter.onAdultAllowedChanged(profileItem.profile, isChecked)
                }
            }
        }

    }

    override fun onProfileUpdated(item: ProfileItem) {
        // Only profile and age are copied into the cached item, and only the age row is redrawn
        // from the new values.
        this.profileItem.profile = item.profile
        this.profileItem.age = item.age
        profileEditAgeLimit.setIcon(item.ageRestrictionIcon)
        profileEditAgeLimit.setCaptionWithFallback(getString(R.string.profile_edit_age_caption, this.profileItem.age))
    }

    override fun onAdultAllowedChangedError(oldValue: Boolean) {
        showErrorToast(getString(R.string.profile_edit_error))
        // Restores the switch to the value it had before the failed change.
        profileEditAdult.setSwitchChecked(oldValue)
    }

    override fun getFragmentType() = FragmentType.NO_MENU_FRAGMENT

    override fun shouldShowToolbar() = false

    override fun getTitle(): CharSequence = getString(R.string.profile_edit_title)

    override fun onNameChangedSuccess() {
        showInfoToast(getString(R.string.profile_edit_name_change))
        // Resetting the icon and tag makes the next click focus the field again instead of saving.
        profileChangeName.setImageResource(profileEditIcon)
        profileChangeName.tag = profileEditIcon
    }

    private fun saveName() {
        // The safe call covers the case where the view is already gone. Null or blank names are
        // dropped without telling the presenter.
        val name = profileName?.text
        if (name.isNullOrBlank()) return
        presenter.onNameChanged(profileItem.profile, name.toString())
        profileName.show()
        // Dropping focus ends editing, so a new focus change is needed before the button turns
        // into a save button again.
        profileName.dropFocus()
    }

}
