/*
 * Declares the injection entry point that fills a tutorial fragment's dependencies.
 */
package ru.rt.video.app.feature.tutorial

interface TutorialComponent {
    fun inject(fragment: TutorialFragment)
}
