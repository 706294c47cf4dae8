/*
 * Lists log records, newest on top, and lets the user open one, clear them all or email them. A
 * factory method stores the log mode in the arguments, and onCreate copies it into the presenter,
 * which picks the matching log manager. The presenter pushes the stored records and then each new
 * one through showApiLogs and addApiLog. The adapter's list is also the source for the email text.
 */
package com.tordaria.zabava.v4.ui.qa.apilogs.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.qa.apilogs.adapter.ApiLogsAdapter
import com.tordaria.zabava.v4.ui.qa.apilogs.presenter.ApiLogsPresenter
import com.tordaria.zabava.v4.utils.EmailUtils
import ru.rt.video.app.di.qa.apilogs.ApiLogsModule
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.utils.log.LogApiRecord
import ru.rt.video.app.utils.log.LogsUtils

class ApiLogsFragment : BaseMvpFragment(), IApiLogsView {

    /**
     * Only present when the fragment was built with newInstance or newSpyInstance.
     */
    private val apiLogMode by lazy { arguments!!.getSerializable(KEY_LOG_MODE) as LogsUtils.LogMode }

    companion object {
        fun newInstance(): ApiLogsFragment {
            val fragment = ApiLogsFragment().withArguments(
                KEY_LOG_MODE to LogsUtils.LogMode.API_LOG_MODE
            )
            return fragment
        }

        /**
         * Same screen, but the presenter reads from the spy log manager.
         */
        fun newSpyInstance(): ApiLogsFragment {
            val fragment = ApiLogsFragment().withArguments(
                KEY_LOG_MODE to LogsUtils.LogMode.SPY_LOG_MODE
            )
            return fragment
        }

        private const val KEY_LOG_MODE = "param_log_mode"

    }

    @InjectPresenter
    lateinit var presenter: ApiLogsPresenter

    private lateinit var apiLogsAdapter: ApiLogsAdapter

    // The presenter is injected by the DI component in onCreate
    @ProvidePresenter
    fun providePresenter(): ApiLogsPresenter = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.api_logs_fragment, container, false)
        return view
    }

    /**
     * Reads the mode from the presenter, so it reflects the value set in onCreate.
     */
    override fun getTitle(): CharSequence {
        val titleResId =
                if (presenter.logMode == LogsUtils.LogMode.API_LOG_MODE) R.string.api_logs_title
                else R.string.spy_logs_title

        return presenter.resourceResolver.getStringById(titleResId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.api_logs_menu, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping a row replaces this screen with the single-record screen, carrying that record.
        apiLogsAdapter = ApiLogsAdapter { apiLogRecord ->
            presenter.router.replaceWithScreenData(Screens.QA_API_LOG, apiLogRecord)
        }

        view.findViewById<RecyclerView>(R.id.apiLogsList)!!.apply {
            adapter = apiLogsAdapter

            val decorator = DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL).apply {
                val divider = resourceResolver.getDrawable(R.drawable.bold_item_divider)
                setDrawable(divider!!)
            }
            addItemDecoration(decorator)
        }
    }

    /**
     * Reversed so the newest comes first: for records a, b, c, the list shows c, b, a. It is
     * copied to a mutable list so addApiLog can insert into it.
     */
    override fun showApiLogs(apiLogs: List<LogApiRecord>) {
        apiLogsAdapter.logs = apiLogs.reversed().toMutableList()
        apiLogsAdapter.notifyDataSetChanged()
    }

    /**
     * Goes on top to keep the order from showApiLogs: after c, b, a, a new d gives d, c, b, a.
     */
    override fun addApiLog(apiLog: LogApiRecord) {
        apiLogsAdapter.logs.add(0, apiLog)
        apiLogsAdapter.notifyItemInserted(0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_clear -> {
                presenter.logManager.clear()
                // Empties the list on screen; records that arrive later are still added on top.
                presenter.viewState.showApiLogs(emptyList())
                true
            }
            R.id.send_log -> {
                // Sends exactly what is shown, newest first, with each record followed by a blank
                // line.
                val logs = apiLogsAdapter.logs

                val title = presenter.resourceResolver.getStringById(R.string.log_email_title)

                val stringBuilder = StringBuilder()
                for (logRecord in logs) {
                    stringBuilder.append(LogsUtils.formatFullLog(logRecord) + "\n\n")
                }
                presenter.viewState.sendEmail(EmailUtils.createEmail(title, stringBuilder.toString()))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun sendEmail(intent: Intent) {
        startActivity(Intent.createChooser(intent, getString(R.string.message_choose_title)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the presenter field is set when providePresenter is
        // called.
        baseActivity.getActivityComponent().plus(ApiLogsModule).inject(this)

        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Must come before the view first attaches, when the presenter picks its log manager;
        // otherwise the API log would be shown.
        presenter.logMode = apiLogMode
    }
}
