/*
 * Declares a Room database, at version 6, whose only table holds OfflineAsset rows, and the
 * migrations that bring older databases up to that version. Each Migration alters the schema or
 * rewrites stored values in place. The companion getters expose them so the database builder can
 * register them. The type converters set how download state, media item type and quality are
 * stored, and MIGRATION_3_4 moves existing rows from ObjectSerializer text to the converters'
 * format.
 */
package ru.rt.video.app.database.download

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.rt.video.app.database.download.converters.DownloadStateConverter
import ru.rt.video.app.database.download.converters.MediaItemTypeConverter
import ru.rt.video.app.database.download.converters.VodQualityConverter
import ru.rt.video.app.database.download.dao.OfflineAssetDAO
import ru.rt.video.app.database.download.entity.AddedToQueue
import ru.rt.video.app.database.download.entity.AvailableToBeDownloaded
import ru.rt.video.app.database.download.entity.Deleted
import ru.rt.video.app.database.download.entity.Deleting
import ru.rt.video.app.database.download.entity.Error
import ru.rt.video.app.database.download.entity.Loaded
import ru.rt.video.app.database.download.entity.Loading
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.networkdata.data.MediaItemType
import ru.rt.video.app.utils.ObjectSerializer

/**
 * The base database class for all offline playbacks
 */
@Database(
    entities = [OfflineAsset::class],
    version = 6
)
@TypeConverters(
    DownloadStateConverter::class,
    MediaItemTypeConverter::class,
    VodQualityConverter::class
)
abstract class DownloadDatabase : RoomDatabase() {

    /**
     * Get DAO for work with offline assets (offline playbacks) for the database
     */
    abstract fun getOfflineAssetDAO(): OfflineAssetDAO

    /**
     * Each migration covers one version step, and Room chains them to reach version 6, so raising
     * the version needs a new step and getter here.
     */
    companion object {
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // A NOT NULL column added by ALTER TABLE needs a default, so existing rows get a
                // size of 0.
                database.execSQL("ALTER TABLE OfflineAsset ADD COLUMN totalFileSize BIGINT NOT NULL DEFAULT 0")
            }
        }
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Added as nullable with no default, then filled by the next statement.
                database.execSQL("ALTER TABLE OfflineAsset ADD COLUMN assetUrl VARCHAR")
                // Replaces every '.wvm' in assetIfn with a fixed path and adds a fixed prefix; a
                // row whose assetIfn is null gets a null assetUrl.
                database.execSQL("UPDATE OfflineAsset SET assetUrl = 'http://video-cdn.example/hls/' || REPLACE(assetIfn, '.wvm', '/variant.m3u8')")
            }
        }
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.run {
                    val mediaItemTypeConverter = MediaItemTypeConverter
                    // Each statement converts one MediaItemType from its serialized text to the
                    // converter's string; only SERIES, FILM, EPISODE and SEASON are handled, so
                    // rows of any other type keep the old text.
                    execSQL("UPDATE OfflineAsset SET mediaItemType = '${MediaItemTypeConverter.typeToString(MediaItemType.SERIES)}' where mediaItemType = '${ObjectSerializer.serialize(MediaItemType.SERIES)}'")
                    execSQL("UPDATE OfflineAsset SET mediaItemType = '${MediaItemTypeConverter.typeToString(MediaItemType.FILM)}' where mediaItemType = '${ObjectSerializer.serialize(MediaItemType.FILM)}'")
                    execSQL("UPDATE OfflineAsset SET mediaItemType = '${MediaItemTypeConverter.typeToString(MediaItemType.EPISODE)}' where mediaItemType = '${ObjectSerializer.serialize(MediaItemType.EPISODE)}'")
                    execSQL("UPDATE OfflineAsset SET mediaItemType = '${MediaItemTypeConverter.typeToString(MediaItemType.SEASON)}' where mediaItemType = '${ObjectSerializer.serialize(MediaItemType.SEASON)}'")

                    val downloadStateConverter = DownloadStateConverter
                    // Every state not listed here is a serialized Loading state
                    val cursor = query("select id, state from OfflineAsset where state not in" +
                            " ('${ObjectSerializer.serialize(AddedToQueue)}', '${ObjectSerializer.serialize(Loaded)}', " +
                            "'${ObjectSerializer.serialize(Error)}', '${ObjectSerializer.serialize(Deleted)}', '${ObjectSerializer.serialize(Deleting)}', " +
                            "'${ObjectSerializer.serialize(AvailableToBeDownloaded)}')")
                    // Loading carries a percent, so its serialized text differs from row to row
                    // and no single WHERE can match it; each row is deserialized and rewritten by
                    // id instead.
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(0)
                        val state = ObjectSerializer.deserialize(cursor.getString(1)) as Loading
                        // The same percent is kept, so a row stored at Loading(40) becomes the
                        // converter's string for Loading(40).
                        execSQL("UPDATE OfflineAsset SET state = '${DownloadStateConverter.stateToString(Loading(state.percent))}' where id = $id")
                    }
                    cursor.close()

                    // These run after the loop because its query picks out rows by their old
                    // serialized text; converting these first would let the loop select them and
                    // cast them to Loading.
                    execSQL("UPDATE OfflineAsset SET state = '${DownloadStateConverter.stateToString(AddedToQueue)}' where state = '${ObjectSerializer.serialize(AddedToQueue)}'")
                    execSQL("UPDATE OfflineAsset SET state = '${DownloadStateConverter.stateToString(Loaded)}' where state = '${ObjectSerializer.serialize(Loaded)}'")
                    execSQL("UPDATE OfflineAsset SET state = '${DownloadStateConverter.stateToString(Error)}' where state = '${ObjectSerializer.serialize(Error)}'")
                    execSQL("UPDATE OfflineAsset SET state = '${DownloadStateConverter.stateToString(Deleted)}' where state = '${ObjectSerializer.serialize(Deleted)}'")
                    execSQL("UPDATE OfflineAsset SET state = '${DownloadStateConverter.stateToString(Deleting)}' where state = '${ObjectSerializer.serialize(Deleting)}'")
                    execSQL("UPDATE OfflineAsset SET state = '${DownloadStateConverter.stateToString(AvailableToBeDownloaded)}' where state = '${ObjectSerializer.serialize(AvailableToBeDownloaded)}'")
                }
            }
        }

        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE OfflineAsset ADD COLUMN lastPausedPosition BIGINT NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows get Int.MAX_VALUE as duration, since the column is NOT NULL.
                database.execSQL("ALTER TABLE OfflineAsset ADD COLUMN duration INT NOT NULL DEFAULT 2147483647")
            }
        }

        /**
         * Each getter returns the same private Migration object on every call.
         */
        fun getMigration1To2() = MIGRATION_1_2

        fun getMigration2To3() = MIGRATION_2_3

        fun getMigration3To4() = MIGRATION_3_4

        fun getMigration4To5() = MIGRATION_4_5

        fun getMigration5To6() = MIGRATION_5_6
    }
}
