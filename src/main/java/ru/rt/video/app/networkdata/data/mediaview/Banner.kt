/*
 * Describes one serializable banner: its size, texts, image list, optional icon, target, color and
 * age level.
 */
package ru.rt.video.app.networkdata.data.mediaview

import java.io.Serializable

import ru.rt.video.app.networkdata.data.AgeLevel

data class Banner(
    val id: Int,
    val size: BannerSize,
    val title: String,
    val subtitle: String,
    val icon: String?,
    val images: List<String>,
    val target: Target<*>?,
    val color: String,
    val ageLevel: AgeLevel?
) : Serializable {

    /**
     * A fixed serialVersionUID makes Java deserialization check this value instead of one computed
     * from the class shape.
     */
    companion object {
        private const val serialVersionUID = 1
    }
}
