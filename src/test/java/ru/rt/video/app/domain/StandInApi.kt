package ru.rt.video.app.domain

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tordaria.zabava.utils.CorePreferences
import dagger.Lazy
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.rt.video.app.api.DiscoverServicesApi
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.api.gson.BooleanSerializer
import ru.rt.video.app.api.gson.DateDeserializer
import ru.rt.video.app.api.interceptor.ApiBalancer
import ru.rt.video.app.api.interceptor.ApiCallAdapterFactory
import ru.rt.video.app.api.interceptor.IApiBalancer
import ru.rt.video.app.api.interceptor.SessionIdInterceptor
import ru.rt.video.app.api.store.ApiResponseConverterFactory
import ru.rt.video.app.networkdata.data.DeviceType
import ru.rt.video.app.networkdata.data.ItvDevicesRequest
import ru.rt.video.app.networkdata.data.ItvSessionRequest
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.ConnectionUtils
import stub.server.StubServer
import java.util.Date

/**
 * The app's IRemoteApi over the stand-in server started in-process, with a device session open
 * (the server keeps an anonymous account for it).
 */
class StandInApi {
    val server = StubServer(0, StubServer.loadDefaultContent()).apply { start() }
    val prefs: CorePreferences = CorePreferences.initialize(RuntimeEnvironment.getApplication())
    val api: IRemoteApi
    private lateinit var balancer: ApiBalancer

    init {
        prefs.serverUrl = server.baseUrl()
        val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .registerTypeAdapter(Boolean::class.javaObjectType, BooleanSerializer())
            .create()
        val context = RuntimeEnvironment.getApplication()
        val sessionIdInterceptor = SessionIdInterceptor(prefs, CacheManager(), gson)
        val client = OkHttpClient.Builder().addInterceptor(sessionIdInterceptor).build()
        val discoverApi = Retrofit.Builder().baseUrl(prefs.serverUrl)
            .addConverterFactory(ApiResponseConverterFactory(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client).build()
            .create(DiscoverServicesApi::class.java)
        api = Retrofit.Builder().baseUrl(IRemoteApi.buildApiUrl(server.baseUrl()))
            .addConverterFactory(ApiResponseConverterFactory(gson))
            .addCallAdapterFactory(ApiCallAdapterFactory(context, gson, Lazy<IApiBalancer> { balancer }))
            .client(client).build()
            .create(IRemoteApi::class.java)
        balancer = ApiBalancer(ConnectionUtils(context), prefs, sessionIdInterceptor, discoverApi, api)
        balancer.discoverServices().blockingGet()
        val uid = api.generateUidDevice(
            ItvDevicesRequest("Pixel", "ANDROID", "real-uid", DeviceType.NCMOBILEANDROID, "Google", "Pixel", "real-uid")
        ).blockingGet().uid
        prefs.setSessionId(api.createItvSession(ItvSessionRequest(uid)).blockingGet().sessionId)
    }

    fun stop() = server.stop()
}
