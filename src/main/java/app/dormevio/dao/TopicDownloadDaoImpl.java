/*
 * Stores and loads TopicDownloadInfo rows in TopicDownload_table through Room, turning each object
 * into seven bound columns and back. Writes go through the insertion and deletion adapters built
 * in the constructor, and each write runs inside its own explicit transaction on Room's coroutine
 * path. Reads build a pooled RoomSQLiteQuery, walk the cursor, and release the query afterwards.
 * The category list is the only non-scalar column. The shared categoryConverter turns it into JSON
 * on write and back into a list on read, and a row whose list comes back null stops the whole read
 * with an exception.
 */
package app.dormevio.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dormevio.converter.CategoryInfoListConverter;

import com.zenmenix.android.component_download.database.info.CategoryInfo;
import com.zenmenix.android.component_download.database.info.TopicDownloadInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TopicDownloadDaoImpl implements TopicDownloadDao {
    /**
     * Shared by every bind and every read below, so the JSON written into categoryList must be a
     * form that jsonToCategoryInfoList can parse back.
     */
    public final CategoryInfoListConverter categoryConverter;
    /**
     * Deletes each given entity by matching topicId only; the entity's other fields play no part
     * in finding the row.
     */
    public final EntityDeletionOrUpdateAdapter<TopicDownloadInfo> deleteAdapter;
    /**
     * Reusable statement that removes every row of the table; it has no parameters to bind.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Reusable delete keyed on a single topicId parameter, the same filter the deleteAdapter
     * builds from an entity.
     */
    public final SharedSQLiteStatement deleteByIdStatement;
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TopicDownloadInfo> insertAdapter;
    /**
     * Rewrites all seven columns of the row whose topicId matches the entity, using OR REPLACE on
     * conflict.
     */
    public final EntityDeletionOrUpdateAdapter<TopicDownloadInfo> updateAdapter;

    public TopicDownloadDaoImpl(RoomDatabase database) {
        this.categoryConverter = new CategoryInfoListConverter();
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<TopicDownloadInfo>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts on a unique constraint is removed and
                // replaced instead of raising an error. The seven placeholders are filled by bind
                // in exactly this column order.
                return "INSERT OR REPLACE INTO `TopicDownload_table` (`topicId`,`imageUrl`,`title`,`summary`,`createTime`,`downloadTime`,`categoryList`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, TopicDownloadInfo topicDownloadInfo) {
                // Each nullable string binds SQL NULL instead of a string; placeholder indexes are
                // 1-based and must line up with the column list in the query.
                if (topicDownloadInfo.getTopicId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, topicDownloadInfo.getTopicId());
                }
                if (topicDownloadInfo.getImageUrl() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, topicDownloadInfo.getImageUrl());
                }
                if (topicDownloadInfo.getTitle() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, topicDownloadInfo.getTitle());
                }
                if (topicDownloadInfo.getSummary() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, topicDownloadInfo.getSummary());
                }
                // createTime is a primitive long, so it is bound as a value on every call and is
                // never NULL.
                supportSQLiteStatement.bindLong(5, topicDownloadInfo.getCreateTime());
                if (topicDownloadInfo.getDownloadTime() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, topicDownloadInfo.getDownloadTime());
                }
                // The whole category list is stored as one JSON string column. If the converter
                // yields null, the column is stored as NULL, which both read methods later reject
                // with an exception.
                String categoryInfoListToJson = TopicDownloadDaoImpl.this.categoryConverter.categoryInfoListToJson(topicDownloadInfo.getList());
                if (categoryInfoListToJson == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, categoryInfoListToJson);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TopicDownloadInfo>(database) {
            @Override
            public String createQuery() {
                // Only topicId identifies the row. A null topicId binds NULL, and because NULL =
                // NULL is not true in SQL, such an entity deletes nothing.
                return "DELETE FROM `TopicDownload_table` WHERE `topicId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, TopicDownloadInfo topicDownloadInfo) {
                if (topicDownloadInfo.getTopicId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, topicDownloadInfo.getTopicId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TopicDownloadInfo>(database) {
            @Override
            public String createQuery() {
                // There are eight placeholders: the first seven set the new values, and the eighth
                // repeats topicId for the WHERE clause, so the row is found by the entity's own
                // id.
                return "UPDATE OR REPLACE `TopicDownload_table` SET `topicId` = ?,`imageUrl` = ?,`title` = ?,`summary` = ?,`createTime` = ?,`downloadTime` = ?,`categoryList` = ? WHERE `topicId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, TopicDownloadInfo topicDownloadInfo) {
                if (topicDownloadInfo.getTopicId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, topicDownloadInfo.getTopicId());
                }
                if (topicDownloadInfo.getImageUrl() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, topicDownloadInfo.getImageUrl());
                }
                if (topicDownloadInfo.getTitle() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, topicDownloadInfo.getTitle());
                }
                if (topicDownloadInfo.getSummary() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, topicDownloadInfo.getSummary());
                }
                supportSQLiteStatement.bindLong(5, topicDownloadInfo.getCreateTime());
                if (topicDownloadInfo.getDownloadTime() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, topicDownloadInfo.getDownloadTime());
                }
                String categoryInfoListToJson = TopicDownloadDaoImpl.this.categoryConverter.categoryInfoListToJson(topicDownloadInfo.getList());
                if (categoryInfoListToJson == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, categoryInfoListToJson);
                }
                // Placeholder 8 feeds the WHERE clause with the same topicId bound at placeholder
                // 1, so this update cannot move a row to a different id.
                if (topicDownloadInfo.getTopicId() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, topicDownloadInfo.getTopicId());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM TopicDownload_table";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches rows by the single topicId parameter, which the caller binds before
                // executing.
                return "delete  from TopicDownload_table where topicId = ?";
            }
        };
    }

    /**
     * An empty list means this DAO asks for no type converters to be supplied from outside;
     * categoryConverter is created directly in the constructor.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAll(Continuation<? super List<TopicDownloadInfo>> continuation) {
        // Acquired from Room's query pool with zero arguments; it is released in the finally block
        // once the cursor is closed.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM TopicDownload_table", 0);
        // false runs the read without wrapping it in a transaction, and the cancellation signal
        // lets a cancelled coroutine stop the running query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<TopicDownloadInfo>>() {
            @Override
            public List<TopicDownloadInfo> call() {
                Cursor query = DBUtil.query(TopicDownloadDaoImpl.this.database, acquire, false, null);
                try {
                    // Column indexes are resolved by name once, before the loop. A missing column
                    // throws here instead of silently reading the wrong position.
                    int topicIdIndex = CursorUtil.getColumnIndexOrThrow(query, "topicId");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int summaryIndex = CursorUtil.getColumnIndexOrThrow(query, "summary");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                    int downloadTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "downloadTime");
                    int categoryListIndex = CursorUtil.getColumnIndexOrThrow(query, "categoryList");
                    // The list is presized from the row count, so it does not grow while rows are
                    // added. An empty table returns an empty list, not null.
                    ArrayList<TopicDownloadInfo> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        String topicId = query.isNull(topicIdIndex) ? null : query.getString(topicIdIndex);
                        String imageUrl = query.isNull(imageUrlIndex) ? null : query.getString(imageUrlIndex);
                        String title = query.isNull(titleIndex) ? null : query.getString(titleIndex);
                        String summary = query.isNull(summaryIndex) ? null : query.getString(summaryIndex);
                        // Read without a null check because it maps to the primitive createTime
                        // field.
                        long createTime = query.getLong(createTimeIndex);
                        String downloadTime = query.isNull(downloadTimeIndex) ? null : query.getString(downloadTimeIndex);
                        String categoryListJson = query.isNull(categoryListIndex) ? null : query.getString(categoryListIndex);
                        List<CategoryInfo> jsonToCategoryInfoList = categoryListJson == null ? null : TopicDownloadDaoImpl.this.categoryConverter.jsonToCategoryInfoList(categoryListJson);
                        // A null list, whether from a NULL column or from the converter, aborts
                        // the whole read. For example, three rows where the second has
                        // categoryList NULL produce an exception and no list at all.
                        if (jsonToCategoryInfoList == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<com.zenmenix.android.component_download.database.info.CategoryInfo>, but it was null.");
                        }
                        arrayList.add(new TopicDownloadInfo(topicId, imageUrl, title, summary, createTime, downloadTime, jsonToCategoryInfoList));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the query is released, and both steps run even
                    // when mapping a row throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteList(final List<TopicDownloadInfo> list, Continuation<? super Unit> continuation) {
        // true asks Room to treat this callable as a transactional write; the explicit begin/end
        // below groups every delete into one unit.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                TopicDownloadDaoImpl.this.database.beginTransaction();
                try {
                    // Runs the topicId delete once per element. An empty list deletes nothing but
                    // still commits.
                    TopicDownloadDaoImpl.this.deleteAdapter.handleMultiple(list);
                    // This line is reached only if every delete succeeded. If one throws,
                    // endTransaction runs without this flag, and the deletes already done in the
                    // batch are rolled back.
                    TopicDownloadDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TopicDownloadDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertList(final List<TopicDownloadInfo> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                TopicDownloadDaoImpl.this.database.beginTransaction();
                try {
                    // Each element goes through INSERT OR REPLACE, so a later element in the list
                    // replaces an earlier row that conflicts with it instead of failing the batch.
                    TopicDownloadDaoImpl.this.insertAdapter.insert(list);
                    // As in deleteList, a failure on any element skips this call, and
                    // endTransaction then undoes the whole batch.
                    TopicDownloadDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TopicDownloadDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object queryById(String id, Continuation<? super TopicDownloadInfo> continuation) {
        // The id is bound here, before the callable is handed off, so the pooled query already
        // carries its argument when the background read runs.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from TopicDownload_table where topicId = ?", 1);
        // A null id binds NULL. Since topicId = NULL matches no row, the method then returns null.
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<TopicDownloadInfo>() {
            @Override
            public TopicDownloadInfo call() {
                Cursor query = DBUtil.query(TopicDownloadDaoImpl.this.database, acquire, false, null);
                try {
                    int topicIdIndex = CursorUtil.getColumnIndexOrThrow(query, "topicId");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int summaryIndex = CursorUtil.getColumnIndexOrThrow(query, "summary");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                    int downloadTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "downloadTime");
                    int categoryListIndex = CursorUtil.getColumnIndexOrThrow(query, "categoryList");
                    TopicDownloadInfo topicDownloadInfo = null;
                    // Only the first matching row is mapped. With no match, topicDownloadInfo
                    // stays null and is returned as is.
                    if (query.moveToFirst()) {
                        String topicId = query.isNull(topicIdIndex) ? null : query.getString(topicIdIndex);
                        String imageUrl = query.isNull(imageUrlIndex) ? null : query.getString(imageUrlIndex);
                        String title = query.isNull(titleIndex) ? null : query.getString(titleIndex);
                        String summary = query.isNull(summaryIndex) ? null : query.getString(summaryIndex);
                        long createTime = query.getLong(createTimeIndex);
                        String downloadTime = query.isNull(downloadTimeIndex) ? null : query.getString(downloadTimeIndex);
                        String categoryListJson = query.isNull(categoryListIndex) ? null : query.getString(categoryListIndex);
                        List<CategoryInfo> jsonToCategoryInfoList = categoryListJson == null ? null : TopicDownloadDaoImpl.this.categoryConverter.jsonToCategoryInfoList(categoryListJson);
                        // Same rule as in getAll: a stored row without a usable category list
                        // throws instead of returning a partial object.
                        if (jsonToCategoryInfoList == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<com.zenmenix.android.component_download.database.info.CategoryInfo>, but it was null.");
                        }
                        topicDownloadInfo = new TopicDownloadInfo(topicId, imageUrl, title, summary, createTime, downloadTime, jsonToCategoryInfoList);
                    }
                    return topicDownloadInfo;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final TopicDownloadInfo topicDownloadInfo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                TopicDownloadDaoImpl.this.database.beginTransaction();
                try {
                    // Single-row form of insertList. An existing row that conflicts with this one
                    // is replaced instead of making the insert fail.
                    TopicDownloadDaoImpl.this.insertAdapter.insert(topicDownloadInfo);
                    TopicDownloadDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Commits only if setTransactionSuccessful ran; otherwise the insert is rolled
                    // back and the exception propagates to the caller's coroutine.
                    TopicDownloadDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
