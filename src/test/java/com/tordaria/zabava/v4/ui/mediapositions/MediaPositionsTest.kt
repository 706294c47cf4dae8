package com.tordaria.zabava.v4.ui.mediapositions

import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsPresenter
import com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsTabPresenter
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsFragment
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsTabFragment
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsTabView
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsView
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.di.mediapositions.MediaPositionsModule
import ru.rt.video.app.domain.api.di.IDomainProvider
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.MediaPositionDictionaryItem
import ru.rt.video.app.networkdata.data.MediaPositionRequest
import ru.rt.video.app.recycler.uiitem.MediaPositionItem
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView

/** J09: watch history: a tab per watched content type, a tab's positions, and clearing, as the history screens are injected. */
@RunWith(RobolectricTestRunner::class)
class MediaPositionsTest {
    @get:Rule
    val session = AppSession()

    private val components = CompatInjectionManager.a()
    private val positions = components.findComponent<IDomainProvider>().getMediaPositionInteractor()
    private val resources = components.findComponent<IUtilitiesProvider>().resourceResolver
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).create().get() }

    /** A new screen component, as each fragment's onCreate makes one. */
    private fun module() = activity.getActivityComponent().plus(MediaPositionsModule)

    private fun watch(type: ContentType, id: Int) = positions.saveMediaPosition(MediaPositionRequest(id, type, 600)).blockingGet()

    private fun history(): Pair<MediaPositionsPresenter, RecordingView<MediaPositionsView>> {
        val presenter = MediaPositionsFragment().also { module().inject(it) }.presenter
        return presenter to RecordingView(MediaPositionsView::class.java).also { presenter.attachView(it.view) }
    }

    /** A tab as its fragment sets it up: the presenter filtered by the tab's type, then loadData from onViewCreated. */
    private fun tab(item: MediaPositionDictionaryItem): Pair<MediaPositionsTabPresenter, RecordingView<MediaPositionsTabView>> {
        val presenter = MediaPositionsTabFragment.newInstance(item).also { module().inject(it) }.presenter.also { it.filter = item.type }
        val rec = RecordingView(MediaPositionsTabView::class.java).also { presenter.attachView(it.view) }
        presenter.loadData()
        return presenter to rec
    }

    @Test
    fun tabsFollowTheWatchedTypesAndATabListsItsPositions() {
        watch(ContentType.MEDIA_ITEM, 1001)
        watch(ContentType.CHANNEL, 101)
        val (_, rec) = history()
        @Suppress("UNCHECKED_CAST")
        val tabs = rec.await("showTabs")[0] as List<MediaPositionDictionaryItem>
        assertEquals(listOf("media_item" to 1, "channel" to 1), tabs.map { it.type to it.totalCount })
        assertEquals(listOf(0), rec.await("selectTab"))

        val (_, films) = tab(tabs[0])
        assertEquals(listOf(1001), (films.await("setItems")[0] as List<*>).map { (it as MediaPositionItem).mediaPosition.id })
        films.await("loadDataCompleted")
    }

    @Test
    fun clearingEmptiesTheHistoryAndItsOpenTab() {
        watch(ContentType.MEDIA_ITEM, 1001)
        val (presenter, rec) = history()
        rec.await("showTabs")
        val (_, all) = tab(MediaPositionDictionaryItem("All", 1, null))
        all.await("setItems")

        presenter.clearHistory()
        assertEquals(listOf(resources.getStringById(R.string.media_positions_clear_success)), rec.await("showInfoToast"))
        rec.await("disableClearButton")
        all.await("onHistoryCleared")
        assertEquals(0, positions.getMediaPositions(null, 0, 30).blockingGet().items.size)
    }

    @Test
    fun withoutTheServerLoadingAndClearingFailAndAReconnectRetries() {
        session.server.stop()
        val (presenter, rec) = history()
        val loadError = listOf(resources.getStringById(R.string.media_positions_problem_to_load))
        assertEquals(loadError, rec.await("showError"))
        rec.await("disableClearButton")
        presenter.clearHistory()
        assertEquals(listOf(resources.getStringById(R.string.media_positions_clear_failure)), rec.await("showErrorToast"))

        rec.calls.clear()
        session.backOnline { rec.called("showError") }
        assertEquals(loadError, rec.await("showError"))

        // A failed page frees the paginator, so the next request asks again.
        val (tab, page) = tab(MediaPositionDictionaryItem("All", 0, null))
        page.await("showMessageWithDetails")
        page.calls.clear()
        tab.paginator.requestNextPage()
        page.await("showMessageWithDetails")
    }
}
