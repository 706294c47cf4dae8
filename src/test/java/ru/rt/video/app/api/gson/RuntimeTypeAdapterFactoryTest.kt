/*
 * Checks RuntimeTypeAdapterFactory registered for Target with the label field type. The label's
 * value chooses which subtype is built, the label stays in the built object, and a value with no
 * registered subtype falls back to TargetDefault. Field names are mapped from snake case, as the
 * link object's keys show.
 */
package ru.rt.video.app.api.gson

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.rt.video.app.networkdata.data.mediaview.Target
import ru.rt.video.app.networkdata.data.mediaview.TargetDefault
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.networkdata.data.mediaview.TargetMediaView
import ru.rt.video.app.networkdata.data.mediaview.TargetScreen

class RuntimeTypeAdapterFactoryTest {

    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(Target::class.java, "type")
                .registerSubtype(TargetMediaView::class.java, "media_view")
                .registerSubtype(TargetScreen::class.java, "screen")
                .registerDefaultSubtype(TargetDefault::class.java)
        )
        .create()

    @Test
    fun labelPicksTheSubtypeAndStaysInTheObject() {
        val target = gson.fromJson("""{"type":"media_view","link":{"id":7,"name":"home"}}""", Target::class.java)

        assertTrue(target is TargetMediaView)
        assertEquals(TargetLink.MediaView(7, "home"), (target as TargetMediaView).link)
        // Reading the label does not remove it, so the object still carries media_view.
        assertEquals("media_view", target.type)
    }

    @Test
    fun unknownLabelFallsBackToTheDefaultSubtype() {
        // The label has no registered subtype, so the class given to registerDefaultSubtype is
        // built.
        val target = gson.fromJson("""{"type":"google_play"}""", Target::class.java)

        assertTrue(target is TargetDefault)
    }
}
