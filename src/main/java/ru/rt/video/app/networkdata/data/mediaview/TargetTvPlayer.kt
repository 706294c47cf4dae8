/*
 * Wraps a TV player link as a target labelled "tv_player", with an optional tag.
 */
package ru.rt.video.app.networkdata.data.mediaview

class TargetTvPlayer(val link: TargetLink.TvPlayerItem, tag: String? = null) : Target<TargetLink.TvPlayerItem>("tv_player", tag) {
    override val item: TargetLink.TvPlayerItem
        get() = link
}
