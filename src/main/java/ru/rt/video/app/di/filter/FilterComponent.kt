/*
 * Declares the entry point that fills in a FilterDialogFragment's dependencies.
 */
package ru.rt.video.app.di.filter

import com.tordaria.zabava.v4.ui.filter.FilterDialogFragment

interface FilterComponent {
    fun inject(item: FilterDialogFragment)
}
