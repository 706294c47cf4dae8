/*
 * Stateless download state, stored by its class name in the state column.
 */
package ru.rt.video.app.database.download.entity

object AddedToQueue : DownloadState()
