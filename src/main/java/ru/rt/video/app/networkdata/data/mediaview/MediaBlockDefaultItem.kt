/*
 * Wraps a plain type string as an item, which keeps the default empty image list.
 */
package ru.rt.video.app.networkdata.data.mediaview

class MediaBlockDefaultItem(val type: String) : MediaBlockBaseItem<String>() {

    override val item: String
        get() = type
}
