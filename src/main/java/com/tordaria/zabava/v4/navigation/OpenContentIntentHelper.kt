/*
 * Routes intents that ask to open content either to a downloaded asset's screen or to deep link
 * handling. Intents reach handleIntent directly or through openContentIntentReceiver, and
 * isOpenContentIntent filters them. An OfflineAsset extra chooses between the online media item
 * screen and the offline player, based on connectivity, and any other accepted intent goes to
 * DeepLinkHandler. The companion builds such intents and delivers them: first as a local
 * broadcast, then by starting the main activity directly for logged-in users, and otherwise
 * through the splash screen.
 */
package com.tordaria.zabava.v4.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.v4.BaseMobileApplication
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.splash.SplashActivity
import com.tordaria.zabava.v4.ui.vod.offline.view.OfflinePlayerFragment
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment
import ru.rt.video.app.common.ui.IActivityHolder
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.ext.content.copyContentTo
import ru.rt.video.app.navigation.DeepLinkHandler
import ru.rt.video.app.navigation.api.IAuthorizationManager
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import timber.log.Timber

class OpenContentIntentHelper(
    val deepLinkHandler: DeepLinkHandler,
    val router: IRouter,
    val authorizationManager: IAuthorizationManager,
    private val activityHolder: IActivityHolder,
    val pinCodeHelper: IPinCodeHelper,
    val connectivityManager: ConnectivityManager
) {

    /**
     * Forwards every broadcast it receives to handleIntent, so an intent sent by
     * deliverOpenContentIntent is handled in place while this receiver is registered with
     * LocalBroadcastManager.
     */
    val openContentIntentReceiver: BroadcastReceiver = object: BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            handleIntent(intent)
        }
    }

    /**
     * Throws a NullPointerException when activityHolder holds no activity, so getCurrentFragment
     * may only be called while an activity is held.
     */
    val activity: AppCompatActivity
        get() = activityHolder.getActivity()!!

    /**
     * Acts only on intents accepted by isOpenContentIntent. With an offline asset, an online
     * device opens the asset's media item screen unless it is already shown, in which case nothing
     * happens, and an offline device opens the offline player. Without an asset, the intent goes
     * to the deep link handler.
     */
    fun handleIntent(intent: Intent) {
        if (!isOpenContentIntent(intent)) {
            return
        }

        val offlineAsset = getOfflineAsset(intent)

        if (offlineAsset != null) {
            // A missing active network counts as offline.
            val networkInfo = connectivityManager.activeNetworkInfo
            val isOnline = networkInfo != null && networkInfo.isConnected

            if (isOnline) {
                val currentFragment = getCurrentFragment()
                val currentFragmentTag = currentFragment?.fragmentTag
                val screenKey = MediaItemFragment.getScreenKey(offlineAsset.mediaItemId)
                // True when the visible fragment is not already the media item screen for this
                // asset, so the screen is opened only in that case.
                val isCurrentScreenIsContentScreen = currentFragmentTag != screenKey

                if (isCurrentScreenIsContentScreen) {
                    router.replaceWithScreenData(
                        Screens.MEDIA_ITEM,
                        MediaItemFragment.createArguments(offlineAsset.mediaItemId)
                    )
                    return
                }
            }

            if (!isOnline) {
                val extras = OfflinePlayerFragment.createArguments(offlineAsset.id, offlineAsset.mediaItemName)
                router.replaceWithScreenData(Screens.OFFLINE_MEDIA, extras)
                return
            }

            // Reached only when the device is online and the media item screen for this asset is
            // already shown.
            return
        }

        deepLinkHandler.handleDeepLink(intent)
    }

    /**
     * Returns null when fragmentContainer is empty or holds something other than a
     * BaseMvpFragment; handleIntent then treats the current screen as different from the asset's
     * screen.
     */
    fun getCurrentFragment(): BaseMvpFragment? {
        val fragment = activity.supportFragmentManager.findFragmentById(
            R.id.fragmentContainer
        )

        return if (fragment is BaseMvpFragment) fragment else null
    }

    companion object {
        /**
         * Null when the extra is missing or holds something other than an OfflineAsset.
         */
        fun getOfflineAsset(intent: Intent): OfflineAsset? = intent.getSerializableExtra("extra_offline_asset") as? OfflineAsset

        /**
         * Uses the same action and extra key that isOpenContentIntent and getOfflineAsset read.
         */
        fun createOpenContentIntent(context: Context, offlineAsset: OfflineAsset): Intent {
            val mainActivityClass = BaseMobileApplication.getMainActivityClass()
            return Intent(context, mainActivityClass).apply {
                action = "open_content_action"
                putExtra("extra_offline_asset", offlineAsset)
            }
        }

        @Suppress("RedundantIf")
        fun isOpenContentIntent(intent: Intent): Boolean {
            val action = intent.action

            if (action == "open_content_action") {
                return true
            }

            val dataString = intent.dataString

            // A VIEW intent is accepted only when it has non-empty data that
            // DeepLinkHandler.isLocalHost recognizes; such intents carry no asset, so they end in
            // handleDeepLink.
            if (action == Intent.ACTION_VIEW && dataString?.isNotEmpty() == true && DeepLinkHandler.isLocalHost(dataString)) {
                return true
            }

            return false
        }

        fun deliverOpenContentIntent(context: Context, openContentIntent: Intent) {
            Timber.d("trying to deliver open content intent to a local receiver (in the MainActivity)")

            // sendBroadcast returns false when no registered receiver matches, which leads to the
            // activity fallbacks below.
            if (LocalBroadcastManager.getInstance(context).sendBroadcast(openContentIntent)) {
                Timber.d("intent successfully delivered to a local receiver")
                return
            }

            Timber.d("no active local receivers found")
            if (CorePreferences.requireInstance().isLoggedIn) {
                Timber.d("user is logged in, we can start right from the main activity")
                // NEW_TASK is needed because the given context may not be an activity.
                openContentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(openContentIntent)
                return
            }

            Timber.d("user is not logged in, all other attempts failed, we need to start from splash :(")
            // Logged-out users are sent to the splash screen, with openContentIntent passed on
            // through copyContentTo.
            val mainActivityIntent: Intent = Intent(context, SplashActivity::class.java).apply {
                openContentIntent.copyContentTo(this)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(mainActivityIntent)
        }
    }
}
