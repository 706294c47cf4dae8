/*
 * Declares factories that pack ids and domain objects into Android Bundle arguments for navigation
 * targets. Implementers supply the abstract builders. The two default methods only forward to
 * them, so a change to createIdBundle or createChannelBundle also changes what those defaults
 * return.
 */
package ru.rt.video.app.navigation.api

import android.os.Bundle
import java.io.Serializable
import java.util.ArrayList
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
 * Bundle generator intended for creating bundles for [Screens].
 */
interface IBundleGenerator {
	fun createIdBundle(id: Int): Bundle

	/**
	 * Forwards the whole channel to createChannelBundle, so both methods yield the same bundle.
	 */
	fun createChannelIdBundle(channel: Channel) = createChannelBundle(channel)

	/**
	 * Returns exactly what createIdBundle gives for the same id, so a receiver cannot tell the two
	 * apart.
	 */
	fun createMediaItemBundle(id: Int) = createIdBundle(id)

	/**
	 * Arguments of the service details screen for a service known only by its id.
	 */
	fun createServiceIdBundle(serviceId: Int): Bundle

	fun createMediaItemFullInfoBundle(info: MediaItemFullInfo): Bundle

	fun createPurchaseBundle(serialized: Serializable, arrayList: ArrayList<PurchaseOption>): Bundle

	fun createEpgFromHistoryBundle(epg: EpgFromHistory): Bundle

	fun createSeasonBundle(id: Int, mediaItemId: Int, number: Int): Bundle

	fun createEpisodeBundle(episode: Episode): Bundle

	fun createTimedBundle(timeMs: Long, compilationName: String): Bundle

	fun createChannelBundle(channel: Channel): Bundle

	fun createEpgBundle(epg: Epg): Bundle

	fun createMediaItemDetailsBundle(mediaItem: MediaItem): Bundle

	fun createTargetLinkBundle(targetLink: TargetLink.MediaView, text: CharSequence): Bundle

	fun createServiceBundle(service: Service): Bundle
}
