/*
 * Base scroll listener for service shelf helpers: it keeps the host RecyclerView that subclasses
 * measure against and decides whether a block uses the list layout.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.service

import androidx.recyclerview.widget.RecyclerView
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.networkdata.data.mediaview.DisplayType
import ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock

abstract class ServiceShelfHelper : RecyclerView.OnScrollListener() {
    companion object {
        /**
         * True on a tablet in portrait or whenever the block's displayType is LIST, since && binds
         * before ||.
         */
        fun isListLayout(uiCalculator: UiCalculator, mediaBlock: ShelfMediaBlock): Boolean =
            uiCalculator.uiData.isTablet && !uiCalculator.uiData.isLandscape ||
                mediaBlock.displayType == DisplayType.LIST
    }

    var recyclerView: RecyclerView? = null

    /**
     * В этом методе помощник может перемерить свои внутренние элементы или всю вьюху
     */
    open fun onScrollOffsetChanged(listPos: Int, scrollY: Int) {
        // Do nothing by default
    }
}
