/*
 * Download state carrying progress, stored as "Loading_" followed by its percent.
 */
package ru.rt.video.app.database.download.entity

data class Loading(
	val percent: Int
) : DownloadState()
