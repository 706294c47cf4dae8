/*
 * Stateless download state, and the converter cannot read its stored name back.
 */
package ru.rt.video.app.database.download.entity

object DownloadNotAvailable : DownloadState()
