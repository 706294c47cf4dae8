/*
 * Reacts to a channel picked in the channels list by finding that channel's current epg and,
 * unless that channel and epg are already playing, rebuilding the presenter's epg list and
 * restarting playback on the new epg. Every step goes through the fragment's presenter and its
 * view state.
 */
package com.tordaria.zabava.v4.ui.epg.view

import com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter
import io.reactivex.functions.Consumer
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.EpgData
import ru.rt.video.app.recycler.uiitem.ChannelWithEpgsItem

/**
 * Switches playback to the current epg of the channel picked in the channels list.
 */
internal class ChannelWithEpgsConsumer(
    private val epgFragment: EpgFragment
) : Consumer<Any> {

    override fun accept(eventData: Any) {
        val uiEventData = eventData as UiEventsHandler.UiEventData<*>
        val uiEventItem = uiEventData.data as ChannelWithEpgsItem
        val selectedChannel = uiEventItem.channel
        // find returns the first epg whose isCurrentEpg() is true, or null if none is; with null
        // only the two steps below run.
        val selectedEpg = uiEventItem.epgList.find { it.isCurrentEpg() }
        // These two steps run whether or not a current epg was found, so the list always closes.
        epgFragment.presenter.isPositionSaved = false
        epgFragment.presenter.viewState.hideChannelsList()
        // Nothing is restarted when both the channel id and the epg id match what the presenter
        // already plays, so picking the playing channel again only closes the list.
        selectedEpg?.let { epg ->
            if (!(epgFragment.presenter.channel?.id == selectedChannel.id && epgFragment.presenter.currentEpgData?.epg?.id == epg.id)) {
                // The played epg is wrapped without a genre lookup, unlike the list items built
                // below.
                val epgData = EpgData(epg, null, true)
                val epgDataListWithFakes = EpgPresenter.addFakeEpgIfNeeded(uiEventItem.epgList)
                // The list is cleared before addAll, so it holds only the picked channel's epgs,
                // and this same list instance is passed to showData.
                epgFragment.presenter.epgDataList.clear()
                // Each epg gets the genre whose id equals its genre field, or null when the
                // dictionary is missing or has no match.
                val items = epgDataListWithFakes.map { epg ->
                    EpgData(
                        epg,
                        epgFragment.presenter.tvDictionary?.epgGenres?.find { genre -> genre.id == epg.genre }
                    )
                }
                epgFragment.presenter.epgDataList.addAll(items)
                epgFragment.presenter.viewState.showData(
                    selectedChannel,
                    epgData,
                    epgFragment.presenter.epgDataList
                )
                // Playback is stopped in both the presenter and the view before playEpg starts the
                // new epg.
                epgFragment.presenter.stopPlayerIfNeed()
                epgFragment.presenter.applyOnPause(selectedChannel, epgData)
                epgFragment.presenter.loadData(true)
                epgFragment.presenter.viewState.stopPlayer()
                epgFragment.presenter.playEpg(epgData, selectedChannel, selectedChannel!!.channelPreviewDuration)
                // Locked views are hidden only when the presenter allows playing this epg;
                // otherwise they stay as they were.
                if (epgFragment.presenter.canPlayEpg(epgData)) {
                    epgFragment.presenter.viewState.hideLockedViews()
                }
            }
        }
    }

}
