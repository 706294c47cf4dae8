/*
 * Drives a catalog screen of on-demand media for one category: on first attach it loads that
 * category's dictionaries into the shared filtersProvider, marks the requested genre as selected,
 * then loads one of three things. It loads a paged collection when initialGenreId is set, the
 * category's media view when no genre is set, and otherwise pages of items filtered by the
 * provider's current selections. Paging is driven by paginator.offsetSubject: each offset it emits
 * starts one request, and the result is pushed to the view. applyFilters and clearFilters restart
 * the filtered stream with the chosen sort, and updateTitle picks the shown title from
 * selectedName or title.
 */
package com.tordaria.zabava.v4.ui.vodcatalog.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.common.filter.CountryMediaFilter
import com.tordaria.zabava.common.filter.FilterOption
import com.tordaria.zabava.common.filter.FilterOptions
import com.tordaria.zabava.common.filter.FilterType
import com.tordaria.zabava.common.filter.GenreFilterOption
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.common.filter.MediaFiltersProvider
import com.tordaria.zabava.common.filter.SortOption
import com.tordaria.zabava.common.filter.StringFilterOption
import com.tordaria.zabava.common.filter.YearFilterOption
import com.tordaria.zabava.common.filter.YearMediaFilter
import com.tordaria.zabava.common.filter.findSelectedItem
import com.tordaria.zabava.common.filter.getFilterList
import com.tordaria.zabava.interactors.dictionaries.VodDictionariesInteractor
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.LoadMediaViewHelper
import com.tordaria.zabava.v4.ui.vodcatalog.view.IVodCatalogView
import com.tordaria.zabava.v4.utils.Paginator
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor
import ru.rt.video.app.networkdata.data.MediaItem
import ru.rt.video.app.networkdata.data.SortDir
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.recycler.uiitem.MediaItemItem
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.None
import ru.rt.video.app.utils.Some
import ru.rt.video.app.utils.toOptional
import ru.rt.video.app.utils.rx.ioToMainSingle
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import timber.log.Timber

@InjectViewState
class VodCatalogPresenter(
    private val serviceInteractor: IServiceInteractor,
    private val uiCalculator: UiCalculator,
    private val mediaItemInteractor: IMediaItemInteractor,
    private val vodDictionariesInteractor: VodDictionariesInteractor,
    private val resourceResolver: IResourceResolver,
    private val rxSchedulers: RxSchedulersAbs,
    val filtersProvider: MediaFiltersProvider,
    private val errorMessageResolver: ErrorMessageResolver
) : BaseMvpPresenter<IVodCatalogView>() {

    /**
     * When non-empty this wins over title in updateTitle; it is set from the chosen genre option
     * in applyFilters or from the collection name in loadCollection.
     */
    var selectedName: String? = null
    /**
     * Fallback title, set in loadDictionaries to the name of the genre matching genreId or else
     * the category name.
     */
    private var title: String = ""

    /**
     * -1 means unset; the value is passed to the dictionary, media view and item requests.
     */
    var categoryId: Int = -1
    /**
     * When not -1, loadDictionaries loads the collection with this id instead of filtered items or
     * the media view.
     */
    var initialGenreId: Int = -1
    /**
     * Currently chosen genre, -1 for none; selectGenreOption marks it in the filters and
     * applyFilters updates it.
     */
    var genreId: Int = -1

    val paginator: Paginator = Paginator()

    /**
     * Holds the one filtered-items stream, so each loadData call can dispose the previous one
     * before it subscribes anew.
     */
    private var loadDataDisposable: Disposable? = null

    /**
     * Moxy calls this once per presenter, so dictionaries load once even when views are
     * re-attached.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadDictionaries()
    }

    /**
     * Each newly attached view gets the filters button again; before the dictionaries arrive the
     * provider may report no active filters and nothing is shown.
     */
    override fun attachView(view: IVodCatalogView) {
        super.attachView(view)
        showFilters()
    }

    /**
     * When a genre option is selected, genreId becomes its genre id, or -1 if that option is not a
     * GenreFilterOption. With no selection, genreId and the title stay as they were.
     */
    @Suppress("UNCHECKED_CAST")
    fun applyFilters(filters: List<MediaFilter>) {
        val genreFilter = filters.firstOrNull { it.type == FilterType.GENRE }
        val filterOptions = (genreFilter?.filterOptions as FilterOptions.OptionsList?)?.options
        val selectedGenre = filterOptions?.findSelectedItem()
        selectedGenre?.let {
            genreId = (it as? GenreFilterOption)?.genre?.id ?: -1
            selectedName = it.name
            updateTitle()
        }

        // Every filter must carry an OptionsList, since the cast below is unchecked. If several
        // filters have a selected SortOption, the last one in the list sets the sort.
        var sortBy: String? = null
        var sortDir: SortDir? = null
        filters.forEach {
            val options = (it.filterOptions as FilterOptions.OptionsList).options
            val sortOption = options.findSelectedItem() as? SortOption
            if (sortOption != null) {
                val sortPair = sortOption.getSortPair()
                sortBy = sortPair.first
                sortDir = sortPair.second
            }
        }

        // The paginator is reset and the shown items cleared before loadData subscribes to the
        // offsets again.
        paginator.reset()
        viewState.clearItems()
        loadData(sortBy, sortDir)
    }

    /**
     * Sort is fixed for the life of the stream, but year, genre and country are read from
     * filtersProvider at each offset, so every page request uses the selections current at that
     * moment.
     */
    private fun loadData(sortSlug: String?, sortDir: SortDir?) {
        loadDataDisposable?.dispose()
        val disposable = paginator.offsetSubject
            .observeOn(rxSchedulers.mainScheduler())
            .doOnSubscribe { viewState.showProgress() }
            .observeOn(rxSchedulers.backgroundScheduler())
            .flatMapSingle { offset ->
                val yearFilter = filtersProvider.filters.firstOrNull { it is YearMediaFilter } as?
                        YearMediaFilter
                // Both bounds are null when there is no year filter or its selection is not a
                // YearFilterOption; a selected option with from 2000 and to 2010 sends 2000 and
                // 2010.
                val (yearFrom: Int?, yearTo: Int?) = if (yearFilter != null) {
                    val filterOptions = (yearFilter.filterOptions as FilterOptions.OptionsList)
                    val selectedOption = filterOptions.options.findSelectedItem() as? YearFilterOption
                    Pair(selectedOption?.from, selectedOption?.to)
                } else {
                    Pair(null, null)
                }

                // The page size comes from the row layout's loadLimit, and the genre is sent as
                // its id in string form, or null when nothing usable is selected.
                mediaItemInteractor.getMediaItems(
                    uiCalculator.rowLayout.loadLimit,
                    offset,
                    yearFrom,
                    yearTo,
                    filtersProvider.genreFilter?.let {
                        (it.filterOptions as FilterOptions.OptionsList)
                            .options
                            .findSelectedItem()
                            .let { option -> (option as? GenreFilterOption)?.genre?.id?.toString() }
                    },
                    (filtersProvider.filters.firstOrNull {
                        it is CountryMediaFilter
                    } as? CountryMediaFilter)
                        ?.let { it.filterOptions as FilterOptions.OptionsList }
                        ?.let {
                            // The first country option (all countries) is never sent, and neither
                            // is a selection that is not a StringFilterOption; both mean no
                            // country filter.
                            val selectedItem = it.options.findSelectedItem()
                            if (selectedItem != it.options.first() && selectedItem is StringFilterOption) {
                                selectedItem.name
                            } else null
                        },
                    categoryId,
                    sortSlug,
                    sortDir
                ).map { result ->
                    result.toOptional()
                }.onErrorResumeNext {
                    // A failed request becomes None instead of an error, so the offset stream
                    // stays subscribed and a later offset can still load.
                    Single.just(None)
                }
            }
            .observeOn(rxSchedulers.mainScheduler())
            .doOnNext { viewState.showProgress() }
            .subscribe(
                { optionalResponse ->
                    if (optionalResponse is Some) {
                        // The response destructures as the total count, then the page of items;
                        // the total becomes the paginator's itemLimit.
                        val (totalItems: Int, items: List<MediaItem>) = optionalResponse.value
                        viewState.hideProgress()
                        paginator.itemLimit = totalItems
                        paginator.addItems(items)
                        viewState.setItems(items.map { MediaItemItem.create(it, resourceResolver) })
                    } else {
                        // Clears the paginator's loading flag so another page can be requested
                        // after the failure.
                        paginator.loading = false
                        viewState.showMessage(resourceResolver.getStringById(R.string.problem_to_load_data))
                    }
                },
                {
                    Timber.e(it)
                    paginator.loading = false
                    viewState.showMessage(resourceResolver.getStringById(R.string.problem_to_load_data))
                }
            )
        // The stream is disposed either when the presenter is destroyed or by the next loadData
        // call.
        disposable.unsubscribeOnDestroy()
        loadDataDisposable = disposable
    }

    /**
     * After the reset, applyFilters sees whatever selections the provider now holds; genreId
     * changes only if a genre option is still selected.
     */
    fun clearFilters() {
        filtersProvider.resetSelection()
        applyFilters(filtersProvider.filters)
    }

    /**
     * The request goes through the paginator, so whichever offset stream is subscribed performs
     * the load.
     */
    fun onLoadMoreErrorClicked() = paginator.requestNextPage()

    private fun showFilters() {
        if (filtersProvider.hasActiveFilters()) {
            viewState.showFiltersButton(filtersProvider.filters)
        }
    }

    /**
     * Example: with initialGenreId -1 and genreId 5, genre 5 is marked selected, items load
     * unsorted, and the title is genre 5's name if the dictionary lists it, otherwise the category
     * name.
     */
    fun loadDictionaries() {
        vodDictionariesInteractor.getVodDictionary(categoryId)
            .ioToMainSingle(rxSchedulers)
            .withProgress()
            .subscribe(
                { vodDictionary ->
                    filtersProvider.addFilters(vodDictionary)
                    // This must run after addFilters, so the genre options exist, and before
                    // loadData, which reads the selected genre.
                    selectGenreOption()
                    showFilters()
                    val currentGenre = vodDictionary.vodGenres.find { it.id == genreId }
                    title = currentGenre?.name ?: vodDictionary.categoryName
                    when {
                        initialGenreId != -1 -> loadCollection()
                        initialGenreId == -1 && genreId == -1 -> {
                            loadMediaViewData()
                            updateTitle()
                        }
                        else -> {
                            loadData(null, null)
                            updateTitle()
                        }
                    }
                },
                { throwable ->
                    viewState.showMessage(
                        errorMessageResolver.resolveErrorMessage(throwable, R.string.problem_to_load_data)
                    )
                }
            )
            .unsubscribeOnDestroy()
    }

    /**
     * Moves the selection to the option whose genre id equals genreId by flipping isSelected on
     * the shared option objects. Nothing changes when genreId is -1, no option matches, or the
     * match is already selected.
     */
    private fun selectGenreOption() {
        val genreOptions = filtersProvider.genreFilter
            ?.filterOptions
            ?.let { it.getFilterList(null) }
        val selectedGenreOption: FilterOption? = genreOptions?.findSelectedItem()
        if (genreId != -1) {
            val sGenre = genreOptions?.firstOrNull {
                it is GenreFilterOption && it.genre.id == genreId
            }
            if (sGenre != null && selectedGenreOption != sGenre) {
                selectedGenreOption?.isSelected = false
                sGenre.isSelected = true
            }
        }
    }

    /**
     * The media view info and its preloaded service items are both fetched on the background chain
     * before the result is shown on the main thread.
     */
    private fun loadMediaViewData() {
        mediaItemInteractor
            .getMediaViewInfo(categoryId)
            .flatMap { LoadMediaViewHelper.preloadServiceItems(it, uiCalculator, serviceInteractor) }
            .ioToMainSingle(rxSchedulers)
            .withProgress()
            .subscribe(
                { viewState.showMediaViewData(it) },
                {
                    Timber.e(it)
                    viewState.showMessage(resourceResolver.getStringById(R.string.problem_to_load_data))
                }
            )
            .unsubscribeOnDestroy()
    }

    /**
     * Paged like loadData but keyed by initialGenreId and the offset alone, so filter selections
     * do not affect it. Each page overwrites selectedName with the collection name, which the
     * title then shows.
     */
    private fun loadCollection() {
        paginator.offsetSubject
            .observeOn(rxSchedulers.mainScheduler())
            .doOnSubscribe { viewState.showProgress() }
            .observeOn(rxSchedulers.backgroundScheduler())
            .flatMapSingle { mediaItemInteractor.getCollection(initialGenreId, it) }
            .map { response ->
                selectedName = response.name
                // Pairs each page's converted items with the total count, so the subscriber can
                // destructure both.
                response.items.map(::MediaItemItem) to response.totalItems
            }
            .observeOn(rxSchedulers.mainScheduler())
            .doOnNext { viewState.showProgress() }
            .subscribe({ (items, totalItems) ->
                updateTitle()
                viewState.hideProgress()
                paginator.itemLimit = totalItems
                paginator.addItems(items)
                viewState.setItems(items)
            }, { throwable ->
                Timber.e(throwable)
                paginator.loading = false
                viewState.showMessage(resourceResolver.getStringById(R.string.problem_to_load_data))
            })
            .unsubscribeOnDestroy()
    }

    /**
     * Example: if selectedName is null or "", the dictionary-derived title is shown instead.
     */
    fun updateTitle() {
        viewState.updateTitle(if (!selectedName.isNullOrEmpty()) selectedName!! else title)
    }
}
