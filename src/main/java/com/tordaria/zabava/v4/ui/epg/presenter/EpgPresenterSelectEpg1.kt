package com.tordaria.zabava.v4.ui.epg.presenter

internal object EpgPresenterSelectEpg1 : Function0<Unit> {
    override fun invoke() {
    }
}
