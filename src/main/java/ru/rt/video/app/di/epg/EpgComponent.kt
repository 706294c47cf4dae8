/*
 * Declares the injection entry points for EpgFragment, MultiEpgFragment and
 * BatchContentListFragment. Each method fills the given fragment's injected members.
 */
package ru.rt.video.app.di.epg

import com.tordaria.zabava.v4.ui.epg.multi.view.BatchContentListFragment
import com.tordaria.zabava.v4.ui.epg.multi.view.MultiEpgFragment
import com.tordaria.zabava.v4.ui.epg.view.EpgFragment

interface EpgComponent {
    // Epg
    fun injectEpgFragment(target: EpgFragment)

    fun injectMultiEpgFragment(target: MultiEpgFragment)

    fun injectBatchContentListFragment(batchContentListFragment: BatchContentListFragment)
}
