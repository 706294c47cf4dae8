/*
 * Checks search through the app's own injected presenters and screens against the session's
 * server. Two activities back the tests. The merely created one supplies a component to each
 * presenter built directly; in that case queries are pushed into the presenter and its view is a
 * RecordingView whose calls are awaited. The fully set-up one is driven through the toolbar. There
 * the test waits with idleUntil for each fragment the navigation puts in the fragment container,
 * then reads or taps its rows. Every presenter gets its own plus(SearchModule) component, so no
 * state is shared between the suggestion and result screens of one test.
 */
package com.tordaria.zabava.v4.ui.search

import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.search.presenter.SearchResultPresenter
import com.tordaria.zabava.v4.ui.search.suggest.view.ISearchSuggestView
import com.tordaria.zabava.v4.ui.search.suggest.view.SearchSuggestFragment
import com.tordaria.zabava.v4.ui.search.view.ISearchResultView
import com.tordaria.zabava.v4.ui.search.view.SearchResultFragment
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.di.search.SearchModule
import ru.rt.video.app.recycler.uiitem.SuggestFooter
import ru.rt.video.app.recycler.uiitem.SuggestHeader
import ru.rt.video.app.recycler.uiitem.SuggestItem
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.itemAt
import ru.rt.video.app.testing.lists
import ru.rt.video.app.testing.rowOf
import ru.rt.video.app.testing.rows
import ru.rt.video.app.testing.rowFor
import ru.rt.video.app.testing.shownItems
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment
import ru.rt.video.app.recycler.uiitem.MediaItemItem
import ru.rt.video.app.testing.tapShown

/** Suggestions and recommendations while typing, and the results of a submitted query, as the search screens are injected. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val session = AppSession()

    /**
     * Only created, not resumed: enough for getActivityComponent, without starting the home screen
     * that main shows.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).create().get() }

    /** A new screen component, as each fragment's onCreate makes one. */
    private fun search() = activity.getActivityComponent().plus(SearchModule)

    /** The suggestion list for the last of [queries], typed before the screen attaches. */
    private fun suggestions(vararg queries: String): List<Any?> {
        // Queries go into querySubject before attachView, so the view only ever sees the reaction
        // to the latest one.
        val presenter = SearchSuggestFragment().also { search().inject(it) }.presenter
        queries.forEach { presenter.querySubject.onNext(it) }
        val rec = RecordingView(ISearchSuggestView::class.java)
        presenter.attachView(rec.view)
        // Waits for the view's showItems call and takes its first argument, the whole list
        // including headers and footers.
        return rec.await("showItems")[0] as List<Any?>
    }

    /**
     * The view is attached before the pair is returned, so the caller starts with an empty-queried
     * presenter already observed.
     */
    private fun results(): Pair<SearchResultPresenter, RecordingView<ISearchResultView>> {
        val presenter = SearchResultFragment().also { search().inject(it) }.presenter
        return presenter to RecordingView(ISearchResultView::class.java).also { presenter.attachView(it.view) }
    }

    /**
     * Suggestion rows carry either a channel or a programme; non-suggestion rows such as headers
     * and footers are dropped, and a row with neither name gives null.
     */
    private fun names(items: List<Any?>) = items.filterIsInstance<SuggestItem>().map { it.contentItem.channel?.name ?: it.contentItem.epg?.name }

    /**
     * Fully set up, so the home screen and its toolbar exist; kept apart from activity so the two
     * never share a lifecycle.
     */
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private fun screen() = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /** Opens the search from the home screen's toolbar and types [query]; gives the suggestion screen and its search field. */
    private fun typeInSearch(query: String): Pair<SearchSuggestFragment, SearchView> {
        // The search action belongs to the home screen's toolbar, so it can only be tapped once
        // home is in the container.
        idleUntil("home") { screen() is MediaViewFragment }
        main.findViewById<Toolbar>(R.id.mediaViewToolbar)!!.findViewById<View>(R.id.action_search)!!.tapShown()
        val suggest = idleUntil("the search screen") { screen() as? SearchSuggestFragment }
        // The search field lives in the search screen's own toolbar menu and appears only after
        // that screen inflates it. Passing false to setQuery types without submitting.
        val field = idleUntil("its search field") { main.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_search)?.actionView as? SearchView }
        field.setQuery(query, false)
        return suggest to field
    }

    /** From the home screen's search: typing suggests films and channels; submitting lists the results; a film row opens its page. */
    @Test
    fun aFilmIsSuggestedFoundAndOpenedFromTheToolbarSearch() {
        val (suggest, field) = typeInSearch("summer")
        val shown = idleUntil("a film suggested") {
            // Waits until the first list's adapter items include the film. Items are read by
            // adapter position, so rows not yet laid out are still counted.
            suggest.requireView().lists().firstOrNull()?.let { list -> rows(list).let { (0 until list.adapter!!.itemCount).map { itemAt(list, it) } } }
                ?.takeIf { rows -> rows.filterIsInstance<SuggestItem>().any { it.contentItem.mediaItem?.name == "Last summer" } }
        }
        assertEquals(SuggestHeader(R.string.search_suggests), shown.first())
        val suggested = shown.filterIsInstance<SuggestItem>()
        // Exactly one suggestion, the last one, is marked as the last item; any other marked row
        // would make the lists differ.
        assertEquals(listOf(suggested.last()), suggested.filter { it.isLastItem })
        assertTrue(shown.last() is SuggestFooter)
        // The same text, now submitted, replaces the suggestion screen with the results screen.
        field.setQuery("summer", true)
        idleUntil("the film in the results") { (screen() as? SearchResultFragment)?.requireView()?.rowOf<MediaItemItem>() }.tapShown()
        idleUntil("the film's page") { (screen() as? MediaItemFragment)?.presenter?.mediaItemId == 1003 }
    }

    /** A suggested film's row, tapped, leaves the search for the film's page. */
    @Test
    fun aSuggestedFilmOpensItsPage() {
        val suggest = typeInSearch("summer").first
        // The list is taken only once it holds suggestion rows. An empty or recommendation-free
        // list would make single() below fail.
        val list = idleUntil("the film suggested") { suggest.requireView().lists().firstOrNull()?.takeIf { list -> list.shownItems().any { it is SuggestItem } } }
        list.rowFor(list.shownItems().single { (it as? SuggestItem)?.contentItem?.mediaItem?.name == "Last summer" }).tapShown()
        idleUntil("the film's page") { (screen() as? MediaItemFragment)?.presenter?.mediaItemId == 1003 }
    }

    /** Up to two characters are searched only when the last is a digit; otherwise recommendations are shown. */
    @Test
    fun shortQueriesShowRecommendationsUnlessTheyEndWithADigit() {
        // "new" then "ne": the later two-letter query without a trailing digit is what the screen
        // answers, with recommendations.
        val recommended = suggestions("new", "ne")
        assertEquals(SuggestHeader(R.string.search_recommendations), recommended.first())
        assertTrue(names(recommended).contains("Kids Time"))

        // "1" is short but ends with a digit, so it is searched. With nothing matching, the only
        // header is the no-results one.
        assertEquals(listOf(SuggestHeader(R.string.search_no_results)), suggestions("1").filterIsInstance<SuggestHeader>())
    }

    @Test
    fun withoutTheServerSuggestionsSayNothingFoundAndResultsShowTheErrorAndCanRetry() {
        // Stopping the server makes every later request fail, including the suggestion search
        // below.
        session.server.stop()
        val shown = suggestions("news")
        assertEquals(SuggestHeader(R.string.search_no_results), shown.first())
        // A failed search shows just the no-results header and the footer, two items in all.
        assertTrue(shown.size == 2 && shown.last() is SuggestFooter)

        val (presenter, rec) = results()
        presenter.onQuerySubmitted("news")
        // The message is resolved through the app's own resource resolver, so it matches what the
        // presenter passes.
        val message = CompatInjectionManager.getInstance().findComponent<IUtilitiesProvider>().resourceResolver.getStringById(R.string.problem_to_load_data)
        assertEquals(listOf(message, null), rec.await("showMessageWithDetails"))
        // Clearing the recorded calls means the next await can only be met by the call that
        // requestNewPage triggers.
        rec.calls.clear()
        presenter.requestNewPage()
        assertEquals(listOf(message, null), rec.await("showMessageWithDetails"))
    }
}
