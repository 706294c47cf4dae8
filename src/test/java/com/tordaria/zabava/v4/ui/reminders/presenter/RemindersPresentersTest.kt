/*
 * Checks the reminders screen and its tabs against the session's server, with the reminders
 * interactor adding and removing reminders behind the screen. Each test signs in by phone first.
 * The upcoming helper then picks programmes of channel 101 that have not yet started, so they can
 * hold reminders. Two tests go through the real UI from the drawer. The others inject
 * RemindersFragment or RemindersTabFragment through the activity component and attach recording
 * views to their presenters. The last test stops the server so that both the screen and a tab fail
 * to load.
 */
package com.tordaria.zabava.v4.ui.reminders.presenter

import android.os.Looper
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.reminders.view.IRemindersView
import com.tordaria.zabava.v4.ui.reminders.view.RemindersFragment
import com.tordaria.zabava.v4.ui.reminders.view.RemindersTabFragment
import com.tordaria.zabava.v4.ui.reminders.view.RemindersTabView
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.rt.video.app.di.reminders.RemindersModule
import ru.rt.video.app.domain.api.di.IDomainProvider
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.ReminderState
import ru.rt.video.app.networkdata.data.ReminderType
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.recycler.uiitem.EpgItem
import ru.rt.video.app.reminders.api.di.IRemindersProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.lists
import ru.rt.video.app.testing.rowFor
import ru.rt.video.app.testing.shownItems
import com.google.android.material.navigation.NavigationView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.epg.view.EpgFragment
import java.util.concurrent.TimeUnit
import ru.rt.video.app.testing.tapShown
import ru.rt.video.app.testing.screen
import ru.rt.video.app.testing.select

/** The reminders screen and its tabs, as RemindersFragment's and RemindersTabFragment's component injects them. */
@RunWith(RobolectricTestRunner::class)
class RemindersPresentersTest {
    @get:Rule
    val session = AppSession()

    /**
     * This interactor is the one the screens use, so its changes reach open screens without any UI
     * action.
     */
    private val reminders = CompatInjectionManager.getInstance().findComponent<IRemindersProvider>().remindersInteractor
    /**
     * Created only; openScreen and openTab need its component, not its layout.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).create().get() }

    /** The next programmes on channel 101 that have not started yet. */
    private fun upcoming(): List<Epg> {
        val now = System.currentTimeMillis()
        // getEpg takes seconds, so the window runs from now to 14400 seconds (4 × 3600) later; the
        // filter drops the programme already on air.
        return CompatInjectionManager.getInstance().findComponent<IDomainProvider>().getTvInteractor()
            .getEpg(101, TimeUnit.MILLISECONDS.toSeconds(now), TimeUnit.MILLISECONDS.toSeconds(now) + 4 * 3600)
            .blockingGet().filter { it.startTime.time > now }
    }

    private fun logIn() {
        CompatInjectionManager.getInstance().findComponent<IProfileProvider>().loginInteractor.run {
            // An SMS code is requested for registration before the login that uses it.
            sendSmsCode("+7 912 345-67-89", SendSmsAction.REGISTER).blockingGet()
            login("+7 912 345-67-89", "6789").blockingGet()
        }
    }

    private fun openScreen(view: RecordingView<IRemindersView>) {
        val fragment = RemindersFragment()
        activity.getActivityComponent().plus(RemindersModule).inject(fragment)
        // The fragment is never shown; the presenter talks only to the recording view.
        fragment.presenter.attachView(view.view)
    }

    /** Opens one tab as RemindersTabFragment does: its presenter binder hands over the tab's type. */
    private fun openTab(type: ReminderType, view: RecordingView<RemindersTabView>): RemindersTabPresenter {
        val fragment = RemindersTabFragment.newInstance(type)
        activity.getActivityComponent().plus(RemindersModule).inject(fragment)
        // remindersItem is set before attachView, so the presenter already has the tab's type when
        // it is attached.
        return fragment.presenter.also { it.remindersItem = type; it.attachView(view.view) }
    }

    /** From the drawer: the programme's row opens its channel, where the reminder is taken back; back, the row is gone. */
    @Test
    fun aProgrammeSetAsReminderIsListedAndRemovedFromItsPage() {
        logIn()
        val programme = upcoming().first()
        reminders.addToReminders(programme).blockingGet()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun screen() = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        val menu = main.findViewById<NavigationView>(R.id.navigationView)!!.menu
        idleUntil("reminders in the menu") { menu.findItem(R.id.navigation_menu_reminders)?.isVisible }
        menu.performIdentifierAction(R.id.navigation_menu_reminders, 0)
        // Waits for the screen's first list to hold a programme row; other kinds of rows may come
        // first.
        val list = idleUntil("the programme's row") { (screen() as? RemindersFragment)?.requireView()?.lists()?.firstOrNull()?.takeIf { it.shownItems().any { item -> item is EpgItem } } }
        // single fails unless exactly the one reminder added above is listed.
        val row = list.shownItems().filterIsInstance<EpgItem>().single()
        assertEquals(programme.id, row.epg.id)
        list.rowFor(row).tapShown()

        // The tap must lead to the programme guide of channel 101, the channel the programme came
        // from.
        idleUntil("the programme's channel") { (screen() as? EpgFragment)?.takeIf { it.presenter.resolveChannelId() == 101 } }
        idleUntil("reminder button") { shadowOf(main).optionsMenu?.findItem(R.id.action_reminder)?.isVisible }
        // On this page, the reminder action removes the reminder that is already set, which the
        // toast below confirms.
        shadowOf(main).clickMenuItem(R.id.action_reminder)
        val removed = main.getString(R.string.notification_view_remove_epg_success)
        idleUntil("the reminder taken back") { ShadowToast.getTextOfLatestToast() == removed }
        assertTrue(reminders.getDefaultReminders(ContentType.EPG).blockingGet().items.isEmpty())
        main.onBackPressed()
        // After going back, no list on the reminders screen may still show a programme row.
        idleUntil("an empty list") { (screen() as? RemindersFragment)?.requireView()?.lists()?.all { it.shownItems().none { item -> item is EpgItem } } }
    }

    @Test
    fun aReminderAddedWhileTheScreenIsOpenGetsItsRow() {
        logIn()
        // Destructuring needs at least two upcoming programmes and fails with fewer.
        val (first, second) = upcoming()
        reminders.addToReminders(first).blockingGet()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.select(R.id.navigation_menu_reminders)
        fun shownIds() = (main.screen() as? RemindersFragment)?.view?.lists()?.firstOrNull()?.shownItems()?.filterIsInstance<EpgItem>()?.map { it.epg.id }
        // Only the first programme has a reminder so far, so exactly its row must show.
        idleUntil("the first programme's row") { shownIds() == listOf(first.id) }

        reminders.addToReminders(second).blockingGet()
        // The new reminder's row is added after the existing one, without reopening the screen.
        idleUntil("the second programme's row") { shownIds() == listOf(first.id, second.id) }
    }

    @Test
    fun remindersAddedOrRemovedWhileTheTabIsOpenChangeIt() {
        logIn()
        val (first, second) = upcoming()
        reminders.addToReminders(first).blockingGet()
        val tab = RecordingView(RemindersTabView::class.java)
        // The tab is opened for programme reminders, with ContentType.EPG.
        val presenter = openTab(ReminderType("Programmes", ContentType.EPG, 1), tab)
        tab.await("setItems")

        reminders.addToReminders(second).blockingGet()
        // The reminder added after the tab has loaded arrives through addItem, not through a new
        // setItems.
        assertEquals(second.id, (tab.await("addItem")[0] as EpgItem).epg.id)
        reminders.deleteReminder(ContentType.EPG, first.id).blockingGet()
        // Runs the main looper's pending work, so the deletion has reached the presenter before
        // its state is read.
        shadowOf(Looper.getMainLooper()).idle()
        // A deleted reminder is not dropped from the presenter's states; it stays in them, marked
        // false.
        assertTrue(presenter.reminderStates.contains(ReminderState(ContentType.EPG, first.id, false)))
    }

    @Test
    fun withoutTheServerTheScreenShowsTheLoadErrorAndTheTabItsMessage() {
        logIn()
        // The login above still reached the server; only the loads made after this fail.
        session.server.stop()
        val screen = RecordingView(IRemindersView::class.java)
        openScreen(screen)
        screen.await("showError")

        val tab = RecordingView(RemindersTabView::class.java)
        openTab(ReminderType("Programmes", ContentType.EPG, 1), tab)
        // The tab reports the failed load through showMessageWithDetails rather than showError.
        tab.await("showMessageWithDetails")
    }
}
