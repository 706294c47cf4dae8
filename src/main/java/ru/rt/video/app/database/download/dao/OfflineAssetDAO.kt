/*
 * Room DAO over the OfflineAsset table, offering RxJava, blocking and insert/delete access. A
 * state parameter is compared with the column's converted string, so a Loading state matches only
 * rows with the same percent.
 */
package ru.rt.video.app.database.download.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Single
import ru.rt.video.app.database.download.entity.DownloadState
import ru.rt.video.app.database.download.entity.OfflineAsset

@Dao
interface OfflineAssetDAO {
	/**
	 * Maybe completes empty when no row matches, and with several matches Room returns only the
	 * first row.
	 */
	@Query("select * from OfflineAsset where state = :state")
	fun findByState(state: DownloadState): Maybe<OfflineAsset>

	@Query("select * from OfflineAsset where assetId = :assetId")
	fun findByAssetId(assetId: Int): Maybe<OfflineAsset>

	/**
	 * This Single form emits an error when no row has this id, while findById runs on the calling
	 * thread and returns null instead.
	 */
	@Query("select * from OfflineAsset where id = :id")
	fun getById(id: Long): Single<OfflineAsset>

	@Query("select * from OfflineAsset where id = :id")
	fun findById(id: Long): OfflineAsset?

	@Query("select * from OfflineAsset where state = :state")
	fun getAllByState(state: DownloadState): Single<List<OfflineAsset>>

	@Query("select * from OfflineAsset")
	fun getAll(): Single<List<OfflineAsset>>

	@Query("select * from OfflineAsset where mediaItemId = :mediaItemId")
	fun getAllByMediaItemId(mediaItemId: Int): Single<List<OfflineAsset>>

	/**
	 * REPLACE deletes any row clashing on the primary key or on the unique (mediaItemId, assetId)
	 * index, then inserts, and the returned value is the new row id.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE) fun insert(asset: OfflineAsset): Long

	@Delete fun delete(asset: OfflineAsset)
}
