/*
 * Declares the Room database over three download entity tables and exposes one abstract DAO
 * property for each table. Room generates the implementation that supplies each DAO.
 */
package com.zenmenix.android.component_download.database.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import com.zenmenix.android.component_download.database.info.MagazineDownloadInfo
import com.zenmenix.android.component_download.database.info.TopicDownloadInfo
import app.dormevio.dao.DormeVioDao
import app.dormevio.dao.MagazineDownloadDao
import app.dormevio.dao.TopicDownloadDao

/**
 * Schema version is 2, and export is off, so Room writes no schema JSON file.
 */
@Database(entities = [DormeVioInfo::class, MagazineDownloadInfo::class, TopicDownloadInfo::class],
        version = 2,
        exportSchema = false)
abstract class DownloadDatabase : RoomDatabase() {
    abstract val articleDao: DormeVioDao
    abstract val magazineDao: MagazineDownloadDao
    abstract val topicDao: TopicDownloadDao
}
