/*
 * Holds the title, content and image resource IDs for one tutorial page.
 */
package ru.rt.video.app.feature.tutorial.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TutorialPage(
    @StringRes val titleResId: Int,
    @StringRes val contentResId: Int,
    @DrawableRes val imageResId: Int
)
