/*
 * A calculator whose content width leaves no room for a side menu, because its data replaces the
 * left menu margin with 0.
 */
package ru.rt.video.app.common.ui

import ru.rt.video.app.utils.IResourceResolver

class UiCalculatorWithoutMenu(resourceResolver: IResourceResolver) :
    UiCalculator(resourceResolver, UiDataWithoutMenu(resourceResolver)) {

    class UiDataWithoutMenu(resourceResolver: IResourceResolver) : UiData(resourceResolver) {
        private val menuMarginLeft: Int = 0

        override val menuContentMarginLeft: Int
            get() = menuMarginLeft
    }
}
