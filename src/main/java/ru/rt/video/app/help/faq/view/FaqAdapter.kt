/*
 * RecyclerView adapter over a list of FaqQuestion. It hands view creation, binding and view types
 * to an AdapterDelegatesManager that holds the single FaqAdapterDelegate.
 */
package ru.rt.video.app.help.faq.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager

class FaqAdapter(faqAdapterDelegate: FaqAdapterDelegate) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val delegatesManager = AdapterDelegatesManager<List<FaqQuestion>>()

    /**
     * Assigning items does not notify the RecyclerView, so callers such as showQuestions must call
     * notifyDataSetChanged afterwards.
     */
    var items: List<FaqQuestion> = mutableListOf()

    init {
        delegatesManager.addDelegate(faqAdapterDelegate)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    /**
     * The only delegate accepts every position, so every row gets that delegate's view type.
     */
    override fun getItemViewType(position: Int): Int =
        delegatesManager.getItemViewType(items, position)
}
