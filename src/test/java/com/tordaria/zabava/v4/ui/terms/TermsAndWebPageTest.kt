package com.tordaria.zabava.v4.ui.terms

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.terms.view.TermsFragment
import com.tordaria.zabava.v4.ui.terms.view.TermsView
import com.tordaria.zabava.v4.ui.web.WebFragment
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
import ru.rt.video.app.di.application.UiEventsModule
import ru.rt.video.app.di.terms.TermsModule
import ru.rt.video.app.networkdata.data.mediaview.Banner
import ru.rt.video.app.networkdata.data.mediaview.BannerSize
import ru.rt.video.app.networkdata.data.mediaview.TargetExternal
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.idleUntil

/** The terms screen's presenter as TermsFragment is injected, and external links opened in the app's web page. */
@RunWith(RobolectricTestRunner::class)
class TermsAndWebPageTest {
    @get:Rule
    val session = AppSession()

    private val main: MainActivity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val view = RecordingView(TermsView::class.java)
    // A page off the app's own link host (127.0.0.1), which the app itself takes
    private val url = "http://localhost:18085/help/page.html"

    private fun terms() = TermsFragment().also { main.getActivityComponent().plus(TermsModule).inject(it) }.presenter.also { it.attachView(view.view) }

    private fun screen(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    private fun webPageUrl(): String? {
        idleUntil("web page") { screen() is WebFragment }
        return shadowOf(screen()!!.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl
    }

    private fun openBanner() {
        val c = main.getActivityComponent()
        UiEventsModule.provideUiEventsHandler(c.getRouter(), UiEventsModule.provideExternalLinkHandler(c.getActivityHolder()))
            .postEvent(0, Banner(1, BannerSize.values()[0], "Help", "", null, emptyList(), TargetExternal(TargetLink.External(url)), "#000000", null))
    }

    @Test
    fun termsShowTheServersAgreement() {
        terms()
        assertEquals(listOf("Terms of use of the service."), view.await("showAgreement"))
        view.await("hideProgress")
    }

    @Test
    fun termsThatCannotLoadShowAnError() {
        session.server.stop()
        terms()
        view.await("showError")
        assertFalse(view.called("showAgreement"))
    }

    @Test
    fun externalBannerOpensInABrowserWhenThereIsOne() {
        openBanner()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, Uri.parse(url)), listOf(started.action, started.data))
        assertFalse(screen() is WebFragment)
    }

    @Test
    fun externalBannerOpensTheWebPageWithoutABrowser() {
        shadowOf(RuntimeEnvironment.getApplication() as Application).checkActivities(true)
        openBanner()
        assertEquals(url, webPageUrl())
    }

    @Test
    fun externalTargetFromALinkOpensTheWebPage() {
        main.getActivityComponent().getRouter().navigateToTarget(TargetExternal(TargetLink.External(url)))
        assertEquals(url, webPageUrl())
    }

    @Test
    fun theWebPageLoadsAgainWhenTheDeviceTurns() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().getActivityComponent().getRouter().navigateToTarget(TargetExternal(TargetLink.External(url)))
        idleUntil("web page") { controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) is WebFragment }
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        val page = idleUntil("turned web page") { controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? WebFragment }
        val webView = page.requireView().findViewById<WebView>(R.id.webView)!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
    }
}
