/*
 * View callbacks that show and hide an inline progress indicator.
 */
package ru.rt.video.app.common.ui.moxy

interface MvpProgressView {

	fun showProgress()
	fun hideProgress()
}
