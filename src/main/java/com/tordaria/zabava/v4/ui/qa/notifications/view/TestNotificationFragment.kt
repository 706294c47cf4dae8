/*
 * Shows a list of programme entries in a recycler and relays reminder updates to the presenter.
 * Injection happens in onCreate, the list and event subscription are set up in onViewCreated, and
 * the presenter pushes data and messages back through the view interface.
 */
package com.tordaria.zabava.v4.ui.qa.notifications.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.qa.notifications.TestNotificationAdapter
import com.tordaria.zabava.v4.ui.qa.notifications.presenter.TestNotificationPresenter
import com.tordaria.zabava.v4.utils.initForUiItemsAdapter

import es.dmoral.toasty.Toasty

import javax.inject.Inject

import kotlinx.android.synthetic.main.test_notification_fragment.*

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.reminders.RemindersModule
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgFromHistory
import ru.rt.video.app.recycler.uiitem.EpgItem

class TestNotificationFragment : BaseMvpFragment(), TestNotificationView {

    @Inject
    @InjectPresenter
    lateinit var presenter: TestNotificationPresenter

    @Inject
    lateinit var notificationAdapter: TestNotificationAdapter

    @Inject
    lateinit var uiCalculator: UiCalculator

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    override fun onDestroy() {
        // Clears the handler's own subscriptions before the base teardown; the event subscription
        // made in onViewCreated is instead handed to unsubscribeOnDestroyView.
        uiEventsHandler.clearDisposables()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.test_notification_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the injected adapter using the calculator's row layout; this must run after
        // inflation, since notificationsRecyclerView comes from the inflated layout.
        notificationsRecyclerView.initForUiItemsAdapter(notificationAdapter, uiCalculator.rowLayout)
        // Only events whose data is an EpgFromHistory reach the presenter; the cast is unchecked,
        // so the filter above it is what keeps it from failing, and each event passes its inner
        // epg to updateReminder.
        uiEventsHandler.getAllEvents()
                .filter { it.data is EpgFromHistory }
                .map { it as UiEventsHandler.UiEventData<EpgFromHistory> }
                .subscribe {
                    presenter.updateReminder(it.data.epg)
                }.unsubscribeOnDestroyView()
    }

    override fun showLoadedData(items: List<Epg>) {
        // Each Epg becomes one EpgItem in the same order, and the adapter's contents are replaced
        // as a whole, so an empty list clears it.
        notificationAdapter.replaceItems(items.map { EpgItem(it) }.toList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields, the presenter among them,
        // are set before the base class's creation step runs.
        baseActivity.getActivityComponent()
                .plus(RemindersModule)
                .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun showMessage(message: String) {
        // requireContext throws if the fragment is not attached when this is called.
        Toasty.warning(requireContext(), message).show()
    }

    override fun showErrorMessage(message: String) {
        Toasty.error(requireContext(), message).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
