package com.tordaria.zabava.v4.ui.download.presenter

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import java.time.Duration
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadProgress
import com.google.android.exoplayer2.offline.DownloadRequest
import com.tordaria.zabava.interactors.offline.download.DownloadDrmService
import com.tordaria.zabava.v4.download.NotificationActionBroadcastReceiver
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.download.view.DownloadOptionsFragment
import com.tordaria.zabava.v4.ui.download.view.IDownloadOptionsView
import com.tordaria.zabava.v4.ui.download.view.adapter.DownloadOptionsItem
import io.reactivex.schedulers.Schedulers
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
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

/** J12: the download options dialog's presenter (as DownloadOptionsFragment's component injects it), the download service and its notifications. */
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
    private fun option() = DownloadOptionsItem(
        CompatInjectionManager.a().findComponent<IDomainProvider>().getMediaItemInteractor().getMediaItemFullInfo(1004).blockingGet(),
        AvailableToBeDownloaded, null, 10041
    )

    private fun stored(): OfflineAsset? =
        presenter.offlineInteractor.findAssetById(10041).subscribeOn(Schedulers.io()).blockingGet()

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
