/*
 * Opens the old download database and creates its three tables: articles, topics and magazines.
 * Each CREATE uses IF NOT EXISTS, so running onCreate again on an existing file keeps the rows.
 */
package app.offline;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Helper of the old download database that OfflineDownloadDb reads for the migration: its three tables.
 */
public class TabBindingBase extends SQLiteOpenHelper {

    public TabBindingBase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // productCode and topicIdList are BLOB columns, so readers must fetch them as bytes rather
        // than text.
        db.execSQL("CREATE TABLE IF NOT EXISTS OffLineArticles (articleId TEXT, downLoadId INTEGER, articleTitle TEXT, createTime TEXT, downloadUrl TEXT, productCode BLOB, topicIdList BLOB, magazineId TEXT, size TEXT, downloadType TEXT, articleType INTEGER, downloadState INTEGER, savePath TEXT, attr TEXT, editTime TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS OffLineTopic (topicId TEXT, imageUrl TEXT, summary TEXT, createTime TEXT, title TEXT, CategoryList BLOB)");
        db.execSQL("CREATE TABLE IF NOT EXISTS OffLineMagazine (magazineId TEXT, imageUrl TEXT, createTime TEXT, title TEXT, stageNumber TEXT, totalNumber TEXT, CategoryList BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade reruns onCreate, which only adds missing tables. Existing tables keep their
        // columns and rows, so no schema change reaches them.
        onCreate(db);
    }
}
