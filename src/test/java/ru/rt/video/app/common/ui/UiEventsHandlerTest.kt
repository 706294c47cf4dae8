/*
 * Checks that getEventsByDataType filters posted events by the runtime type of their data, and
 * that an event with no view id and null data is refused.
 */
package ru.rt.video.app.common.ui

import org.junit.Test

class UiEventsHandlerTest {

    @Test
    fun eventsByDataTypeCarryOnlyThatType() {
        val handler = UiEventsHandler()
        val strings = handler.getEventsByDataType<String>().map { it.data }.test()

        handler.postDefaultEvent("first")
        // Int data does not pass the String filter, so only the two strings arrive, in posting
        // order.
        handler.postEvent(7, 3)
        handler.postEvent(8, "second")

        strings.assertValues("first", "second")
    }

    @Test(expected = IllegalArgumentException::class)
    fun eventWithNeitherViewIdNorDataIsRefused() {
        UiEventsHandler().postDefaultEvent(null)
    }
}
