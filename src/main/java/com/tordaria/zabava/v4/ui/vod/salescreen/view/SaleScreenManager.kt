/*
 * Fills a sale screen from one media item. updateUI stores the item's full info and writes the
 * title, age limit and a slash-joined info line. It loads the logo, plus a blurred and darkened
 * copy as the background, then binds the purchase buttons and wires up the recommendation list and
 * back button. The view must be assigned before any method runs, and purchase updates rely on the
 * info that updateUI stored.
 */
package com.tordaria.zabava.v4.ui.vod.salescreen.view

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.tordaria.zabava.utils.Blur
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.vod.salescreen.view.adapter.ShelfMediaItemBlockAdapter
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.common.widget.PurchaseButtonsLayout
import ru.rt.video.app.domain.api.mediaitem.MediaItemData
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.glide.imageview.loadImageWithOptions
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.MediaItemType
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.utils.dpToPx
import ru.rt.video.app.utils.timesync.asFormattedStringWithoutLocale
import java.util.ArrayList
import java.util.Date

class SaleScreenManager(
    val context: Context,
    val adapter: ShelfMediaItemBlockAdapter,
    private val purchaseButtonsHelper: PurchaseButtonsHelper,
    private val uiEventsHandler: UiEventsHandler,
    private val profilePrefs: IProfilePrefs
) {

    /**
     * Root of the sale screen layout; every lookup below searches under it, and reading it before
     * assignment throws.
     */
    lateinit var view: View

    /**
     * Set by updateUI, possibly to null; updatePurchaseButtons skips binding while it is null.
     */
    private var mediaItemFullInfo: MediaItemFullInfo? = null

    /**
     * Rebinds the purchase buttons for the stored item with a new option list, and does nothing
     * until updateUI has stored full info.
     */
    fun updatePurchaseButtons(purchases: ArrayList<PurchaseOption>?) {
        mediaItemFullInfo?.let { itemInfo ->
            purchaseButtonsHelper.bindPurchaseState(
                view.requireViewById<PurchaseButtonsLayout>(R.id.purchaseButtons),
                itemInfo,
                purchases
            )
        }
    }

    fun updatePurchaseState(state: PurchaseButtonsHelper.State) {
        PurchaseButtonsHelper.updateButtonsState(view.requireViewById<PurchaseButtonsLayout>(R.id.purchaseButtons), state)
    }

    fun updateUI(mediaItemData: MediaItemData) {
        mediaItemFullInfo = mediaItemData.mediaItemFullInfo

        mediaItemData.mediaItemFullInfo?.let {
            view.requireViewById<TextView>(R.id.saleItemTitle).text = it.name
            view.requireViewById<TextView>(R.id.saleItemAgeLimit).text = it.ageLevel.name

            // For countries [A, B], year 2010, a film and one HD asset, this builds "A / B / 2010
            // / <duration> / HD"; with no countries the line starts at the year.
            val subtitleBuilder = StringBuilder()
            for (country in it.countries) {
                subtitleBuilder.append(country)
                subtitleBuilder.append(" / ")
            }
            subtitleBuilder.append(it.year)

            if (it.type == MediaItemType.FILM || it.type == MediaItemType.EPISODE) {
                // The duration is wrapped in a Date so it can be formatted with the string
                // resource pattern.
                val duration = Date(it.durationInMilliseconds)
                subtitleBuilder.append(" / ")
                subtitleBuilder.append(duration.asFormattedStringWithoutLocale(context.getString(R.string.media_item_duration_format)))
            }
            it.assets.contentAssets?.forEach { asset ->
                subtitleBuilder.append(" / ")
                subtitleBuilder.append(asset.quality.title)
            }
            view.requireViewById<TextView>(R.id.saleItemInfo).text = subtitleBuilder.toString()

            view.requireViewById<ImageView>(R.id.saleItemLogo).loadImageWithOptions(
                url = it.logo,
                transformations = *arrayOf(RoundedCornersTransformation(dpToPx(2)))
            )

            ((Glide.with(context).load(it.logo).apply(RequestOptions().transform(
                BlurTransformation(Blur.radius, Blur.sampling),
                CenterCrop(),
                ColorFilterTransformation(context.getColorCompat(R.color.black_50))
            ))))
                .into(view.requireViewById<ImageView>(R.id.saleScreenBackground))

            // Binds the buttons from the item's own options, then resets them to the normal state.
            updatePurchaseButtons(it.purchaseOptions)
            updatePurchaseState(PurchaseButtonsHelper.State.NORMAL)

            // The recommendation list is optional in the layout, so these lookups are null-safe,
            // unlike the required views.
            view.findViewById<RecyclerView>(R.id.saleScreenRecommendationList)?.layoutManager = LinearLayoutManager(context)
            view.findViewById<RecyclerView>(R.id.saleScreenRecommendationList)?.adapter = this.adapter

            // Each call replaces the previous listener; taps are forwarded as an event keyed by
            // the button id.
            view.requireViewById<ImageButton>(R.id.buttonBack).setOnClickListener {
                uiEventsHandler.postEvent(R.id.buttonBack, view.requireViewById<ImageButton>(R.id.buttonBack))
            }
        }
    }

    companion object
}
