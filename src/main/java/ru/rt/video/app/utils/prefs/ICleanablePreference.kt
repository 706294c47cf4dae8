/*
 * Contract for preferences that can erase their stored value; EnumPreference does this by removing
 * its key.
 */
package ru.rt.video.app.utils.prefs

interface ICleanablePreference {
    fun clear()
}
