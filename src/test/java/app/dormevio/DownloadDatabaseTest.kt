/*
 * Checks the Room download database in memory. A fresh database is built before each test and
 * closed after it. The single test takes two articles through insert, query by state, query by id,
 * delete and list-all. It then stores a magazine whose one category holds an article, and reads
 * that nesting back.
 */
package app.dormevio

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.zenmenix.android.component_download.database.db.DownloadDatabase
import com.zenmenix.android.component_download.database.info.CategoryInfo
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import com.zenmenix.android.component_download.database.info.MagazineDownloadInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The local download database: downloaded articles and magazines are stored, found again by id and
 * state, and removed.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadDatabaseTest {

    /**
     * Rebuilt before each test, so no rows carry over from one test to the next.
     */
    private lateinit var db: DownloadDatabase

    @Before
    fun open() {
        // An in-memory Room database keeps its rows only until it is closed, so each test starts
        // from an empty store.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DownloadDatabase::class.java).build()
    }

    @After
    fun close() = db.close()

    @Test
    fun downloadsAreStoredFoundAndDeleted() = runBlocking {
        // Only this record carries state -2, a product code array and a save path; the second
        // record uses state -4 and leaves its other fields at their defaults.
        val done = DormeVioInfo(articleId = "1001", articleTitle = "Riverside park", downloadState = -2,
            productCode = arrayOf("weekly"), savePath = "/data/offline/1001")
        val waiting = DormeVioInfo(articleId = "1002", articleTitle = "Second story", downloadState = -4)
        db.articleDao.insertList(mutableListOf(done, waiting))

        // queryByState may return null, hence the safe call; with two rows stored, only 1001 may
        // match state -2.
        assertEquals(listOf("1001"), db.articleDao.queryByState(-2)?.map { it.articleId })
        val stored = db.articleDao.queryById("1001")!!
        assertEquals("Riverside park", stored.articleTitle)
        // Arrays compare by reference, so the stored array is turned into a list to compare its
        // contents.
        assertEquals(listOf("weekly"), stored.productCode.toList())

        db.articleDao.delete(stored)
        // After the delete, the id lookup finds nothing and getAll lists only the remaining
        // article.
        assertNull(db.articleDao.queryById("1001"))
        assertEquals(listOf("1002"), db.articleDao.getAll().map { it.articleId })

        // The category holds the article that is still stored, so reading the magazine back checks
        // that its nested list returns as one category with that one article.
        val magazine = MagazineDownloadInfo(magazineId = "m7", title = "Weekly 7",
            list = listOf(CategoryInfo("c1", "Cover story", listOf(waiting))))
        db.magazineDao.insert(magazine)
        val category = db.magazineDao.queryById("m7")!!.list.single()
        assertEquals("Cover story", category.categoryName)
        assertEquals(listOf("1002"), category.articleList.map { it.articleId })
    }
}
