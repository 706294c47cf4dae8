/*
 * Keeps one shared list of media filters. addFilters appends the filters that a creator builds for
 * a dictionary, with the creator chosen by the dictionary's type, and resetSelection, genreFilter
 * and hasActiveFilters then read or change that list. Resetting works on the option objects in
 * place, so anyone holding them sees the new selection. Map-based options need the key that picks
 * which list to reset.
 */
package com.tordaria.zabava.common.filter

import com.tordaria.zabava.common.filter.filters.MediaFilterCreator
import com.tordaria.zabava.common.filter.filters.MultiEpgFilter
import com.tordaria.zabava.common.filter.filters.MyCollectionFilter
import com.tordaria.zabava.common.filter.filters.ServiceDetailsFilter
import com.tordaria.zabava.common.filter.filters.VodCatalogFilter
import java.io.Serializable
import ru.rt.video.app.networkdata.data.Dictionary
import ru.rt.video.app.networkdata.data.ServiceDictionary
import ru.rt.video.app.networkdata.data.TvDictionary
import ru.rt.video.app.networkdata.data.VodDictionary
import ru.rt.video.app.utils.IResourceResolver

/**
 * Помощник для создания фильтров и учета выбора фильтров
 */
class MediaFiltersProvider(private val resourceResolver: IResourceResolver) : Serializable {

    /**
     * Grows on each addFilters call; nothing here removes or deduplicates entries.
     */
    val filters = mutableListOf<MediaFilter>()

    val genreFilter: GenreMediaFilter?
        get() = filters.firstOrNull { it is GenreMediaFilter } as? GenreMediaFilter

    /**
     * Проверяет сохраненную опцию для сортировки.
     * Если направление выбранной опции отличается от стандартного, обновляет состояние опции
     * до стандартного значения
     */
    private fun SortOption.applySortOption() {
        // Toggles only when the direction was changed, so an unchanged option stays as it is.
        if (isSortDirChanged) {
            toggleSortDir()
        }
    }

    /**
     * Очищает выбор заранее созданных фильтров
     */
    fun resetSelection(key: String? = null) {
        filters.forEach {
            when (val filterOptions = it.filterOptions) {
                is FilterOptions.OptionsList -> {
                    val options = filterOptions.options
                    if (options.isNotEmpty()) {
                        // If nothing was selected, findSelectedItem marks the first item itself;
                        // that mark is cleared here and set again below, so either way the first
                        // option ends up selected.
                        options.findSelectedItem()?.isSelected = false
                        val defaultOption = options.first()
                        defaultOption.isSelected = true
                        if (defaultOption is SortOption) defaultOption.applySortOption()
                    }
                }
                is FilterOptions.OptionsMap -> {
                    val options = filterOptions.options
                    if (options.isNotEmpty()) {
                        // Only the list under key is reset; a missing key leaves this filter
                        // untouched.
                        val optionList = options[key]
                        if (optionList != null) {
                            optionList.findSelectedItem()?.isSelected = false
                            val currentOption = optionList.first()
                            currentOption.isSelected = true
                            if (currentOption is SortOption) currentOption.applySortOption()
                        }
                    }
                }
            }
        }
    }

    fun addFilters(dictionary: Dictionary) {
        //В зависимости от представленного словаря, нужно создать соответствующий фильтр
        val filter: MediaFilterCreator = when {
            dictionary is VodDictionary -> {
                VodCatalogFilter()
            }
            dictionary is ServiceDictionary -> {
                ServiceDetailsFilter()
            }
            dictionary is TvDictionary -> {
                MultiEpgFilter()
            }
            else -> {
                //Дефолтный фильтр, для фильтра по умолчанию
                MyCollectionFilter()
            }
        }
        // Filters from repeated calls accumulate; for example, two VodDictionary calls add two
        // sets built by VodCatalogFilter.
        filters += filter.createFilters(dictionary, resourceResolver)
    }

    /**
     * True when any filter's type is not NONE; an empty list gives 0 != 0, so false.
     */
    fun hasActiveFilters() = filters.count { it.type == FilterType.NONE } != filters.size
}
