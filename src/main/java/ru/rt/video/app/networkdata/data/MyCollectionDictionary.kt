/*
 * Serializable dictionary of collection items and sort options that can also be used as a
 * Dictionary.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class MyCollectionDictionary(
    val items: List<MyCollectionDictionaryItem>,
    val sorts: List<SortItem>
) : Serializable, Dictionary
