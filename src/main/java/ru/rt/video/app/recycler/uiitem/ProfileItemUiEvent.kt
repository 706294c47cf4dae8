/*
 * Pairs a profile row with the action the user took on it.
 */
package ru.rt.video.app.recycler.uiitem

data class ProfileItemUiEvent(val item: ProfileItem, val action: ProfileAction)
