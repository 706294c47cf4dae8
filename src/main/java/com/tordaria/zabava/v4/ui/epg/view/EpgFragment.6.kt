package com.tordaria.zabava.v4.ui.epg.view

import android.support.v4.media.session.MediaSessionCompat
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.google.android.material.appbar.AppBarLayout
import com.quadenex.viewrightplayer2.ui.views.PlayerView
import com.quadenex.viewrightplayer2.util.AspectRatioMode
import com.quadenex.viewrightplayer2.util.IVolumeChangeListener
import com.tordaria.zabava.utils.PaletteColors
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.PlayerFragmentLifeCycleListener
import com.tordaria.zabava.v4.ui.common.PlayerSettingsManager
import com.tordaria.zabava.v4.ui.common.fullscreen.TabletFullscreenModeController
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter
import com.tordaria.zabava.v4.ui.epg.view.adapter.ChannelWithEpgsListAdapter
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgInfoAdapterDelegate
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListAdapter
import com.tordaria.zabava.v4.ui.epg.view.data.EpgInfo
import com.tordaria.zabava.v4.ui.player.view.PlaybackNotificationHelper
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment
import com.tordaria.zabava.v4.ui.reminders.notification.NotificationDialogFragment
import com.tordaria.zabava.v4.utils.audiovolume.OnAudioVolumeChangedListener
import com.tordaria.zabava.v4.utils.getToolbarHeight
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import ru.rt.video.app.analytic.events.AnalyticVodWatchingStatus
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.ext.lang.toColorOrDefault
import ru.rt.video.app.glide.imageview.loadImageWithOptions
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgData
import ru.rt.video.app.recycler.uiitem.ChannelWithEpgsItem
import ru.rt.video.app.utils.dpToPx

class EpgFragment : BaseMvpFragment(), PlayerView.IPlayerSkipControlsActions,
    IVolumeChangeListener, PlayerFragmentLifeCycleListener,
    TabletFullscreenModeController.TabletFullscreenCustomAction, IEpgView, PlaybackNotificationHelper.Callback,
    TvPlayerFragment.DemoPlayPauseButtonListener, NotificationDialogFragment.Target, OnAudioVolumeChangedListener {

    lateinit var uiCalculator: UiCalculator

    lateinit var mediaSession: MediaSessionCompat

    private lateinit var playerSettingsManager: PlayerSettingsManager

    lateinit var presenter: EpgPresenter

    private lateinit var tvPlayerFragment: TvPlayerFragment

    lateinit var epgListAdapter: EpgListAdapter
    lateinit var epgListAdapterForLandscapeTablet: EpgListAdapter
    lateinit var channelWithEpgsListAdapter: ChannelWithEpgsListAdapter

    // Attached for tablets in portrait orientation; detaches itself after the first layout pass
    private val tabletViewsLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }

    @State
    @JvmField
    var channel: Channel? = null

    private var epgInfoViewHolder: EpgInfoAdapterDelegate.EpgInfoViewHolder? = null

    @State
    @JvmField
    var epgData: EpgData? = null

    @State
    lateinit var paletteColors: PaletteColors

    override fun pausePlayer(controlState: PlayerView.PlaybackControlVisibilityState) {
        changePlaybackControlVisibilityState(controlState)
        tvPlayerFragment.pausePlayback()
        // The presenter gets the playback state read after the pause request.
        presenter.onPlaybackPaused(tvPlayerFragment.player2.getPlaybackState())
    }

    override fun setPlayerAspectRatio(aspectRatio: AspectRatioMode) {
        // The ratio is kept on the player fragment, applied to the view and persisted through the
        // settings manager.
        tvPlayerFragment.currentAspectRatio = aspectRatio
        (tvPlayerFragment.findViewCached<PlayerView>(R.id.playerView) as PlayerView).aspectRatioMode = aspectRatio
        playerSettingsManager.setAspectRatio(aspectRatio)
    }

    override fun onEpgInfoSelected(epgInfo: EpgInfo) {
        hidePlayerError()
        // Stored first so the toolbar title and options menu refreshed below read the newly
        // selected programme.
        epgData = epgInfo.epgData

        val epgToShow = epgInfo.copy(
                isEpgToShowWithDetails = true, lightColor = paletteColors.lightColor,
                darkColor = paletteColors.darkColor, textColor = getContrastColor()
        )

        // A bound details holder is rebound in place. Otherwise the first adapter item is swapped,
        // and an empty list is left untouched.
        if (epgInfoViewHolder != null) {
            epgInfoViewHolder?.bind(epgToShow)
        } else {
            if (epgListAdapter.items.isNotEmpty()) {
                epgListAdapter.items[0] = epgToShow
            }
        }

        epgListAdapter.notifyDataSetChanged()

        // The landscape-tablet adapter is only filled on tablets in portrait (see showData), so it
        // only needs refreshing there.
        if (uiCalculator.screenInfo.isTablet() && !uiCalculator.screenInfo.isLandscapeOrientation()) {
            epgListAdapterForLandscapeTablet.notifyDataSetChanged()
        }

        updateToolbarTitle()
        requireActivity().invalidateOptionsMenu()

        val epg = epgData?.epg

        // The player analytics get a PAUSE stop on every selection. Only a future programme is
        // also handed to the player.
        tvPlayerFragment.tvPlayerAnalyticsHelper.onPlaybackStopped(AnalyticVodWatchingStatus.PAUSE)
        if (epg != null && epg.isFutureEpg()) {
            tvPlayerFragment.futureEpg = epg
        }
    }

    override fun showLimitedStreamManagement(serviceId: Int?) {
        // A null serviceId shows nothing.
        serviceId?.let {
            showSubTitleWithDrawable(serviceId, R.drawable.alert)
        }
    }

    override fun showChannelsWithEpgs(channelWithEpgsList: List<ChannelWithEpgsItem>) {
        // Clearing before adding makes this a full replacement rather than an append.
        channelWithEpgsListAdapter.clearItems()
        channelWithEpgsListAdapter.addItems(channelWithEpgsList)
    }

    override fun onChannelFavoriteStateChanged(channel: Channel) {
        val updatedChannelId = channel.id
        val currentChannel = this.channel
        // The menu is rebuilt only when the changed channel is the one shown, while the channel
        // list is updated for any channel.
        if (currentChannel != null && updatedChannelId == currentChannel.id) {
            this.channel = channel
            requireActivity().invalidateOptionsMenu()
        }
        channelWithEpgsListAdapter.updateChannel(channel)
    }

    override fun prepareDemoPlayer(channel: Channel, epg: Epg) {
        // Genre comes from the held epgData, which is null until showData or a selection sets it.
        val genre = epgData?.epgGenre
        tvPlayerFragment.setEpgData(channel, epg, genre, isDemoPlaybackAllowed = true)
    }

    override fun preparePlayer(channel: Channel, epg: Epg, needConfirmPlayback: Boolean, doAfterPrepare: (TvPlayerFragment) -> Unit) {
        val genre = epgData?.epgGenre
        tvPlayerFragment.setEpgData(channel, epg, genre, needConfirmation = needConfirmPlayback, doOnEpgDataSetSuccessfully = doAfterPrepare)
    }

    override fun showData(channelWithPurchases: Channel,
                          currentEpgData: EpgData,
                          epgDataList: List<EpgData>) {

        channel = channelWithPurchases
        epgData = currentEpgData
        // getMinTopOffset() is the fallback colour both when posterBgColor is null and as the
        // toColorOrDefault default.
        paletteColors = PaletteColors(channelWithPurchases.posterBgColor?.toColorOrDefault(getMinTopOffset()) ?: getMinTopOffset(),
            getDefaultColor(), 0)
        findViewCached<ImageView>(R.id.fullscreenToolbarChannelImage)?.let {
            val originLogoUrl = channelWithPurchases.fullLogo
            it.loadImageWithOptions(originLogoUrl,
                    transformations = RoundedCornersTransformation(dpToPx(2))
            )
        }

        requireActivity().invalidateOptionsMenu()

        // indexOfFirst gives -1 when the current programme is absent from epgDataList, and that
        // value is passed unchanged to both scroll calls below.
        val currentPosition = epgDataList.indexOfFirst { it.epg.id == currentEpgData.epg.id }
        val lightColor = paletteColors.lightColor
        val darkColor = paletteColors.darkColor
        if (uiCalculator.screenInfo.isLandscapeOrientation()) {
            // Landscape shows the whole schedule in epgList. Portrait shows only the current
            // programme here, and tablets also get the whole schedule in tabletEpgList.
            epgListAdapter.replaceItems(createEpgInfos(channelWithPurchases, epgDataList, darkColor).toMutableList())
            val layoutManager = (findViewCached<RecyclerView>(R.id.epgList)!!.layoutManager as LinearLayoutManager)
            val rootHeight = uiCalculator.screenInfo.getScreenHeight()
            // Leftover height under the toolbar and app bar. Example: screen 1080, toolbar 112,
            // app bar 600 gives (1080 - 112) - 600 = 368.
            val additionalTopPadding = (rootHeight - getToolbarHeight(requireActivity())) - findViewCached<AppBarLayout>(R.id.epgAppBarLayout)!!.height
            // Half of the leftover height becomes the scroll offset, e.g. 368 / 2 = 184 px, which
            // places the current programme part way down the list.
            val epgInfoViewLayoutHeight = additionalTopPadding / 2
            layoutManager.scrollToPositionWithOffset(currentPosition, epgInfoViewLayoutHeight)

            epgInfoViewHolder?.bind(EpgInfo(epgData = currentEpgData,
                    channel = channelWithPurchases,
                    isEpgToShowWithDetails = true,
                    lightColor = lightColor,
                    darkColor = darkColor))
        } else {
            epgListAdapter.replaceItems(mutableListOf(EpgInfo(epgData = currentEpgData,
                    channel = channelWithPurchases,
                    isEpgToShowWithDetails = true,
                    lightColor = lightColor,
                    darkColor = darkColor)))

            if (uiCalculator.screenInfo.isTablet()) {
                epgListAdapterForLandscapeTablet.replaceItems(createEpgInfos(channelWithPurchases, epgDataList, resourceResolver.getColor(R.color.transparent)).toMutableList())
                val layoutManager = (findViewCached<RecyclerView>(R.id.tabletEpgList)!!.layoutManager as LinearLayoutManager)
                val rootHeight = uiCalculator.screenInfo.getScreenHeight()
                // Example: screen height 2000 and toolbar 112 give an offset of 2000 / 2 - 112 =
                // 888 px for the current programme.
                layoutManager.scrollToPositionWithOffset(currentPosition, (rootHeight / 2) - getToolbarHeight(requireActivity()))
            }
        }

        setupPurchaseButtonsLayout(channelWithPurchases)
        // One-shot listener that removes itself, so updatePlayerControls runs once, after the
        // layout pass that follows the adapter and purchase-button changes. Every showData call
        // adds a fresh one.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                updatePlayerControls()
            }
        })

        if (uiCalculator.screenInfo.isTablet() && !uiCalculator.screenInfo.isLandscapeOrientation()) {
            view?.viewTreeObserver?.addOnGlobalLayoutListener(tabletViewsLayoutListener)
        }

        findViewCached<TextView>(R.id.toolbarTitle)!!.text = channelWithPurchases.name
        updateToolbarTitle()
        applyPaletteColors()
    }

}
