/*
 * Argument-free callback whose invoke does no work; the companion holds one shared instance.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

class DownloadButtonClickedAction : Function0<Unit> {
    override fun invoke() {}

    companion object {
        val instance = DownloadButtonClickedAction()
    }
}
