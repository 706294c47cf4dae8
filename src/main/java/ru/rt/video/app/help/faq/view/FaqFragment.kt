/*
 * Shows the FAQ as a list of expandable questions. On create it builds a FaqComponent from the
 * activity component and injects the presenter, adapter and event handler. The presenter then
 * delivers the list through showQuestions. Row taps arrive as UiEventsHandler events; the fragment
 * flips the tapped item's isOpen in place, records the change in presenter.selectedIds and rebinds
 * that row.
 */
package ru.rt.video.app.help.faq.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.v4.feature_help.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.faq_fragment.*
import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.help.di.faq.DaggerFaqComponent
import ru.rt.video.app.help.di.faq.FaqComponent
import ru.rt.video.app.help.di.faq.FaqModule
import ru.rt.video.app.help.faq.presenter.FaqPresenter

class FaqFragment : BaseMvpFragment(), IFaqView, IHasComponent<Any> {

    @Inject
    @InjectPresenter
    lateinit var presenter: FaqPresenter

    /**
     * Hands Moxy the Dagger-built presenter instead of letting Moxy construct one.
     */
    @ProvidePresenter
    fun providePresenter(): FaqPresenter {
        return presenter
    }

    @Inject
    lateinit var faqAdapter: FaqAdapter

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    override fun getTitle(): CharSequence = getString(R.string.faq_title)

    override fun shouldShowToolbar(): Boolean = false

    override fun getFragmentType(): FragmentType = FragmentType.NO_MENU_FRAGMENT

    /**
     * The activity's component provides FaqDependency.
     */
    override fun getComponent(): Any = DaggerFaqComponent.builder()
        .faqDependency(baseActivity.getActivityComponent())
        .faqModule(FaqModule())
        .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        (CompatInjectionManager.getInstance().bindComponent(this) as FaqComponent).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.faq_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val separator = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be resolved.
        separator.setDrawable(resourceResolver.getDrawable(R.drawable.faq_item_divider)!!)
        faqRecyclerView.addItemDecoration(separator)
        faqRecyclerView.adapter = faqAdapter
        uiEventsHandler.getAllEvents()
            .subscribe { event ->
                if (event.viewId == R.id.faqQuestionBackground) {
                    // data is the position the delegate posted. It also equals the item's
                    // questionNumber, since the presenter numbers questions by index.
                    val position = event.data as Int
                    val item = if (faqAdapter.items.size > position) faqAdapter.items[position] else null
                    // Toggle the question and remember its open state in the presenter
                    if (item != null) {
                        val id = item.questionNumber
                        if (item.isOpen) {
                            item.isOpen = false
                            // On an ArrayList<Int>, remove takes the value id, not the element at
                            // index id.
                            presenter.selectedIds.remove(id)
                        } else {
                            item.isOpen = true
                            presenter.selectedIds.add(id)
                        }
                    }
                    // Rebinds only the tapped row, so opening position 2, for example, shows its
                    // answer and the selected colour.
                    faqAdapter.notifyItemChanged(position)
                }
            }.unsubscribeOnDestroyView()
    }

    override fun onDestroy() {
        uiEventsHandler.disposables.clear()
        super.onDestroy()
    }

    override fun showQuestions(faqData: List<FaqQuestion>) {
        // Called with the presenter's built list. A full redraw is needed because every row may
        // differ from what was shown before.
        faqAdapter.items = faqData
        faqAdapter.notifyDataSetChanged()
    }
}
