/*
 * Wraps a single service link and exposes it as the target's item.
 */
package ru.rt.video.app.networkdata.data.mediaview

class TargetService(
    val link: TargetLink.ServiceItem
) : Target<TargetLink.ServiceItem>() {

    override val item: TargetLink.ServiceItem
        get() = link
}
