/*
 * Lists the calls the multi-channel programme-guide presenter makes on its screen. These cover
 * tabs, channel lists, filters, highlighted dates, per-channel changes and error states. Progress
 * and toast calls come from MvpProgressView and BaseMvpView. Through IMultiEpgView$$State, each
 * call gets a replay strategy.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view

import com.arellomobile.mvp.MvpView
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.v4.ui.epg.multi.presenter.TabData
import java.util.Date
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView
import ru.rt.video.app.networkdata.data.Channel

interface IMultiEpgView : MvpView, BaseMvpView, MvpProgressView {

    fun setTabs(tabs: List<TabData>)

    fun onChannelsLoaded(channels: List<Channel>, selectedDate: Date)

    fun onChannelsUpdated(channels: List<Channel>, selectedDate: Date)

    fun showLoadError()

    /**
     * A null list, or null entries in it, may be passed and must be handled by the view.
     */
    fun applyFilter(mediaFilters: List<MediaFilter?>?)

    fun onFiltersLoaded(filter: MediaFilter?)

    fun highlightDate(date: Date)

    fun onChannelFavoriteStatusChanged(channelId: Int, status: Boolean)

    fun onChannelStateChanged(channel: Channel)

    fun showNoFilteredChannels()
}
