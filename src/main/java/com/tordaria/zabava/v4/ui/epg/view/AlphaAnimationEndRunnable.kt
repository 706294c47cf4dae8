package com.tordaria.zabava.v4.ui.epg.view

/**
 * Runs the end callback of one alpha animation and clears the animators after the last one.
 */
internal class AlphaAnimationEndRunnable(
    val index: Int,
    val epgFragment: EpgFragment,
    val alpha: Float,
    val callback: () -> Unit
) : Runnable {

    override fun run() {
        callback.invoke()
        // Only the runnable holding the last index clears the animators, and it does so after its
        // callback runs.
        if (index == epgFragment.animators.size - 1) {
            epgFragment.animators.clear()
        }
    }

}
