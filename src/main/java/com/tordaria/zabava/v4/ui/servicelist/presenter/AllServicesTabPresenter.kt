/*
 * Declares a Moxy presenter for the all-services tab view that adds no members beyond its base
 * presenter.
 */
package com.tordaria.zabava.v4.ui.servicelist.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.v4.ui.servicelist.view.IAllServicesTabView

import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter

@InjectViewState
class AllServicesTabPresenter : BaseMvpPresenter<IAllServicesTabView>()
