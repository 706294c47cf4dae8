/*
 * Wraps a Service as a media block item. Its only image is the service image.
 */
package ru.rt.video.app.networkdata.data.mediaview

import ru.rt.video.app.networkdata.data.Service

class MediaBlockServiceItem(val service: Service) : MediaBlockBaseItem<Service>() {

    override val item: Service
        get() = service

    override fun getImages(): List<String>? = listOf(service.image)
}
