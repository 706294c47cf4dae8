/*
 * Runs the app's Retrofit stack against a StubServer started on a free port. Discovery uses the
 * stock RxJava2 adapter, while IRemoteApi calls go through ApiCallAdapterFactory and its balancer;
 * both share one OkHttpClient. Every test first opens a device session in a fixed order:
 * discovery, then a device uid, then an ITV session whose id is stored in CorePreferences. The
 * tests then make the session unknown, let it go stale or send a refused login. They check the
 * exception, the listener call and the stored session id.
 */
package ru.rt.video.app.api.interceptor

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Lazy
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.tordaria.zabava.utils.CorePreferences
import ru.rt.video.app.api.DiscoverServicesApi
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.api.gson.BooleanSerializer
import ru.rt.video.app.api.gson.DateDeserializer
import ru.rt.video.app.api.store.ApiResponseConverterFactory
import ru.rt.video.app.exception.ApiException
import ru.rt.video.app.exception.SessionExpiredException
import ru.rt.video.app.networkdata.data.AuthMode
import ru.rt.video.app.networkdata.data.DeviceType
import ru.rt.video.app.networkdata.data.ItvDevicesRequest
import ru.rt.video.app.networkdata.data.ItvSessionRequest
import ru.rt.video.app.networkdata.data.SessionState
import ru.rt.video.app.networkdata.data.UserSessionRequest
import ru.rt.video.app.networkdata.data.auth.LoginType
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.ConnectionUtils
import stub.server.StubServer
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The app's Retrofit stack (session and country interceptors, ApiResponseConverterFactory,
 * ApiCallAdapterFactory with the balancer) against the stand-in server started in-process.
 */
@RunWith(RobolectricTestRunner::class)
class ApiCallAdapterTest {

    /**
     * Set anew in setUp for every test; the server is stopped in tearDown.
     */
    private lateinit var server: StubServer
    private lateinit var prefs: CorePreferences
    private lateinit var sessionIdInterceptor: SessionIdInterceptor
    private lateinit var balancer: ApiBalancer
    private lateinit var api: IRemoteApi

    @Before
    fun setUp() {
        // Port 0 lets the server take any free port, so baseUrl() is read after start and handed
        // to the preferences and Retrofit.
        server = StubServer(0, StubServer.loadDefaultContent()).apply { start() }
        val context: Context = RuntimeEnvironment.getApplication()
        prefs = CorePreferences.initialize(context)
        prefs.serverUrl = server.baseUrl()
        // The wire format of ApiModule.createGson for these responses: snake case, dates in seconds,
        // nullable booleans as 1/0.
        val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .registerTypeAdapter(Boolean::class.javaObjectType, BooleanSerializer())
            .create()
        sessionIdInterceptor = SessionIdInterceptor(prefs, CacheManager(), gson)
        val client = OkHttpClient.Builder()
            .addInterceptor(sessionIdInterceptor)
            .addInterceptor(CountryNotSupportedInterceptor(prefs))
            .build()
        // Discovery is built with plain Gson and the stock RxJava2 adapter, so its calls bypass
        // ApiCallAdapterFactory and the balancer.
        val discoverApi = Retrofit.Builder().baseUrl(prefs.serverUrl)
            .addConverterFactory(ApiResponseConverterFactory(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client).build()
            .create(DiscoverServicesApi::class.java)
        // The balancer is read through Lazy only when a call needs it, which breaks the cycle in
        // which ApiBalancer takes api and api's adapter needs the balancer; balancer must be
        // assigned before the first call goes out.
        api = Retrofit.Builder().baseUrl(IRemoteApi.buildApiUrl(server.baseUrl()))
            .addConverterFactory(ApiResponseConverterFactory(gson))
            .addCallAdapterFactory(ApiCallAdapterFactory(context, gson, Lazy<IApiBalancer> { balancer }))
            .client(client).build()
            .create(IRemoteApi::class.java)
        balancer = ApiBalancer(ConnectionUtils(context), prefs, sessionIdInterceptor, discoverApi, api)
    }

    @After
    fun tearDown() {
        // Stopping the server after each test frees its port for the next one.
        server.stop()
    }

    private fun startDeviceSession(): String {
        // Discovery runs first; its response is kept in prefs, as deviceSessionThenAuthorisedCall
        // checks.
        balancer.discoverServices().blockingGet()
        val uid = api.generateUidDevice(
            ItvDevicesRequest("Pixel", "ANDROID", "real-uid", DeviceType.NCMOBILEANDROID, "Google", "Pixel", "real-uid")
        ).blockingGet().uid
        val session = api.createItvSession(ItvSessionRequest(uid)).blockingGet()
        assertEquals(SessionState.DEMO, session.correctSessionState)
        // Later calls carry the stored id, which is why replacing it with an unknown value in
        // unknownSessionExpiresTheSession changes their outcome.
        prefs.setSessionId(session.sessionId)
        return session.sessionId
    }

    @Test
    fun deviceSessionThenAuthorisedCall() {
        startDeviceSession()

        assertTrue(prefs.isServicesDiscovered())
        assertEquals(server.baseUrl(), prefs.getDiscoverServicesResponse().apiServerUrl)
        // The discovery address and the session id are two values now.
        assertEquals(server.baseUrl(), prefs.serverUrl)
        val settings = api.getAccountSettings().blockingGet()
        assertEquals(AuthMode.ANONYMOUS, settings.authMode)
        assertEquals(false, settings.isPersonalAccount)
    }

    @Test
    fun unknownSessionExpiresTheSession() {
        startDeviceSession()
        prefs.setSessionId("not-a-session")
        var expiredWith = -1
        // The interceptor holds listeners through WeakReference, so the local val keeps this one
        // reachable until the assertions.
        val listener = object : SessionIdInterceptor.SessionExpiredListener {
            override fun onSessionExpired(helpEnabled: Boolean, errorCode: Int) {
                expiredWith = errorCode
            }
        }
        sessionIdInterceptor.sessionExpiredListeners.add(java.lang.ref.WeakReference(listener))

        // test() with a ten-second wait collects the single error instead of throwing it as
        // blockingGet would.
        val error = api.getAccountSettings().test().apply { awaitTerminalEvent(10, TimeUnit.SECONDS) }.errors().single()

        assertTrue(error is SessionExpiredException)
        assertEquals(1_000_023, (error as SessionExpiredException).errorCode)
        assertEquals(1_000_023, expiredWith)
        // An expired session also clears the stored id to an empty string.
        assertEquals("", prefs.getSessionId())
    }

    @Test
    fun staleSessionIsRenewedAndTheCallRetried() {
        // A one-second lifetime and a 1.2 s sleep leave the session stale for the next call; the
        // call must still succeed and store a new id, so the renewal and retry never surface as an
        // error.
        server.setSessionLifetimeMillis(1000)
        val first = startDeviceSession()
        Thread.sleep(1200)

        val settings = api.getAccountSettings().blockingGet()

        assertEquals(AuthMode.ANONYMOUS, settings.authMode)
        assertNotEquals(first, prefs.getSessionId())
    }

    @Test
    fun wrongPasswordIsAnApiErrorAndKeepsTheSession() {
        val session = startDeviceSession()

        val error = api.createUserSession(UserSessionRequest("nobody@example.org", "secret", LoginType.EMAIL))
            .test().apply { awaitTerminalEvent(10, TimeUnit.SECONDS) }.errors().single()

        // A refused login is an ApiException carrying the server's error code, not a session
        // expiry, so the stored session id stays.
        assertTrue(error is ApiException)
        assertEquals(1_000_004, (error as ApiException).errorResponse.errorCode)
        assertEquals(session, prefs.getSessionId())
    }
}
