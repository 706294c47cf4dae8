/*
 * Wraps a services-by-type link and exposes it as the target's item.
 */
package ru.rt.video.app.networkdata.data.mediaview

class TargetServices(
    val link: TargetLink.Services
) : Target<TargetLink.Services>() {

    override val item: TargetLink.Services
        get() = link
}
