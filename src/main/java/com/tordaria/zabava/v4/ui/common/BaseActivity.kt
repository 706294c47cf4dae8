/*
 * Base activity that builds its own dependency graph, wires injected navigation and billing into
 * the activity lifecycle, and caches view lookups. onCreate must run getActivityComponent and
 * inject before any injected field is touched, because lateinit fields read earlier throw.
 * Navigation is attached from onResumeFragments until onPause, and the router's authorized-flow
 * flag follows the same window. Billing is initialized in onCreate and reconnected on new intents.
 * The payments component bound along with the graph is released in onDestroy.
 */
package com.tordaria.zabava.v4.ui.common

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.arellomobile.mvp.MvpAppCompatActivity
import com.tordaria.zabava.utils.CustomLocalContextWrapper
import com.tordaria.zabava.v4.BaseMobileApplication
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.IHasActivityComponent
import com.tordaria.zabava.v4.ui.menu.MenuManager
import com.tordaria.zabava.v4.utils.MobileObfuscatedKey
import javax.inject.Inject
import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.customlifecycle.StoredComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.billing.api.IBillingManager
import ru.rt.video.app.di.activity.ActivityComponent
import ru.rt.video.app.di.activity.ActivityModule
import ru.rt.video.app.feature.payment.api.di.IPaymentsProvider
import ru.rt.video.app.feature.payment.api.di.PaymentsDependency
import ru.rt.video.app.feature.payment.di.DaggerPaymentsComponent
import ru.rt.video.app.feature.payment.di.PaymentsComponent
import ru.rt.video.app.feature.payment.di.PaymentsModule
import ru.rt.video.app.navigation.NavigatorAbs
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor
import ru.terrakok.cicerone.NavigatorHolder

/**
 * Класс,содержащий базовую реализацию Activity мобильного приложения, которая
 * включает в себя работу с компонентом активити, с платежным компонентом, с кэшем представления,
 * добавление установки контекста базы, обработку жизненных событий Activity (onResumeFragments, onCreate,
 * onDestroy, onNewIntent, onPause), а также работу с навигацией и управлением меню.
 */
abstract class BaseActivity : MvpAppCompatActivity(), IHasActivityComponent {
    @Inject
    lateinit var billingManager: IBillingManager

    /**
     * Built once by getActivityComponent and reused for the activity's life.
     */
    private var activityComponent: ActivityComponent? = null
    /**
     * Bound on the first getActivityComponent call and released in onDestroy.
     */
    private var paymentsComponent: StoredComponent<PaymentsComponent>? = null
    /**
     * Created on the first getView call; maps view ids to the views found for them.
     */
    private var viewCache: HashMap<Int, View?>? = null

    @Inject
    lateinit var navigatorHolder: NavigatorHolder
    @Inject
    lateinit var navigator: NavigatorAbs
    @Inject
    lateinit var baseRouter: IRouter
    @Inject
    lateinit var menuManager: MenuManager
    @Inject
    lateinit var paymentsFlowInteractor: IPaymentsFlowInteractor

    /**
     * On the first call, binds a stored payments component whose factory builds it with this
     * activity and the fragment container id. It then extends the application graph with an
     * ActivityModule, and later calls return the cached graph. The application must be a
     * BaseMobileApplication, otherwise the casts throw.
     */
    override fun getActivityComponent(): ActivityComponent {
        if (activityComponent == null) {
            paymentsComponent = CompatInjectionManager.getInstance().bindStoredComponent(object : IHasComponent<PaymentsComponent> {
                override fun getComponent(): PaymentsComponent {
                    return DaggerPaymentsComponent.builder()
                            .paymentsDependency(CompatInjectionManager.getInstance().findComponent<PaymentsDependency>())
                            .paymentsModule(PaymentsModule(this@BaseActivity, R.id.fragmentContainer))
                            .build()
                }
            })
            var activity = this
            val navigationFactory = (application as BaseMobileApplication).navigationFactory
            val paymentsProvider = CompatInjectionManager.getInstance().findComponent<IPaymentsProvider>()
            val module = ActivityModule(activity = activity,
                    navigationFactory = navigationFactory,
                    paymentsProvider = paymentsProvider)
            // This extends the appComponent graph of the application with the activity module.
            activityComponent = (application as BaseMobileApplication).appComponent.createActivityComponent(module)
        }
        return activityComponent ?: throw AssertionError("Set to null by someone")
    }

    override fun attachBaseContext(newBase: Context) {
        // Контекст всегда оборачивается с русской локалью
        super.attachBaseContext(CustomLocalContextWrapper(newBase, "ru"))
    }

    open fun getView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // An id whose findViewById result is null is stored as null, which reads back as a miss,
        // so such ids are looked up again on every call.
        var view = viewCache!!.get(resId)
        if (view == null) {
            view = this.findViewById(resId)
            viewCache!!.put(resId, view)
        }
        return view
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Cicerone buffers router commands while no navigator is set; attaching the navigator here
        // replays them once fragments are resumed.
        navigatorHolder.setNavigator(navigator)
        baseRouter.setAuthorizedFlow(true)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate, so nothing in the base onCreate may use the
        // injected fields.
        getActivityComponent().injectBaseActivity(this)
        billingManager.initialize(this, MobileObfuscatedKey)
        // Only API levels above KITKAT, that is 20 and later, get the translucent status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun onDestroy() {
        billingManager.connect(this)
        // Releases the stored payments component bound in getActivityComponent before the activity
        // is torn down.
        paymentsComponent?.release()
        super.onDestroy()
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        billingManager.reconnect(this, MobileObfuscatedKey)
    }

    override fun onPause() {
        // Detaching the navigator makes router commands buffer until the next onResumeFragments.
        navigatorHolder.removeNavigator()
        baseRouter.setAuthorizedFlow(false)
        super.onPause()
    }
}
