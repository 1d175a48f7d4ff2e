/*
 * Creates one process-wide Room database for downloads and hands out its three DAOs. Two article
 * lookups also check the saved files on disk. Each lookup queries by state or id first, then keeps
 * only rows whose save directory still exists. Rows whose files are gone are filtered out of the
 * result but stay in the table.
 */
package app.dormevio.dao

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.offline.DownloadCipher
import app.util.AppUtils
import com.zenmenix.android.component_download.database.db.DownloadDatabase
import com.zenmenix.android.component_download.database.info.DormeVioInfo

object DownloadDbHelper {
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // NOT NULL with an empty-string default lets rows that already exist satisfy the
            // constraint when upgrading from version 1.
            database.execSQL("ALTER TABLE DormeVio_table ADD COLUMN channelId TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE DormeVio_table ADD COLUMN channelName TEXT NOT NULL DEFAULT ''")
        }
    }
    /**
     * Built once, on first access to DownloadDbHelper, so AppUtils must already hold an app
     * context by then.
     */
    val database: DownloadDatabase = run {
        val context = AppUtils.instance.getAppContext().applicationContext
        Room.databaseBuilder(
            context,
            DownloadDatabase::class.java, "download.db"
        )
            .addMigrations(MIGRATION_1_2)
            .build()
    }

    /**
     * JvmName gives Java callers articleDao()-style getters, alongside the getXxxDao() functions
     * below that return the same DAO.
     */
    @get:JvmName("articleDao")
    val articleDao: DormeVioDao get() = database.articleDao
    @get:JvmName("magazineDao")
    val magazineDao: MagazineDownloadDao get() = database.magazineDao
    @get:JvmName("topicDao")
    val topicDao: TopicDownloadDao get() = database.topicDao

    fun getArticleDao(): DormeVioDao {
        return database.articleDao
    }

    fun getMagazineDao(): MagazineDownloadDao {
        return database.magazineDao
    }

    fun getTopicDao(): TopicDownloadDao {
        return database.topicDao
    }

    /**
     * Any state can be passed. A null or empty query result yields an empty list.
     */
    suspend fun queryByDownloadStateCompleted(state: Int): List<DormeVioInfo> {
        val allDownloaded = getArticleDao().queryByState(state)
        val existingList = mutableListOf<DormeVioInfo>()
        if (!allDownloaded.isNullOrEmpty()) {
            allDownloaded.forEach {
                if (DownloadCipher.fileExists(DownloadCipher.getFileDirectory(it.savePath))) {
                    existingList.add(it)
                }
            }
        }
        return existingList
    }

    suspend fun queryByIdCompleted(
        id: String,
        downloadInfo: DormeVioInfo? = null
    ): DormeVioInfo? {
        // Returns the row only if it is in state -2 and its directory exists, otherwise null. When
        // downloadInfo is given and the row qualifies, its savePath is overwritten with the stored
        // path.
        return getArticleDao().queryById(id)?.let {
            // state -2: download completed
            if (it.downloadState == -2 && DownloadCipher.fileExists(DownloadCipher.getFileDirectory(it.savePath))) {
                downloadInfo?.let { dl -> dl.savePath = it.savePath }
                return@let it
            } else null
        }
    }
}
