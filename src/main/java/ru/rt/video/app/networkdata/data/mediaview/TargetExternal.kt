/*
 * Target whose item is the wrapped External link.
 */
package ru.rt.video.app.networkdata.data.mediaview

class TargetExternal(val link: TargetLink.External) : Target<TargetLink.External>() {
    override val item get() = link
}
