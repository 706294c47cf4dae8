/*
 * Prepares the application process before any screen runs. onCreate first builds a chain of
 * dependency components with CompatInjectionManager through buildDagger, then cleans player
 * directories, sets up RxJava, logging, crash reporting, attribution tracking and VmxService.
 * Components are registered as IHasComponent factories, and many factories call findComponent for
 * components bound earlier, so binding order carries the dependency graph. The lateinit fields are
 * read during onCreate right after buildDagger, so they must be assigned by then, or Kotlin throws
 * UninitializedPropertyAccessException. Subclasses provide appComponent and decide where logs go
 * through initializeLogger.
 */
package com.tordaria.zabava

import android.os.Looper
import androidx.multidex.MultiDexApplication
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.firebase.perf.FirebasePerformance
import com.quadenex.viewrightplayer2.hls.source.vmx.service.VmxService
import com.tordaria.zabava.dagger.v2.CoreAppComponent
import com.tordaria.zabava.dagger.v2.aggregators.DaggerAnalyticDependenciesAggregator
import com.tordaria.zabava.dagger.v2.aggregators.DaggerDomainDependenciesAggregator
import com.tordaria.zabava.dagger.v2.aggregators.reminders.RemindersProviderProxy
import com.tordaria.zabava.dagger.v2.application.AndroidModule
import com.tordaria.zabava.dagger.v2.application.DaggerAndroidComponent
import com.tordaria.zabava.dagger.v2.application.DaggerUtilitiesComponent
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import com.tordaria.zabava.dagger.v2.ICoreComponentProvider
import com.tordaria.zabava.log.TimberLogger
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.fabric.FabricInitializer
import com.squareup.leakcanary.LeakCanary
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.analytic.di.DaggerAnalyticsComponent
import ru.rt.video.app.analytic.di.IAnalyticsDependencies
import ru.rt.video.app.analytic.di.IAnalyticsProvider
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.push.api.di.IPushProvider
import ru.rt.video.app.utils.FileUtils
import ru.rt.video.app.utils.IAppSignatureInspector
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.di.IUtilsProvider
import ru.rt.video.app.utils.log.LogApiManager
import timber.log.Timber

/**
 * Abstract, so every concrete application must supply appComponent and initializeLogger. Extending
 * MultiDexApplication lets the app's code span more than one dex file.
 */
abstract class CoreApplication : MultiDexApplication() {
    /**
     * None of these fields is assigned in this class. onCreate reads fileUtils, fabricInitializer,
     * configProvider and logApiManager, so each must be set before it is used.
     */
    lateinit var fabricInitializer: FabricInitializer
    lateinit var logApiManager: LogApiManager
    lateinit var corePreferences: CorePreferences
    lateinit var fileUtils: FileUtils
    lateinit var appSignatureInspector: IAppSignatureInspector
    lateinit var configProvider: IConfigProvider

    /**
     * Left to subclasses; nothing in this class reads it.
     */
    abstract val appComponent: CoreAppComponent

    /**
     * Order matters: any factory that calls findComponent needs the type it asks for to be
     * resolvable from bindings made before it. For example, the analytics component needs
     * IAnalyticsDependencies, and the domain aggregator needs the analytics provider. An override
     * that adds components should call this first.
     */
    protected open fun buildDagger() {
        CompatInjectionManager.getInstance().bindComponent(object : IHasComponent<Any> {
            // Building happens inside getComponent, so the graph is only constructed when the
            // manager asks for it. AndroidModule receives the application itself.
            override fun getComponent(): Any = DaggerAndroidComponent.builder()
                    .setModule(AndroidModule(this@CoreApplication))
                    .build()
        })
        CompatInjectionManager.getInstance().bindComponent(object : IHasComponent<Any> {
            // Needs the Android component bound just above. The lookup key is a
            // CoreApplicationBuildDagger2FindComponent1 instance, and the result is cast to
            // IAndroidComponent, so a wrong type fails with ClassCastException.
            override fun getComponent(): Any = DaggerUtilitiesComponent.builder()
                    .setComponent(CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger2FindComponent1()) as IAndroidComponent)
                    .build()
        })
        CompatInjectionManager.getInstance().bindComponent(CoreApplicationBuildDagger3())
        CompatInjectionManager.getInstance().bindComponent(CoreApplicationBuildDagger4())
        CompatInjectionManager.getInstance().bindComponent(CoreApplicationBuildDagger5())
        CompatInjectionManager.getInstance().bindComponent(CoreApplicationBuildDagger6())
        CompatInjectionManager.getInstance().bindComponent(CoreApplicationBuildDagger7())
        CompatInjectionManager.getInstance().bindComponent(CoreApplicationBuildDagger8())
        CompatInjectionManager.getInstance().bindComponent(CoreApplicationBuildDagger9())
        CompatInjectionManager.getInstance().bindComponent(object : IHasComponent<Any> {
            // Collects five providers by type. Each one must already be resolvable from the
            // bindings above when this factory is first asked for its component.
            override fun getComponent(): Any = DaggerAnalyticDependenciesAggregator.builder()
                    .setAndroidComponent(CompatInjectionManager.getInstance().findComponent<IAndroidComponent>())
                    .setCoreComponentProvider(CompatInjectionManager.getInstance().findComponent<ICoreComponentProvider>())
                    .setNetworkProvider(CompatInjectionManager.getInstance().findComponent<INetworkProvider>())
                    .setUtilitiesProvider(CompatInjectionManager.getInstance().findComponent<IUtilitiesProvider>())
                    .setUtilsProvider(CompatInjectionManager.getInstance().findComponent<IUtilsProvider>())
                    .build()
        })
        CompatInjectionManager.getInstance().bindComponent(object : IHasComponent<Any> {
            // Resolves IAnalyticsDependencies when it is built, so a provider of that type must be
            // bound before this factory runs.
            override fun getComponent(): Any = DaggerAnalyticsComponent.builder()
                    .dependencies(CompatInjectionManager.getInstance().findComponent<IAnalyticsDependencies>())
                    .build()
        })
        CompatInjectionManager.getInstance().bindComponent(object : IHasComponent<Any> {
            // Also pulls in the billing feature and the analytics provider, which is why it is
            // bound after the analytics factories.
            override fun getComponent(): Any = DaggerDomainDependenciesAggregator.builder()
                    .setAndroidComponent(CompatInjectionManager.getInstance().findComponent<IAndroidComponent>())
                    .setNetworkProvider(CompatInjectionManager.getInstance().findComponent<INetworkProvider>())
                    .setUtilitiesProvider(CompatInjectionManager.getInstance().findComponent<IUtilitiesProvider>())
                    .setUtilsProvider(CompatInjectionManager.getInstance().findComponent<IUtilsProvider>())
                    .setBillingFeatureProvider(CompatInjectionManager.getInstance().findComponent<IBillingFeatureProvider>())
                    .setAnalyticsProvider(CompatInjectionManager.getInstance().findComponent<IAnalyticsProvider>())
                    .build()
        })
        CompatInjectionManager.getInstance().bindComponent(DomainComponentProvider())
        // One RemindersProviderProxy instance is handed to the reminders dependencies and later
        // gets its pushProvider, once the push component (which needs reminders) is registered.
        RemindersProviderProxy().let {
            CompatInjectionManager.getInstance().bindComponent(RemindersDependenciesProvider(it))
            CompatInjectionManager.getInstance().bindComponent(RemindersComponentProvider())
            CompatInjectionManager.getInstance().bindComponent(ProfileAggregatorProvider())
            CompatInjectionManager.getInstance().bindComponent(ProfileComponentProvider())
            CompatInjectionManager.getInstance().bindComponent(PinCodeAggregatorProvider())
            CompatInjectionManager.getInstance().bindComponent(PinCodeComponentProvider())
            CompatInjectionManager.getInstance().bindComponent(CoreApplicationBuildDagger20())
            CompatInjectionManager.getInstance().bindComponent(CoreApplicationBuildDagger21())
            // This runs last in the block, after the push-related bindings. The proxy object
            // already passed to RemindersDependenciesProvider is the one that receives the value,
            // so anything holding that reference sees it without rebinding.
            it.pushProvider = CompatInjectionManager.getInstance().findComponent<IPushProvider>()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // init Leak canary
        // @formatter:off
        LeakCanary.isInAnalyzerProcess(this)
        LeakCanary.install(this)
        // @formatter:on

        CorePreferences.initialize(this)

        // Must come before buildDagger, because every bindComponent and findComponent call goes
        // through this same singleton.
        CompatInjectionManager.getInstance().init(this)
        buildDagger()

        fileUtils.apply {
            // The path is plain concatenation with no separator. If rootDirectory were "/root/"
            // and the name "dir", the result is "/root/dir"; without a trailing slash on the root,
            // the two would run together.
            val buildString = StringBuilder()
            buildString.append(rootDirectory)
            buildString.append(FileUtils.getVmxDirName())
            val vmxLogsDirectory = File(buildString.toString())
            // Passes ".log" as a second argument, unlike the two clean calls below, which pass
            // only a directory.
            clean(vmxLogsDirectory, ".log")
        }

        fileUtils.apply {
            // Both Quadenex locations are joined to rootDirectory the same way as above, also
            // without a separator.
            clean(File("$rootDirectory${FileUtils.getQuadenexDirName()}"))
            clean(File("$rootDirectory${FileUtils.getQuadenexPath()}"))
        }

        // The handler only takes effect if it is set before AndroidSchedulers.mainThread() is
        // first initialised. The true flag makes the scheduler post asynchronous messages, which
        // sync barriers on the main looper do not hold back.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper(), true) }

        Timber.d("logs root directory ${fileUtils.rootDirectory}")
        initializeLogger(fileUtils.rootDirectory)

        // The callback only logs, so nothing else in onCreate depends on when it fires.
        fabricInitializer.initialize(object : FabricInitializer.IFabricInitializationCallbacks {
            override fun onInitialized() {
                Timber.d("Fabric initialized")
            }
        })

        // Planted after the earlier Timber.d calls, so those messages reach only trees planted
        // before this point, such as any added by initializeLogger.
        Timber.plant(Timber.DebugTree())

        Timber.d("Init AppsFlyer")
        // All four conversion callbacks are empty, so attribution data and failures are received
        // and then dropped.
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_key), object : AppsFlyerConversionListener {
            override fun onInstallConversionDataLoaded(conversionData: Map<String, String>?) {
            }

            override fun onInstallConversionFailure(errorMessage: String?) {
            }

            override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
            }

            override fun onAttributionFailure(errorMessage: String?) {
            }
        })
        AppsFlyerLib.getInstance().startTracking(this)
        // setup comes first, so boot runs on the service configured with this context and the
        // Timber-backed logger.
        VmxService.setup(this, TimberLogger())
        // Follows setup, as the comment above requires.
        VmxService.boot()

        // Performance collection is turned off only when configProvider reports a debug build;
        // otherwise the Firebase default stays in place.
        if (configProvider.isDebug) {
            FirebasePerformance.getInstance().setPerformanceCollectionEnabled(false)
        }

        val appsFlyerLib = AppsFlyerLib.getInstance()
        // Registers uninstall tracking with the sender string resource before the tracking call
        // that follows.
        appsFlyerLib.enableUninstallTracking(getString(R.string.appsflyer_sender))
        appsFlyerLib.startTracking(this)

        // Sends errors that RxJava cannot deliver to a subscriber to Timber instead of RxJava's
        // default, which hands them to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler { Timber.e(it) }

        // Runs after loggers and tracking are set up, as the final step of startup.
        logApiManager.clear()
    }

    /**
     * path is fileUtils.rootDirectory, the same root used for the VMX and Quadenex directories.
     */
    abstract fun initializeLogger(path: String)

    override fun onLowMemory() {
        super.onLowMemory()
        Timber.e("onLowMemory")
    }

    /**
     * level is the ComponentCallbacks2 trim level the system passes, for example
     * TRIM_MEMORY_UI_HIDDEN. Both memory callbacks only log at error level and free nothing
     * themselves.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Timber.e("onTrimMemory: level = $level")
    }
}
