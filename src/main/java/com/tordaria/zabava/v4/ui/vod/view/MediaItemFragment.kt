/*
 * Shows a media item's page: a child VodPlayerFragment in videoContainer, with a RecyclerView of
 * blocks scrolled over it. MediaItemPresenter drives the page through the IMediaItemView methods.
 * onViewCreated attaches or reuses the player fragment, sets up the list and
 * PlayerSettingsManager, and routes the shared UI event stream to consumer classes; those
 * subscriptions are disposed with the view. The presenter then supplies content through
 * showMediaItemData, which builds the block list, and startPlayer, which picks an asset and hands
 * metadata to the player. The fullscreen flag lives in fullscreenModeController: it is saved and
 * restored with the instance state and applied in onStart. The media session is active only
 * between onStart and onStop.
 */
package com.tordaria.zabava.v4.ui.vod.view

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.evernote.android.state.State
import com.quadenex.viewrightplayer2.offline.OfflineTarget
import com.quadenex.viewrightplayer2.ui.views.CustomPlayerControlView
import com.quadenex.viewrightplayer2.util.AspectRatioMode
import com.quadenex.viewrightplayer2.util.IVolumeChangeListener
import com.tordaria.zabava.utils.PaletteColors
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.DownloadControlHelper
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.PlayerFragmentLifeCycleListener
import com.tordaria.zabava.v4.ui.common.PlayerSettingsManager
import com.tordaria.zabava.v4.ui.common.fullscreen.BaseFullscreenModeController
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.download.view.adapter.DownloadOptionsItem
import com.tordaria.zabava.v4.ui.player.view.PlaybackNotificationHelper
import com.tordaria.zabava.v4.ui.player.view.VodPlayerFragment
import com.tordaria.zabava.v4.ui.vod.presenter.FavoriteActionClickedAction
import com.tordaria.zabava.v4.ui.vod.presenter.MediaItemPresenter
import com.tordaria.zabava.v4.ui.vod.salescreen.view.SaleScreenManager
import com.tordaria.zabava.v4.ui.vod.view.adapter.MediaItemAdapter
import com.tordaria.zabava.v4.ui.vod.view.adapter.SerialInfoAdapterDelegate
import com.tordaria.zabava.v4.utils.MediaMetaData
import javax.inject.Inject
import kotlinx.android.synthetic.main.media_item_fragment.*
import ru.rt.video.app.analytic.helpers.MediaPlayerAnalyticsHelper
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.PurchaseOptionsData
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.database.download.entity.AvailableToBeDownloaded
import ru.rt.video.app.database.download.entity.DownloadState
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.di.application.GlideRequestModule
import ru.rt.video.app.di.application.UiEventsModule
import ru.rt.video.app.di.film.MediaItemModule
import ru.rt.video.app.domain.api.mediaitem.MediaItemData
import ru.rt.video.app.domain.api.raiting.RatingService
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.ext.os.bundleOf
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.setLayoutHeight
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.networkdata.data.Asset
import ru.rt.video.app.networkdata.data.Episode
import ru.rt.video.app.networkdata.data.MediaItem
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.SeasonWithEpisodes
import ru.rt.video.app.networkdata.data.UpdatedMediaPositionData
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock
import ru.rt.video.app.utils.IConfigProvider

/**
 * The media item page: the VOD player (a child VodPlayerFragment) under a list of blocks (a
 * transparent row over the player with its controls, the item or serial info block, then the
 * blocks of the item's media view). Clicks in the blocks come as UI events and go to the consumer
 * classes of this package.
 */
class MediaItemFragment : BaseMvpFragment(), IMediaItemView, PlaybackNotificationHelper.Callback,
    PlayerFragmentLifeCycleListener, IVolumeChangeListener {

    /**
     * Annotated for both Dagger and Moxy, so it is set by injection in onCreate and also by Moxy's
     * presenter binding.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: MediaItemPresenter

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler
    @Inject
    lateinit var uiCalculator: UiCalculator
    @Inject
    lateinit var purchaseButtonsHelper: PurchaseButtonsHelper
    @Inject
    lateinit var downloadControlHelper: DownloadControlHelper
    @Inject
    lateinit var adapter: MediaItemAdapter
    @Inject
    lateinit var mediaPlayerAnalyticsHelper: MediaPlayerAnalyticsHelper
    @Inject
    lateinit var mediaSession: MediaSessionCompat
    @Inject
    lateinit var fullscreenModeController: BaseFullscreenModeController
    @Inject
    lateinit var saleScreenManager: SaleScreenManager
    @Inject
    lateinit var configProvider: IConfigProvider
    @Inject
    lateinit var ratingService: RatingService

    /**
     * Kept across recreation. startPlayer uses this asset only while the item still lists it among
     * its available content assets.
     */
    @State
    var assetToPlay: Asset? = null
    /**
     * Kept across recreation. When it is null, showMediaItemData falls back to white for both
     * light and dark colours, and onViewCreated leaves the adapter's colours alone.
     */
    @State
    var paletteColors: PaletteColors? = null
    @State
    var totalScroll: Int = 0

    /**
     * Assigned in onViewCreated. Being lateinit, any use before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vodPlayerFragment: VodPlayerFragment
    /**
     * Built with this fragment as its callback and registered as a lifecycle observer in onCreate.
     */
    val playbackNotificationHelper = PlaybackNotificationHelper(this)
    /**
     * Built in onViewCreated, so startPlayer, setPlayerAspectRatio, showQualitySelector and
     * hideQualitySelector need the view to exist first.
     */
    private lateinit var playerSettingsManager: PlayerSettingsManager

    /**
     * Reads the controller each time, so it reflects the restored flag right after onCreate.
     */
    val isFullScreen: Boolean
        get() = fullscreenModeController.isFullscreen

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first: the presenters binder hands out the injected presenter.
        baseActivity.getActivityComponent()
            .plus(MediaItemModule(this), GlideRequestModule(this), UiEventsModule)
            .inject(this)
        super.onCreate(savedInstanceState)
        // Restores only the flag; nothing is hidden or resized at this point.
        fullscreenModeController.restoreState(savedInstanceState)
        // Added once, since onCreate runs once per fragment instance.
        lifecycle.addObserver(playbackNotificationHelper)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.media_item_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks the player up by its class-name tag first, so after recreation the restored child
        // is reused instead of a second one being added. commitNow attaches a new player at once,
        // so the lines below can use it.
        vodPlayerFragment = childFragmentManager.findFragmentByTag(VodPlayerFragment::class.java.simpleName) as? VodPlayerFragment
            ?: VodPlayerFragment().also {
                childFragmentManager.beginTransaction()
                    .add(R.id.videoContainer, it, VodPlayerFragment::class.java.simpleName)
                    .commitNow()
            }
        // These subscriptions end in onDestroyView, so a recreated view subscribes again to the
        // same player fragment.
        vodPlayerFragment.lifeCycleListener = this
        vodPlayerFragment.playbackStates.subscribe(MediaItemFragmentPlaybackStateConsumer(this)).unsubscribeOnDestroyView()
        vodPlayerFragment.playerExceptions.subscribe(ErrorLogConsumer.instance).unsubscribeOnDestroyView()

        mediaItemRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mediaItemRecyclerView.adapter = adapter
        mediaItemRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy is signed, so scrolling back up lowers the sum.
                totalScroll += dy
                // The first argument is the 16:9 player height for the screen width. For a 1080 px
                // wide screen it is 1080 * 9 / 16 = 607, since integer division drops the .5.
                updateToolbarAlpha(uiCalculator.getScreenWidth() * 9 / 16, totalScroll)
            }
        })
        // Of the see-through rows over the player only the last, at the foot of the picture, keeps the controls and the
        // fullscreen button, and the player keeps its controller whichever row the list bound last.
        mediaItemRecyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            // Each attach rescans every attached row, not only the new one. Rows without a
            // playbackController view, such as the info and media blocks, are skipped.
            override fun onChildViewAttachedToWindow(view: View) = mediaItemRecyclerView.children.forEach { row ->
                val controls = row.findViewById<CustomPlayerControlView>(R.id.playbackController) ?: return@forEach
                // A row is last when the next adapter item is not an EmptyMediaBlock. With empty
                // rows at positions 0 to 2 and the info block at 3, only position 2 is last. A row
                // with no adapter position gives -1, so index 0 is checked and the row counts as
                // not last.
                val last = adapter.items.getOrNull(mediaItemRecyclerView.getChildAdapterPosition(row) + 1) !is EmptyMediaBlock
                row.requireViewById<View>(R.id.exo_fullscreen).visibility = if (last) View.VISIBLE else View.INVISIBLE
                // The identity check keeps the player from being handed the same control view
                // again on every attach.
                if (!last) controls.visibility = View.GONE
                else if (vodPlayerFragment.playerView.controller !== controls) vodPlayerFragment.setPlayerControlView(controls)
            }
            override fun onChildViewDetachedFromWindow(view: View) = Unit
        })
        // saleScreen belongs to this view, so the manager is pointed at the new view each time one
        // is created.
        saleScreenManager.view = saleScreen

        // The callbacks are small action classes that hold this fragment; only onCloseClicked goes
        // straight to the presenter.
        playerSettingsManager = PlayerSettingsManager(
            configProvider = configProvider,
            view = view,
            uiCalculator = uiCalculator,
            onCloseClicked = presenter::onSettingsClosed,
            onQualityClicked = AvailableAssetsAction(this),
            onRatioClicked = AspectRatioToggleAction(this),
            onAssetSelected = AssetSelectedAction(this),
            onShowDebugClickListener = DebugViewToggleAction(this)
        )

        // One shared event stream is split by filter and map pairs, each pair feeding a consumer
        // that holds this fragment.
        val events = uiEventsHandler.getAllEvents()
        events.filter(CustomPlayerControlViewPredicate).map(CustomPlayerControlViewMapper)
            .subscribe(PlayerControlsConsumer(this)).unsubscribeOnDestroyView()
        events.filter(MotionEventPredicate).map(MotionEventMapper)
            .subscribe(PlayerTouchConsumer(this)).unsubscribeOnDestroyView()
        events.filter(EpisodePredicate).map(EpisodeMapper)
            .subscribe(EpisodeSelectedConsumer(this)).unsubscribeOnDestroyView()
        events.filter(GenrePredicate).map(GenreMapper)
            .subscribe(VodCatalogConsumer(this)).unsubscribeOnDestroyView()
        events.filter(PersonEventFilter.instance).map(UiEventDataMapper.instance)
            .subscribe(SearchResultsConsumer(this)).unsubscribeOnDestroyView()
        events.filter(MediaItemEventFilter.instance).map(UiEventDataMapper.instance)
            .subscribe(ExitAndNavigateConsumer(this)).unsubscribeOnDestroyView()
        events.filter(PurchaseOptionsPredicate).map(PurchaseOptionsMapper)
            .subscribe(PurchaseOptionsConsumer(this)).unsubscribeOnDestroyView()
        events.filter(PurchaseOptionEventFilter.instance).map(UiEventDataMapper.instance)
            .subscribe(BuyButtonConsumer(this)).unsubscribeOnDestroyView()
        events.filter(MediaItemFullInfoPredicate).map(MediaItemFullInfoMapper)
            .subscribe(SeasonsMoreConsumer(this)).unsubscribeOnDestroyView()
        // Download states are picked by data type, not by a filter on the shared stream.
        uiEventsHandler.getEventsByDataType<DownloadState>()
            .subscribe(DownloadStateConsumer(this)).unsubscribeOnDestroyView()
        // The cast relies on SeasonPageChangedFilter passing only OnSeasonPageChangedEvent data;
        // any other data would throw ClassCastException here.
        events.filter(SeasonPageChangedFilter).map(UiEventDataIdentity)
            .subscribe { presenter.selectedSeasonId = (it.data as SerialInfoAdapterDelegate.OnSeasonPageChangedEvent).seasonId }
            .unsubscribeOnDestroyView()
        uiEventsHandler.getEventsWithViewId(R.id.exo_mute)
            .subscribe { vodPlayerFragment.toggleMute() }.unsubscribeOnDestroyView()
        // Clicks on the fullscreen button go to WatchedContentRatingConsumer, not straight to the
        // fullscreen controller.
        uiEventsHandler.getEventsWithViewId(R.id.exo_fullscreen)
            .subscribe(WatchedContentRatingConsumer(this)).unsubscribeOnDestroyView()
        uiEventsHandler.getEventsWithViewId(R.id.buttonBack)
            .subscribe(BackPressConsumer(this)).unsubscribeOnDestroyView()

        // Only saved colours are reapplied; when none were saved, the adapter is left as it is.
        paletteColors?.let { adapter.updateColors(it.lightColor, it.darkColor, it.textColor) }
        // The player is as high as the see-through rows over it: 16:9 of the width in portrait, the whole screen in landscape and fullscreen.
        if (!isFullScreen && uiCalculator.uiData.isPortrait) videoContainer.setLayoutHeight(uiCalculator.uiData.screenWidth * 9 / 16)
    }

    override fun onStart() {
        super.onStart()
        // A restored fullscreen is applied here, once the restored player fragment has its view.
        if (isFullScreen) applyFullscreen(true)
        // Together with onStop, this keeps the media session active only while the fragment is
        // started.
        mediaSession.isActive = true
        fullscreenModeController.enable()
    }

    override fun onStop() {
        // The session and the controller are turned off before super.onStop runs.
        mediaSession.isActive = false
        fullscreenModeController.disable()
        super.onStop()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Pairs with restoreState in onCreate, which reads this flag back from the same bundle.
        fullscreenModeController.saveState(bundle)
    }

    override fun onDestroyView() {
        // Clears the disposables held inside uiEventsHandler; the subscriptions made in
        // onViewCreated end through unsubscribeOnDestroyView.
        uiEventsHandler.clearDisposables()
        super.onDestroyView()
    }

    override fun getFragmentType() = FragmentType.NO_MENU_FOR_TABLET_FRAGMENT

    /**
     * Empty until the presenter holds the full info.
     */
    override fun getTitle(): CharSequence = presenter.getMediaItemFullInfo()?.name.orEmpty()

    override val fragmentTag: String
        get() = getScreenKey(presenter.mediaItemId)

    override fun getToolbar(): Toolbar? = view?.findViewById(R.id.mediaItemToolbar)

    override fun applyWindowInsets(windowInsets: Rect) {
        // In fullscreen the insets never reach the base class.
        if (!isFullScreen) super.applyWindowInsets(windowInsets)
    }

    /**
     * Back first closes a visible sale screen, then leaves fullscreen, and only after that falls
     * through to the base behaviour; each earlier case consumes the press.
     */
    override fun onBackPressed(): Boolean = when {
        saleScreen.visibility == View.VISIBLE -> {
            presenter.onSaleScreenClosed()
            true
        }
        fullscreenModeController.exitFullscreenIfActive() -> true
        else -> super.onBackPressed()
    }

    /**
     * Entering fullscreen hides the list, the toolbar and the system UI while the player goes
     * fullscreen; leaving reverses each step.
     */
    private fun applyFullscreen(fullscreen: Boolean) {
        if (fullscreen) {
            vodPlayerFragment.enterFullScreen()
            mediaItemRecyclerView.hide()
            getToolbar()?.hide()
            hideSystemUi()
        } else {
            vodPlayerFragment.exitFullScreen()
            mediaItemRecyclerView.show()
            getToolbar()?.show()
            showSystemUi()
        }
    }

    /**
     * Publishes the given PlaybackStateCompat state with the player's current position and a
     * playback speed of 1.
     */
    fun applyPlaybackState(state: Int) {
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setState(state, vodPlayerFragment.player.currentPosition, 1f)
                .build()
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.media_item_menu, menu)
        // The == true check shows the item unchecked while the full info is not loaded.
        menu.findItem(R.id.action_favorite).isChecked = presenter.getMediaItemFullInfo()?.isFavorite == true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_favorite) return super.onOptionsItemSelected(item)
        // With no full info loaded the click does nothing but is still consumed.
        presenter.getMediaItemFullInfo()?.let { FavoriteActionClickedAction(it, presenter).invoke() }
        return true
    }

    // ---------- IMediaItemView ----------

    override fun finish() {
        router.exit()
    }

    /**
     * Rebuilds the whole block list from the data, placing the info block after the rows over the
     * player and before the media view's blocks.
     */
    override fun showMediaItemData(
        data: MediaItemData,
        related: List<SeasonWithEpisodes>,
        offlineAssets: List<OfflineAsset>,
        initialPosition: Int
    ) {
        val info = data.mediaItemFullInfo
        val colors = paletteColors
        // White is the fallback for both the light and dark colour when no palette was saved.
        val lightColor = colors?.lightColor ?: android.graphics.Color.WHITE
        val darkColor = colors?.darkColor ?: android.graphics.Color.WHITE
        val textColor = colors?.textColor ?: 1
        // A non-empty season list makes the info block a SerialMediaBlock opened at
        // initialPosition. Otherwise it is a MediaItemMediaBlock holding a mutable copy of the
        // offline assets.
        val infoBlock = if (related.isNotEmpty()) {
            SerialMediaBlock(initialPosition, related, info, lightColor, darkColor, textColor)
        } else {
            MediaItemMediaBlock(info, lightColor, darkColor, textColor, offlineAssets = offlineAssets.toMutableList())
        }
        val blocks = ArrayList<MediaBlock>()
        // Three see-through rows, each a third of the player height, cover the player, so the info starts below it.
        repeat(3) { blocks.add(EmptyMediaBlock()) }
        blocks.add(infoBlock)
        blocks.addAll(data.mediaView.mediaBlocks)
        // For a serial whose media view has blocks A and B, the list becomes three empty rows, the
        // serial block, A, then B.
        adapter.updateMediaBlocks(blocks)
        saleScreenManager.updateUI(data)
        getToolbar()?.title = info.name
    }

    /**
     * Picks the saved asset if the item still offers it, else the first content asset, else the
     * first preview asset. With none of these available, the method returns before touching the
     * player or the settings.
     */
    override fun startPlayer(mediaItem: MediaItemFullInfo, offlineTarget: OfflineTarget?, contentPosition: Int, autoPlay: Boolean) {
        val contentAsset = assetToPlay?.takeIf { mediaItem.availableContentAssets.contains(it) }
            ?: mediaItem.availableContentAssets.firstOrNull()
        val asset = contentAsset ?: mediaItem.firstAvailablePreviewAsset ?: return
        playerSettingsManager.setQualityAssets(mediaItem.availableContentAssets)
        // contentAsset is null here when only a preview is going to play.
        playerSettingsManager.setQuality(contentAsset)
        // The third argument is true exactly when no content asset was found and a preview asset
        // is used.
        val metaData = MediaMetaData(mediaItem.id, asset, contentAsset == null, offlineTarget, mediaItem.name, mediaItem.logo)
        // The timepoint is multiplied into milliseconds, so 90 gives 90000. Multiplying by 1000L
        // keeps the product in Long, and a missing position starts at 0.
        metaData.positionMills = (mediaItem.mediaPosition?.timepoint ?: 0) * 1000L
        VodPlayerFragment.applyMediaMetaData(vodPlayerFragment, metaData)
        vodPlayerFragment.setShowControllerOnTouch(true)
        // Without autoPlay, playWhenReady is left as it was.
        if (autoPlay) vodPlayerFragment.player.playWhenReady = true
    }

    override fun setPlayerAnalytic(mediaItem: MediaItemFullInfo, playerTimeCode: Int) {
        // The player fragment becomes the helper's offset provider before the helper is handed to
        // it.
        mediaPlayerAnalyticsHelper.offsetProvider = vodPlayerFragment
        vodPlayerFragment.analyticsHelper = mediaPlayerAnalyticsHelper
    }

    override fun setPlayerAspectRatio(aspectRatioMode: AspectRatioMode) {
        vodPlayerFragment.setAspectRatioMode(aspectRatioMode)
        playerSettingsManager.setAspectRatio(aspectRatioMode)
    }

    override fun updatePurchaseButton(watchOptions: ArrayList<PurchaseOption>) {
        adapter.updatePurchaseOptions(watchOptions)
        saleScreenManager.updatePurchaseButtons(watchOptions)
    }

    override fun setPrimaryOption(primaryOption: PurchaseOption) {
        adapter.updatePurchaseButtonsState(PurchaseButtonsHelper.State.PROGRESS)
        saleScreenManager.updatePurchaseState(PurchaseButtonsHelper.State.PROGRESS)
    }

    override fun setSecondaryOption(secondaryOption: PurchaseOption) {
        adapter.updatePurchaseButtonsState(PurchaseButtonsHelper.State.NORMAL)
        saleScreenManager.updatePurchaseState(PurchaseButtonsHelper.State.NORMAL)
    }

    override fun showDownloadDialog(mediaItem: MediaItemFullInfo, assets: List<OfflineAsset>) {
        // Fullscreen is left first because another screen replaces this one right after.
        leaveFullscreenBeforeOpenNewScreen()
        // One option per downloadable content asset of the item, in the state of its stored copy if there is one.
        val items = mediaItem.availableContentAssets.filter { it.isDownloadAllowed }.mapTo(ArrayList()) { asset ->
            DownloadOptionsItem(mediaItem, assets.firstOrNull { it.assetId == asset.id }?.state ?: AvailableToBeDownloaded, asset.quality, asset.id)
        }
        router.replaceWithScreenData(Screens.DOWNLOAD_OPTIONS, bundleOf("ARG_DOWNLOAD_OPTIONS_ITEMS" to items))
    }

    override fun updateOfflineLoadingState(asset: OfflineAsset) {
        // Only the one changed asset is passed on to update the download button.
        adapter.updateDownloadButton(mediaItemRecyclerView, listOf(asset))
    }

    override fun doDownloadUIAction(apiAction: () -> Unit) {
        // Runs the action at once, on whichever thread delivers this view call.
        apiAction()
    }

    override fun updateVolumeViews(adjustType: Float) {
        vodPlayerFragment.refreshMuteButton()
    }

    override fun showPlayerVmxError() {
        showPlayerError()
    }

    override fun showPlayerError() {
        // The click listener is set again on every call, replacing any earlier one.
        playerError.show()
        playerError.setOnClickListener { PlayerSettingsRefreshAction(this).invoke() }
    }

    override fun hidePlayerError() {
        playerError.hide()
    }

    override fun resetPlayerAfterException() {
        // Asks the player to retry playback after an exception.
        vodPlayerFragment.player.retry()
    }

    override fun showContentViews() {
        mediaItemRecyclerView.show()
    }

    override fun showVideoPlaceholder() {
        view?.findViewById<View>(R.id.videoPlaceholder)?.show()
    }

    override fun hideVideoPlaceholder() {
        view?.findViewById<View>(R.id.videoPlaceholder)?.hide()
    }

    override fun showSettings() {
        settingsLayout.show()
    }

    override fun hideSettings() {
        settingsLayout.hide()
    }

    override fun showError() {
        // The list stays hidden after hideError; only showContentViews shows it again.
        mediaItemRecyclerView.hide()
        errorView.show()
        errorView.requireViewById<View>(R.id.errorRetryButton).setOnClickListener { presenter.onRetryClicked() }
    }

    override fun hideError() {
        errorView.hide()
    }

    override fun saveCurrentProgress() {
        vodPlayerFragment.saveLastPosition()
    }

    override fun clearCurrentProgress() {
        // Replaces the stored position with a new default LastPosition.
        vodPlayerFragment.lastPosition = VodPlayerFragment.LastPosition()
    }

    override fun showSaleScreen() {
        saleScreen.show()
    }

    override fun hideSaleScreen() {
        saleScreen.hide()
    }

    override fun showSkipPrevButton() {
        // The flag is set first, then updateSkipPrevButton is called; the next-button methods use
        // the same order.
        vodPlayerFragment.showSkipPrevButton = true
        vodPlayerFragment.updateSkipPrevButton()
    }

    override fun hideSkipPrevButton() {
        vodPlayerFragment.showSkipPrevButton = false
        vodPlayerFragment.updateSkipPrevButton()
    }

    override fun showSkipNextButton() {
        vodPlayerFragment.showSkipNextButton = true
        vodPlayerFragment.updateSkipNextButton()
    }

    override fun hideSkipNextButton() {
        vodPlayerFragment.showSkipNextButton = false
        vodPlayerFragment.updateSkipNextButton()
    }

    override fun startIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun notifyFavoritesChanged(isFavorite: Boolean) {
        adapter.updateFavoriteState(isFavorite)
        // invalidateOptionsMenu makes onCreateOptionsMenu run again, which reads the favourite
        // flag from the presenter.
        activity?.invalidateOptionsMenu()
    }

    override fun showPurchaseError() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.purchase_error_message)
            .also(PurchaseErrorDialogConfigurator)
            .show()
    }

    override fun showQualitySelector(assets: List<Asset>) {
        // Fills the quality list before showing the settings layout.
        playerSettingsManager.setQualityAssets(assets)
        showSettings()
    }

    override fun hideQualitySelector() {
        // popupMenu can be null, in which case nothing is dismissed.
        playerSettingsManager.popupMenu?.dismiss()
    }

    override fun processMediaPositionChanged(updatedMediaPositionData: UpdatedMediaPositionData) {
        // Recomputes the episode navigation buttons for the current item id.
        presenter.updateEpisodeNavigationButtons(presenter.mediaItemId)
    }

    override fun showPlayerProgress() {
        vodPlayerFragment.showPlayerView()
    }

    override fun hidePlayerProgress() {
        vodPlayerFragment.hidePlayerView()
    }

    override fun pausePlayback(wasInPlayingState: Boolean) {
        vodPlayerFragment.pausePlayer()
    }

    override fun startPlayback() {
        vodPlayerFragment.player.playWhenReady = true
    }

    override fun rewindToStartAndStop() {
        // Seeks to 0 before pausing, so playback stops at the start.
        vodPlayerFragment.player.seekToPosition(0L)
        vodPlayerFragment.pausePlayer()
    }

    override fun playNextEpisode(episode: Episode) {
        // The current position is dropped before the player view is shown for the new episode.
        clearCurrentProgress()
        showPlayerProgress()
    }

    override fun leaveFullscreenBeforeOpenNewScreen() {
        fullscreenModeController.exitFullscreenIfActive()
    }

    override fun showPurchaseOptionsFragment(purchaseOptionsData: PurchaseOptionsData) {
        // Posts the data as a default event on the shared handler instead of opening a screen
        // directly.
        uiEventsHandler.postDefaultEvent(purchaseOptionsData)
    }

    override fun exitFromFullscreen() {
        fullscreenModeController.exitFullscreen()
    }

    override fun showProgress() {
        progressBar.show()
    }

    override fun hideProgress() {
        progressBar.hide()
    }

    // ---------- player callbacks ----------

    override fun onPlayerLifeCycle() {
        // Registers this fragment for volume changes, which refresh the mute button through
        // onVolumeChanged.
        vodPlayerFragment.addVolumeChangeListener(this)
    }

    override fun onVolumeChanged(volume: Float) {
        vodPlayerFragment.refreshMuteButton()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean): Boolean {
        // The flag goes to the player, and returning true reports the change as handled.
        vodPlayerFragment.player.playWhenReady = playWhenReady
        return true
    }

    override fun onUserPresent() {
        FullscreenSyncAction(this).invoke()
    }

    /**
     * Always null from this fragment.
     */
    override fun getNotificationData(): PlaybackNotificationHelper.NotificationData? = null

    companion object {
        /**
         * MEDIA_ITEM_ID is written by every argument builder; SERIES_ID and MEDIA_ITEM_FULL_INFO
         * are written only by the episode and full-info builders.
         */
        private const val MEDIA_ITEM_ID = "MEDIA_ITEM_ID"
        private const val SERIES_ID = "SERIES_ID"
        private const val MEDIA_ITEM_FULL_INFO = "MEDIA_ITEM_FULL_INFO"

        @JvmStatic
        fun newInstance(args: Bundle) = MediaItemFragment().apply { arguments = args }

        /**
         * For id 42 the key is media_item_42; fragmentTag uses the same form.
         */
        @JvmStatic
        fun getScreenKey(mediaItemId: Int) = "media_item_$mediaItemId"

        @JvmStatic
        fun createArguments(mediaItemId: Int): Bundle = bundleOf(MEDIA_ITEM_ID to mediaItemId)

        @JvmStatic
        fun createMediaItemArguments(mediaItem: MediaItem): Bundle = createArguments(mediaItem.id)

        /**
         * A missing seriesId is stored as -1, and toInt keeps only the low 32 bits of the Long.
         */
        @JvmStatic
        fun createEpisodeArguments(episode: Episode): Bundle =
            bundleOf(MEDIA_ITEM_ID to episode.id, SERIES_ID to (episode.seriesId?.toInt() ?: -1))

        /**
         * Carries the full info itself as well as its id.
         */
        @JvmStatic
        fun createMediaItemFullInfoArguments(mediaItemFullInfo: MediaItemFullInfo): Bundle =
            bundleOf(MEDIA_ITEM_ID to mediaItemFullInfo.id, MEDIA_ITEM_FULL_INFO to mediaItemFullInfo)
    }
}
