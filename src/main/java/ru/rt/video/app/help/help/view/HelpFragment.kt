/*
 * Help screen fragment that inflates help_fragment, builds its Dagger component from the
 * activity's component, injects itself in onCreate, and forwards report-problem and call-card taps
 * to HelpPresenter. Updates come back through IHelpView. updateAction rebuilds the system-info
 * list as HelpDataEntryView rows, and tapping a row copies its value to the clipboard. sendEmail
 * and startDialActivity launch the intents they are handed.
 */
package ru.rt.video.app.help.help.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.feature_help.R
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.menu.MenuItemParams
import es.dmoral.toasty.Toasty
import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.help.di.help.DaggerHelpComponent
import ru.rt.video.app.help.di.help.HelpComponent
import ru.rt.video.app.help.di.help.HelpModule
import ru.rt.video.app.help.help.presenter.HelpPresenter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.DiagnosticInfo

class HelpFragment : BaseMvpFragment(), IHasComponent<HelpComponent>, IHelpView {
    @InjectPresenter
    lateinit var presenter: HelpPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.help_fragment, container, false)
    }

    /**
     * The activity's component provides HelpDependency.
     */
    override fun getComponent(): HelpComponent {
        // A fresh component is built on every call, with HelpDependency taken from the host
        // activity's component and a new HelpModule.
        return DaggerHelpComponent.builder()
            .helpDependency(baseActivity.getActivityComponent())
            .helpModule(HelpModule())
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.btnReportProblem)!!.setOnClickListener {
            presenter.errorEmailData()
        }

        requireView().findViewById<ConstraintLayout>(R.id.helpCallCard)!! .setOnClickListener{ presenter.call() }
    }

    override fun updateAction(diagnosticData: ArrayList<DiagnosticInfo>) {
        // Clearing first makes each call replace the rows instead of appending to them, and an
        // empty list leaves the section empty.
        requireView().findViewById<LinearLayout>(R.id.systemInfoLayout)!!.removeAllViews()
        for (diagnostic: DiagnosticInfo in diagnosticData) {
            val item = HelpDataEntryView(requireActivity())
            item.setTitle(diagnostic.title)
            item.setValue(diagnostic.value)

            // The listener receives the tapped view, which is this row, so the cast reads the
            // title and value that row currently shows.
            item.setOnClickListener { copyEntryToClipboard(this, it as HelpDataEntryView) }

            requireView().findViewById<LinearLayout>(R.id.systemInfoLayout)!!.addView(item)
        }
    }

    override fun getMenuItemParams(): MenuItemParams {
        return MenuItemParams(Screens.HELP, R.id.navigation_menu_help)
    }

    override fun shouldShowToolbar(): Boolean = false

    override fun getTitle(): CharSequence = getString(R.string.help_title)

    override fun sendEmail(intent: Intent) {
        startActivity(Intent.createChooser(intent, getString(R.string.message_choose_title)))
    }

    companion object {
        /**
         * Puts the row's value on the primary clipboard with its title as the clip label, then
         * shows a toast of the help_copy_param_text string followed by that value.
         */
        private fun copyEntryToClipboard(fragment: HelpFragment, helpDataEntryView: HelpDataEntryView) {
            val clipboard = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText(helpDataEntryView.getTitle(), helpDataEntryView.getValue())
            clipboard.setPrimaryClip(clip)

            Toasty.normal(fragment.requireContext(), fragment.getString(R.string.help_copy_param_text) + helpDataEntryView.getValue()).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binding and injection run before super.onCreate so the component's dependencies are in
        // place before the base class's own onCreate logic runs.
        CompatInjectionManager.getInstance().bindComponent<HelpComponent>(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun startDialActivity(callIntent: Intent) {
        val mgr = requireContext().packageManager
        val list = mgr.queryIntentActivities(callIntent, 0)
        // The intent starts only when at least one activity resolves it, which avoids
        // ActivityNotFoundException. Otherwise the user sees the help_invalid_call error toast.
        if (list.size > 0) {
            requireActivity().startActivity(callIntent)
        } else {
            showErrorToast(getString(R.string.help_invalid_call))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
