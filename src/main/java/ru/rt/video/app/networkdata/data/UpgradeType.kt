/*
 * Lists three upgrade states: available, not available and not found.
 */
package ru.rt.video.app.networkdata.data

enum class UpgradeType {
    AVAILABLE,
    NOT_AVAILABLE,
    NOT_FOUND
}
