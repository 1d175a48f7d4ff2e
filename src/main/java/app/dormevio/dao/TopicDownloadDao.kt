/*
 * Room data-access interface for TopicDownload_table. It offers suspend reads of all rows or one
 * by topicId, inserts that replace a row with a clashing primary key, and list deletes.
 */
package app.dormevio.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenmenix.android.component_download.database.info.TopicDownloadInfo

@Dao
interface TopicDownloadDao {
    @Query("SELECT * FROM TopicDownload_table")
    suspend fun getAll(): List<TopicDownloadInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(info: MutableList<TopicDownloadInfo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: TopicDownloadInfo)

    @Delete
    suspend fun deleteList(info: MutableList<TopicDownloadInfo>)

    /**
     * Yields null when no row has that topicId.
     */
    @Query("select * from TopicDownload_table where topicId = :id")
    suspend fun queryById(id: String): TopicDownloadInfo?
}
