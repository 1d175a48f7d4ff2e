/*
 * Room data-access interface for MagazineDownload_table. It offers suspend reads of all rows or
 * one by magazineId, inserts that replace a row with a clashing primary key, and list deletes.
 */
package app.dormevio.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenmenix.android.component_download.database.info.MagazineDownloadInfo

@Dao
interface MagazineDownloadDao {
    @Query("SELECT * FROM MagazineDownload_table")
    suspend fun getAll(): List<MagazineDownloadInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(info: MutableList<MagazineDownloadInfo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: MagazineDownloadInfo)

    @Delete
    suspend fun deleteList(info: MutableList<MagazineDownloadInfo>)

    /**
     * Yields null when no row has that magazineId.
     */
    @Query("select * from MagazineDownload_table where magazineId = :id")
    suspend fun queryById(id: String): MagazineDownloadInfo?
}
