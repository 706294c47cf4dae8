package com.tordaria.zabava.v4.utils

import android.os.Bundle
import com.tordaria.zabava.v4.ui.epg.buychannel.view.BuyChannelFragment
import com.tordaria.zabava.v4.ui.epg.view.EpgFragment
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment
import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsHelper
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment
import com.tordaria.zabava.v4.ui.vod.offline.view.OfflinePlayerFragment
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment
import com.tordaria.zabava.v4.ui.vodcatalog.view.VodCatalogFragment
import java.io.Serializable
import ru.rt.video.app.navigation.api.IBundleGenerator
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgFromHistory
import ru.rt.video.app.networkdata.data.Episode
import ru.rt.video.app.networkdata.data.MediaItem
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.networkdata.data.mediaview.TargetLink

/**
 * Maps each IBundleGenerator request to the argument builder of the fragment that shows it; the
 * keys inside each Bundle belong to those fragments.
 */
object BundleGenerator : IBundleGenerator {

    override fun createServiceIdBundle(serviceId: Int): Bundle {
        return ServiceDetailsFragment.argsWithServiceId(serviceId)
    }

    override fun createSeasonBundle(mediaItemId: Int, seasonId: Int, episodeId: Int): Bundle {
        return VodCatalogFragment.createArguments(mediaItemId, seasonId, episodeId)
    }

    override fun createTimedBundle(timedAssetId: Long, mediaItemName: String): Bundle {
        return OfflinePlayerFragment.createArguments(timedAssetId, mediaItemName)
    }

    override fun createPurchaseBundle(item: Serializable, list: ArrayList<PurchaseOption>): Bundle {
        return PurchaseOptionsHelper.createArgs(item, list)!!
    }

    override fun createChannelBundle(channel: Channel): Bundle {
        // false goes in as the second argument; its meaning is defined by
        // BuyChannelFragment.newArguments.
        return BuyChannelFragment.newArguments(channel, false)
    }

    override fun createEpgBundle(epg: Epg): Bundle {
        return EpgFragment.createEpgArguments(epg)
    }

    override fun createEpgFromHistoryBundle(historyEpg: EpgFromHistory): Bundle {
        // Unwraps the history entry to its Epg; the true flag is the only difference from
        // createEpgBundle.
        return EpgFragment.createEpgArguments(historyEpg.epg, true)
    }

    override fun createEpisodeBundle(episode: Episode): Bundle {
        return MediaItemFragment.createEpisodeArguments(episode)
    }

    override fun createMediaItemDetailsBundle(mediaItem: MediaItem): Bundle {
        return MediaItemFragment.createMediaItemArguments(mediaItem)
    }

    override fun createMediaItemFullInfoBundle(mediaItemFullInfo: MediaItemFullInfo): Bundle {
        return MediaItemFragment.createMediaItemFullInfoArguments(mediaItemFullInfo)
    }

    override fun createServiceBundle(service: Service): Bundle {
        return ServiceDetailsFragment.argsWithService(service)
    }

    override fun createTargetLinkBundle(mediaViewLink: TargetLink.MediaView, title: CharSequence): Bundle {
        return MediaViewFragment.createArguments(mediaViewLink, title)
    }

    override fun createIdBundle(mediaItemId: Int): Bundle {
        return MediaItemFragment.createArguments(mediaItemId)
    }

    override fun createChannelIdBundle(channel: Channel): Bundle {
        return EpgFragment.createChannelArguments(channel)
    }
}
