/*
 * Wraps a screen link, passing the optional name to the base as its title.
 */
package ru.rt.video.app.networkdata.data.mediaview

class TargetScreen(
    val link: TargetLink.ScreenItem,
    name: String? = null
) : Target<TargetLink.ScreenItem>(title = name) {
    override val item: TargetLink.ScreenItem
        get() = link
}
