/*
 * Stateless download state, stored and read back by its class name.
 */
package ru.rt.video.app.database.download.entity

object Deleting : DownloadState()
