/*
 * Stores, lists, looks up and removes downloaded-magazine records in a single Room table through
 * suspend-style methods that each return an Object and take a Continuation. Writes go through
 * insert, update and delete adapters built once in the constructor, and every write runs inside an
 * explicit begin/commit/end transaction on the shared database. Reads acquire a pooled query, walk
 * the cursor column by column and rebuild MagazineDownloadInfo objects. A single
 * CategoryInfoListConverter instance turns the category list into JSON text on the way in and back
 * into a list on the way out, so the stored text must stay readable by the reader methods.
 */
package app.dormevio.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import com.zenmenix.android.component_download.database.info.MagazineDownloadInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MagazineDownloadDaoImpl implements MagazineDownloadDao {
  // Every adapter, shared statement and query here is compiled against this database, and the
  // write methods begin and end their transactions on it, so it must be the same instance the
  // adapters were created with.
  public final RoomDatabase database;

  // Writes a whole MagazineDownloadInfo with INSERT OR REPLACE, so a row that conflicts on a
  // unique key is overwritten rather than making the insert fail.
  public final EntityInsertionAdapter<MagazineDownloadInfo> insertionAdapter;

  // One converter instance is shared by both write bindings and both readers. Whatever JSON
  // categoryInfoListToJson produces must parse back through jsonToCategoryInfoList, or reads of
  // that row throw.
  public final CategoryInfoListConverter categoryConverter = new CategoryInfoListConverter();

  // Deletes rows by magazineId only. The other fields of the passed entity are ignored when
  // binding.
  public final EntityDeletionOrUpdateAdapter<MagazineDownloadInfo> deleteAdapter;

  // Rewrites every column of the row whose magazineId matches the entity's own id, using UPDATE OR
  // REPLACE so a unique-key clash replaces the clashing row instead of aborting.
  public final EntityDeletionOrUpdateAdapter<MagazineDownloadInfo> updateAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement deleteByIdStatement;

  // Only defines each statement's SQL text and how entity fields map onto its placeholders.
  public MagazineDownloadDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<MagazineDownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders are filled by position in bind below (1 = magazineId … 9 =
        // totalNumber). Adding or reordering a column means changing both this list and every bind
        // index, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `MagazineDownload_table` (`magazineId`,`imageUrl`,`pubDate`,`createTime`,`downloadTime`,`title`,`categoryList`,`stageNumber`,`totalNumber`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MagazineDownloadInfo entity) {
        if (entity.getMagazineId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMagazineId());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImageUrl());
        }
        if (entity.getPubDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPubDate());
        }
        // createTime is read as a primitive long, so it is always bound as a number and can never
        // be NULL, unlike every other column.
        statement.bindLong(4, entity.getCreateTime());
        if (entity.getDownloadTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDownloadTime());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitle());
        }
        // The category list is stored as one JSON text column. If the converter returns null, the
        // column is written as NULL, and both readers later reject such a row with an
        // IllegalStateException.
        final String _tmp = categoryConverter.categoryInfoListToJson(entity.getList());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        if (entity.getStageNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStageNumber());
        }
        if (entity.getTotalNumber() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTotalNumber());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<MagazineDownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // With "= ?", a null magazineId bound here matches no row under SQL NULL comparison rules,
        // so deleting an entity without an id removes nothing.
        return "DELETE FROM `MagazineDownload_table` WHERE `magazineId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MagazineDownloadInfo entity) {
        if (entity.getMagazineId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMagazineId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<MagazineDownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: the first nine set the columns in the same order as the insert, and
        // the tenth selects the row.
        return "UPDATE OR REPLACE `MagazineDownload_table` SET `magazineId` = ?,`imageUrl` = ?,`pubDate` = ?,`createTime` = ?,`downloadTime` = ?,`title` = ?,`categoryList` = ?,`stageNumber` = ?,`totalNumber` = ? WHERE `magazineId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MagazineDownloadInfo entity) {
        if (entity.getMagazineId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMagazineId());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImageUrl());
        }
        if (entity.getPubDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPubDate());
        }
        statement.bindLong(4, entity.getCreateTime());
        if (entity.getDownloadTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDownloadTime());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitle());
        }
        final String _tmp = categoryConverter.categoryInfoListToJson(entity.getList());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        if (entity.getStageNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStageNumber());
        }
        if (entity.getTotalNumber() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTotalNumber());
        }
        // The WHERE id is taken from the same entity as the SET id, so this statement always
        // writes a row back under its existing magazineId and cannot move a record to a different
        // id.
        if (entity.getMagazineId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMagazineId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the whole table in one statement, with no placeholders to bind.
        final String _query = "DELETE FROM MagazineDownload_table";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes one placeholder for the magazineId. As with the delete adapter, a NULL id would
        // match nothing.
        final String _query = "delete  from MagazineDownload_table where magazineId = ?";
        return _query;
      }
    };
  }

  // This DAO needs no extra type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final MagazineDownloadInfo info,
      Continuation<? super Unit> continuation) {
    // The true flag asks Room to run this as a transactional write off the caller's thread. The
    // callable still opens its own transaction so the insert commits only after
    // setTransactionSuccessful.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(info);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs on both success and exception. If the insert throws,
          // setTransactionSuccessful was never reached, so the work is rolled back.
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertList(final List<MagazineDownloadInfo> list,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // All entities are inserted inside one transaction. If any insert throws, none of the
          // list is committed; an empty list commits nothing and returns normally.
          insertionAdapter.insert(list);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteList(final List<MagazineDownloadInfo> list,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Binds and runs the delete once per entity, matching each by magazineId, all within the
          // surrounding transaction so the list is removed all-or-nothing.
          deleteAdapter.handleMultiple(list);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<MagazineDownloadInfo>> continuation) {
    final String _sql = "SELECT * FROM MagazineDownload_table";
    // Acquires a pooled query with zero bound arguments. It must be released after use, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Reads pass false for the transaction flag and supply a cancellation signal, so cancelling
    // the calling coroutine can interrupt a running query.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<MagazineDownloadInfo>>() {
      @Override
      public List<MagazineDownloadInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up once by name, so the result of SELECT * does not depend
          // on the table's physical column order. A missing column throws before any row is read.
          final int _cursorIndexOfMagazineId = CursorUtil.getColumnIndexOrThrow(_cursor, "magazineId");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pubDate");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryList");
          final int _cursorIndexOfStageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stageNumber");
          final int _cursorIndexOfTotalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNumber");
          // The list is sized to the cursor's row count up front. An empty table yields an empty
          // list, never null.
          final List<MagazineDownloadInfo> _result = new ArrayList<MagazineDownloadInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MagazineDownloadInfo _item;
            final String _tmpMagazineId;
            if (_cursor.isNull(_cursorIndexOfMagazineId)) {
              _tmpMagazineId = null;
            } else {
              _tmpMagazineId = _cursor.getString(_cursorIndexOfMagazineId);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpPubDate;
            if (_cursor.isNull(_cursorIndexOfPubDate)) {
              _tmpPubDate = null;
            } else {
              _tmpPubDate = _cursor.getString(_cursorIndexOfPubDate);
            }
            final long _tmpCreateTime;
            // createTime is read with getLong and has no isNull check, matching the write side,
            // which never stores it as NULL.
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final String _tmpDownloadTime;
            if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
              _tmpDownloadTime = null;
            } else {
              _tmpDownloadTime = _cursor.getString(_cursorIndexOfDownloadTime);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final List<CategoryInfo> _tmpList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfList);
            }
            final List<CategoryInfo> _tmp_1;
            if (_tmp == null) {
              _tmp_1 = null;
            } else {
              // The stored JSON text is passed to the shared converter. A NULL column skips the
              // converter and leaves the result null.
              _tmp_1 = categoryConverter.jsonToCategoryInfoList(_tmp);
            }
            // A row whose category list is NULL, or whose JSON converts to null, aborts the whole
            // read with this exception instead of returning a partial list.
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected non-null java.util.List<com.zenmenix.android.component_download.database.info.CategoryInfo>, but it was null.");
            } else {
              _tmpList = _tmp_1;
            }
            final String _tmpStageNumber;
            if (_cursor.isNull(_cursorIndexOfStageNumber)) {
              _tmpStageNumber = null;
            } else {
              _tmpStageNumber = _cursor.getString(_cursorIndexOfStageNumber);
            }
            final String _tmpTotalNumber;
            if (_cursor.isNull(_cursorIndexOfTotalNumber)) {
              _tmpTotalNumber = null;
            } else {
              _tmpTotalNumber = _cursor.getString(_cursorIndexOfTotalNumber);
            }
            _item = new MagazineDownloadInfo(_tmpMagazineId,_tmpImageUrl,_tmpPubDate,_tmpCreateTime,_tmpDownloadTime,_tmpTitle,_tmpList,_tmpStageNumber,_tmpTotalNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even when row conversion
          // throws, so the query can be returned to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryById(final String magazineId,
      Continuation<? super MagazineDownloadInfo> continuation) {
    final String _sql = "select * from MagazineDownload_table where magazineId = ?";
    // One argument slot for the magazineId. A null id is bound as NULL, and under "= ?" that finds
    // no row, so the result is null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (magazineId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, magazineId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<MagazineDownloadInfo>() {
      @Override
      public MagazineDownloadInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfMagazineId = CursorUtil.getColumnIndexOrThrow(_cursor, "magazineId");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pubDate");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryList");
          final int _cursorIndexOfStageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stageNumber");
          final int _cursorIndexOfTotalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNumber");
          final MagazineDownloadInfo _result;
          // Only the first matching row is converted; any further rows with the same id are
          // ignored. With no row, the method resolves to null rather than throwing.
          if(_cursor.moveToFirst()) {
            final String _tmpMagazineId;
            if (_cursor.isNull(_cursorIndexOfMagazineId)) {
              _tmpMagazineId = null;
            } else {
              _tmpMagazineId = _cursor.getString(_cursorIndexOfMagazineId);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpPubDate;
            if (_cursor.isNull(_cursorIndexOfPubDate)) {
              _tmpPubDate = null;
            } else {
              _tmpPubDate = _cursor.getString(_cursorIndexOfPubDate);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final String _tmpDownloadTime;
            if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
              _tmpDownloadTime = null;
            } else {
              _tmpDownloadTime = _cursor.getString(_cursorIndexOfDownloadTime);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final List<CategoryInfo> _tmpList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfList);
            }
            final List<CategoryInfo> _tmp_1;
            if (_tmp == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = categoryConverter.jsonToCategoryInfoList(_tmp);
            }
            // The same rule as in getAll applies: a matching row with a missing or unconvertible
            // category list throws instead of returning a record.
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected non-null java.util.List<com.zenmenix.android.component_download.database.info.CategoryInfo>, but it was null.");
            } else {
              _tmpList = _tmp_1;
            }
            final String _tmpStageNumber;
            if (_cursor.isNull(_cursorIndexOfStageNumber)) {
              _tmpStageNumber = null;
            } else {
              _tmpStageNumber = _cursor.getString(_cursorIndexOfStageNumber);
            }
            final String _tmpTotalNumber;
            if (_cursor.isNull(_cursorIndexOfTotalNumber)) {
              _tmpTotalNumber = null;
            } else {
              _tmpTotalNumber = _cursor.getString(_cursorIndexOfTotalNumber);
            }
            // Arguments follow the constructor's order, which mirrors the column order of the
            // insert and update statements.
            _result = new MagazineDownloadInfo(_tmpMagazineId,_tmpImageUrl,_tmpPubDate,_tmpCreateTime,_tmpDownloadTime,_tmpTitle,_tmpList,_tmpStageNumber,_tmpTotalNumber);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both the cursor and the pooled query are released whether a record was found, none
          // matched, or conversion threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
