/*
 * Room data-access interface for DormeVio_table rows. It exposes suspend reads, list inserts,
 * updates and deletes, so callers run them from coroutines.
 */
package app.dormevio.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenmenix.android.component_download.database.info.DormeVioInfo

@Dao
interface DormeVioDao {
    @Query("SELECT * FROM DormeVio_table")
    suspend fun getAll(): List<DormeVioInfo>

    /**
     * REPLACE means inserting a row whose primary key already exists overwrites the stored row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(info: MutableList<DormeVioInfo>)

    @Delete
    suspend fun deleteList(info: MutableList<DormeVioInfo>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAll(vararg info: DormeVioInfo)

    @Delete
    suspend fun delete(info: DormeVioInfo)

    /**
     * Newest edits come first. The result may be null, so callers must null-check it.
     */
    @Query("select * from DormeVio_table where downloadState = :state order by editTime desc")
    suspend fun queryByState(state: Int): List<DormeVioInfo>?

    @Query("select * from DormeVio_table where articleId = :id")
    suspend fun queryById(id: String): DormeVioInfo?
}
