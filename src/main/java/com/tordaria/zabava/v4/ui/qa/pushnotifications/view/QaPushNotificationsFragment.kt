/*
 * Shows the QA push token and received pushes, newest first, in a RecyclerView. Moxy calls the
 * view methods, which edit the adapter's list. The token and each push copy their text when
 * tapped.
 */
package com.tordaria.zabava.v4.ui.qa.pushnotifications.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.utils.ext.copyText
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.qa.pushnotifications.presenter.QaPushNotificationPresenter
import com.tordaria.zabava.v4.utils.decoration.SpaceItemDecoration
import es.dmoral.toasty.Toasty
import kotlinx.android.synthetic.main.push_notification.*
import kotlinx.android.synthetic.main.qa_push_notifications_fragment.*
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.push.api.qa.QaPushMessage
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import ru.rt.video.app.utils.dpToPx

class QaPushNotificationsFragment : BaseMvpFragment(), IQaPushNotificationView {

    @InjectPresenter
    lateinit var presenter: QaPushNotificationPresenter

    /**
     * The adapter is a field, so its pushes list lives as long as the fragment, not its view.
     */
    private val pushAdapter = PushAdapter()

    // The presenter is injected by the component; Moxy takes that instance
    @ProvidePresenter
    fun providePresenter() = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.qa_push_notifications_fragment, container, false)
    }

    override fun notifyAboutNewPush() {
        Toasty.normal(requireContext(), "New push received").show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.adapter = pushAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(SpaceItemDecoration(dpToPx(10)))
    }

    override fun showPushes(pushes: List<QaPushMessage>) {
        // Inserting at index 0 puts the batch above existing rows: with [A, B] shown,
        // showPushes([C, D]) gives [C, D, A, B] and notifies positions 0 to 1.
        pushAdapter.pushes.addAll(0, pushes)
        pushAdapter.notifyItemRangeInserted(0, pushes.size)
    }

    override fun showPush(push: QaPushMessage) {
        // A single new push goes to the top, the same order that showPushes keeps.
        pushAdapter.pushes.add(0, push)
        pushAdapter.notifyItemInserted(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because Moxy asks providePresenter for the
        // presenter there, and reading the lateinit field earlier would throw.
        baseActivity.getActivityComponent().injectQaPushNotificationsFragment(this)
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetTextI18n")
    override fun showPushToken(token: String?) {
        // With a null token the label reads "Not Found" and no copy listener is set on the
        // container.
        if (token != null) {
            qaPushToken.text = token
            qaPushTokenContainer.setOnClickListener{
                copyText(qaPushToken)
            }
        } else {
            qaPushToken.text = "Not Found"
        }
    }

    class PushAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val pushes: MutableList<QaPushMessage> = mutableListOf()

        override fun getItemCount(): Int = pushes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return PushViewHolder(parent.inflate(R.layout.push_notification))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // This cast holds because onCreateViewHolder only creates PushViewHolder, and there is
            // a single view type.
            holder as PushViewHolder

            val push = pushes[position]
            // The row shows the message's toString() output, and tapping it copies that text.
            holder.push.text = push.toString()
            holder.push.setOnClickListener {
                copyText(holder.push)
            }
        }

        /**
         * Its push view is resolved through the synthetic import of the push_notification layout.
         */
        class PushViewHolder(view: View) : DumbViewHolder(view)
    }
}
