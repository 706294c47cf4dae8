/*
 * Wraps the list of menu targets; the list itself is non-null.
 */
package ru.rt.video.app.networkdata.data

data class TargetSlice(
    val targetForMenu: List<TargetForMenu>
)
