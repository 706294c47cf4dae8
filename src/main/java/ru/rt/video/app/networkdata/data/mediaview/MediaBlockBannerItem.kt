/*
 * Wraps a Banner as a media block item and passes on the banner's own image list.
 */
package ru.rt.video.app.networkdata.data.mediaview

class MediaBlockBannerItem(val banner: Banner) : MediaBlockBaseItem<Banner>() {

    override val item: Banner
        get() = banner

    override fun getImages(): List<String>? = banner.images
}
