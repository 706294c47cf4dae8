/*
 * Starts the app as the system would for a view intent: it resolves which activity takes the
 * intent, then follows the splash screen to the main screen it starts. Each test then checks which
 * screen a link opens. Links carry either a JSON target in a query parameter or a path on the
 * site, and an already open main screen receives further links through newIntent. The last test
 * stores a downloaded item, turns the network off and sends the content intent of a
 * completed-download notification, expecting the offline player for that asset.
 */
package ru.rt.video.app.navigation

import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import com.tordaria.zabava.interactors.offline.OfflineInteractor
import com.tordaria.zabava.v4.BaseMobileApplication
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.download.MobileDownloadNotificationManager
import com.tordaria.zabava.v4.download.NotificationActionBroadcastReceiver
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment
import com.tordaria.zabava.v4.ui.splash.SplashActivity
import com.tordaria.zabava.v4.ui.vod.offline.view.OfflinePlayerFragment
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.rt.video.app.database.download.entity.Loaded
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.domain.api.di.IDomainProvider
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.idleUntil

/** A link on the app's host starts the app from outside and opens its screen; the open main screen takes further links (the code takes every link on that host as a target link). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @get:Rule
    val session = AppSession()

    private val app = RuntimeEnvironment.getApplication()

    /** A link on the app's host; its destination is the JSON [target]. */
    private fun link(target: String) = Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/?target=" + Uri.encode(target)))
        .addCategory(Intent.CATEGORY_BROWSABLE)

    /** The screen [main] shows once it is a [T]. */
    private inline fun <reified T : Fragment> MainActivity.screen(): T =
        idleUntil(T::class.java.simpleName) { supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? T }

    /** Starts the app as the system does for [intent]: the activity that takes it, then the main screen that starts. */
    private fun startFromOutside(intent: Intent): ActivityController<MainActivity> {
        // Resolves with MATCH_DEFAULT_ONLY, as for an implicit intent; the splash activity must be
        // the one that takes it.
        val taker = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.name
        assertEquals(SplashActivity::class.java.name, taker)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // The splash screen hands over by starting an activity, and the intent it started is used
        // to build MainActivity.
        val next: Intent = idleUntil("start of the main screen") { shadowOf(splash).nextStartedActivity }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    @Test
    fun aLinkFromOutsideOpensTheItemsPage() {
        val main = startFromOutside(link("""{"type":"media_item","link":{"id":1003}}""")).get()
        // The item's page is recognized by its fragment tag, which must equal the screen key built
        // from id 1003.
        assertEquals(MediaItemFragment.getScreenKey(1003), main.screen<MediaItemFragment>().fragmentTag)
    }

    /** A link to a page of the site (here on the machine's other name) opens the same screen in the app. */
    @Test
    fun aPathLinkFromOutsideOpensItsScreen() {
        // A site path instead of a target parameter; service id 302 is taken from the path and
        // reaches the screen's arguments.
        val main = startFromOutside(Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/service/302")).addCategory(Intent.CATEGORY_BROWSABLE)).get()
        assertEquals(302, main.screen<ServiceDetailsFragment>().arguments!!.getInt("ARG_SERVICE_ID"))
    }

    @Test
    fun theOpenMainScreenTakesEachKindOfLink() {
        val main = startFromOutside(Intent(app, SplashActivity::class.java).setAction(Intent.ACTION_MAIN))
        // Any screen counts as ready here; it is the starting point for telling new screens from
        // the one already shown.
        var shown: Fragment = main.get().screen<BaseMvpFragment>()
        fun open(target: String): Fragment {
            // Compared by identity, so a new fragment of the same type still counts as a change.
            val before = shown
            main.newIntent(link(target))
            shown = idleUntil(target) { main.get().screen<Fragment>().takeIf { it !== before } }
            return shown
        }
        // A media view is reloaded by its name and opened by its own id; other targets go through the router.
        val mediaView = open("""{"type":"media_view","link":{"id":3,"name":"vod_category_2"}}""")
        // The opened screen's argument is a TargetLink.MediaView holding only id 3.
        assertEquals(TargetLink.MediaView(3), mediaView.arguments!!.getSerializable("MEDIA_VIEW_LINK"))
        assertEquals(302, open("""{"type":"service","link":{"id":302}}""").arguments!!.getInt("ARG_SERVICE_ID"))
        assertEquals(MediaItemFragment.getScreenKey(1003), (open("""{"type":"media_item","link":{"id":1003}}""") as MediaItemFragment).fragmentTag)
    }

    @Test
    fun tappingADownloadNotificationOfflineOpensTheOfflinePlayer() {
        val main = startFromOutside(Intent(app, SplashActivity::class.java).setAction(Intent.ACTION_MAIN)).get()
        main.screen<BaseMvpFragment>()
        // Injected from the application component, so its interactor is the app's own; it is cast
        // to OfflineInteractor to store an asset.
        val receiver = NotificationActionBroadcastReceiver().also { (app as BaseMobileApplication).appComponent.inject(it) }
        val film = CompatInjectionManager.getInstance().findComponent<IDomainProvider>().getMediaItemInteractor().getMediaItemFullInfo(1004).blockingGet()
        val asset = (receiver.interactor as OfflineInteractor)
            .updateOfflineAssetSingle(OfflineAsset.create(film, film.assets.contentAssets!!.first(), Loaded)).blockingGet()
        // No active network, so the app is offline when the notification is tapped.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        val resources = CompatInjectionManager.getInstance().findComponent<IUtilitiesProvider>().resourceResolver
        MobileDownloadNotificationManager(app, app.getSystemService(android.app.NotificationManager::class.java)!!, resources)
            .createCompleteNotification(asset).contentIntent.send()
        assertEquals(asset.id, main.screen<OfflinePlayerFragment>().presenter.offlineAssetId)
    }
}
