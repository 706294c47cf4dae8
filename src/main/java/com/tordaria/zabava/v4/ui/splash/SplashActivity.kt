/*
 * Runs the splash screen. It builds its dependency graph lazily, injects itself, starts billing,
 * and runs an app-version check while the activity is visible. getActivityComponent creates the
 * activity-level component once, and splashComponent is derived from it. onCreate injects the
 * fields through splashComponent before it uses billingManager, so injection must come before any
 * use of the @Inject fields. The version-check subscription is added to compositeDisposable in
 * onStart and cleared in onStop, so it only lives while the activity is started.
 */
package com.tordaria.zabava.v4.ui.splash

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.tordaria.zabava.receiver.UpdateAppHandler
import com.tordaria.zabava.v4.BaseMobileApplication
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.IHasActivityComponent
import com.tordaria.zabava.v4.ui.splash.view.SplashErrorFragment
import com.tordaria.zabava.v4.utils.MobileObfuscatedKey
import io.reactivex.disposables.CompositeDisposable
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.billing.api.IBillingManager
import ru.rt.video.app.di.activity.ActivityComponent
import ru.rt.video.app.di.activity.ActivityModule
import ru.rt.video.app.di.splash.SplashComponent
import ru.rt.video.app.di.splash.SplashModule
import ru.rt.video.app.feature.payment.api.di.IPaymentsProvider
import ru.rt.video.app.feature.payment.api.di.PaymentsDependency
import ru.rt.video.app.feature.payment.di.DaggerPaymentsComponent
import ru.rt.video.app.feature.payment.di.PaymentsModule
import javax.inject.Inject

class SplashActivity : AppCompatActivity(), IHasActivityComponent {

    @Inject
    lateinit var billingManager: IBillingManager

    @Inject
    lateinit var updateAppHandler: UpdateAppHandler

    /**
     * These caches hold the components for this activity instance, so repeated calls return the
     * same graph. They are built on the first request, not in onCreate.
     */
    private var activityComponentCache: ActivityComponent? = null
    private var splashComponentCache: SplashComponent? = null

    /**
     * Builds the activity component on the first call from the application's appComponent, wiring
     * in a payments component. Its dependency is looked up through CompatInjectionManager, and its
     * fragments are placed into R.id.fragmentContainer. Later calls reuse the cache. The cast
     * requires the application to be a BaseMobileApplication, or a ClassCastException is thrown.
     */
    override fun getActivityComponent(): ActivityComponent {
        if (activityComponentCache == null) {
            activityComponentCache = (application as BaseMobileApplication).appComponent
                .createActivityComponent(ActivityModule(
                    this,
                    (application as BaseMobileApplication).navigationFactory,
                    DaggerPaymentsComponent.builder()
                        .paymentsDependency(CompatInjectionManager.getInstance().findComponent<PaymentsDependency>())
                        .paymentsModule(PaymentsModule(this, R.id.fragmentContainer))
                        .build() as IPaymentsProvider
                ))
        }
        return activityComponentCache!!
    }

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phones are locked to portrait. Tablets, identified by the isTablet resource, keep
        // whatever orientation the system gives them.
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        setContentView(R.layout.splash_activity)
        // Must run before billingManager is touched; reading the lateinit field earlier throws
        // UninitializedPropertyAccessException.
        splashComponent.inject(this)
        billingManager.initialize(this, MobileObfuscatedKey)
    }

    override fun onBackPressed() {
        // While the error fragment is attached under its class name, back closes the activity
        // instead of using the default back handling.
        if (supportFragmentManager.findFragmentByTag(SplashErrorFragment::class.java.name) != null) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Derived from the activity component on first access and then cached. Reading it builds the
     * activity component too if that does not exist yet.
     */
    val splashComponent: SplashComponent
        get() {
            if (splashComponentCache == null) {
                splashComponentCache = getActivityComponent().plus(SplashModule)
            }
            return splashComponentCache!!
        }

    override fun onDestroy() {
        billingManager.connect(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Each start adds a fresh version check. onStop clears it, so checks do not pile up across
        // repeated start and stop cycles.
        compositeDisposable.add(updateAppHandler.checkAppVersion())
    }

    override fun onStop() {
        compositeDisposable.clear()
        super.onStop()
    }
}
