/*
 * Turns media items, full media info, channels, services and episodes into one row model holding
 * just a name and a logo for the purchase options list. Each constructor copies the two values
 * from its source; a Service supplies its image field as the logo.
 */
package com.tordaria.zabava.v4.ui.purchase.options.view.adapter

import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Episode
import ru.rt.video.app.networkdata.data.MediaItem
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.recycler.uiitem.UiItem

class PurchaseItem : UiItem {
    val name: String
    val logo: String

    constructor(mediaItem: MediaItem) {
        this.logo = mediaItem.logo
        this.name = mediaItem.name
    }

    constructor(mediaItem: MediaItemFullInfo) {
        this.logo = mediaItem.logo
        this.name = mediaItem.name
    }

    constructor(channel: Channel) {
        this.logo = channel.logo
        this.name = channel.name
    }

    constructor(service: Service) {
        this.logo = service.image
        this.name = service.name
    }

    constructor(episode: Episode) {
        this.logo = episode.logo
        this.name = episode.name
    }
}
