/*
 * Shared base of both device views; adds loadError to the progress and toast calls it inherits.
 */
package com.tordaria.zabava.v4.ui.devices.view

import com.arellomobile.mvp.MvpView
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView

interface IDeviceView : MvpView, BaseMvpView, MvpProgressView {
	fun loadError()
}
