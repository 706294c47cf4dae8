/*
 * Kinds of media filters; the provider treats NONE as not active.
 */
package com.tordaria.zabava.common.filter

enum class FilterType {
    GENRE,
    COUNTRY,
    YEAR,
    SERVICE,
    CHANNEL_THEMES,
    MY_COLLECTION_FILTER,
    MY_COLLECTION_SORT,
    VOD_CATALOG_SORT,
    NONE
}
