/*
 * Shows one log record in full and lets the user email it. The record comes in as a Serializable
 * argument set by newInstance and is read lazily on first use, so the fragment must be built
 * through newInstance. Both the text view and the send action format it with
 * LogsUtils.formatFullLog, so the email carries the same text as the screen.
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
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.utils.EmailUtils
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.utils.log.LogApiRecord
import ru.rt.video.app.utils.log.LogsUtils

class ApiLogFragment : Fragment() {

    /**
     * Lazy, so the arguments are read on first access in onViewCreated or on the send action, not
     * when the fragment is constructed.
     */
    private val apiLog: LogApiRecord by lazy {
        arguments!!.getSerializable(KEY_LOG_API_RECORD) as LogApiRecord
    }

    companion object {
        fun newInstance(apiLog: LogApiRecord) = ApiLogFragment().withArguments(
            KEY_LOG_API_RECORD to apiLog
        )

        private const val KEY_LOG_API_RECORD = "KEY_LOG_API_RECORD"

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.api_log_fragment, container, false)
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.api_log_menu, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.log)!!.text = LogsUtils.formatFullLog(apiLog)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.send_log -> {
                val log = LogsUtils.formatFullLog(apiLog)

                val title = getString(R.string.log_email_title)
                val emailIntent = EmailUtils.createEmail(title, log)

                // The chooser lets the user pick which mail app sends the text.
                startActivity(Intent.createChooser(emailIntent, getString(R.string.message_choose_title)))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the send item from api_log_menu is never added to the options menu.
        setHasOptionsMenu(true)
    }
}
