/*
 * Runs PaymentsInteractor end to end over real HTTP against a local StubServer. Helper methods
 * post raw JSON to the server to create a device, a session, an account and a bound card. The
 * interactor is then built on Retrofit clients pointed at the same server and asked to list the
 * cards. The server starts when the test instance is created and is stopped after each test, so
 * every test gets a fresh one. Order matters: loggedInSession must run before bindCard, whose
 * order request needs the logged-in session id, and both must run before the interactor reads the
 * result.
 */
package ru.rt.video.app.payment.api.interactors

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tordaria.zabava.utils.ResourceResolver
import java.util.Calendar
import java.util.Date
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.rt.video.app.networkdata.data.push.PushMessage
import ru.rt.video.app.payment.api.api.IPaymentsApi
import ru.rt.video.app.payment.api.api.IRemoteBankApi
import ru.rt.video.app.payment.api.utils.DateTimeDeserializer
import ru.rt.video.app.push.api.IResponseNotificationManager
import ru.rt.video.app.utils.AppInfoHelper
import ru.rt.video.app.utils.EventsBroadcastManager
import ru.rt.video.app.utils.IAppSignatureInspector
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PaymentsInteractorTest {

    /**
     * The server starts while this field is initialized, so it is already listening when any
     * helper runs; every URL here is built from baseUrl().
     */
    private val server = StubServer(0, StubServer.loadDefaultContent()).apply { start() }
    private val http = OkHttpClient()

    @After
    fun stopServer() = server.stop()

    /**
     * Posts a JSON body and parses the reply as a JSON object. The session_id header is added only
     * when a session is passed. use closes the response; a reply with no body, or one that is not
     * an object, throws.
     */
    private fun post(path: String, body: String, sessionId: String? = null): JsonObject {
        val request = Request.Builder()
            .url(server.baseUrl() + path)
            .post(RequestBody.create(MediaType.parse("application/json"), body))
            .apply { if (sessionId != null) header("session_id", sessionId) }
            .build()
        http.newCall(request).execute().use { return JsonParser().parse(it.body()!!.string()).asJsonObject }
    }

    /** A logged-in session on the stand-in server, as the login job leaves it. */
    private fun loggedInSession(): String {
        // Each step feeds the next: the device uid opens an anonymous session, that session
        // creates the account, and logging in with the same credentials returns the session id the
        // test uses.
        val uid = post("api/v2/itv/devices", """{"real_uid":"robolectric","model":"Robolectric","type":"NCMOBILEANDROID"}""")["uid"].asString
        val anonymous = post("api/v2/itv/sessions", """{"device_uid":"$uid"}""")["session_id"].asString
        post("api/v2/user/accounts", """{"login":"tester@example.com","password":"secret"}""", anonymous)
        return post("api/v2/user/sessions", """{"login":"tester@example.com","password":"secret"}""", anonymous)["session_id"].asString
    }

    /**
     * Wires the interactor as the app would: an interceptor sets session_id on every request, and
     * Gson reads snake_case names and uses DateTimeDeserializer for Date fields.
     */
    private fun interactor(sessionId: String): PaymentsInteractor {
        val context = RuntimeEnvironment.getApplication()
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("session_id", sessionId).build()) }
            .build()
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(Date::class.java, DateTimeDeserializer())
            .create()
        // Both APIs share the client and the Gson instance but get separate base URLs, api/v2/ and
        // bank/, which match the paths the raw helpers post to.
        fun retrofit(baseUrl: String) = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
        return PaymentsInteractor(
            ResourceResolver(context),
            retrofit(server.baseUrl() + "api/v2/").create(IPaymentsApi::class.java),
            retrofit(server.baseUrl() + "bank/").create(IRemoteBankApi::class.java),
            object : IResponseNotificationManager {
                // The notification manager does nothing and the signature check always answers
                // false; the test reads only the bank card list.
                override fun showResponseNotification(pushMessage: PushMessage) {}
            },
            AppInfoHelper(object : IAppSignatureInspector {
                override fun isSignatureValid() = false
            }, false),
            EventsBroadcastManager(LocalBroadcastManager.getInstance(context))
        )
    }

    /** A card bound on the stand-in server: the binding order from the API, then the bank gateway's card registration. */
    private fun bindCard(sessionId: String, number: String) {
        // The empty-body request returns order_id, pay_amount and req_id, and the card
        // registration below sends all three back.
        val order = post("api/v2/user/bank_cards", "{}", sessionId)
        // The expiry year is the current year plus two, so the card is not expired when the test
        // runs.
        val year = Calendar.getInstance().get(Calendar.YEAR) + 2
        post(
            "bank/rtk_binding/request",
            """{"auth_pay":{"order_id":"${order["order_id"].asString}","pay_amount":${order["pay_amount"].asInt}},""" +
                """"card_cvc":"123","card_exp_month":12,"card_exp_year":$year,"card_holder":"CARD HOLDER",""" +
                """"card_number":"$number","req_id":"${order["req_id"].asString}","req_type":"cardRegister"}"""
        )
    }

    @Test
    fun boundBankCardIsListedThroughThePaymentsApi() {
        val sessionId = loggedInSession()
        bindCard(sessionId, "4111111111111111")

        // blockingGet waits for the Single to finish; the assertions read safeItems.
        val cards = interactor(sessionId).getBankCards().blockingGet().safeItems

        // The expected number keeps the first six and the last four digits and masks the six in
        // between.
        assertEquals(listOf("411111******1111"), cards.map { it.cardNumber })
        assertEquals(listOf("visa"), cards.map { it.type })
    }
}
