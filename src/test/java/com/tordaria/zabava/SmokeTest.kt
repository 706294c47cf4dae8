package com.tordaria.zabava

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun appNameResolves() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Zabava", app.getString(com.tordaria.zabava.v4.app4.R.string.app_name))
    }
}
