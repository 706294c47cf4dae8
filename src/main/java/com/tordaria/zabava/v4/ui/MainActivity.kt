/*
 * Hosts the main screen: it injects its dependencies, builds the layout and menu, and switches the
 * top area between a regular app bar, a transparent toolbar and a custom toolbar, as the fragments
 * shown in the fragment container request. The drawer layout's window insets are stored in
 * systemWindowInsets, pushed to added BaseMvpFragment instances and saved across recreation,
 * together with a sliding panel offset. Receivers for push notifications, media buttons,
 * open-content broadcasts and connectivity changes are registered in onResume and unregistered in
 * onPause, so they are only active while the screen is in the foreground. Credential results from
 * onActivityResult are forwarded to SmartLockManager subjects, and incoming intents go either to
 * the push receiver or to OpenContentIntentHelper.
 */
package com.tordaria.zabava.v4.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.CustomDrawerLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.session.MediaButtonReceiver
import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.appbar.AppBarLayout
import com.tordaria.zabava.common.moxy.IBackPressedHandler
import com.tordaria.zabava.receiver.UpdateAppHandler
import com.tordaria.zabava.smartlock.CredentialData
import com.tordaria.zabava.smartlock.SmartLockManager
import com.tordaria.zabava.utils.NetworkStatusListener
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.navigation.OpenContentIntentHelper
import com.tordaria.zabava.v4.ui.common.BaseActivity
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.menu.delegate.MenuDelegate
import com.tordaria.zabava.v4.ui.menu.delegate.OnChangeTabletMenuWidthListener
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment
import com.tordaria.zabava.v4.utils.getStatusBarHeight
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap
import javax.inject.Inject
import ru.rt.video.app.analytic.AppLifecycleObserver
import ru.rt.video.app.analytic.events.AnalyticExitTypes
import ru.rt.video.app.common.ui.IToolbarHolder
import ru.rt.video.app.common.ui.IToolbarProvider
import ru.rt.video.app.di.main.MainComponent
import ru.rt.video.app.di.main.MainModule
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.preferences.MainPreferences
import ru.rt.video.app.push.NotificationExtras
import ru.rt.video.app.push.PushNotificationReceiver
import timber.log.Timber

/**
 * Implements the Play services connection callbacks only to log them; the view methods are driven
 * by MainPresenter and by fragments through IToolbarHolder.
 */
class MainActivity : BaseActivity(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, IMainView, IToolbarHolder {

    /**
     * Used only by showTutorial to open the tutorial screen.
     */
    @Inject
    lateinit var router: IRouter

    @Inject
    lateinit var menuDelegate: MenuDelegate

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    /**
     * Every intent caught by mediaButtonReceiver is handed to this session.
     */
    @Inject
    lateinit var mediaSession: MediaSessionCompat

    @Inject
    lateinit var smartLockManager: SmartLockManager

    @Inject
    lateinit var openContentIntentHelper: OpenContentIntentHelper

    @Inject
    lateinit var networkStatusListener: NetworkStatusListener

    /**
     * Read by networkChangeReceiver on each connectivity broadcast to get the current state.
     */
    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var broadcastManager: LocalBroadcastManager

    @Inject
    lateinit var pushNotificationReceiver: PushNotificationReceiver

    @Inject
    lateinit var updateAppHandler: UpdateAppHandler

    /**
     * handleIntent reads this presenter's corePreferences and calls showTutorial through its
     * viewState.
     */
    @InjectPresenter
    lateinit var presenter: MainPresenter

    /**
     * Starts as an empty Rect, so the top inset is 0 until the drawer listener runs or onCreate
     * restores a saved value. Its top value is added to the fragment container's top padding.
     */
    var systemWindowInsets: Rect = Rect()

    /**
     * Built on first access, which is the inject call at the start of onCreate; later accesses
     * return the same component.
     */
    val mainComponent: MainComponent by lazy {
        getActivityComponent().plus(MainModule)
    }
    private val stopDisposables = CompositeDisposable()
    /**
     * Holds the version check subscription from onResume; clearing it in onPause disposes that
     * subscription when the screen leaves the foreground.
     */
    private val resumeDisposables = CompositeDisposable()
    /**
     * Resolved on first use; setToolbarBackgroundAlpha keeps its red, green and blue and only
     * replaces the alpha.
     */
    private val defaultColor: Int by lazy {
        getColorCompat(R.color.dark_jungle_green)
    }

    /**
     * Registered for ACTION_MEDIA_BUTTON in onResume and forwards each intent unchanged to
     * mediaSession.
     */
    private val mediaButtonReceiver = object : MediaButtonReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            MediaButtonReceiver.handleIntent(mediaSession, intent)
        }
    }
    /**
     * Pushes a value to networkStatusListener only when the connection state flips, not on every
     * broadcast.
     */
    private val networkChangeReceiver = object : BroadcastReceiver() {

        // Starts true, so a first broadcast while connected emits nothing, while a first broadcast
        // while disconnected emits false and stores false.
        private var wasConnected = true

        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context, intent: Intent) {
            val isConnected = with(connectivityManager) {
                // No active network counts as disconnected.
                activeNetworkInfo?.isConnected ?: false
            }
            if (wasConnected != isConnected) {
                wasConnected = isConnected
                networkStatusListener.subject.onNext(isConnected)
            }
        }
    }

    /**
     * Created on the first getView call and maps a view id to its lookup result.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * These three callbacks only log what they receive.
     */
    override fun onConnectionSuspended(cause: Int) {
        Timber.d("onConnectionSuspended $cause")
    }

    override fun onConnected(bundle: Bundle?) {
        Timber.d("onConnected $bundle")
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        Timber.d("onConnectionFailed $result")
    }

    /**
     * Shows the regular app bar, hides the transparent one and pushes the content below the bar.
     * For example, a top inset of 24 px with a 56 px action bar height gives a top padding of 80
     * px. The given id goes to menuDelegate.setToolbarIcon, and the title and subtitle are then
     * refreshed from the current fragment.
     */
    override fun setTitleResId(resId: Int?) {
        // Cast as non-null, so the layout must contain appBarLayout or this call throws.
        val appBarLayout = getView(R.id.appBarLayout) as AppBarLayout
        appBarLayout.setVisibility(View.VISIBLE)
        val appBarLayoutTransparent: AppBarLayout? = getView(R.id.appBarLayoutTransparent) as AppBarLayout?
        if (appBarLayoutTransparent != null) {
            appBarLayoutTransparent.setVisibility(View.GONE)
        }
        menuDelegate.setToolbarIcon(resId)
        val fragmentContainer = getView(R.id.fragmentContainer) as FrameLayout?
        if (fragmentContainer != null) {
            fragmentContainer.setPadding(0, systemWindowInsets.top + getResources()
                    .getDimension(R.dimen.abc_action_bar_default_height_material)
                    .toInt(), 0, 0)
        }
        updateToolbars()
    }

    /**
     * Tablets only; on phones it logs an error and returns without changing anything.
     */
    fun applyWindowInsets(applyInsets: Boolean) {
        if (!getResources().getBoolean(R.bool.isTablet)) {
            Timber.e("this method should only be called for tablets use onApplyWindowInsets callbacks on mobile!")
            return
        }

        //drawer layout may be missing, so we can not force cast it here
        val view = findViewById<View>(R.id.drawerLayout) ?: findViewById<View>(R.id.mainActivityContainer)!!
        view.setFitsSystemWindows(applyInsets)

        // On KitKat and lower only the fitsSystemWindows flag changes; above it the top padding
        // becomes the status bar height, or 0 when insets are switched off.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            val systemBarSize = if (applyInsets) getStatusBarHeight() else 0
            view.setPadding(0, systemBarSize, 0, 0)
        }
    }

    /**
     * sets custom toolbar content
     */
    fun showCustomToolbar(toolbar: Toolbar?) {
        val appBarLayoutTransparent: AppBarLayout? = getView(R.id.appBarLayoutTransparent) as AppBarLayout?
        if (appBarLayoutTransparent != null) {
            appBarLayoutTransparent.setVisibility(View.GONE)
        }
        (getView(R.id.appBarLayout) as AppBarLayout).setVisibility(View.GONE)
        (getView(R.id.fragmentContainer) as FrameLayout).setPadding(0, 0, 0, 0)
        menuDelegate.setToolbar(toolbar!!)
        updateToolbars()
    }

    /**
     * Forwards the value to menuDelegate.lockMenu and does not touch the action bar subtitle.
     */
    override fun setSubtitleResId(lockIconRes: Int?) {
        menuDelegate.lockMenu(lockIconRes)
    }

    /**
     * Alpha 0 makes the background fully transparent and 255 fully opaque; 128 gives the default
     * colour at about half opacity. Nothing happens when the layout has no toolbarTransparent.
     */
    fun setToolbarBackgroundAlpha(alpha: Int) {
        val toolbar = getView(R.id.toolbarTransparent) as Toolbar?
        if (toolbar != null) {
            toolbar.setBackgroundColor(Color.argb(
                    alpha,
                    Color.red(defaultColor),
                    Color.green(defaultColor),
                    Color.blue(defaultColor))
            )
        }
    }

    /**
     * Only direct TextView children of the toolbar get the new alpha; text views nested deeper
     * keep theirs.
     */
    fun setToolbarTextAlpha(alpha: Float) {
        val toolbar = getView(R.id.toolbarTransparent) as Toolbar?
        if (toolbar != null) {
            0.until(toolbar.childCount).map {
                toolbar.getChildAt(it)
            }.filterIsInstance<TextView>().forEach {
                it.alpha = alpha
            }
        }
    }

    /**
     * A cached non-null view is returned at once. A null result is stored too, but since only
     * non-null hits return early, an id that was missing is searched again with findViewById on
     * the next call.
     */
    override fun getView(resId: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view: View? = viewCache!![resId]
        if (view != null) return view

        view = findViewById(resId)
        viewCache!![resId] = view
        return view
    }

    /**
     * initializes transparent toolbar which displays transparently on the content it is on top of
     */
    fun showTransparentToolbar() {
        val appBarLayoutTransparent: AppBarLayout? = getView(R.id.appBarLayoutTransparent) as AppBarLayout?
        if (appBarLayoutTransparent != null) {
            appBarLayoutTransparent.setVisibility(View.VISIBLE)
        }
        // Same id as the lookup above, so this one is answered from viewCache.
        val transparentBackgroundLayout: AppBarLayout? = getView(R.id.appBarLayoutTransparent) as AppBarLayout?
        if (transparentBackgroundLayout != null) {
            transparentBackgroundLayout.background?.alpha = 0
        }
        (getView(R.id.appBarLayout) as AppBarLayout).setVisibility(View.GONE)
        menuDelegate.setToolbar(getView(R.id.toolbarTransparent) as Toolbar)
        (getView(R.id.fragmentContainer) as FrameLayout).setPadding(0, systemWindowInsets.top, 0, 0)
        updateToolbars()
    }

    /**
     * Call after the toolbar changes so the new action bar shows the current fragment's title and
     * subtitle.
     */
    fun updateToolbars() {
        updateActionBarTitle()
        updateActionBarView()
    }

    fun updateActionBarTitle() {
        val ab = supportActionBar
        if (ab != null) {
            // With no provider fragment the title is set to null.
            val provider = findToolbarProvider()
            ab.title = provider?.getTitle()
        }
    }

    private fun updateActionBarView() {
        val ab = supportActionBar
        if (ab != null) {
            val provider = findToolbarProvider()
            ab.subtitle = provider?.getSubtitle()
        }
    }

    /**
     * Returns null when the fragment in the container does not implement IToolbarProvider.
     */
    private fun findToolbarProvider(): IToolbarProvider? {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        return currentFragment as? IToolbarProvider
    }

    /**
     * Any result other than RESULT_OK emits false on successSubject whatever the request code,
     * including codes 6 and 7.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val smartLock = smartLockManager
        if (resultCode != Activity.RESULT_OK) {
            Timber.d("onActivityResult: resultCode: $resultCode, requestCode: $requestCode")
            smartLock.successSubject.onNext(false)
            return
        }

        when (requestCode) {
            // credential request
            5 ->
                when {
                    data != null -> {
                        // Code 5 with data emits the credential before true on successSubject, so
                        // credential subscribers get the data before the success signal; without a
                        // credential only false is emitted.
                        val credential = data
                                .getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                        when (credential) {
                            null -> smartLock.successSubject.onNext(false)
                            else -> {
                                smartLock.credentialSubject.onNext(CredentialData(credential.id, credential.password, credential.accountType))
                                smartLock.successSubject.onNext(true)
                            }
                        }

                    }
                    else -> smartLock.successSubject.onNext(false)
                }

            6 ->
                //credential has been saved
                Timber.d("Credential saved")
            // credential id request
            7 -> {
                // Code 7 emits the credential id only when one is present; otherwise no subject is
                // notified.
                val credential = data?.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                if (credential != null) {
                    smartLock.stringSubject.onNext(credential.id)
                }
            }
        }
    }

    /**
     * Order matters: an open menu is closed first, then the current fragment may consume the
     * press, and only then the default back action runs.
     */
    override fun onBackPressed() {
        if (menuDelegate.closeIfOpen()) return
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (currentFragment is IBackPressedHandler && currentFragment.onBackPressed()) return
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        menuDelegate.onConfigurationChanged(newConfig)
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and restoring the insets happen before super.onCreate, so these fields are
        // already set while the base class runs its onCreate.
        mainComponent.inject(this)
        systemWindowInsets = savedInstanceState?.getParcelable(SYSTEM_WINDOW_INSETS) ?: Rect()
        super.onCreate(savedInstanceState)
        // Disable auto-rotate for all mobile devices except from tablet
        if (savedInstanceState == null && !(getResources().getBoolean(R.bool.isTablet))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        setContentView(R.layout.main_activity)
        // Registered on the process lifecycle, so it follows the whole app going to the foreground
        // and the background; onPause removes it once the activity is finishing.
        val appLifecycleObserver: LifecycleObserver = appLifecycleObserver
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

        menuDelegate.setupDefaultToolbar()

        // Slide updates from the menu are passed to the menu fragment's onSlide when that fragment
        // implements the listener.
        if (supportFragmentManager.findFragmentById(R.id.menuFragment) is OnChangeTabletMenuWidthListener) {
            val listener = supportFragmentManager.findFragmentById(R.id.menuFragment) as OnChangeTabletMenuWidthListener
            menuDelegate.setMenuWidthListener(listener::onSlide)
        }
        // -1 means no saved offset
        val offset = savedInstanceState?.getFloat(EXTRA_SLIDING_PANEL_OFFSET, -1.0f)
        // onSaveInstanceState writes only 0.0 or 1.0, so a restored instance always replays an
        // offset; -1 appears only when the key is missing.
        if (offset != null && offset != -1.0f) {
            menuDelegate.notifySlide(offset)
        }

        // The insets listener needs KitKat Watch; on older devices systemWindowInsets keeps its
        // restored or empty value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            val drawerLayout = getView(R.id.drawerLayout) as CustomDrawerLayout?
            if (drawerLayout != null) {
                drawerLayout.setOnApplyWindowInsetsListener(object : View.OnApplyWindowInsetsListener {
                    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
                        (getView(R.id.appBarLayout) as AppBarLayout).setPaddingRelative(0, insets.getSystemWindowInsetTop(), 0, 0)
                        val transparentLayout = getView(R.id.appBarLayoutTransparent) as AppBarLayout?
                        if (transparentLayout != null) {
                            transparentLayout.setPaddingRelative(0, insets.getSystemWindowInsetTop(), 0, 0)
                        }

                        // Stored for the container padding used by the toolbar methods and for
                        // saving in onSaveInstanceState.
                        systemWindowInsets = Rect(insets.getSystemWindowInsetLeft(),
                                insets.getSystemWindowInsetTop(),
                                insets.getSystemWindowInsetRight(),
                                insets.getSystemWindowInsetBottom())

                        for (fragment in supportFragmentManager.fragments) {
                            // Only added BaseMvpFragment instances get the new insets.
                            // Other fragments keep whatever they had.
                            if (fragment.isAdded && fragment is BaseMvpFragment) {
                                fragment.applyWindowInsets(systemWindowInsets)
                            }
                        }

                        // Returns the insets with their system window values consumed, so they are
                        // not passed on further as system window insets.
                        return insets.consumeSystemWindowInsets()
                    }
                })
            }
        }
    }

    /**
     * Uses the same split between push and open-content intents as handleIntent, but without the
     * offline asset and plain launch branches.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (NotificationExtras.isProcessNotificationAction(intent)) {
            pushNotificationReceiver.onReceive(this, intent)
        } else {
            openContentIntentHelper.handleIntent(intent)
        }
    }

    /**
     * All unregister calls share one try block, so an IllegalArgumentException from one of them is
     * logged and the calls after it are skipped.
     */
    override fun onPause() {
        resumeDisposables.clear()
        try {
            broadcastManager.unregisterReceiver(pushNotificationReceiver)
            unregisterReceiver(mediaButtonReceiver)
            LocalBroadcastManager.getInstance(openContentIntentHelper.activity)
                    .unregisterReceiver(openContentIntentHelper.openContentIntentReceiver)
            unregisterReceiver(networkChangeReceiver)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }

        openContentIntentHelper.deepLinkHandler.disposables.clear()
        // On finishing, the app closed analytics event is sent and the observer added in onCreate
        // is removed.
        if (isFinishing()) {
            Timber.d("Lifecycle: FINISHING!")
            appLifecycleObserver.analyticManager.sendAppClosedEvent(AnalyticExitTypes.CLOSED)
            ProcessLifecycleOwner.get().lifecycle.removeObserver(appLifecycleObserver)
        }
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        menuDelegate.syncToggleState()
    }

    /**
     * Mirrors onPause; the action strings must match the ones the senders broadcast, or those
     * receivers never fire.
     */
    override fun onResume() {
        super.onResume()
        broadcastManager.registerReceiver(pushNotificationReceiver, IntentFilter("action_process_notification"))
        registerReceiver(mediaButtonReceiver, IntentFilter(Intent.ACTION_MEDIA_BUTTON))
        LocalBroadcastManager.getInstance(openContentIntentHelper.activity)
                .registerReceiver(openContentIntentHelper.openContentIntentReceiver, IntentFilter("open_content_action"))
        registerReceiver(networkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // The version check subscription lives until onPause clears resumeDisposables.
        resumeDisposables.add(updateAppHandler.checkAppVersion())
    }

    override fun onSaveInstanceState(outState: Bundle) {

        //keep the sliding panel state and window insets across recreation
        val slidePanelOffset = if (menuDelegate.isSlideable()) 0.0f else 1.0f
        outState.putFloat(EXTRA_SLIDING_PANEL_OFFSET, slidePanelOffset)
        outState.putParcelable(SYSTEM_WINDOW_INSETS, systemWindowInsets)

        super.onSaveInstanceState(outState)
    }

    /**
     * Disposes whatever stopDisposables holds each time the activity stops.
     */
    override fun onStop() {
        stopDisposables.clear()
        super.onStop()
    }

    /**
     * Called through the presenter's viewState from handleIntent.
     */
    override fun showTutorial() {
        router.navigateToScreen(Screens.TUTORIAL)
    }

    /**
     * Push intents take priority and end processing here. For an offline asset: if online and the
     * current fragment is not already showing that media item, the item is authorized by id; if
     * offline, the offline asset itself is authorized; if online and that item is already shown,
     * nothing is done.
     */
    override fun handleIntent() {
        // process push notification
        if (NotificationExtras.isProcessNotificationAction(intent)) {
            pushNotificationReceiver.onReceive(this, intent)
            return
        }

        val intent = getIntent()
        // open content passed in the intent
        if (OpenContentIntentHelper.isOpenContentIntent(intent)) {

            // проверяем, пытаемся ли показать офлайн-актив в онлайне
            val asset = OpenContentIntentHelper.getOfflineAsset(intent)
            if (asset != null) {
                val isOnline = openContentIntentHelper.connectivityManager.activeNetworkInfo?.isConnected ?: false
                val currentFragment = openContentIntentHelper.getCurrentFragment()
                if (isOnline && currentFragment?.fragmentTag != MediaItemFragment.getScreenKey(asset.mediaItemId)) {
                    openContentIntentHelper.authorizationManager.checkAuthorization()
                    openContentIntentHelper.authorizationManager.authorizeMediaItemById(asset.mediaItemId)
                    openContentIntentHelper.authorizationManager.initialize(openContentIntentHelper.router, openContentIntentHelper.pinCodeHelper)
                } else if (!isOnline) {
                    openContentIntentHelper.authorizationManager.checkAuthorization()
                    openContentIntentHelper.authorizationManager.authorizeOfflineAsset(asset)
                    openContentIntentHelper.authorizationManager.initialize(openContentIntentHelper.router, openContentIntentHelper.pinCodeHelper)
                }

            } else {
                // Open-content intents without an offline asset go to the deep link handler.
                openContentIntentHelper.deepLinkHandler.handleDeepLink(intent)
            }
        } else { // simply launch app
            // Plain launch: the bitrate preference is set only when the rating counter equals 1,
            // and the tutorial is shown once because its flag is cleared right after showing it.
            val corePreferences = presenter.corePreferences
            if (corePreferences.getRatingCounter() == 1) {
                MainPreferences.tvBitrate.value = "mobile_high"
            }
            if (corePreferences.needToShowTutorialPref.value) {
                presenter.viewState.showTutorial()
                presenter.corePreferences.needToShowTutorialPref.value = false
            }
        }
    }

    companion object {

        @JvmField
        var selectedChannel: Channel? = null

        @JvmField
        var allChannels: List<Channel>? = null

        @JvmField
        var currentMrf: String = "mos"

        /**
         * Bundle keys written by onSaveInstanceState and read back in onCreate.
         */
        private const val EXTRA_SLIDING_PANEL_OFFSET = "SLIDING_PANEL_OFFSET"
        private const val SYSTEM_WINDOW_INSETS = "SYSTEM_WINDOW_INSETS"
    }
}
