package com.tordaria.zabava.v4.ui.download.presenter

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.Player
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment
import com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionFragment
import com.tordaria.zabava.v4.ui.mycollection.view.OfflineAssetsTabFragment
import com.tordaria.zabava.v4.ui.mycollection.view.adapter.MyCollectionTabsAdapter
import com.tordaria.zabava.v4.ui.player.view.VodPlayerFragment
import com.tordaria.zabava.v4.ui.vod.offline.view.OfflinePlayerFragment
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.database.download.entity.Loaded
import ru.rt.video.app.profile.api.di.IProfileProvider
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.time.Duration
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadProgress
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.sun.net.httpserver.HttpServer
import com.tordaria.zabava.download.HlsPlaylistParser
import com.tordaria.zabava.download.OfflineAssetSizeCalculator
import com.tordaria.zabava.interactors.offline.download.DownloadDrmService
import com.tordaria.zabava.utils.OfflineAssetConverter
import com.tordaria.zabava.v4.download.NotificationActionBroadcastReceiver
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.download.view.DownloadOptionsFragment
import com.tordaria.zabava.v4.ui.download.view.IDownloadOptionsView
import com.tordaria.zabava.v4.ui.download.view.adapter.DownloadOptionsItem
import io.reactivex.schedulers.Schedulers
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.database.download.entity.AddedToQueue
import ru.rt.video.app.database.download.entity.AvailableToBeDownloaded
import ru.rt.video.app.database.download.entity.Deleted
import ru.rt.video.app.database.download.entity.Deleting
import ru.rt.video.app.database.download.entity.DownloadState
import ru.rt.video.app.database.download.entity.Error
import ru.rt.video.app.database.download.entity.Loading
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.di.download.DownloadOptionsModule
import ru.rt.video.app.domain.api.di.IDomainProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.tapShown

/** The download options dialog's presenter (as DownloadOptionsFragment's component injects it), the download service and its notifications. */
@RunWith(RobolectricTestRunner::class)
class DownloadOptionsPresenterTest {
    @get:Rule
    val session = AppSession()

    private val context = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val view = RecordingView(IDownloadOptionsView::class.java)
    private val presenter by lazy {
        val fragment = DownloadOptionsFragment()
        Robolectric.buildActivity(MainActivity::class.java).create().get()
            .getActivityComponent().plus(DownloadOptionsModule).inject(fragment)
        fragment.presenter.also { it.attachView(view.view) }
    }

    /** The free film 1004 and its content asset 10041, as the media item screen offers it for download. */
    private fun option(filmId: Int = 1004) = DownloadOptionsItem(
        CompatInjectionManager.getInstance().findComponent<IDomainProvider>().getMediaItemInteractor().getMediaItemFullInfo(filmId).blockingGet(),
        AvailableToBeDownloaded, null, filmId * 10 + 1
    )

    private fun stored(assetId: Int = 10041): OfflineAsset? =
        presenter.offlineInteractor.findAssetById(assetId).subscribeOn(Schedulers.io()).blockingGet()

    private fun <T : Any> until(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            // The player library retries on the device clock, which moves only as the main looper is run on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no $what; stored: ${stored()?.state}" }
            Thread.sleep(50)
        }
    }

    private fun awaitState(state: DownloadState): OfflineAsset = until("$state") { stored()?.takeIf { it.state == state } }

    private fun shown(asset: OfflineAsset): Notification? = notifications.getNotification("download", 1024 + asset.assetId)

    /**
     * From the free film's page: its download button offers the film, which downloads from the stand-in to the end, with
     * progress and then done in the notifications; My collection's Downloaded tab lists it, plays it in the offline player
     * and deletes it.
     */
    @Test
    fun aFilmDownloadedFromItsPageIsListedPlayedOfflineAndDeleted() {
        // The device has free space and a validated network, as the download manager requires.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        CompatInjectionManager.getInstance().findComponent<IProfileProvider>().loginInteractor.run {
            sendSmsCode("+7 912 345-67-89", SendSmsAction.REGISTER).blockingGet()
            login("+7 912 345-67-89", "6789").blockingGet()
        }
        val states = CopyOnWriteArrayList<DownloadState>()
        presenter.offlineInteractor.observeAssetUpdates().subscribe { states.add(it.state) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.router.navigateWithData(option().mediaItemFullInfo)
        val page = until("film page") { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? MediaItemFragment }
        until("download button") { page.view?.findViewById<View>(R.id.downloadButton)?.takeIf { it.isShown }?.findViewById<View>(R.id.downloadIcon) }.tapShown()
        until("download options") {
            main.supportFragmentManager.fragments.filterIsInstance<DownloadOptionsFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0)?.itemView
        }.tapShown()
        until("dialog closed") { main.supportFragmentManager.fragments.none { it is DownloadOptionsFragment }.takeIf { it } }
        assertEquals(page, main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.takeIf { it.requireView().isShown })
        val service = Robolectric.buildService(DownloadDrmService::class.java, until("download service") { shadowOf(context).nextStartedService })
            .create().startCommand(0, 1)
        val loaded = awaitState(Loaded)
        assertTrue(states.toString(), states.any { it is Loading && it.percent in 1..99 })
        assertEquals(context.getString(R.string.download_notification_status_loaded), shown(loaded)!!.extras.getString(Notification.EXTRA_TEXT))

        fun downloadedTab(): OfflineAssetsTabFragment {
            main.findViewById<NavigationView>(R.id.navigationView)!!.menu.performIdentifierAction(R.id.navigation_menu_my_collection, 0)
            val collection = until("my collection") { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? MyCollectionFragment }
            val tabs = until("tabs") { collection.view?.findViewById<ViewPager>(R.id.pager)?.adapter as? MyCollectionTabsAdapter }
            collection.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(tabs.items.indexOfFirst { it.type == "Downloaded content" })!!.select()
            return until("downloaded tab") { collection.childFragmentManager.fragments.filterIsInstance<OfflineAssetsTabFragment>().firstOrNull() }
        }
        val downloaded = downloadedTab()
        val row = until("downloaded row") { downloaded.view?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0)?.itemView }
        row.tapShown()
        val offline = until("offline player") { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? OfflinePlayerFragment }
        val player = until("its player") { offline.childFragmentManager.fragments.filterIsInstance<VodPlayerFragment>().firstOrNull()?.player }
        until("offline picture") { player.takeIf { it.playbackState == Player.STATE_READY } }

        // The row opens the player as a new screen chain from the first screen (navigateToScreenWithData), which drops the
        // film page and My collection, so back leads Home; the user opens the Downloaded tab from the drawer again.
        main.onBackPressed()
        until("home") { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? MediaViewFragment }
        downloadedTab()
        fun listed() = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? MyCollectionFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<OfflineAssetsTabFragment>()?.firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount
        until("downloaded tab again") { listed()?.takeIf { it > 0 } }
        shadowOf(main).clickMenuItem(R.id.action_clear)
        until("delete dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }.getButton(AlertDialog.BUTTON_POSITIVE).tapShown()
        service.withIntent(until("removal") { shadowOf(context).nextStartedService }).startCommand(0, 2)
        until("deleted") { presenter.offlineInteractor.findAssetById(10041).subscribeOn(Schedulers.io()).blockingGet().let { it == null || it.state == Deleted }.takeIf { it } }
        until("empty tab") { listed()?.takeIf { it == 0 } }
        service.destroy()
        // The player library keeps the service's download manager in a static map; the next test starts without it.
        (DownloadService::class.java.getDeclaredField("downloadManagerHelpers").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun downloadingAFilmQueuesItsAssetAndAStreamThatCannotBePreparedEndsInAnErrorThatRetryQueuesAgain() {
        presenter.onDownloadItemButtonClicked(option())
        view.await("closeDialog")
        val queued = awaitState(AddedToQueue)
        assertEquals(1004, queued.mediaItemId)
        until("queued notification") { shown(queued) }

        // The device reports no free space (none is registered for its data directory), so preparing the download fails.
        val failed = awaitState(Error)
        val retry = shadowOf(shown(failed)!!.actions.single().actionIntent).savedIntent
        assertEquals("notification_action_retry", retry.action)
        // Tapping retry queues the asset again.
        NotificationActionBroadcastReceiver().onReceive(context, retry)
        awaitState(AddedToQueue)
    }

    @Test
    fun aStoredCopyGoesToTheDownloadControlsAndADeletedOneIsDownloadedAgain() {
        presenter.onDownloadItemButtonClicked(option())
        val failed = awaitState(Error)
        view.calls.clear()
        presenter.onDownloadItemButtonClicked(option())
        view.await("doUIAction")
        assertTrue(!view.called("closeDialog"))

        presenter.offlineInteractor.updateAsset(failed.copy(state = Deleted))
        awaitState(Deleted)
        presenter.onDownloadItemButtonClicked(option())
        view.await("closeDialog")
        assertEquals(failed.id, awaitState(AddedToQueue).id)
    }

    @Test
    fun aFilmDownloadedAfterOneThatFailedKeepsItsChunksInItsOwnFolder() {
        // With no free space registered yet, the first film's download fails; then the device gets space and a network.
        presenter.onDownloadItemButtonClicked(option())
        awaitState(Error)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        presenter.onDownloadItemButtonClicked(option(1005))
        // The player library keeps each service's download manager in a static map, which other tests may have left filled.
        val clearManagers = { (DownloadService::class.java.getDeclaredField("downloadManagerHelpers").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear() }
        clearManagers()
        val service = Robolectric.buildService(DownloadDrmService::class.java, until("download service") { shadowOf(context).nextStartedService })
            .create().startCommand(0, 1)
        val loaded = until("second film loaded") { stored(10051)?.takeIf { it.state == Loaded } }
        assertTrue(File(loaded.getChunksPath()).walk().any { it.name.endsWith(".exo") })
        service.destroy()
        clearManagers()
    }

    /**
     * A download of another film that the player library's index still holds queued (from an earlier run) is restored
     * and run by the manager of the film downloaded now; its end leaves this film's download and stream keys alone.
     */
    @Test
    fun aRestoredDownloadOfAnotherFilmLeavesThisFilmsStreamKeysAlone() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        val other = option(1005).mediaItemFullInfo.let { OfflineAsset.create(it, it.assets.contentAssets!!.first { a -> a.id == 10051 }, AddedToQueue) }.assetUrl!!
        val index = DefaultDownloadIndex(ExoDatabaseProvider(context))
        index.putDownload(Download(DownloadRequest.Builder(other, Uri.parse(other)).build(), Download.STATE_QUEUED, 0, 0, C.LENGTH_UNSET.toLong(), 0, 0))
        val clearManagers = { (DownloadService::class.java.getDeclaredField("downloadManagerHelpers").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear() }
        clearManagers()
        presenter.onDownloadItemButtonClicked(option())
        val service = Robolectric.buildService(DownloadDrmService::class.java, until("download service") { shadowOf(context).nextStartedService })
            .create().startCommand(0, 1)
        fun ended(id: String) = index.getDownload(id)?.takeIf { it.state == Download.STATE_COMPLETED || it.state == Download.STATE_FAILED }
        val film = until("film's download ended") { stored()?.assetUrl?.let(::ended) }
        until("other film's download ended") { ended(other) }
        assertEquals(Download.STATE_COMPLETED, film.state)
        assertEquals(film.request.streamKeys, OfflineAssetConverter.toOfflineTarget(stored()!!).keys)
        service.destroy()
        clearManagers()
    }

    /**
     * Before a film is queued its size is reckoned from the best stream of its master playlist, bits per second times the
     * film's length over 8: the free film (110 min) at 5 Mbit/s is about 4 GB, more than the device's 400 MB free.
     */
    @Test
    fun aFilmLargerThanTheFreeSpaceIsFoundNotToFit() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        val master = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        master.createContext("/master.m3u8") { exchange ->
            val body = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=5000000\n${session.server.baseUrl()}media/1004/index.m3u8\n".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        master.start()
        val info = option().mediaItemFullInfo
        val asset = OfflineAsset.create(info, info.assets.contentAssets!!.first { it.id == 10041 }, AddedToQueue)
            .copy(assetUrl = "http://127.0.0.1:${master.address.port}/master.m3u8")
        val fits = OfflineAssetSizeCalculator(OkHttpClient(), HlsPlaylistParser(), context).isMemoryEnoughToDownload(asset).blockingGet()
        master.stop(0)
        assertEquals(5_000_000L * 6600 / 8, asset.totalFileSize)
        assertFalse(fits)
    }

    @Test
    fun theServiceStartedToRemoveALoadingCopyShowsItsProgressAndRemoval() {
        presenter.onDownloadItemButtonClicked(option())
        val loading = awaitState(Error).copy(state = Loading(0))
        presenter.offlineInteractor.updateAsset(loading)
        awaitState(loading.state)
        presenter.offlineInteractor.removeAsset(loading)
        val started = shadowOf(context).nextStartedService
        val service = Robolectric.buildService(DownloadDrmService::class.java, started).create().startCommand(0, 1).get()

        val notify = DownloadDrmService::class.java.getDeclaredMethod("getForegroundNotification", List::class.java)
        notify.isAccessible = true
        val request = DownloadRequest.Builder("x", Uri.parse(loading.assetUrl)).build()
        val progress = DownloadProgress().apply { percentDownloaded = 42.9f }
        val shownProgress = notify.invoke(service, listOf(Download(request, Download.STATE_DOWNLOADING, 0, 0, -1, 0, 0, progress))) as Notification
        assertEquals(42, shownProgress.extras.getInt(Notification.EXTRA_PROGRESS))
        awaitState(Loading(42))
        notify.invoke(service, listOf(Download(request, Download.STATE_REMOVING, 0, 0, -1, 0, 0)))
        awaitState(Deleting)
    }
}
