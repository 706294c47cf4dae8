/*
 * The three kinds of user action that a profile row can report.
 */
package ru.rt.video.app.recycler.uiitem

enum class ProfileAction { ITEM_CLICK, EDIT, DELETE }
