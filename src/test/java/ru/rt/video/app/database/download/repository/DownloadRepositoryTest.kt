/*
 * Round-trips an OfflineAsset through DownloadRepository over the database from
 * OfflineLoadingModule, which is closed after each test. save returns the row with its generated
 * id. That row must come back unchanged both by row id and by asset id.
 */
package ru.rt.video.app.database.download.repository

import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.rt.video.app.database.download.di.OfflineLoadingModule
import ru.rt.video.app.database.download.entity.Loading
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.database.download.utils.OfflineAssetsHelper
import ru.rt.video.app.networkdata.data.MediaItemType
import ru.rt.video.app.networkdata.data.VodQuality
import ru.rt.video.app.utils.FileUtils

@RunWith(RobolectricTestRunner::class)
class DownloadRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val database = OfflineLoadingModule.provideDatabase(context)
    private val repository = DownloadRepository(database, OfflineAssetsHelper(context, FileUtils(context.filesDir.path)))

    @After
    fun closeDatabase() = database.close()

    @Test
    fun offlineAssetIsSavedAndReadBackByRowAndAssetId() {
        val asset = OfflineAsset(
            5, "Film", MediaItemType.FILM, "logo", null, null, null,
            9, "films/abc/film.ifn", "http://127.0.0.1/film.m3u8", VodQuality.QUALITY_FULL_HD,
            Loading(42), "/offline/abc", 5400
        )

        // Each call runs on the io scheduler while blockingGet waits for its result on the test
        // thread.
        val saved = repository.save(asset).subscribeOn(Schedulers.io()).blockingGet()

        assertNotEquals(0L, saved.id)
        // Only the id may differ from what was saved; every other field must survive the round
        // trip.
        assertEquals(asset.copy(id = saved.id), saved)
        assertEquals(saved, repository.getById(saved.id).subscribeOn(Schedulers.io()).blockingGet())
        // Looking up asset id 9, as given to the asset, must find the same row.
        assertEquals(saved, repository.getByAssetId(9).subscribeOn(Schedulers.io()).blockingGet())
    }
}
