/*
 * Inflates and binds each FAQ row. The question text always shows, while the answer's visibility,
 * the background's activated state and its colour follow the item's isOpen flag. A tap on the
 * question background posts the row position to UiEventsHandler. FaqFragment listens for that
 * event, flips isOpen and rebinds the row.
 */
package ru.rt.video.app.help.faq.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.tordaria.zabava.v4.feature_help.R
import kotlinx.android.synthetic.main.faq_item_question.*
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class FaqAdapterDelegate(
    private val context: Context,
    private var uiEventsHandler: UiEventsHandler
) : AdapterDelegate<List<FaqQuestion>>() {

    /**
     * Both colours are resolved once, at construction, and reused on every bind.
     */
    private val selectedColor = context.getColorCompat(R.color.medium_jungle_green3)
    private val defaultColor = context.getColorCompat(R.color.charcoal)

    /**
     * Returns true for every position, so this delegate handles all rows.
     */
    override fun isForViewType(items: List<FaqQuestion>, position: Int): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return QuestionViewHolder(
            LayoutInflater.from(context).inflate(R.layout.faq_item_question, parent, false)
        )
    }

    override fun onBindViewHolder(
        items: List<FaqQuestion>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        holder as QuestionViewHolder
        val question = items[position].question
        val answer = items[position].answer
        val isOpen = items[position].isOpen

        holder.faqQuestion.text = question

        holder.faqQuestionBackground.isActivated = isOpen

        holder.faqAnswer.text = answer
        // Setting isVisible to false sets GONE, so a closed row takes no space for the answer.
        holder.faqAnswer.isVisible = isOpen

        holder.faqQuestionBackground
            .setBackgroundColor(if (isOpen) selectedColor else defaultColor)
        // The position is captured at bind time. The listener is replaced on each bind, so it
        // always posts the most recently bound position.
        holder.faqQuestionBackground
            .setOnClickListener { uiEventsHandler.postEvent(R.id.faqQuestionBackground, position) }
    }

    class QuestionViewHolder(containerView: View) : DumbViewHolder(containerView)
}
