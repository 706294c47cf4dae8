/*
 * Shows a title's seasons in a snapping, scaling carousel, with a collapsible description,
 * country, year and age info, and either a watch button or purchase buttons for the chosen season.
 * The Moxy presenter gets the media item id, loads the data and calls back into showSeasons, the
 * option setters and the progress and error methods. A season becomes selected when the carousel's
 * current item changes or when an Int event arrives from uiEventsHandler, and both paths go
 * through onItemSelected. purchaseOptionsHolder is state shared with setPrimaryOption and
 * setSecondaryOption, and updatePurchaseButtons reads it to decide whether the buttons show
 * progress.
 */
package com.tordaria.zabava.v4.ui.season.list.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.season.list.presenter.SeasonListPresenter
import com.tordaria.zabava.v4.ui.season.list.view.adapter.SeasonsAdapter
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment
import com.tordaria.zabava.v4.ui.widget.ExpandableTextView
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

import javax.inject.Inject

import kotlinx.android.synthetic.main.season_list_fragment.*

import ru.rt.video.app.common.PurchaseOptionsHolder
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.season.list.SeasonListModule
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.invisible
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.Episode
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.Season

class SeasonListFragment : BaseMvpFragment(), SeasonListView {

    companion object {
        private const val MEDIA_ITEM_ARG = "item"

        /**
         * The item is stored as a Serializable argument, and mediaItemInfo reads it back under
         * that same key.
         */
        fun newInstance(mediaItemData: MediaItemFullInfo): SeasonListFragment {
            return SeasonListFragment().withArguments(
                MEDIA_ITEM_ARG to mediaItemData
            )
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: SeasonListPresenter

    /**
     * Read lazily on first use, so the fragment needs the arguments set by newInstance.
     */
    private val mediaItemInfo: MediaItemFullInfo by lazy { arguments!!.getSerializable(MEDIA_ITEM_ARG) as MediaItemFullInfo }

    @Inject
    lateinit var adapter: SeasonsAdapter

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    @Inject
    lateinit var purchaseOptionsHolder: PurchaseOptionsHolder

    @Inject
    lateinit var purchaseButtonsHelper: PurchaseButtonsHelper

    @ProvidePresenter
    fun providePresenter(): SeasonListPresenter {
        // Use the first grand parent id when present, otherwise the item's own id
        presenter.mediaItemId = mediaItemInfo.grandParentIds?.firstOrNull() ?: mediaItemInfo.id
        return presenter
    }

    override fun onDestroy() {
        // Clears the handler's own disposables; the subscriptions made in onViewCreated are
        // released earlier, when the view is destroyed.
        uiEventsHandler.disposables.clear()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the base onCreate so the injected fields, including the presenter
        // that providePresenter returns, are set before the base setup runs.
        baseActivity.getActivityComponent().plus(SeasonListModule).injectSeasonListFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun getFragmentType() = FragmentType.NO_MENU_FRAGMENT

    override fun shouldShowToolbar() = false

    override fun getTitle() = getString(R.string.season_list_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.season_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events whose data is a PurchaseOption are purchase clicks, and they are passed on
        // together with the full media item.
        uiEventsHandler.getAllEvents()
            .filter { e -> e.data is PurchaseOption }
            .map { it }
            .subscribe { e ->
                presenter.onPurchaseClicked(e.data as PurchaseOption, mediaItemInfo)
            }
            .unsubscribeOnDestroyView()

        // Events whose data is an Int carry a season position; it is selected and the carousel
        // scrolls to it.
        uiEventsHandler.getAllEvents()
            .filter { e -> e.data is Int }
            .map { it }
            .subscribe { onItemSelected(it.data as Int, true) }
            .unsubscribeOnDestroyView()

        seasonDescription.text = mediaItemInfo.shortDescription
        seasonExpandDescriptionBtn.setOnClickListener {
            seasonDescription.toggleExpand()
        }
        // lineCount is only known after layout, so the check is posted. Text longer than 3 lines
        // is cut to 3, and the toggle button's label follows expand and collapse; otherwise the
        // button is hidden.
        postOnMainHandler {
            if (seasonDescription.lineCount > 3) {
                seasonDescription.setTextMaxLines(3)
                seasonDescription.setExpandListener(object : ExpandableTextView.ExpandListener {
                    override fun onExpanded() {
                        seasonExpandDescriptionBtn.text = getString(R.string.season_description_less)
                    }

                    override fun onCollapsed() {
                        seasonExpandDescriptionBtn.text = getString(R.string.season_description_more)
                    }
                })
            } else {
                seasonExpandDescriptionBtn.hide()
            }
        }

        seasonInfo.text = StringBuilder().apply {
            append(mediaItemInfo.countriesString)
            append(mediaItemInfo.year)
        }
        seasonAge.text = getString(R.string.season_age, mediaItemInfo.ageLevel.age)

        btnRetry.setOnClickListener {
            errorView.hide()
            presenter.loadMediaItem()
        }

        seasonList.apply {
            adapter = this@SeasonListFragment.adapter
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            setSlideOnFling(true)
            setItemTransformer(
                ScaleTransformer.Builder()
                    .build()
            )
            // Carousel swipes select without scrolling again, since the carousel is already at
            // that position.
            addOnItemChangedListener(object : DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
                override fun onCurrentItemChanged(viewHolder: RecyclerView.ViewHolder?, adapterPosition: Int) {
                    onItemSelected(adapterPosition, false)
                }
            })
        }
    }

    override fun showSeasons(seasons: List<Season>, currentIndex: Int) {
        adapter.setSeasons(seasons)
        // An index of -1 means no current season, so no season header is rendered.
        if (currentIndex != -1) {
            renderSeason(seasons[currentIndex])
        }
        seasonList.scrollToPosition(currentIndex)
        seasonList.show()
    }

    override fun showSelectedEpisode(episode: Episode) {
        router.replaceWithScreenData(Screens.MEDIA_ITEM, MediaItemFragment.createEpisodeArguments(episode))
    }

    override fun setPrimaryOption(option: PurchaseOption?) {
        // A null option is ignored; otherwise it is recorded in the shared holder and the button
        // state is refreshed.
        if (option != null) {
            purchaseOptionsHolder.addOrUpdatePurchaseOption(option)
            updatePurchaseButtons()
        }
    }

    override fun setSecondaryOption(option: PurchaseOption?) {
        if (option != null) {
            // Removing the option from the holder lets updatePurchaseButtons go back to NORMAL
            // once no option of the selected season remains.
            purchaseOptionsHolder.removePurchaseOption(option)
            updatePurchaseButtons()
        }
    }

    override fun onAlertConfirm() {
        // Invisible keeps the carousel's layout space while the error view with its retry button
        // is shown.
        seasonList.invisible()
        hideProgress()
        errorView.show()
    }

    override fun showProgress() {
        progressBar.show()
    }

    override fun hideProgress() {
        progressBar.hide()
    }

    private fun renderSeason(season: Season) {
        seasonTitle.text = season.name
        seasonEpisodesCount.text = getEpisodesCountText(season.orderNumber, season.childrenAmount)

        // If any option is already purchased, purchase buttons give way to a watch button that
        // loads this season's episodes.
        val watchedOption = season.purchaseOptions?.firstOrNull { it.isPurchased }
        if (watchedOption != null) {
            buttonsContainer.hide()
            seasonPurchaseStatus.show()

            watchSeason.also {
                it.show()
                it.setOnClickListener {
                    presenter.loadEpisodes(season.id)
                }
            }
        } else {
            // When purchaseOptions is null, neither branch changes the status, watch or button
            // views.
            season.purchaseOptions?.also {
                seasonPurchaseStatus.invisible()
                watchSeason.hide()

                buttonsContainer.apply {
                    show()
                    purchaseButtonsHelper.bindPurchaseState(this, season, it)
                    updatePurchaseButtons()
                }
            }
        }
    }

    private fun updatePurchaseButtons() {
        // Pending means some option of the selected season is in the holder. A position past the
        // list or null options give false, so NORMAL.
        val isOptionPending = adapter.items.getOrNull(presenter.selectedSeasonPosition)
            ?.purchaseOptions?.any { purchaseOptionsHolder.hasPurchaseOption(it) } ?: false

        PurchaseButtonsHelper.updateButtonsState(
            buttonsContainer,
            if (isOptionPending) PurchaseButtonsHelper.State.PROGRESS else PurchaseButtonsHelper.State.NORMAL
        )
    }

    /**
     * The form is picked by the last digit of count: 21 gives 1, so the _1 string; 23 gives 3, so
     * _2_4; 7 gives 7, so the default string.
     */
    private fun getEpisodesCountText(seasonNumber: Int, count: Int): String = when (count % 10) {
        1 -> resources.getString(R.string.season_episodes_count_1, seasonNumber, count)
        2, 3, 4 -> resources.getString(R.string.season_episodes_count_2_4, seasonNumber, count)
        else -> resources.getString(R.string.season_episodes_count, seasonNumber, count)
    }

    private fun onItemSelected(position: Int, withScroll: Boolean) {
        // Position -1 is ignored. Otherwise the position is stored on the presenter first, since
        // updatePurchaseButtons reads it during renderSeason.
        if (position != -1) {
            presenter.selectedSeasonPosition = position
            // Rendering and scrolling are posted to the main handler rather than run inside the
            // caller's callback.
            postOnMainHandler {
                renderSeason(adapter.items[position])
                if (withScroll) {
                    seasonList.smoothScrollToPosition(position)
                }
            }
        }
    }
}
