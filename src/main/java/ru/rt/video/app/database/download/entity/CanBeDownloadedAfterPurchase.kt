/*
 * Stateless download state, but the converter has no branch reading its name back.
 */
package ru.rt.video.app.database.download.entity

object CanBeDownloadedAfterPurchase : DownloadState()
