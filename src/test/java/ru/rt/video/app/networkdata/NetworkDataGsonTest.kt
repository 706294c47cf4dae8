package ru.rt.video.app.networkdata

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.rt.video.app.di.ApiModule
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.ChannelTheme
import ru.rt.video.app.networkdata.data.ContentData
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.ServiceTabsListResponse
import ru.rt.video.app.networkdata.data.SessionResponse
import ru.rt.video.app.networkdata.data.SessionState
import ru.rt.video.app.networkdata.data.UsageModel
import ru.rt.video.app.networkdata.data.joinSearchTypes
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.networkdata.data.mediaview.TargetMediaItem
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Reads the data model the way IRemoteApi's converter does: Gson with snake_case field names
 * (ApiModule.createGson).
 */
class NetworkDataGsonTest {
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    @Test
    fun contentTypeUsesTheWireNameInBodiesAndQueries() {
        val data = gson.fromJson("""{"content_type":"karaoke_item","content_id":42}""", ContentData::class.java)
        assertEquals(ContentData(ContentType.KARAOKE_ITEM, 42), data)
        assertEquals("""{"content_type":"epg","content_id":7}""", gson.toJson(ContentData(ContentType.EPG, 7)))
        // Retrofit puts toString() into @Query/@Path
        assertEquals("media_item,channel,account_refill",
            joinSearchTypes(ContentType.MEDIA_ITEM, ContentType.CHANNEL, ContentType.REFILL_ACCOUNT))
    }

    @Test
    fun channelIsReadFromSnakeCaseAndBlockedUntilBought() {
        val channel = gson.fromJson(
            """{"id":12,"name":"News","number":7,"logo":"l.png","full_logo":"fl.png","is_favorite":true,
               "is_ott_dvr":true,"themes":[3,5],"sources":["http://stream/12"],"purchase_options":[]}""",
            Channel::class.java
        )
        assertEquals("fl.png", channel.fullLogo)
        assertTrue(channel.isOttDvr)
        // no usage model: not bought, so blocked; buying sets the usage model
        assertTrue(channel.isBlocked)
        assertFalse(channel.copy(usageModel = UsageModel.SERVICE).isBlocked)
        // the first listed theme that the channel belongs to
        val themes = listOf(ChannelTheme(1, "Kids"), ChannelTheme(5, "Sport"), ChannelTheme(3, "News"))
        assertEquals("Sport", channel.getFirstTheme(themes)?.name)
        assertEquals(null, channel.getFirstTheme(listOf(ChannelTheme(1, "Kids"))))
    }

    @Test
    fun unknownOrMissingSessionStateCountsAsUnauthorized() {
        val normal = gson.fromJson("""{"session_id":"s1","session_state":"NORMAL"}""", SessionResponse::class.java)
        assertEquals("s1", normal.sessionId)
        assertEquals(SessionState.NORMAL, normal.correctSessionState)
        val unknown = gson.fromJson("""{"session_id":"s2","session_state":"whatever"}""", SessionResponse::class.java)
        assertEquals(SessionState.UNAUTHORIZED, unknown.correctSessionState)
        val missing = gson.fromJson("""{"session_id":"s3"}""", SessionResponse::class.java)
        assertEquals(SessionState.UNAUTHORIZED, missing.correctSessionState)
    }

    @Test
    fun targetReadByGsonGivesItsLinkAsItem() {
        // what the Target type adapter does once it has picked the subclass from "type"
        val target = gson.fromJson("""{"type":"media_item","link":{"id":77}}""", TargetMediaItem::class.java)
        assertEquals(TargetLink.MediaItem(77), target.item)
        assertEquals(TargetMediaItem(TargetLink.MediaItem(77)), target)
    }

    @Test
    fun serviceTabsReadByTheApisGsonSurviveJavaSerialization() {
        val tabs = ApiModule.createGson().fromJson(
            """{"items":[{"name":"Popular","target":{"type":"media_view","link":{"id":4,"name":"popular_services"}}}],"total_items":1}""",
            ServiceTabsListResponse::class.java
        )
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(tabs) } }.toByteArray()
        assertEquals(tabs, ObjectInputStream(ByteArrayInputStream(bytes)).readObject())
    }
}
