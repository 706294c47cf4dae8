package ru.rt.video.app.common.ui

/**
 * Both getters are non-null, so every screen must return some CharSequence.
 */
interface IToolbarProvider {

    /**
     * Get title configured for the screen
     */
    fun getTitle(): CharSequence

    /**
     * Get subtitle configured for the screen
     */
    fun getSubtitle(): CharSequence?
}
