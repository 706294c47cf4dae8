/*
 * Toast-style message callbacks a view implements for errors and information.
 */
package ru.rt.video.app.common.ui.moxy

interface BaseMvpView {
	fun showErrorToast(message: CharSequence)
	fun showInfoToast(message: CharSequence)
}
