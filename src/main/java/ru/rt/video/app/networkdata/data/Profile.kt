/*
 * A mutable user profile whose editable fields round-trip through ProfilePatch: getPatch copies
 * out the name, the erotic flag and both age-limit ids, and applyPatch writes the same four back.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class Profile(
    val id: Int,
    var name: String,
    val isDownloadAllowed: Boolean,
    var defaultAgeLimitId: Int,
    var maxAgeLimitId: Int,
    var isEroticAllowed: Boolean,
    val purchaseLimits: PurchaseLimits?,
    var type: ProfileType?,
    val customSettings: String?,
    val icon: ProfileIcon?
) : Serializable {

    fun applyPatch(patch: ProfilePatch) {
        name = patch.name
        isEroticAllowed = patch.isEroticAllowed
        defaultAgeLimitId = patch.defaultAgeLimitId
        maxAgeLimitId = patch.maxAgeLimitId
    }

    fun getPatch(): ProfilePatch {
        return ProfilePatch(name, isEroticAllowed, defaultAgeLimitId, maxAgeLimitId)
    }

    val isChild: Boolean
        get() = type == ProfileType.CHILD

    val isMaster: Boolean
        get() = type == ProfileType.MASTER

    /**
     * A null type counts as removable, because it equals neither CHILD nor MASTER.
     */
    val isRemovable: Boolean
        get() = type != ProfileType.CHILD && type != ProfileType.MASTER
}
