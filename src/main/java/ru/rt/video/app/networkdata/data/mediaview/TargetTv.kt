/*
 * Wraps a TV item link as a target and returns it as item.
 */
package ru.rt.video.app.networkdata.data.mediaview

class TargetTv(val link: TargetLink.TvItem) : Target<TargetLink.TvItem>() {
    override val item: TargetLink.TvItem
        get() = link
}
