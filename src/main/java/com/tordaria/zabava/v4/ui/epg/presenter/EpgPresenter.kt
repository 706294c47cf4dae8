/*
 * Drives the programme-guide screen with its TV player. It loads one channel's dictionary,
 * channel, preview allowance, schedule, favourite programmes and reminders in one zipped request,
 * and turns them into a list of EpgData. It then selects one entry and decides whether that entry
 * can be played, previewed on a blocked channel, or only shown as locked. Selection flows through
 * selectEpg to canPlayEpg, then to the age and PIN check in checkAgeLimitAndPlay, then to the
 * saved media position, and finally to loadAndPlayEpg, which asks the view to prepare the player.
 * The presenter holds mutable state shared by these steps: channel, currentEpgData, epgDataList,
 * the favourite and reminder id lists, and the preview counters. Most subscriptions switch to the
 * main scheduler through ioToMainSingle or ioToMainObservable before they touch that state or the
 * view.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.quadenex.viewrightplayer2.ui.views.PlayerView
import com.quadenex.viewrightplayer2.util.AspectRatioMode
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.interactors.channelpreview.ChannelPreviewInteractor
import com.tordaria.zabava.interactors.content.IContentAvailabilityInteractor
import com.tordaria.zabava.interactors.mycollection.MyCollectionInteractor
import com.tordaria.zabava.interactors.snapshot.SystemSnapshotInteractor
import com.tordaria.zabava.ui.error.ErrorType
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.utils.MultipleClickLocker
import com.tordaria.zabava.utils.NetworkStatusListener
import com.tordaria.zabava.utils.PlayerPositionHelper
import com.tordaria.zabava.utils.StreamManagementType
import com.tordaria.zabava.v4.ui.epg.view.IEpgView
import com.tordaria.zabava.v4.ui.epg.view.data.EpgInfo
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function6
import ru.rt.video.app.exception.ApiException
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor
import ru.rt.video.app.domain.api.tv.ITvInteractor
import ru.rt.video.app.domain.interactors.tv.TvInteractor
import ru.rt.video.app.ext.util.shiftBy
import ru.rt.video.app.ext.util.shiftDate
import ru.rt.video.app.navigation.api.ActionAfterAuthorization
import ru.rt.video.app.networkdata.data.AgeLevelList
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.ChannelPreviewDuration
import ru.rt.video.app.networkdata.data.ChannelPreviewViewedData
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgData
import ru.rt.video.app.networkdata.data.EpgGenre
import ru.rt.video.app.networkdata.data.MediaPosition
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.RemindersList
import ru.rt.video.app.networkdata.data.TvDictionary
import ru.rt.video.app.networkdata.data.UsageModel
import ru.rt.video.app.pincode.api.data.PinValidationResult
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.reminders.api.IRemindersInteractor
import ru.rt.video.app.navigation.api.IAuthorizationManager
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.Optional
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainObservable
import ru.rt.video.app.utils.rx.ioToMainSingle
import ru.rt.video.app.utils.timesync.SyncedTime
import ru.rt.video.app.utils.timesync.getStartOfDay
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit

class EpgPresenter(
    val snapshotInteractor: SystemSnapshotInteractor,
    val tvInteractor: ITvInteractor,
    private val favoritesInteractor: IFavoritesInteractor,
    private val remindersInteractor: IRemindersInteractor,
    private val myCollectionInteractor: MyCollectionInteractor,
    private val billingEventsManager: IBillingEventsManager,
    val resourceResolver: IResourceResolver,
    val rxSchedulersAbs: RxSchedulersAbs,
    val errorMessageResolver: ErrorMessageResolver,
    val corePreferences: CorePreferences,
    val router: IRouter,
    private val channelPreviewInteractor: ChannelPreviewInteractor,
    private val mediaPositionInteractor: IMediaPositionInteractor,
    val contentAvailabilityInteractor: IContentAvailabilityInteractor,
    private val pinCodeHelper: IPinCodeHelper,
    private val profileInteractor: IProfileInteractor,
    private val ageLimitsInteractor: IAgeLimitsInteractor,
    private val networkStatusListener: NetworkStatusListener,
    val configProvider: IConfigProvider
) : BaseMvpPresenter<IEpgView>() {

    companion object {
        /**
         * Aspect-ratio modes offered, in this order: auto, 16:9 and 4:3.
         */
        @JvmField
        val SUPPORTED_ASPECT_RATIOS: List<AspectRatioMode> = listOf(
            AspectRatioMode.ASPECT_RATIO_AUTO, AspectRatioMode.ASPECT_RATIO_16_9, AspectRatioMode.ASPECT_RATIO_4_3
        )

        // Inserts a placeholder programme covering "now" when the schedule has no current programme
        fun addFakeEpgIfNeeded(epgList: List<Epg>): List<Epg> {
            // If any entry already covers now, the same list instance is returned unchanged, with
            // no copy made.
            val currentEpg = epgList.find { it.isCurrentEpg() }
            if (currentEpg != null) return epgList
            val result = epgList.toMutableList()
            val now = Date(SyncedTime.syncedTimeMillis)
            // nextEpg is the first entry that starts after now, and prevEpg is the last entry that
            // ends before now, so the placeholder fills the gap between them. Example: at 10:20,
            // an entry ending at 10:00 and the next one starting at 11:00 give a placeholder from
            // 10:00 to 11:00.
            val nextEpg: Epg? = epgList.find { it.startTime > now }
            val prevEpg: Epg? = epgList.findLast { it.endTime < now }
            val startTime: Date = prevEpg?.endTime ?: now
            // With no later entry, the placeholder ends at now shifted by Epg.LONG_EPG_DURATION;
            // with no earlier entry, it starts at now.
            val endTime: Date = nextEpg?.startTime ?: now.shiftBy(Epg.LONG_EPG_DURATION)
            val fakeEpg = Epg.generateFakeEpg(startTime, endTime)
            // Inserting at nextEpg's index places the placeholder between its neighbours. With
            // only an earlier entry it is appended, and with only a later one it goes first. With
            // neither, for example on an empty list, it is simply appended.
            if (prevEpg != null && nextEpg != null) {
                result.add(epgList.indexOf(nextEpg), fakeEpg)
            } else if (prevEpg != null) {
                result.add(fakeEpg)
            } else if (nextEpg != null) {
                result.add(0, fakeEpg)
            } else {
                result.add(fakeEpg)
            }
            return result
        }

        /**
         * Reminders whose epg is null are skipped, so only programme ids remain.
         */
        private fun getEpgIdsFromReminders(reminders: RemindersList): List<Int> {
            return reminders.items.mapNotNull { it.epg?.id }
        }

        /**
         * Returns the first entry whose programme covers now, or null if none does.
         */
        fun findCurrentEpgData(epgList: ArrayList<EpgData>): EpgData? {
            return epgList.find { it.epg.isCurrentEpg() }
        }

        /**
         * Only ever sets the flag to true; a programme whose id is not in favoriteIds keeps
         * whatever isFavorite value it already had.
         */
        private fun markFavoriteEpgs(epgList: List<Epg>, favoriteIds: List<Int>) {
            for (epg in epgList) {
                if (favoriteIds.contains(epg.id)) {
                    epg.isFavorite = true
                }
            }
        }

        /**
         * Same rule as markFavoriteEpgs: hasReminder is only set to true, never cleared here.
         */
        private fun markEpgsWithReminders(epgList: List<Epg>, reminderIds: List<Int>) {
            for (epg in epgList) {
                if (reminderIds.contains(epg.id)) {
                    epg.hasReminder = true
                }
            }
        }
    }

    /**
     * One-second live progress ticker. It is disposed before a new one starts in loadAndPlayEpg
     * and whenever selectEpg changes the selection.
     */
    private var liveProgressDisposable: Disposable? = null

    /**
     * Null until loadData succeeds or applyOnPause sets it. Most actions below return early while
     * it is null. Preview allowance updates replace it with a copy instead of changing it in
     * place.
     */
    @JvmField
    var channel: ru.rt.video.app.networkdata.data.Channel? = null

    /**
     * Selected schedule entry. selectEpg moves the isSelected flag from the old entry to the new
     * one, and applyLoadedData sets it on the entry chosen after a reload.
     */
    @JvmField
    var currentEpgData: EpgData? = null

    /**
     * Set when loading or the PIN check fails. playbackError reads it to pick a recovery and then
     * clears it, and the network listener retries only while it is non-null.
     */
    var errorType: ErrorType? = null

    @JvmField
    var tvDictionary: TvDictionary? = null

    @JvmField
    var isPlaying = false

    /**
     * Set by checkMediaPosition after the first resume notification, which suppresses any later
     * ones; nothing in this class resets it.
     */
    @JvmField
    var isPositionSaved = false

    /**
     * Preview seconds counted since the last reset. processUpdatePeriodTick increments it and
     * triggers a report on every tenth tick.
     */
    var previewTickCount = 0

    /**
     * Preview seconds still allowed, copied from ChannelPreviewDuration.left. A value of 0 leads
     * straight to the buy screen in playDemoIfPossible and onApplyUpdatePreviewDuration.
     */
    var previewDurationLeft = 0

    /**
     * Schedule in the order the interactor returned it, plus any placeholder. It is cleared and
     * refilled on each load, and next and previous navigation walk it by index.
     */
    @JvmField
    val epgDataList = ArrayList<EpgData>()

    /**
     * Ids of favourite programmes. It is rebuilt on each load and then kept in step by
     * applyFavoriteDataToState and notifyRemovedFromFavorites.
     */
    private var fav: MutableList<Int> = ArrayList()

    /**
     * Ids of programmes with reminders. It is rebuilt on each load and kept in step by the two
     * reminder notify methods.
     */
    private var rem: MutableList<Int> = ArrayList()

    /**
     * Holds only preview work: the timer, allowance requests and progress reports. Clearing it
     * stops all of them without touching the other subscriptions.
     */
    @JvmField
    val previewDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Shared by addToFavorites and removeFromFavorites, so a second tap is ignored until the
     * running request finishes either way.
     */
    val clickLocker = MultipleClickLocker()

    /**
     * Read from preferences while the presenter is constructed, with 16:9 given as the default
     * mode.
     */
    @JvmField
    var aspectRatioMode: AspectRatioMode = corePreferences.tvPlayerAspectRatio.getEnum(
        AspectRatioMode::class.java, AspectRatioMode.ASPECT_RATIO_16_9
    )

    /**
     * Cached profile age limit. A value of -1 means it has not been resolved, so
     * getProfileAgeLimitObservable queries the profile and limits again.
     */
    private var profileAgeLimit = -1

    /**
     * Decides where playback starts. loadAndPlayEpg reads getPosition(): -1 means start normally,
     * and any other value is seeked to.
     */
    @JvmField
    val playerPositionHelper: PlayerPositionHelper = PlayerPositionHelper()

    /**
     * Carries the six results of the zip in loadData, so applyLoadedData gets them together.
     */
    data class MinimalNeededData(
        val tvDictionary: TvDictionary,
        val channel: ru.rt.video.app.networkdata.data.Channel,
        val channelPreviewDuration: ChannelPreviewDuration,
        val epgList: List<Epg>,
        val favoritesList: List<Epg>,
        val remindersList: RemindersList
    )

    /**
     * Describes the target of a favourite action; contentType chooses whether epg or channel is
     * the object meant.
     */
    data class FavoriteData(
        val contentType: ContentType,
        val epg: Epg?,
        val channel: ru.rt.video.app.networkdata.data.Channel?
    ) {
        // Channel-only form with no programme.
        constructor(contentType: ContentType, channel: ru.rt.video.app.networkdata.data.Channel?) :
            this(contentType, null, channel)

        // Reads the flag of the object that matches contentType. A missing object, or any other
        // content type, gives false.
        fun isFavorite(): Boolean {
            if (contentType == ContentType.CHANNEL && channel != null && channel.isFavorite) {
                return true
            }
            if (contentType == ContentType.EPG && epg != null && epg.isFavorite) {
                return true
            }
            return false
        }

        // Precondition: the object that matches contentType must be non-null, otherwise the !!
        // throws. Any type other than CHANNEL uses the epg id.
        fun getFavoriteId(): Int {
            return if (contentType == ContentType.CHANNEL) channel!!.id else epg!!.id
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A purchased option first marks the cached channel, then reloads with toSelect, which
        // refreshes the screen without restarting playback. Events that arrive before a channel is
        // known are filtered out.
        val disposable = billingEventsManager.observePurchaseOptions()
            .doOnNext { purchaseOption -> updatePurchaseOption(purchaseOption) }
            .filter { channel != null }
            .map { resolveChannelId() }
            .subscribe { loadData(toSelect = true) }
        unsubscribeOnDestroy(disposable)
        // First fires after five seconds, then every five seconds on the main scheduler, which
        // matches the 5000 ms progress step in processTimerTick.
        val timerTickDisposable = Observable.interval(5000L, 5000L, TimeUnit.MILLISECONDS)
            .observeOn(rxSchedulersAbs.mainScheduler())
            .subscribe { processTimerTick() }
        unsubscribeOnDestroy(timerTickDisposable)
        // Any purchase status event reloads the channel list, so the cached channel picks up its
        // new flags, such as isBlocked.
        val purchaseStatusDisposable = billingEventsManager.observePurchaseStatus()
            .subscribe { reloadChannels() }
        unsubscribeOnDestroy(purchaseStatusDisposable)
        // On reconnecting, retries only when an error is pending; playbackError then chooses how
        // to recover.
        val networkStatusDisposable = networkStatusListener.getObservable().ioToMainObservable(rxSchedulersAbs)
            .subscribe { isConnected ->
                if (isConnected && errorType != null) {
                    playbackError()
                }
            }
        unsubscribeOnDestroy(networkStatusDisposable)
        viewState.setPlayerAspectRatio(aspectRatioMode)
        // A failed channel load still calls updateChannels, with an empty list, so the view
        // receives a list on either outcome.
        val channelsDisposable = tvInteractor.loadChannels().ioToMainSingle(rxSchedulersAbs)
            .doOnSubscribe { viewState.showProgress() }
            .subscribe(
                { channels ->
                    viewState.hideProgress()
                    viewState.updateChannels(channels)
                },
                { error ->
                    Timber.e(error)
                    viewState.hideProgress()
                    viewState.updateChannels(emptyList())
                }
            )
        unsubscribeOnDestroy(channelsDisposable)
    }

    fun setPlayerPosition(position: Long) {
        // The Long position is narrowed with toInt before it is handed to the helper.
        playerPositionHelper.onEvent(PlayerPositionHelper.Event.SavePlayerPosition(position.toInt()))
    }

    /**
     * Only stores the channel and programme; the view is not updated here.
     */
    fun applyOnPause(channel: ru.rt.video.app.networkdata.data.Channel?, epg: EpgData?) {
        this.channel = channel
        currentEpgData = epg
    }

    /**
     * Resolves the profile age limit, then passes profileAgeLimit >= ageLevel to
     * requestPinValidation. routeOperator runs only if the result reports the PIN as validated.
     * Example: a limit of 12 and a programme rated 16 pass false, while 18 and 16 pass true. With
     * no programme or no age level, the level is 0. take(1) keeps just the first result.
     */
    fun checkAgeLimitAndPlay(epgData: EpgData?, routeOperator: () -> Unit) {
        val ageLevel = epgData?.epg?.ageLevel?.age ?: 0
        val disposable = getProfileAgeLimitObservable().ioToMainObservable(rxSchedulersAbs).flatMap { profileAgeLimit ->
            pinCodeHelper.requestPinValidation(profileAgeLimit >= ageLevel, null)
        }.take(1L)
            .subscribe(
                { result: PinValidationResult ->
                    if (result.wasPinValidated) {
                        viewState.changePlaybackControlVisibilityState(PlayerView.PlaybackControlVisibilityState.VISIBLE)
                        routeOperator()
                    } else {
                        viewState.onPinCodeValidationFailed()
                        viewState.changePlaybackControlVisibilityState(PlayerView.PlaybackControlVisibilityState.INVISIBLE)
                    }
                },
                { error ->
                    Timber.e(error)
                    // A failure here is handled like a load failure, so a later playbackError
                    // reloads all data.
                    errorType = ErrorType.DEFAULT
                    viewState.showNoDataView()
                }
            )
        unsubscribeOnDestroy(disposable)
    }

    /**
     * Called after a load. A playable entry goes through the age check and then the position
     * lookup; the live entry of a blocked channel goes to preview; anything else pauses with the
     * controls hidden.
     */
    fun playEpg(epgData: EpgData, channelToPlay: Channel, channelPreviewDuration: ChannelPreviewDuration?) {
        Timber.e("viewState.showPlaceholder() in playEpg")
        viewState.showPlaceholder()
        if (canPlayEpg(epgData)) {
            updatePlaybackControls(channelToPlay, epgData.epg)
            checkAgeLimitAndPlay(epgData) {
                loadMediaPositionAndPlay(channelToPlay, epgData, true)
            }
            return
        }
        // Preview only applies to the live programme, so a past or future programme on a blocked
        // channel falls through to the pause below.
        if (channelToPlay.isBlocked && epgData.epg.isCurrentEpg()) {
            if (channelPreviewDuration == null) {
                // With no allowance passed in, it is fetched first. The channel is replaced by a
                // copy holding that allowance before the preview decision is made.
                channelPreviewInteractor.getPreviewDuration(resolveChannelId()).ioToMainSingle(rxSchedulersAbs).subscribe({ previewDuration: ChannelPreviewDuration ->
                    channel = channelToPlay.copy(
                        channelPreviewDuration = previewDuration
                    )
                    playDemoIfPossible(previewDuration, epgData)
                }, { error: Throwable ->
                    Timber.w(error, "unable to load preview duration for channel " + channelToPlay.toString())
                    viewState.pausePlayer(PlayerView.PlaybackControlVisibilityState.INVISIBLE)
                })
                return
            }
            // Stores the allowance in a copy of the channel, so later reads of
            // channel.channelPreviewDuration see it.
            channel = channelToPlay.copy(channelPreviewDuration = channelPreviewDuration)
            playDemoIfPossible(channelPreviewDuration, epgData)
            return
        }
        viewState.pausePlayer(PlayerView.PlaybackControlVisibilityState.INVISIBLE)
    }

    fun loadAndPlayEpg(
        channelToPlay: Channel,
        epgData: EpgData,
        isNeedShowNotificationDialog: Boolean = false,
        onPlayerPrepared: () -> Unit = {}
    ) {
        // Runs in the view's prepared callback, after the helper has received the position from
        // loadMediaPositionAndPlay. -1 starts from the default point; any other value seeks there.
        val setupPlayerPosition: (TvPlayerFragment) -> Unit = { playerFragment ->
            val position = playerPositionHelper.getPosition()
            if (position == -1) {
                playerFragment.startPlayback()
            } else {
                playerFragment.player.seekTo(position.toLong())
            }
        }
        viewState.preparePlayer(channelToPlay, epgData.epg, isNeedShowNotificationDialog) { playerFragment: TvPlayerFragment ->
            setupPlayerPosition(playerFragment)
            onPlayerPrepared()
        }
        // The old ticker is disposed first, so only one live ticker runs at a time.
        liveProgressDisposable?.dispose()
        // Only a live programme gets the ticker. Because each tick checks currentEpgData again,
        // progress stops once the selection moves off a live programme, even if the ticker is
        // still running.
        if (epgData.epg.isCurrentEpg()) {
            val disposable = Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (currentEpgData?.epg?.isCurrentEpg() == true) {
                        viewState.updateLiveProgress(1000)
                    }
                }
            liveProgressDisposable = unsubscribeOnDestroy(disposable)
        }
        setPlaybackStarted(true)
        // OTT-DVR channels hide the limited stream management view; other channels show the block
        // reason for this programme.
        if (channelToPlay.isOttDvr) {
            viewState.hideLimitedStreamManagement()
            return
        }
        viewState.showLimitedStreamManagement(StreamManagementType.getBlockReason(channelToPlay, epgData.epg))
    }

    fun onEpgSelected(epgInfo: EpgData, isNeedShowNotificationDialog: Boolean = true) {
        // Choosing the entry that is already selected (the same epg id) is ignored, so playback
        // does not restart.
        if (currentEpgData?.epg?.id == epgInfo.epg.id) {
            return
        }
        selectEpg(epgInfo, isNeedShowNotificationDialog)
    }

    /**
     * Applies an added favourite locally; it also rolls back a failed removal. For a programme the
     * id also goes into fav; for a channel only its flag changes.
     */
    fun applyFavoriteDataToState(favoriteData: FavoriteData) {
        val epg = favoriteData.epg
        val channel = favoriteData.channel
        if (favoriteData.contentType == ContentType.EPG && epg != null) {
            fav.add(epg.id)
            epg.isFavorite = true
            viewState.onEpgChanged(epg)
            return
        }
        if (favoriteData.contentType == ContentType.CHANNEL && channel != null) {
            channel.isFavorite = true
            viewState.onChannelFavoriteStateChanged(channel)
        }
    }

    /**
     * Reverse of applyFavoriteDataToState, also used to roll back a failed add. removeAll drops
     * every copy of the id, including duplicates added earlier.
     */
    fun notifyRemovedFromFavorites(favoriteData: FavoriteData) {
        val epg = favoriteData.epg
        val channel = favoriteData.channel
        if (favoriteData.contentType == ContentType.EPG && epg != null) {
            fav.removeAll { it == epg.id }
            epg.isFavorite = false
            viewState.onEpgChanged(epg)
            return
        }
        if (favoriteData.contentType == ContentType.CHANNEL && channel != null) {
            channel.isFavorite = false
            viewState.onChannelFavoriteStateChanged(channel)
        }
    }

    /**
     * Does nothing while another favourite request holds the lock. On success the favourite state
     * is cleared. On a failure that is not an ApiException with error code 3, a toast is shown and
     * the favourite state is put back. doFinally releases the lock after success, error or
     * disposal.
     */
    fun removeFromFavorites(favoriteData: FavoriteData) {
        if (!clickLocker.isLocked) {
            clickLocker.isLocked = true
            val favorite = favoritesInteractor.removeFromFavorites(
                favoriteData.contentType,
                favoriteData.getFavoriteId()
            )
            val single = favorite.ioToMainSingle(rxSchedulersAbs)
            val disposable = single.doOnSuccess {
                notifyRemovedFromFavorites(favoriteData)
            }.doFinally {
                clickLocker.isLocked = false
            }.subscribe(
                {
                },
                { error ->
                    if (error !is ApiException || error.errorResponse.errorCode != 3) {
                        viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(error, R.string.problem_to_remove_from_favorites))
                        applyFavoriteDataToState(favoriteData)
                    }
                }
            )
            unsubscribeOnDestroy(disposable)
        }
    }

    /**
     * Mirror of removeFromFavorites. The state is set after a successful add, and rolled back with
     * a toast on any failure except an ApiException with error code 3.
     */
    fun addToFavorites(favoriteData: FavoriteData) {
        if (!clickLocker.isLocked) {
            clickLocker.isLocked = true
            val invoke = favoritesInteractor.addToFavorites(
                favoriteData.contentType,
                favoriteData.getFavoriteId()
            )
            val single = invoke.ioToMainSingle(rxSchedulersAbs)
            val disposable = single.doOnSuccess {
                applyFavoriteDataToState(favoriteData)
            }.doFinally {
                clickLocker.isLocked = false
            }.subscribe(
                {}, { error ->
                    if (error !is ApiException || error.errorResponse.errorCode != 3) {
                        viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(error, R.string.problem_to_add_to_favorites))
                        notifyRemovedFromFavorites(favoriteData)
                    }
                }
            )
            unsubscribeOnDestroy(disposable)
        }
    }

    /**
     * The flag and rem are updated in doOnSuccess, before the success toast. A failure other than
     * an ApiException with code 3 marks the programme as having no reminder.
     */
    fun addToReminders(epg: Epg) {
        val single = remindersInteractor.addToReminders(epg).ioToMainSingle(rxSchedulersAbs)
        val disposable = single.doOnSuccess {
            notifyEpgAddedToReminders(epg)
        }.subscribe({
            viewState.showInfoToast(resourceResolver.getStringById(R.string.notification_view_add_epg_success))
        }, { error ->
            if (error !is ApiException || error.errorResponse.errorCode != 3) {
                viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(error, R.string.problem_to_add_to_reminders))
                notifyEpgRemovedFromReminders(epg)
            }
        })
        unsubscribeOnDestroy(disposable)
    }

    /**
     * Every failure shows a toast and restores the reminder mark; there is no error-code exception
     * here.
     */
    fun removeFromReminders(epg: Epg) {
        val single = remindersInteractor.deleteReminder(ContentType.EPG, epg.id).ioToMainSingle(rxSchedulersAbs)
        val disposable = single.doOnSuccess {
            notifyEpgRemovedFromReminders(epg)
        }.subscribe({
            viewState.showInfoToast(resourceResolver.getStringById(R.string.notification_view_remove_epg_success))
        }, { error ->
            viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(error, R.string.problem_to_remove_from_reminders))
            notifyEpgAddedToReminders(epg)
        })
        unsubscribeOnDestroy(disposable)
    }

    /**
     * onNotified runs after the view has been told about the change.
     */
    fun notifyEpgAddedToReminders(epg: Epg, onNotified: () -> Unit = {}) {
        rem.add(epg.id)
        epg.hasReminder = true
        viewState.onEpgChanged(epg)
        onNotified()
    }

    fun notifyEpgRemovedFromReminders(epg: Epg) {
        rem.removeAll { it == epg.id }
        epg.hasReminder = false
        viewState.onEpgChanged(epg)
    }

    fun reloadChannels() {
        val disposable = tvInteractor.loadChannels().ioToMainSingle(rxSchedulersAbs)
            .subscribe(
                { response ->
                    val channelId = resolveChannelId()
                    // Swaps in the list entry with the current id. If that id is missing from the
                    // list, or the load fails, channel stays as it was.
                    response.firstOrNull { it.id == channelId }?.let { channel = it }
                },
                { error -> Timber.e(error) }
            )
        unsubscribeOnDestroy(disposable)
    }

    /**
     * The check reads as live OR (past AND OTT-DVR), because && binds tighter than ||. A known,
     * unblocked channel is also required. Example: a past programme on a non-DVR channel gives
     * false, and a future programme always gives false.
     */
    fun canPlayEpg(epgData: EpgData): Boolean {
        val channel = channel ?: return false
        if (channel.isBlocked) return false
        return epgData.epg.isCurrentEpg() || epgData.epg.isPastEpg() && channel.isOttDvr
    }

    /**
     * Requests all six sources for resolveChannelId() at once. zip emits only when every one
     * succeeds; any single failure shows the no-data view with errorType DEFAULT.
     */
    fun loadData(toSelect: Boolean = false) {
        val tvDictionarySingle = tvInteractor.getTvDictionary()
        val singleChannel = tvInteractor.loadChannel(resolveChannelId())
        val singleProgress = channelPreviewInteractor.getPreviewDuration(resolveChannelId())
        // The result is in seconds. It is one minute before the day start five days on.
        val timeFrom = TimeUnit.MILLISECONDS.toSeconds(
            Date(SyncedTime.syncedTimeMillis).getStartOfDay().shiftDate(5L).time - TimeUnit.MINUTES.toMillis(1L)
        )
        // The schedule is requested between TvInteractor.archiveThresholdSeconds and the timeFrom
        // value computed above.
        val epgList = tvInteractor.getEpg(resolveChannelId(), TvInteractor.archiveThresholdSeconds, timeFrom)
        // Logged-out users get an empty collection, so no programme is marked favourite. 1000 is
        // passed as the size, and only Epg items are kept.
        val favorites =
            (if (corePreferences.isLoggedIn)
                myCollectionInteractor.getMyCollection(ContentType.EPG.toString(), 1000)
            else MyCollectionInteractor.getEmptyMyCollection()).map { it.items.filterIsInstance<Epg>() }
        val reminders = remindersInteractor.getDefaultReminders(ContentType.EPG)
        val singleZip = Single.zip(
            tvDictionarySingle, singleChannel, singleProgress, epgList, favorites,
            reminders,
            Function6<TvDictionary, ru.rt.video.app.networkdata.data.Channel, ChannelPreviewDuration, List<Epg>, List<Epg>, RemindersList, MinimalNeededData> { t1, t2, t3, t4, t5, t6 ->
                MinimalNeededData(
                    t1,
                    t2,
                    t3,
                    t4,
                    t5,
                    t6
                )
            }
        )
        // Because hideProgress sits in doFinally, it runs on success, error and disposal alike.
        val disposable = singleZip.ioToMainSingle(rxSchedulersAbs)
            .doOnSubscribe {
                viewState.hideNoDataView()
                viewState.showProgress()
            }
            .doFinally {
                viewState.hideProgress()
            }
            .subscribe(
                { minimalNeededData ->
                    applyLoadedData(minimalNeededData, toSelect)
                },
                { t: Throwable ->
                    Timber.e(t)
                    errorType = ErrorType.DEFAULT
                    viewState.showNoDataView()
                }
            )
        unsubscribeOnDestroy(disposable)
    }

    /**
     * Favourite and reminder flags are set on the Epg objects before the placeholder is added and
     * before they are wrapped in EpgData, so the view receives entries that are already marked.
     */
    private fun applyLoadedData(model: MinimalNeededData, toSelect: Boolean) {
        val dictionary = model.tvDictionary
        val loadedChannel = model.channel
        val previewDuration = model.channelPreviewDuration
        val epgList = model.epgList
        channel = loadedChannel.copy(channelPreviewDuration = previewDuration)
        tvDictionary = dictionary
        val favoriteIds = model.favoritesList.map { it.id }
        fav = favoriteIds.toMutableList()
        markFavoriteEpgs(epgList, favoriteIds)
        val reminderIds = getEpgIdsFromReminders(model.remindersList)
        rem = reminderIds.toMutableList()
        markEpgsWithReminders(epgList, reminderIds)
        val epgData = addFakeEpgIfNeeded(epgList)
        epgDataList.clear()
        val dataList = epgDataList
        // A programme whose genre id is not in the dictionary gets a null genre.
        dataList.addAll(epgData.map { item ->
            val genre: EpgGenre? = dictionary.epgGenres.firstOrNull { it.id == item.genre }
            EpgData(item, genre)
        })
        // The old selection is matched by id or by start time, so an entry with a new id but the
        // same start keeps the selection. If nothing matches, currentEpgData becomes null and the
        // fallback below applies.
        val previousEpgData = currentEpgData
        if (previousEpgData != null) {
            // Keep the previously selected programme selected after reload
            currentEpgData = epgDataList.firstOrNull { pair ->
                previousEpgData.epg.id == pair.epg.id || previousEpgData.epg.startTime == pair.epg.startTime
            }
        }
        if (currentEpgData == null) {
            // The fallback is the live entry, else the first entry in the list.
            currentEpgData = findCurrentEpgData(epgDataList) ?: epgDataList.getOrNull(0)
        }
        val selectedEpgData = currentEpgData
        if (selectedEpgData == null) {
            errorType = ErrorType.DEFAULT
            viewState.showNoDataView()
            return
        }
        selectedEpgData.isSelected = true
        viewState.hideNoDataView()
        viewState.showData(loadedChannel, selectedEpgData, epgDataList)
        // With toSelect (the purchase reload), only the skip buttons are refreshed for a playable
        // entry. Otherwise the entry is played through playEpg with the freshly loaded channel and
        // allowance.
        if (!toSelect) {
            playEpg(selectedEpgData, loadedChannel, previewDuration)
            return
        }
        if (canPlayEpg(selectedEpgData)) {
            updatePlaybackControls(loadedChannel, selectedEpgData.epg)
        }
    }

    fun setPlaybackStarted(isStarted: Boolean) {
        viewState.onPlaybackStateChanged(isStarted)
    }

    /**
     * Without forcePause it moves on only when the selected programme is already past, so a live
     * programme keeps playing. With forcePause it always selects the next entry.
     */
    fun stopPlayer(forcePause: Boolean) {
        if (!forcePause) {
            val epgData = currentEpgData ?: return
            val it = epgData.epg
            if (!it.isPastEpg()) return
        }
        selectNextEpg()
    }

    /**
     * A player error resets the player. A not-in-archive error does the same and also returns to
     * live through onStopTvPlayback. A connection error only resets. Any other value, including
     * null, reloads everything. errorType is cleared afterwards in every case.
     */
    fun playbackError() {
        viewState.hideNoDataView()
        when (errorType) {
            ErrorType.PLAYER_ERROR -> {
                viewState.hidePlayerError()
                viewState.resetPlayerAfterException()
            }
            ErrorType.NOT_IN_ARCHIVE_ERROR -> {
                viewState.hidePlayerError()
                viewState.resetPlayerAfterException()
                onStopTvPlayback()
            }
            ErrorType.PLAYBACK_CONNECTION_ERROR -> viewState.resetPlayerAfterException()
            else -> loadData()
        }
        this.errorType = null
    }

    /**
     * Non-DVR channels are left alone. If the live programme is selected, the player seeks to
     * live. Otherwise the live entry, if any, is selected without the resume notification.
     */
    fun onStopTvPlayback() {
        val channel = channel
        if (channel != null && !channel.isOttDvr) return
        val epgData = currentEpgData ?: return
        val it = epgData.epg
        if (it.isCurrentEpg()) {
            viewState.seekToLivePosition()
            return
        }
        val item = epgDataList.find { it.epg.isCurrentEpg() }
        if (item != null) {
            selectEpg(item, false)
        }
    }

    fun onApplyUpdatePreviewDuration() {
        // This goes into previewDisposables, so stopTimerAndResetState cancels a pending request. A
        // remaining duration of 0 leads straight to the buy screen.
        previewDisposables.add(
            channelPreviewInteractor.getPreviewDuration(resolveChannelId()).ioToMainSingle(rxSchedulersAbs)
                .subscribe(
                    { duration ->
                        channel = channel?.copy(channelPreviewDuration = duration)
                        // Both counters restart from the fresh value, so processUpdatePeriodTick
                        // compares new ticks against the new allowance.
                        previewDurationLeft = duration.left
                        previewTickCount = 0
                        if (duration.left != 0) {
                            showChannelLockCountdown()
                            return@subscribe
                        }
                        onClickBuyChannel()
                    },
                    { error ->
                        channel?.let { showChannelBlocked(it) }
                        // On failure the player is paused and the locked views are shown, as long
                        // as a channel is known.
                        Timber.d(error, "problem to load preview duration for channel with id = " + resolveChannelId())
                    }
                )
        )
    }

    fun onClickBuyChannel() {
        // Preview accounting is flushed and the player paused before the buy screen opens.
        stopPlayerIfNeed()
        viewState.showBuyChannelScreen()
    }

    fun stopPlayerIfNeed() {
        stopTimerAndResetState()
        viewState.pausePlayer(PlayerView.PlaybackControlVisibilityState.INVISIBLE)
    }

    fun stopTimerAndResetState() {
        // Stops the preview timer and any pending allowance request or progress report started
        // through previewDisposables.
        previewDisposables.clear()
        isPlaying = false
        channel?.id?.let { channelId ->
            // Preview seconds are reported in batches of 10, send the remainder that was not reported yet
            val notSavedChannelProgress = if (previewTickCount < 10) previewTickCount else previewTickCount % 10
            // This is previewTickCount % 10 in both branches. For example, 23 ticks send 3, and 20
            // ticks send nothing. The request is not added to previewDisposables, so clearing that
            // container above does not cancel it.
            if (notSavedChannelProgress != 0) {
                channelPreviewInteractor.updatePreviewViewed(ChannelPreviewViewedData(channelId, notSavedChannelProgress))
                    .subscribeOn(rxSchedulersAbs.backgroundScheduler())
                    .subscribe(
                        { },
                        { error -> Timber.e(error) }
                    )
            }
        }
        // Reset after the remainder has been sent, so those seconds are not reported twice.
        previewTickCount = 0
    }

    /** True from startPreviewTimer until stopTimerAndResetState clears the preview disposables. */
    val isPreviewTimerStarted: Boolean
        get() = previewDisposables.size() > 0

    /** Counts preview seconds for a blocked channel until the preview time left is used up. */
    fun startPreviewTimer() {
        // Each tick reaches EpgPresenterStartPreviewTimer1 on the main scheduler until
        // EpgPresenterStartPreviewTimer2 emits; both are given this presenter. Adding the
        // subscription to previewDisposables makes isPreviewTimerStarted true.
        previewDisposables.add(
            Observable.interval(1L, TimeUnit.SECONDS)
                .takeUntil(EpgPresenterStartPreviewTimer2(this))
                .observeOn(rxSchedulersAbs.mainScheduler())
                .subscribe(EpgPresenterStartPreviewTimer1(this), StartPreviewTimerConsumer4)
        )
    }

    fun selectCurrentEpg() {
        // Does nothing if no entry covers now.
        findCurrentEpgData(epgDataList)?.let { selectEpg(it) }
    }

    /**
     * Counts one preview second; with no channel it returns without counting. Every tenth tick,
     * and any tick that reaches the allowance, sends a report of 10 seconds. When that report
     * succeeds with the allowance used up, the buy screen opens. Example: with 25 seconds left,
     * reports go out at ticks 10 and 20, and the report at tick 25 leads to the buy screen.
     */
    fun processUpdatePeriodTick() {
        val ch = channel ?: return
        previewTickCount++
        if (previewTickCount % 10 == 0 || previewTickCount >= previewDurationLeft) {
            previewDisposables.add(
                channelPreviewInteractor.updatePreviewViewed(ChannelPreviewViewedData(ch.id, 10)).ioToMainSingle(rxSchedulersAbs)
                    .subscribe(
                        {
                            if (previewTickCount >= previewDurationLeft) {
                                onClickBuyChannel()
                            }
                        },
                        { error -> Timber.e(error) }
                    )
            )
        }
    }

    /**
     * If the selected programme is live and began less than five seconds ago, it is selected again
     * through selectEpg. Example: for a start at 12:00:00 and a synced time of 12:00:03, 12:00:03
     * minus 5 s is 11:59:58, which is before the start, so it is reselected. The progress then
     * advances by 5000 ms.
     */
    fun processTimerTick() {
        val epg = currentEpgData ?: return
        val epgValue = epg.epg
        if (epgValue.isCurrentEpg() && SyncedTime.syncedTimeMillis - 5000L < epgValue.startTime.time) {
            selectEpg(epg)
        }
        viewState.updateLiveProgress(5000)
    }

    /**
     * Preview only runs on the live programme, so both skip buttons are hidden. After the age
     * check the countdown is shown; an allowance of 0 goes straight to the buy screen.
     */
    private fun playDemoIfPossible(duration: ChannelPreviewDuration, data: EpgData) {
        previewDurationLeft = duration.left
        previewTickCount = 0
        if (previewDurationLeft != 0) {
            viewState.hideSkipPrevButton()
            viewState.hideSkipNextButton()
            checkAgeLimitAndPlay(data) {
                showChannelLockCountdown()
            }
            return
        }
        onClickBuyChannel()
    }

    /**
     * Called after an asynchronous PIN check, so the selection is checked again. The demo player
     * starts only if the selected programme is still live; otherwise the locked views are shown.
     */
    private fun showChannelLockCountdown() {
        val epg = currentEpgData?.epg ?: return
        val currentChannel = channel ?: return
        if (epg.isCurrentEpg()) {
            viewState.hideLockedViews()
            viewState.prepareDemoPlayer(currentChannel, epg)
            setPlaybackStarted(true)
            viewState.showPreviewTimer()
            return
        }
        viewState.showLockedViews(currentChannel)
    }

    private fun showChannelBlocked(ch: ru.rt.video.app.networkdata.data.Channel) {
        viewState.pausePlayer(PlayerView.PlaybackControlVisibilityState.INVISIBLE)
        viewState.showLockedViews(ch)
    }

    /**
     * Shows the resume notification at most once per presenter. It requires an OTT-DVR channel, a
     * saved position not marked viewed, and a programme about to play that is not live and differs
     * from the programme of the saved position.
     */
    fun checkMediaPosition(
        channelToUse: ru.rt.video.app.networkdata.data.Channel, nextEpg: Epg, position: MediaPosition
    ) {
        if (channelToUse.isOttDvr && !isPositionSaved && !position.data.isViewed && !nextEpg.isCurrentEpg()) {
            if (nextEpg.id == position.epg?.id) {
                return
            }
            viewState.showEpgNotification(position)
            isPositionSaved = true
        }
    }

    /**
     * Feeds the saved position, or null, to playerPositionHelper before loadAndPlayEpg runs, so
     * the prepared callback reads the updated position. On failure the helper gets null and the
     * notification flag falls back to false.
     */
    private fun loadMediaPositionAndPlay(
        channelToUse: ru.rt.video.app.networkdata.data.Channel,
        nextEpg: EpgData,
        isNeedShowNotificationDialog: Boolean
    ) {
        val playerPosition = mediaPositionInteractor.getMediaPosition(channelToUse.id)
        val disposable = playerPosition.ioToMainSingle(rxSchedulersAbs)
            .subscribe(
                { optPosition ->
                    val position = optPosition.valueOrNull()
                    playerPositionHelper.onEvent(
                        PlayerPositionHelper.Event.LoadedNewMediaData(
                            channelToUse,
                            nextEpg.epg,
                            position
                        )
                    )
                    if (position != null && isNeedShowNotificationDialog) {
                        checkMediaPosition(channelToUse, nextEpg.epg, position)
                    }
                    loadAndPlayEpg(channelToUse, nextEpg, isNeedShowNotificationDialog)
                },
                { error ->
                    Timber.e(error)
                    playerPositionHelper.onEvent(PlayerPositionHelper.Event.LoadedNewMediaData(channelToUse, nextEpg.epg, null))
                    loadAndPlayEpg(channelToUse, nextEpg)
                }
            )
        unsubscribeOnDestroy(disposable)
    }

    /**
     * The cached value is used once known. When no level matches the profile's default limit id,
     * -1 is cached, so the next call queries again, and 0 is emitted this time. Example: a limit
     * id that maps to age 16 emits 16 and caches it.
     */
    private fun getProfileAgeLimitObservable(): Observable<Int> {
        return if (profileAgeLimit >= 0) Observable.just(profileAgeLimit) else Single.zip(
            profileInteractor.getCurrentProfile(),
            ageLimitsInteractor.loadAgeLimits(),
            BiFunction { opt: Optional<Profile>, levels: AgeLevelList -> Pair(opt, levels) }
        ).flatMapObservable { (opt, levels) ->
            profileAgeLimit = levels.findForId(opt.valueOrNull()?.defaultAgeLimitId)?.age ?: -1
            Observable.just(if (profileAgeLimit >= 0) profileAgeLimit else 0)
        }
    }

    /**
     * Returns with no change when no channel is loaded. Otherwise it moves the selection flag,
     * stops the player, live ticker and notification, shows the programme info and a placeholder,
     * then branches. A playable entry gets the age check and position lookup. On a blocked channel
     * the preview is stopped, and for the live programme a fresh allowance is fetched after the
     * PIN check. doBeforeStartPlaying runs only on the playable path, after validation and before
     * the position lookup.
     */
    fun selectEpg(
        newCurrentEpgData: EpgData,
        isNeedShowNotificationDialog: Boolean = true,
        doBeforeStartPlaying: () -> Unit = {}
    ) {
        val channel = channel ?: return
        currentEpgData?.isSelected = false
        currentEpgData = newCurrentEpgData
        currentEpgData?.isSelected = true
        viewState.stopPlayerIfNeed()
        viewState.closeNotificationIfNeed()
        liveProgressDisposable?.dispose()
        viewState.onEpgInfoSelected(EpgInfo(newCurrentEpgData, channel, true))
        viewState.showPlaceholder()
        viewState.hideLockedViews()
        if (canPlayEpg(newCurrentEpgData)) {
            updatePlaybackControls(channel, newCurrentEpgData.epg)
            checkAgeLimitAndPlay(newCurrentEpgData) {
                doBeforeStartPlaying()
                loadMediaPositionAndPlay(channel, newCurrentEpgData, isNeedShowNotificationDialog)
            }
        } else {
            viewState.hideSkipPrevButton()
            viewState.hideSkipNextButton()
            if (channel.isBlocked) {
                stopPlayerIfNeed()
                if (newCurrentEpgData.epg.isCurrentEpg()) {
                    checkAgeLimitAndPlay(newCurrentEpgData) {
                        onApplyUpdatePreviewDuration()
                    }
                } else {
                    viewState.hidePlayerError()
                    viewState.showLockedViews(channel)
                }
            } else {
                viewState.hidePlayerError()
                viewState.pausePlayer(PlayerView.PlaybackControlVisibilityState.INVISIBLE)
            }
        }
        // The block reason is shown on every selection, whether or not the entry can be played.
        val state = StreamManagementType.getBlockReason(channel, newCurrentEpgData.epg)
        viewState.showLimitedStreamManagement(state)
    }

    fun selectNextEpg() {
        // indexOf gives -1 for a selection not in the list, which selects the first entry. The
        // helper is told to play from the start, and the resume notification is suppressed.
        val item = epgDataList.getOrNull(epgDataList.indexOf(currentEpgData) + 1)
        if (item != null) {
            selectEpg(item, false) {
                playerPositionHelper.onEvent(PlayerPositionHelper.Event.PlayFromStart())
            }
        }
    }

    fun selectPreviousEpg() {
        // For the first entry the index becomes -1, and for a selection not in the list it becomes
        // -2; getOrNull then returns null and nothing happens.
        val item = epgDataList.getOrNull(epgDataList.indexOf(currentEpgData) - 1)
        if (item != null) {
            selectEpg(item)
        }
    }

    fun pausePlayer() {
        viewState.pausePlayer(PlayerView.PlaybackControlVisibilityState.CURRENT)
    }

    fun showSettings() {
        viewState.showSettings()
    }

    /** Closing the player settings brings the programme info back in their place. */
    fun showEpgInfoView() {
        viewState.hideSettings()
    }

    /** A paused player no longer counts as started playback. */
    fun onPlaybackPaused(playbackState: Int) {
        setPlaybackStarted(false)
    }

    /** The portrait layout holds the list of channels with their programmes of the next 5 hours. */
    fun onPortraitLayoutReady() {
        val disposable = tvInteractor.loadChannels()
            .flatMap(EpgPresenterLoadChannelsWithEpgs1(this))
            .ioToMainSingle(rxSchedulersAbs)
            .doOnSubscribe(EpgPresenterLoadChannelsWithEpgs2(this))
            .subscribe(EpgPresenterLoadChannelsWithEpgs3(this), EpgPresenterLoadChannelsWithEpgs4(this))
        unsubscribeOnDestroy(disposable)
    }

    /** Mails a snapshot of the system to support after a player error. */
    fun onSendReportLogClicked() {
        // The snapshot is given the app's version name and a date pattern string.
        val disposable = snapshotInteractor.createSystemSnapshot(configProvider.versionName, "dd.MM.yyyy HH:mm:ss")
            .ioToMainSingle(rxSchedulersAbs)
            .subscribe(EpgPresenterOnSendReportLogClicked1(this), EpgPresenterOnSendReportLogClicked2(this))
        unsubscribeOnDestroy(disposable)
    }

    /** "Continue watching": the programme of the saved position is selected and resumes there. */
    fun onEpgNotificationClosed(epg: Epg, mediaPosition: MediaPosition) {
        // Returns quietly if the programme is no longer in the list. The position restore is
        // queued through doBeforeStartPlaying, so it happens after the PIN check and before
        // playback.
        val epgData = epgDataList.find { it.epg.id == epg.id } ?: return
        selectEpg(epgData, false) {
            playerPositionHelper.onEvent(PlayerPositionHelper.Event.RestoreMediaPosition())
        }
    }

    fun onPlay() {
        val currentChannel = channel ?: return
        val currentSelectedEpg = currentEpgData ?: return
        // The channel and entry captured now are the ones handed to EpgPresenterOnPlay1 after the
        // age check.
        checkAgeLimitAndPlay(currentSelectedEpg, EpgPresenterOnPlay1(this, currentChannel, currentSelectedEpg))
    }

    fun reminderActionClicked() {
        router.authorizedNavigateOrElse(EpgPresenterReminderActionClicked1(this), EpgPresenterReminderActionClicked2(this))
    }

    fun onFavoriteIconClicked(channel: Channel) {
        router.authorizedNavigateOrElse(EpgPresenterOnFavoriteIconClicked1(this), EpgPresenterOnFavoriteIconClicked2(this, channel))
    }

    fun favoriteActionClicked(addEpgToFavorites: Boolean) {
        // A logged-out user sees the login notice before authorizedNavigateOrElse runs.
        if (!corePreferences.isLoggedIn) {
            viewState.showLoginRequiredNotification()
        }
        router.authorizedNavigateOrElse({ authorizationManager: IAuthorizationManager ->
            authorizationManager.authorizeEpgWithAction(
                currentEpgData?.epg, ActionAfterAuthorization.ADD_EPG_TO_MY_COLLECTION
            )
        }, {
            // The second branch toggles the favourite: an existing one is removed, otherwise it is
            // added. Nothing happens when the object chosen by addEpgToFavorites is null.
            val favoriteData = FavoriteData(
                if (addEpgToFavorites) ContentType.EPG else ContentType.CHANNEL,
                currentEpgData?.epg,
                channel
            )
            if ((favoriteData.contentType == ContentType.CHANNEL && favoriteData.channel != null) || (favoriteData.contentType == ContentType.EPG && favoriteData.epg != null)) {
                if (favoriteData.isFavorite()) {
                    removeFromFavorites(favoriteData)
                } else {
                    addToFavorites(favoriteData)
                }
            }
        })
    }

    /**
     * Both skip buttons need an OTT-DVR channel and a programme that is not in the future. Next is
     * also hidden on the live programme, and previous on the first list entry. Example: a DVR
     * channel with a past programme at index 0 shows only next.
     */
    private fun updatePlaybackControls(channel: ru.rt.video.app.networkdata.data.Channel, epg: Epg) {
        var showNextButton: Boolean
        val showPrevButton = channel.isOttDvr && !epg.isFutureEpg()
        showNextButton = showPrevButton
        if (epg.isCurrentEpg()) {
            showNextButton = false
        }
        val first = epgDataList.getOrNull(0)?.epg == epg
        val showPrevButton2 = showPrevButton && !first
        if (showNextButton) {
            viewState.showSkipNextButton()
        } else {
            viewState.hideSkipNextButton()
        }
        if (showPrevButton2) {
            viewState.showSkipPrevButton()
        } else {
            viewState.hideSkipPrevButton()
        }
    }

    /**
     * Falls back to the selected programme's channelId, then to 0, so a request made before either
     * is known asks for id 0.
     */
    fun resolveChannelId(): Int {
        channel?.id?.let { return it }
        return currentEpgData?.epg?.channelId ?: 0
    }

    /**
     * Marks the matching option as purchased in place, then swaps channel for a copy with
     * usageModel SERVICE. Since data-class copy keeps references, the copy shares that same option
     * list. An unknown serviceId, or no channel, changes nothing.
     */
    fun updatePurchaseOption(option: PurchaseOption) {
        val options = channel?.purchaseOptions ?: return
        val index = options.indexOfFirst { it.serviceId == option.serviceId }
        if (index >= 0) {
            options[index] = options[index].copy(isPurchased = true)
            this.channel = channel?.copy(usageModel = UsageModel.SERVICE)
        }
    }

}
