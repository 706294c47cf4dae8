/*
 * Serializable base of every download state, which keeps OfflineAsset's state field serializable.
 */
package ru.rt.video.app.database.download.entity

import java.io.Serializable

abstract class DownloadState: Serializable
