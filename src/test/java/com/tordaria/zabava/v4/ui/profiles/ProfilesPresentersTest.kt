/*
 * Runs the profile screens two ways: through a real MainActivity and its drawer (rows, popup
 * menus, dialogs, the PIN keypad), and by injecting each fragment's presenter and attaching it to
 * a RecordingView whose calls are awaited by method name. The lazy component logs in before the
 * activity component is built, so every presenter and screen sees that account. The shared list
 * presenter stays attached to listView, whose recorded calls are cleared before each new wait.
 * Saved state is checked through the profile interactor's loadProfiles, apart from anything the
 * screens show.
 */
package com.tordaria.zabava.v4.ui.profiles

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.app.AlertDialog
import android.view.MenuItem
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.profiles.agelevel.view.AgeLevelFragment
import com.tordaria.zabava.v4.ui.profiles.agelevel.view.AgeLevelViewHolder
import com.tordaria.zabava.v4.ui.profiles.create.view.IProfileCreateView
import com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateFragment
import com.tordaria.zabava.v4.ui.profiles.edit.view.ProfileEditFragment
import com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingFragment
import com.tordaria.zabava.v4.ui.profiles.edit.view.ProfileEditView
import com.tordaria.zabava.v4.ui.profiles.edit.view.ProfileSettingView
import com.tordaria.zabava.v4.ui.profiles.list.view.ProfileViewHolder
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.rt.video.app.di.profiles.ProfilesModule
import ru.rt.video.app.di.profiles.create.ProfileCreateModule
import ru.rt.video.app.di.profiles.edit.ProfileEditModule
import ru.rt.video.app.di.profiles.pin.ProfilePinModule
import ru.rt.video.app.navigation.profile.ProfilePinBundleHelper
import ru.rt.video.app.navigation.profile.ProfilePinMode
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.pincode.api.di.IPinCodeProvider
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.recycler.uiitem.ProfileAction
import ru.rt.video.app.recycler.uiitem.ProfileItem
import ru.rt.video.app.recycler.uiitem.ProfileItemUiEvent
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.enterPin
import ru.rt.video.app.testing.findRow
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.onScreen
import ru.rt.video.app.testing.screen
import ru.rt.video.app.testing.select
import java.time.Duration
import ru.rt.video.app.testing.tapShown

/** Profiles: list, switch, create, edit, delete, age level and PIN, from the drawer and as their fragments' presenters are injected. */
@RunWith(RobolectricTestRunner::class)
class ProfilesPresentersTest {
    @get:Rule
    val session = AppSession()

    /**
     * Read directly by tests to check what was saved, regardless of what any screen shows.
     */
    private val profiles = CompatInjectionManager.getInstance().findComponent<IProfileProvider>().profileInteractor
    /**
     * Lazy, so the login runs once, on first use, and always before the activity component is
     * built.
     */
    private val component by lazy {
        CompatInjectionManager.getInstance().findComponent<IProfileProvider>().loginInteractor.login("anna@mail.ru", "secret1").blockingGet()
        // This activity is only created, not set up, and serves just for its component; the
        // screens the UI tests drive come from main.
        Robolectric.buildActivity(MainActivity::class.java).create().get().getActivityComponent()
    }
    /**
     * Records every call the list presenter makes on ProfilesView, so a test can await a method by
     * name and read its arguments.
     */
    private val listView = RecordingView(ProfilesView::class.java)
    /**
     * Injected through ProfilesModule and attached to listView on first use, and only then.
     */
    private val list by lazy { ProfilesFragment().also { component.plus(ProfilesModule).inject(it) }.presenter.also { it.attachView(listView.view) } }

    @Suppress("UNCHECKED_CAST")
    private fun shownProfiles(): List<ProfileItem> {
        // Clearing first makes the await below return this request's list, not one recorded
        // earlier.
        listView.calls.clear()
        list.getProfiles()
        // The first argument of showProfileList is the list; the cast is unchecked, hence the
        // suppression.
        return listView.await("showProfileList")[0] as List<ProfileItem>
    }

    /**
     * A fresh create presenter and view per call, so one creation's await never sees another's
     * events.
     */
    private fun create(name: String): Profile {
        val view = RecordingView(IProfileCreateView::class.java)
        ProfileCreateFragment().also { component.plus(ProfileCreateModule).inject(it) }.presenter.apply { attachView(view.view) }.createProfile(name)
        // The new profile is read from the ProfileItem passed to onProfileCreated.
        return (view.await("onProfileCreated")[0] as ProfileItem).profile
    }

    /**
     * The PIN presenter for mode, injected with a ProfilePinModule of the same mode; tests call
     * submitPin on it while another presenter waits for the PIN.
     */
    private fun pinScreen(mode: ProfilePinMode, view: RecordingView<ProfilePinView>) =
        ProfilePinFragment.newInstance(ProfilePinBundleHelper.createBundle(mode)).also { component.plus(ProfilePinModule(mode)).inject(it) }
            .presenter.also { it.attachView(view.view) }

    /**
     * Resolves a string resource, so assertions compare against the text the presenters show.
     */
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Touching component first runs the login before this activity is set up, so the drawer
     * screens open signed in.
     */
    private val main: MainActivity by lazy { component; Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    /**
     * Waits until the shown ProfilesFragment's list holds a ProfileViewHolder titled exactly name
     * and returns its view; other holders are skipped.
     */
    private fun rowOf(name: String): View = idleUntil("profile row $name") {
        (main.screen() as? ProfilesFragment)?.view?.findViewById<RecyclerView>(R.id.profilesList)?.let { list ->
            findRow(list) { row -> row.itemView.takeIf { row is ProfileViewHolder && it.findViewById<TextView>(R.id.profileItemTitle)?.text == name } }
        }
    }

    /** Opens the row's menu and picks [itemId] in the shown popup. */
    private fun choose(name: String, itemId: Int) {
        // The menu button opens a popup; idling the main looper lets it show before its content is
        // read.
        rowOf(name).findViewById<View>(R.id.profileItemMenu)!!.tapShown()
        shadowOf(Looper.getMainLooper()).idle()
        val content = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The popup's content is either the ListView itself or a group that holds it.
        val list = content as? ListView ?: (content as ViewGroup).children.filterIsInstance<ListView>().first()
        // The adapter position whose MenuItem has itemId; first throws if the menu has no such
        // item.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
        // Children are indexed from the first visible position, so position 2 with
        // firstVisiblePosition 0 clicks child 2.
        list.performItemClick(list.getChildAt(position - list.firstVisiblePosition).onScreen(), position, 0)
    }

    private fun pinScreen(): View = idleUntil("PIN screen") { (main.screen() as? ProfilePinFragment)?.view }

    /** The age levels screen, from the drawer's Profiles: Main's edit, behind the PIN, then its age limit. */
    private fun ageLevels(): View {
        main.select(R.id.navigation_menu_parental_control)
        choose("Main", R.id.profile_menu_edit)
        // 0000 is the PIN these tests accept; the delete test shows 1111 refused.
        enterPin(pinScreen(), "0000")
        idleUntil("profile edit") { (main.screen() as? ProfileEditFragment)?.view }
            .findViewById<View>(R.id.profileEditAgeLimit)!!.findViewById<View>(R.id.profileEditItemContainer)!!.tapShown()
        // Returns only once the age list has at least one row, so callers can read rows at once.
        return idleUntil("age levels") { (main.screen() as? AgeLevelFragment)?.view?.takeIf { it.findViewById<RecyclerView>(R.id.ageLevelList)!!.childCount > 0 } }
    }

    /** The age rows shown selected, once the list has settled. */
    private fun selectedAges(ages: View): List<CharSequence> {
        // A second of looper time lets scrolling and selection settle before rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = ages.findViewById<RecyclerView>(R.id.ageLevelList)!!
        // A row counts only if it is an AgeLevelViewHolder, selected and at least partly on
        // screen, so rows scrolled out of view are left out.
        return list.children.filter { list.getChildViewHolder(it) is AgeLevelViewHolder && it.isSelected && it.getGlobalVisibleRect(android.graphics.Rect()) }.map { (it as TextView).text }.toList()
    }

    /** From the drawer: edit (with its age levels) and delete wait behind the PIN (a closed or wrong PIN does nothing); a row tap switches. */
    @Test
    fun profilesFromTheDrawerEditAndDeleteBehindThePinAndSwitch() {
        // Main plus two created profiles, so one can be deleted and another switched to.
        create("Kids"); create("Guests")
        main.select(R.id.navigation_menu_parental_control)
        // Each row must be present before any menu is opened.
        rowOf("Main"); rowOf("Kids"); rowOf("Guests")

        choose("Main", R.id.profile_menu_edit)
        enterPin(pinScreen(), "0000")
        val edit = idleUntil("profile edit") { (main.screen() as? ProfileEditFragment)?.view }
        edit.findViewById<View>(R.id.profileEditAgeLimit)!!.findViewById<View>(R.id.profileEditItemContainer)!!.tapShown()
        val ages = idleUntil("age levels") { (main.screen() as? AgeLevelFragment)?.view?.findViewById<RecyclerView>(R.id.ageLevelList)?.takeIf { it.childCount > 0 } }
        // The profile's level (18+) is scrolled to among the age rows.
        idleUntil("18+ row") { ages.children.any { ages.getChildViewHolder(it) is AgeLevelViewHolder && (it as TextView).text == "18+" } }
        // Back to the Profiles screen through the drawer before deleting.
        main.select(R.id.navigation_menu_parental_control)

        // Deleting takes the row's delete item and then the dialog's positive button; only after
        // both is the PIN asked for.
        fun delete() {
            choose("Guests", R.id.profile_menu_delete)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tapShown()
        }
        delete()
        // Closing the PIN screen cancels the deletion, so Guests is still found below.
        pinScreen().findViewById<View>(R.id.closePin)!!.tapShown()
        rowOf("Guests")
        delete()
        enterPin(pinScreen(), "1111")
        // A wrong PIN shows pin_code_incorrect and keeps the PIN screen open for another try.
        idleUntil("wrong PIN shown") { pinScreen().findViewById<TextView>(R.id.pinCodeError)!!.text == text(R.string.pin_code_incorrect) }
        enterPin(pinScreen(), "0000")
        // shownProfiles asks the presenter anew on each check, so this waits until the deletion
        // reaches the list.
        idleUntil("Guests deleted") { main.screen() is ProfilesFragment && shownProfiles().none { it.profile.name == "Guests" } }

        rowOf("Kids").tapShown()
        // The current profile is the item whose id equals currentProfileId; single throws unless
        // exactly one matches.
        idleUntil("switched to Kids") { profiles.loadProfiles().blockingGet().let { list -> list.items.single { it.id == list.currentProfileId }.name } == "Kids" }
    }

    @Test
    fun aProfileRenamedOnItsEditScreenKeepsItsNameShown() {
        create("Kids")
        main.select(R.id.navigation_menu_parental_control)
        choose("Kids", R.id.profile_menu_edit)
        enterPin(pinScreen(), "0000")
        val edit = idleUntil("profile edit") { (main.screen() as? ProfileEditFragment)?.view }
        val name = edit.findViewById<EditText>(R.id.profileName)!!.onScreen()
        // The field is edited in place; profileChangeName then saves it.
        name.setText("Children")
        edit.findViewById<View>(R.id.profileChangeName)!!.tapShown()
        // Waits for the name to be saved before reading the field back.
        idleUntil("renamed") { profiles.loadProfiles().blockingGet().items.any { it.name == "Children" } }
        assertEquals("Children", name.onScreen().text.toString())
    }

    /** On a phone the PIN keypad's reset key opens the reset-PIN wizard. */
    @Test
    fun thePinKeypadResetKeyOpensTheResetWizard() {
        main.select(R.id.navigation_menu_parental_control)
        choose("Main", R.id.profile_menu_edit)
        // No PIN is entered; the reset key is pressed on the PIN screen itself.
        pinScreen().findViewById<View>(R.id.keyboardResetPin)!!.tapShown()
        idleUntil("reset PIN wizard") { main.screen() is ChangeSettingFragment }
    }

    @Test
    fun aRememberedPinIsNotAskedAgain() {
        create("Kids"); create("Guests")
        // Takes the first two profiles that are not current; destructuring throws if there are
        // fewer than two.
        val (kids, guests) = shownProfiles().filter { !it.current }
        // shouldSavePin is set before the PIN is submitted, so the verified PIN is remembered.
        val pin = pinScreen(ProfilePinMode.VERIFY, RecordingView(ProfilePinView::class.java)).apply { shouldSavePin = true }
        // This deletion waits for the PIN, which the separately built PIN presenter then supplies.
        list.deleteProfile(kids)
        pin.submitPin("0000")
        listView.await("onProfileDeleted")
        listView.calls.clear()
        // With the PIN remembered, this deletion finishes with no PIN submitted.
        list.deleteProfile(guests)
        assertEquals(guests, listView.await("onProfileDeleted")[0])
    }

    @Test
    fun switchingBackToTheMainProfileNeedsThePin() {
        // The account starts with a single profile, its main one.
        val main = shownProfiles().single()
        create("Kids")
        // Switching to Kids finishes without a PIN.
        list.onProfileActionClicked(ProfileItemUiEvent(shownProfiles().first { it.profile.name == "Kids" }, ProfileAction.ITEM_CLICK))
        listView.await("onProfileSwitched")
        listView.calls.clear()
        list.onProfileActionClicked(ProfileItemUiEvent(main, ProfileAction.ITEM_CLICK))
        // Waits half a second; the assertion holds only that no switch was reported within that
        // time.
        Thread.sleep(500)
        assertFalse(listView.called("onProfileSwitched"))
        // The PIN verified on a VERIFY presenter lets the waiting switch to main finish.
        pinScreen(ProfilePinMode.VERIFY, RecordingView(ProfilePinView::class.java)).submitPin("0000")
        assertEquals(main, listView.await("onProfileSwitched")[0])
    }

    @Test
    fun pinChangeChecksTheCurrentPinThenANewDifferentPinTypedTwice() {
        val view = RecordingView(ProfilePinView::class.java)
        val pin = pinScreen(ProfilePinMode.CHANGE, view)
        // The first entry checks the current PIN; once it passes, the title asks for a PIN.
        pin.submitPin("0000")
        assertEquals(text(R.string.pin_code_enter), view.await("setTitle")[0])
        // Reusing the current PIN as the new one is refused.
        pin.submitPin("0000")
        assertEquals(text(R.string.new_and_old_pins_must_be_different), view.await("showError")[0])
        pin.submitPin("1234")
        // A confirmation differing from 1234 is refused with pin_code_not_match.
        pin.submitPin("4321")
        assertEquals(text(R.string.pin_code_not_match), view.await("showError")[0])
        // After the mismatch, entering 1234 once more completes the change.
        pin.submitPin("1234")
        view.await("onPinChangeSuccess")
        // The pin interactor now accepts 1234, so the change was saved, not only reported.
        assertEquals(true, CompatInjectionManager.getInstance().findComponent<IPinCodeProvider>().getPinInteractor().validatePin("1234").blockingGet().valid)
    }

    /** Age levels: a tapped row is saved and stays selected; the PIN switch keeps the max at 18+, and the screen shows both when opened again. */
    @Test
    fun anAgeRowTappedIsSavedAndThePinSwitchKeepsTheMaxAt18() {
        // A tap puts a phone's window in touch mode, where the rows take no focus; Robolectric starts windows out of it.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // The only profile's defaultAgeLimitId and maxAgeLimitId, as saved.
        fun saved() = profiles.loadProfiles().blockingGet().items.single().let { listOf(it.defaultAgeLimitId, it.maxAgeLimitId) }
        var ages = ageLevels()
        val pinSwitch = ages.findViewById<ProfileSettingView>(R.id.ageLevelItem)!!
        // Before any tap the selected row is 18+ and the PIN switch is off.
        assertEquals(listOf("18+"), selectedAges(ages))
        assertFalse(pinSwitch.isSwitchChecked())

        // The stand-in's 12+ is id 3, its 18+ id 5.
        ages.findViewById<RecyclerView>(R.id.ageLevelList)!!.children.first { (it as TextView).text == "12+" }.tapShown()
        // Tapping 12+ saves it as both the default and the maximum.
        idleUntil("12+ saved") { saved() == listOf(3, 3) }
        assertEquals(listOf("12+"), selectedAges(ages))
        pinSwitch.findViewById<View>(R.id.profileEditItemContainer)!!.tapShown()
        // Turning the switch on moves the maximum back to 5 while the default stays at 3.
        idleUntil("max kept at 18+") { saved() == listOf(3, 5) }
        // Opening the screen again shows what was saved, not leftover view state.
        ages = ageLevels()
        assertEquals(listOf("12+"), selectedAges(ages))
        assertEquals(true, ages.findViewById<ProfileSettingView>(R.id.ageLevelItem)!!.isSwitchChecked())
    }

    @Test
    fun renameSucceedsAndAFailedAdultSwitchIsTurnedBack() {
        // single requires the account to have exactly one profile.
        val main = shownProfiles().single()
        val view = RecordingView(ProfileEditView::class.java)
        // The edit presenter for the main profile, injected through ProfileEditModule and attached
        // to its own recording view.
        val edit = ProfileEditFragment.newInstance(main).also { component.plus(ProfileEditModule).inject(it) }.presenter.also { it.attachView(view.view) }
        edit.onNameChanged(main.profile, "Family")
        view.await("onNameChangedSuccess")
        assertEquals("Family", shownProfiles().single().profile.name)

        // With the server stopped, the next request fails.
        session.server.stop()
        edit.onAdultAllowedChanged(main.profile, true)
        // The error callback receives false, the value before the change, so the view can turn the
        // switch back.
        assertEquals(listOf(false), view.await("onAdultAllowedChangedError"))
    }
}
