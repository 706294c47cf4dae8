/*
 * Resets process-wide singletons by reflection, gives the package a signature and the device an
 * ANDROID_ID, and starts the manifest's content providers. All of this happens before handing over
 * to MobileApplication.onCreate. The order matters: the app's own start-up reads and fills this
 * state, so every reset has to land before super.onCreate.
 */
package com.tordaria.zabava.v4

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.provider.Settings
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.squareup.leakcanary.internal.LeakCanaryInternals
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.networkdata.AppParams
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Robolectric starts this in place of MobileApplication (the Test prefix), once per test, in one
 * process: the process-wide start state that the real app sets once (AppParams, the default FirebaseApp, the kept
 * components, LeakCanary's watcher, Glide with the module it read the image server from, the local broadcast
 * manager with the receivers of earlier tests' screens, the process lifecycle with earlier tests' activities and
 * observers) is cleared first, so each test starts the app as a new process
 * would. An installed app is signed: the package gets a signature that is not the release one, so
 * the signature check keeps refusing purchases. A device has an ANDROID_ID; the emulated one starts
 * without. A device starts the manifest's content providers (FirebaseInitProvider) before onCreate; Robolectric doesn't.
 */
class TestMobileApplication : MobileApplication() {
    override fun onCreate() {
        // AppParams is a Kotlin object, so the object itself is the instance whose private flag is
        // cleared.
        AppParams::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(AppParams, false)
        CompatInjectionManager.getInstance().let { manager ->
            manager.javaClass.getDeclaredField("components").apply { isAccessible = true }.let { (it.get(manager) as MutableMap<*, *>).clear() }
        }
        LeakCanaryInternals.installedRefWatcher = null
        Glide::class.java.getDeclaredField("glide").apply { isAccessible = true }.set(null, null)
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).signatures = arrayOf(Signature("0102030405"))
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        FirebaseApp.clearInstancesForTest()
        ProcessLifecycleOwner.get().let { owner ->
            val field = { name: String -> ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true } }
            field("mStartedCounter").setInt(owner, 0)
            field("mResumedCounter").setInt(owner, 0)
            // Zero counters with pause and stop marked as sent match an owner with no started
            // activity. The first activity start then dispatches ON_START again.
            field("mPauseSent").setBoolean(owner, true)
            field("mStopSent").setBoolean(owner, true)
            // A new registry drops the observers that earlier tests' code added.
            field("mRegistry").set(owner, LifecycleRegistry(owner))
        }
        (Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized").apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
        // Each provider is created by class name and attached to this application. attachInfo
        // calls the provider's onCreate, as a device does before the application's.
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .forEach { (Class.forName(it.name).newInstance() as ContentProvider).attachInfo(this, it) }
        super.onCreate()
    }
}
