/*
 * Builds the Room database for downloaded content in the file "downloaded_content.db" from the
 * application context, registering the migrations that step the schema from version 1 through 6.
 * Each call builds a new database instance.
 */
package ru.rt.video.app.database.download.di

import android.content.Context
import androidx.room.Room
import ru.rt.video.app.database.download.DownloadDatabase

object OfflineLoadingModule {

	@JvmStatic
	fun provideDatabase(context: Context): DownloadDatabase = Room.databaseBuilder(
		context.applicationContext,
		DownloadDatabase::class.java,
		"downloaded_content.db"
	).addMigrations(
		DownloadDatabase.getMigration1To2(),
		DownloadDatabase.getMigration2To3(),
		DownloadDatabase.getMigration3To4(),
		DownloadDatabase.getMigration4To5(),
		DownloadDatabase.getMigration5To6()
	).build()
}
