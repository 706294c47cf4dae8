/*
 * Target wrapping a GooglePlay link and passing its title to the base class.
 */
package ru.rt.video.app.networkdata.data.mediaview

class TargetGooglePlay(val link: TargetLink.GooglePlay, title: String?) : Target<TargetLink.GooglePlay>(title = title) {
    override val item get() = link
}
