/*
 * Target whose item is the wrapped TvChannelTheme link.
 */
package ru.rt.video.app.networkdata.data.mediaview

class TargetChannelTheme(val link: TargetLink.TvChannelTheme) : Target<TargetLink.TvChannelTheme>() {
    override val item get() = link
}
