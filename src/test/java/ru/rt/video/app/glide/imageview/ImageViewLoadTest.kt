/*
 * Serves one PNG from a local HTTP server and checks the ImageView loading extensions against it.
 * Before each test, the server's base is saved as the discovered image server, the way service
 * discovery stores it in network prefs. The extensions then build each request from that base and
 * a relative path. Every request path is recorded, so the tests check both what the view ends up
 * showing and which path was asked for.
 */
package ru.rt.video.app.glide.imageview

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.sun.net.httpserver.HttpServer
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.di.INetworkDependencies
import ru.rt.video.app.networkdata.data.DiscoverServicesResponse
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.Collections
import javax.imageio.ImageIO

/**
 * Images of the showcase and cards: a relative image path is loaded from the image server base that
 * service discovery stored in the started app's prefs, through the app's Glide module and component.
 */
@RunWith(RobolectricTestRunner::class)
class ImageViewLoadTest {

    companion object {
        /**
         * Synchronized because the server's handler thread adds to it while the test thread reads
         * it.
         */
        private val requestedPaths: MutableList<String> = Collections.synchronizedList(mutableListOf())
        private lateinit var imageServerBase: String

        /** One image server for the class; its base is stored as the discovered img_url before each test. */
        @BeforeClass
        @JvmStatic
        fun startImageServer() {
            // An 8 by 6 RGB image encoded as PNG in memory; it is the only image the server has.
            val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
            // Port 0 lets the system pick a free port, which is read back when building the base.
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { exchange ->
                requestedPaths += exchange.requestURI.path
                if (exchange.requestURI.path == "/img/poster.png") {
                    exchange.sendResponseHeaders(200, png.size.toLong())
                    exchange.responseBody.use { it.write(png) }
                } else {
                    // Any other path gets a 404 with no body (length -1), which makes the load
                    // fail.
                    exchange.sendResponseHeaders(404, -1)
                    exchange.close()
                }
            }
            server.start()
            imageServerBase = "http://127.0.0.1:${server.address.port}/img"
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    /** What discovery stores: Glide, started anew with the app, reads the image server base from it. */
    @Before
    fun storeDiscoveredImageServer() {
        CompatInjectionManager.getInstance().findComponent<INetworkDependencies>().getNetworkPrefs()
            .saveDiscoverServices(DiscoverServicesResponse("", imageServerBase, ""))
    }

    /**
     * Polls for up to ten seconds, idling the main looper so Glide's callbacks run; it never fails
     * by itself, and the assertions after it report a timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun relativePathIsLoadedFromTheImageServerIntoTheView() {
        val view = ImageView(context)

        // The leading slash is appended to the base, so the server sees /img/poster.png.
        view.loadImage("/poster.png")
        waitFor { view.drawable is BitmapDrawable }

        assertTrue(view.drawable is BitmapDrawable)
        assertTrue(requestedPaths.contains("/img/poster.png"))
    }

    @Test
    fun viewIsHiddenWhenItsImageFailsToLoad() {
        val view = ImageView(context)

        // Without a leading slash, one is still put between the base and the name, giving
        // /img/missing.png; the 404 then makes the view GONE.
        view.makeVisibleAndLoadImageOrMakeGone("missing.png")
        waitFor { view.visibility == View.GONE }

        assertEquals(View.GONE, view.visibility)
        assertTrue(requestedPaths.contains("/img/missing.png"))
    }
}
