/*
 * Room entity for one downloaded asset of a media item. Each row holds a copy of the media item's
 * display data, the asset's identifiers and quality, the current download state and the local
 * directory holding its files. New rows are built through the secondary constructor or create(),
 * both with id 0 so Room assigns the key on insert. Files live under fullDirPath, and
 * getChunksPath() and getPosterPath() append fixed subdirectories to it. totalFileSize is the only
 * mutable field; other changes need a copy that is inserted again.
 */
package ru.rt.video.app.database.download.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import ru.rt.video.app.networkdata.data.Asset
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.MediaItemType
import ru.rt.video.app.networkdata.data.VodQuality
import java.io.Serializable

/**
 * The unique index allows only one row per media item and asset pair, so under the DAO's REPLACE
 * strategy an insert that repeats the pair replaces the old row.
 */
@Entity(indices = [Index(value = ["mediaItemId", "assetId"], unique = true)])
data class OfflineAsset(
	@PrimaryKey(autoGenerate = true) @JvmField val id: Long,

    @JvmField val mediaItemId: Int,
    @JvmField val mediaItemName: String,
    @JvmField val mediaItemType: MediaItemType,
    @JvmField val mediaItemLogo: String,
    @JvmField val mediaItemPosterBgColor: String?,
    @JvmField val mediaItemScreenshots: String?,
    @JvmField val mediaItemAgeLevelName: String?,

    @JvmField val assetId: Int,
    @JvmField val assetIfn: String?,
    @JvmField val assetUrl: String?,
    @JvmField val assetQuality: VodQuality,

	@JvmField val state: DownloadState,

	// save here path to the directory where is lying all content related to this asset
	@JvmField val fullDirPath: String,

	@JvmField var totalFileSize: Long,

	@JvmField val lastPausedPosition: Long,
	@JvmField val duration: Int
) : Serializable {

	/**
	 * Builds a row that has not been saved yet: id 0 makes autoGenerate assign a fresh key on
	 * insert, and the file size and paused position start at 0.
	 */
	constructor(
		mediaItemId: Int,
		mediaItemName: String,
		mediaItemType: MediaItemType,
		mediaItemLogo: String,
		mediaItemPosterBgColor: String?,
		mediaItemScreenshots: String?,
		mediaItemAgeLevelName: String?,
		assetId: Int,
		assetIfn: String?,
		assetUrl: String?,
		assetQuality: VodQuality,
		state: DownloadState,
		fullDirPath: String,
		duration: Int
	) : this(
		id = 0,

		mediaItemId = mediaItemId,
		mediaItemName = mediaItemName,
		mediaItemType = mediaItemType,
		mediaItemLogo = mediaItemLogo,
		mediaItemPosterBgColor = mediaItemPosterBgColor,
		mediaItemScreenshots = mediaItemScreenshots,
		mediaItemAgeLevelName = mediaItemAgeLevelName,

		assetId = assetId,
		assetIfn = assetIfn,
		assetUrl = assetUrl,
		assetQuality = assetQuality,

		state = state,

		fullDirPath = fullDirPath,

		totalFileSize = 0,

		lastPausedPosition = 0,
		duration = duration
	)

	// fullDirPath + /chunks
	fun getChunksPath() = "$fullDirPath/chunks"

	// fullDirPath + /poster
	fun getPosterPath() = "$fullDirPath/poster"

	companion object {
		/**
		 * Maps server media item and asset data into a new row. fullDirPath is left empty, so
		 * getChunksPath() returns "/chunks" until a copy with a real directory is stored.
		 */
		fun create(mediaItemFullInfo: MediaItemFullInfo, asset: Asset, state: DownloadState): OfflineAsset {
			return OfflineAsset(
				mediaItemId = mediaItemFullInfo.id,
				mediaItemName = mediaItemFullInfo.name,
				mediaItemType = mediaItemFullInfo.type,
				mediaItemLogo = mediaItemFullInfo.logo,
				mediaItemPosterBgColor = mediaItemFullInfo.posterBgColor,
				mediaItemScreenshots = mediaItemFullInfo.screenshots,
				mediaItemAgeLevelName = mediaItemFullInfo.ageLevel.name,
				assetId = asset.id,
				assetIfn = asset.ifn,
				assetUrl = asset.url,
				assetQuality = asset.quality,
				state = state,
				fullDirPath = "",
				duration = asset.duration
			)
		}

		/**
		 * Matches the suffix that getPosterPath() appends: a fullDirPath of "/files/7" gives
		 * "/files/7/poster".
		 */
		fun getPosterSubdir(): String {
			return "/poster"
		}
	}
}
