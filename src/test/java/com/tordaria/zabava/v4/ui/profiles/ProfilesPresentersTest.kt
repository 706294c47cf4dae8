package com.tordaria.zabava.v4.ui.profiles

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.profiles.agelevel.view.AgeLevelFragment
import com.tordaria.zabava.v4.ui.profiles.agelevel.view.AgeLevelView
import com.tordaria.zabava.v4.ui.profiles.create.view.IProfileCreateView
import com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateFragment
import com.tordaria.zabava.v4.ui.profiles.edit.view.ProfileEditFragment
import com.tordaria.zabava.v4.ui.profiles.edit.view.ProfileEditView
import com.tordaria.zabava.v4.ui.profiles.list.view.ProfilesFragment
import com.tordaria.zabava.v4.ui.profiles.list.view.ProfilesView
import com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinFragment
import com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinView
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.rt.video.app.di.profiles.ProfilesModule
import ru.rt.video.app.di.profiles.agelevel.AgeLevelModule
import ru.rt.video.app.di.profiles.create.ProfileCreateModule
import ru.rt.video.app.di.profiles.edit.ProfileEditModule
import ru.rt.video.app.di.profiles.pin.ProfilePinModule
import ru.rt.video.app.navigation.profile.ProfilePinBundleHelper
import ru.rt.video.app.navigation.profile.ProfilePinMode
import ru.rt.video.app.networkdata.data.AccountSettings
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.pincode.api.di.IPinCodeProvider
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.recycler.uiitem.AgeLevelItem
import ru.rt.video.app.recycler.uiitem.ProfileAction
import ru.rt.video.app.recycler.uiitem.ProfileItem
import ru.rt.video.app.recycler.uiitem.ProfileItemUiEvent
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView

/** J23 profiles: list, switch, create, edit, delete, age level and PIN, presenters as their fragments are injected. */
@RunWith(RobolectricTestRunner::class)
class ProfilesPresentersTest {
    @get:Rule
    val session = AppSession()

    private val profiles = CompatInjectionManager.a().findComponent<IProfileProvider>().profileInteractor
    private val component by lazy {
        CompatInjectionManager.a().findComponent<IProfileProvider>().loginInteractor.login("anna@mail.ru", "secret1").blockingGet()
        Robolectric.buildActivity(MainActivity::class.java).create().get().getActivityComponent()
    }
    private val listView = RecordingView(ProfilesView::class.java)
    private val list by lazy { ProfilesFragment().also { component.plus(ProfilesModule).inject(it) }.presenter.also { it.attachView(listView.view) } }

    @Suppress("UNCHECKED_CAST")
    private fun shownProfiles(): List<ProfileItem> {
        listView.calls.clear()
        list.getProfiles()
        return listView.await("showProfileList")[0] as List<ProfileItem>
    }

    private fun create(name: String): Profile {
        val view = RecordingView(IProfileCreateView::class.java)
        ProfileCreateFragment().also { component.plus(ProfileCreateModule).inject(it) }.presenter.apply { attachView(view.view) }.createProfile(name)
        return (view.await("onProfileCreated")[0] as ProfileItem).profile
    }

    private fun pinScreen(mode: ProfilePinMode, view: RecordingView<ProfilePinView>) =
        ProfilePinFragment.newInstance(ProfilePinBundleHelper.createBundle(mode)).also { component.plus(ProfilePinModule(mode)).inject(it) }
            .presenter.also { it.attachView(view.view) }

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun createdProfileIsListedAndSwitchedToWithoutPin() {
        assertEquals(listOf("Main" to true), shownProfiles().map { it.profile.name to it.current })
        create("Kids")
        val kids = shownProfiles().first { it.profile.name == "Kids" }
        list.onProfileActionClicked(ProfileItemUiEvent(kids, ProfileAction.ITEM_CLICK))
        assertEquals(kids, listView.await("onProfileSwitched")[0])
        assertEquals("Kids", profiles.getCurrentProfile().blockingGet().valueOrNull()?.name)
    }

    @Test
    fun deleteAsksThenWaitsForTheRightPinAndAClosedPinScreenDropsIt() {
        create("Kids")
        val kids = shownProfiles().first { it.profile.name == "Kids" }
        val pinView = RecordingView(ProfilePinView::class.java)
        val pin = pinScreen(ProfilePinMode.VERIFY, pinView)
        fun confirmDelete() {
            list.onProfileActionClicked(ProfileItemUiEvent(kids, ProfileAction.DELETE))
            @Suppress("UNCHECKED_CAST")
            (listView.await("showDeleteConfirmationDialog")[1] as () -> Unit)()
        }
        confirmDelete()
        pin.handleModeStart() // the PIN screen is closed
        assertEquals(2, shownProfiles().size)

        confirmDelete()
        pin.submitPin("1111")
        assertEquals(text(R.string.pin_code_incorrect), pinView.await("showError")[0])
        pin.submitPin("0000")
        assertEquals(kids, listView.await("onProfileDeleted")[0])
        assertEquals(listOf("Main"), shownProfiles().map { it.profile.name })
    }

    @Test
    fun aRememberedPinIsNotAskedAgain() {
        create("Kids"); create("Guests")
        val (kids, guests) = shownProfiles().filter { !it.current }
        val pin = pinScreen(ProfilePinMode.VERIFY, RecordingView(ProfilePinView::class.java)).apply { shouldSavePin = true }
        list.deleteProfile(kids)
        pin.submitPin("0000")
        listView.await("onProfileDeleted")
        listView.calls.clear()
        list.deleteProfile(guests)
        assertEquals(guests, listView.await("onProfileDeleted")[0])
    }

    @Test
    fun switchingBackToTheMainProfileNeedsThePin() {
        val main = shownProfiles().single()
        create("Kids")
        list.onProfileActionClicked(ProfileItemUiEvent(shownProfiles().first { it.profile.name == "Kids" }, ProfileAction.ITEM_CLICK))
        listView.await("onProfileSwitched")
        listView.calls.clear()
        list.onProfileActionClicked(ProfileItemUiEvent(main, ProfileAction.ITEM_CLICK))
        Thread.sleep(500)
        assertFalse(listView.called("onProfileSwitched"))
        pinScreen(ProfilePinMode.VERIFY, RecordingView(ProfilePinView::class.java)).submitPin("0000")
        assertEquals(main, listView.await("onProfileSwitched")[0])
    }

    @Test
    fun pinChangeChecksTheCurrentPinThenANewDifferentPinTypedTwice() {
        val view = RecordingView(ProfilePinView::class.java)
        val pin = pinScreen(ProfilePinMode.CHANGE, view)
        pin.submitPin("0000")
        assertEquals(text(R.string.pin_code_enter), view.await("setTitle")[0])
        pin.submitPin("0000")
        assertEquals(text(R.string.new_and_old_pins_must_be_different), view.await("showError")[0])
        pin.submitPin("1234")
        pin.submitPin("4321")
        assertEquals(text(R.string.pin_code_not_match), view.await("showError")[0])
        pin.submitPin("1234")
        view.await("onPinChangeSuccess")
        assertEquals(true, CompatInjectionManager.a().findComponent<IPinCodeProvider>().getPinInteractor().validatePin("1234").blockingGet().valid)
    }

    @Test
    fun forgottenPinOpensTheResetWithTheAccountSettings() {
        val view = RecordingView(ProfilePinView::class.java)
        pinScreen(ProfilePinMode.VERIFY, view).loadAccountSettings()
        assertEquals("anna@mail.ru", (view.await("showResetPinScreen")[0] as AccountSettings).email)
    }

    @Test
    fun ageLevelWithThePinSwitchKeepsTheMaxAt18AndIsShownSo() {
        val main = shownProfiles().single().profile
        fun ageScreen(profile: Profile, view: RecordingView<AgeLevelView>) =
            AgeLevelFragment.newInstance(profile).also { component.plus(AgeLevelModule).inject(it) }.presenter
                .also { it.profile = profile; it.attachView(view.view) }
        val first = RecordingView(AgeLevelView::class.java)
        val screen = ageScreen(main, first)
        @Suppress("UNCHECKED_CAST")
        val items = first.await("showAgeLevelItems")[0] as List<AgeLevelItem>
        assertEquals(listOf(18, false), listOf(items.single { it.isSelected }.ageLevel.age, first.await("setPinSwitchState")[0]))

        listView.calls.clear()
        screen.changeAgeLevelSettings(main, items.first { it.ageLevel.age == 12 }, true)
        listView.await("onProfileUpdated")
        val updated = shownProfiles().single().profile
        val second = RecordingView(AgeLevelView::class.java)
        ageScreen(updated, second)
        @Suppress("UNCHECKED_CAST")
        assertEquals(12, (second.await("showAgeLevelItems")[0] as List<AgeLevelItem>).single { it.isSelected }.ageLevel.age)
        assertEquals(true, second.await("setPinSwitchState")[0])
    }

    @Test
    fun renameSucceedsAndAFailedAdultSwitchIsTurnedBack() {
        val main = shownProfiles().single()
        val view = RecordingView(ProfileEditView::class.java)
        val edit = ProfileEditFragment.newInstance(main).also { component.plus(ProfileEditModule).inject(it) }.presenter.also { it.attachView(view.view) }
        edit.onNameChanged(main.profile, "Family")
        view.await("onNameChangedSuccess")
        assertEquals("Family", shownProfiles().single().profile.name)

        session.server.stop()
        edit.onAdultAllowedChanged(main.profile, true)
        assertEquals(listOf(false), view.await("onAdultAllowedChangedError"))
    }
}
