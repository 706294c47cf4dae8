/*
 * Moxy presenter for IServiceDetailsComplexView that adds nothing to BaseMvpPresenter.
 */
package com.tordaria.zabava.v4.ui.service.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.v4.ui.service.view.IServiceDetailsComplexView

import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter

@InjectViewState
class ServiceComplexOptionsPresenter : BaseMvpPresenter<IServiceDetailsComplexView>()
