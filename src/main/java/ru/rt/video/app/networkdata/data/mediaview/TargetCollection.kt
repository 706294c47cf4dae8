/*
 * Target whose item is the wrapped CollectionItem link.
 */
package ru.rt.video.app.networkdata.data.mediaview

class TargetCollection(val link: TargetLink.CollectionItem) : Target<TargetLink.CollectionItem>() {
    override val item get() = link
}
