/*
 * Stores and loads DormeVioInfo download records in one SQLite table through Room. The constructor
 * prepares insert, update and delete statements whose bind methods map the 18 entity fields to
 * positional parameters, turning three String[] fields into JSON text with a shared converter. The
 * write methods wrap one adapter call in a transaction run by CoroutinesRoom. The three read
 * methods bind a pooled query, map cursor rows back through the same converter, and release the
 * query when they finish. The column list in the insert and update SQL, the bind positions and the
 * constructor argument order in the readers must stay aligned, so changing one means changing all
 * of them.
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

import app.dormevio.converter.StringArrayConverter;

import com.zenmenix.android.component_download.database.info.DormeVioInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed implementation of DormeVioDao over DormeVio_table. Each public method
 * is a Kotlin suspend function, so it takes a Continuation and returns Object, which may be the
 * coroutine-suspended marker instead of the result.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DormeVioDaoImpl implements DormeVioDao {
  // Database that every adapter and shared statement is tied to. Both the transaction calls in the
  // write methods and the cursor queries in the readers go through it.
  public final RoomDatabase __db;

  // One converter instance serves both directions. stringArrayToJson turns feeContentId,
  // productCode and topicIdList into one text column each, and jsonToStringArray turns that text
  // back into arrays. The two must stay inverse or stored arrays will not round-trip.
  public final StringArrayConverter converter = new StringArrayConverter();

  // Used by insertList. Room reuses one cached compiled statement while it is free and compiles a
  // temporary one when it is already in use.
  public final EntityInsertionAdapter<DormeVioInfo> __insertionAdapterOfDormeVioInfo;

  // Keyed on articleId alone; the other fields of the passed entity play no part in which row is
  // removed.
  public final EntityDeletionOrUpdateAdapter<DormeVioInfo> __deletionAdapterOfDormeVioInfo;

  // Rewrites every column of the row whose articleId equals the entity's articleId.
  public final EntityDeletionOrUpdateAdapter<DormeVioInfo> __updateAdapterOfDormeVioInfo;

  // Removes every row of the table when executed. Its SQL is compiled only when the statement is
  // first acquired.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Parameterised delete of the rows whose articleId equals its single argument.
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only creates the statement holders; no SQL is compiled here, because each createQuery runs
  // only when its statement is first needed.
  public DormeVioDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDormeVioInfo = new EntityInsertionAdapter<DormeVioInfo>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes bind positions 1 to 18 below. On a uniqueness conflict SQLite
        // deletes the clashing row and inserts this one, so inserting a record that already exists
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `DormeVio_table` (`articleId`,`downLoadId`,`articleTitle`,`createTime`,`downloadUrl`,`feeContentId`,`magazineId`,`productCode`,`size`,`downloadType`,`articleType`,`topicIdList`,`downloadState`,`savePath`,`attr`,`editTime`,`channelId`,`channelName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DormeVioInfo value) {
        // Nullable text fields bind SQL NULL explicitly, since bindString does not accept a null
        // value.
        if (value.getArticleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArticleId());
        }
        // Primitive fields are bound straight through and are never NULL in the row this statement
        // writes.
        stmt.bindLong(2, value.getDownLoadId());
        if (value.getArticleTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArticleTitle());
        }
        stmt.bindLong(4, value.getCreateTime());
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDownloadUrl());
        }
        // Array fields are stored as the converter's JSON text. If the converter returns null the
        // column gets NULL, and every reader below throws IllegalStateException on such a row.
        final String _tmp = converter.stringArrayToJson(value.getFeeContentId());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getMagazineId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMagazineId());
        }
        final String _tmp_1 = converter.stringArrayToJson(value.getProductCode());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // size is read back with getLong in the readers, so large sizes keep their full range on
        // the way back.
        stmt.bindLong(9, value.getSize());
        if (value.getDownloadType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDownloadType());
        }
        stmt.bindLong(11, value.getArticleType());
        // topicIdList uses the same converter path as feeContentId and productCode, at position
        // 12.
        final String _tmp_2 = converter.stringArrayToJson(value.getTopicIdList());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        stmt.bindLong(13, value.getDownloadState());
        if (value.getSavePath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSavePath());
        }
        if (value.getAttr() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAttr());
        }
        if (value.getEditTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEditTime());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChannelId());
        }
        if (value.getChannelName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getChannelName());
        }
      }
    };
    this.__deletionAdapterOfDormeVioInfo = new EntityDeletionOrUpdateAdapter<DormeVioInfo>(__db) {
      @Override
      public String createQuery() {
        // Only articleId is bound. A null articleId binds NULL, and because = NULL is never true
        // in SQL, such an entity deletes nothing.
        return "DELETE FROM `DormeVio_table` WHERE `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DormeVioInfo value) {
        // Same null handling as the insert binding, so the key is compared exactly as it was
        // stored.
        if (value.getArticleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArticleId());
        }
      }
    };
    this.__updateAdapterOfDormeVioInfo = new EntityDeletionOrUpdateAdapter<DormeVioInfo>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR REPLACE, if the new values clash with another row's unique key, SQLite
        // removes that other row so this update can proceed. The WHERE key is parameter 19.
        return "UPDATE OR REPLACE `DormeVio_table` SET `articleId` = ?,`downLoadId` = ?,`articleTitle` = ?,`createTime` = ?,`downloadUrl` = ?,`feeContentId` = ?,`magazineId` = ?,`productCode` = ?,`size` = ?,`downloadType` = ?,`articleType` = ?,`topicIdList` = ?,`downloadState` = ?,`savePath` = ?,`attr` = ?,`editTime` = ?,`channelId` = ?,`channelName` = ? WHERE `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DormeVioInfo value) {
        // Positions 1 to 18 repeat the insert binding exactly; keep both bind methods in step
        // whenever a column changes.
        if (value.getArticleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArticleId());
        }
        stmt.bindLong(2, value.getDownLoadId());
        if (value.getArticleTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArticleTitle());
        }
        stmt.bindLong(4, value.getCreateTime());
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDownloadUrl());
        }
        // Converted again for each bind call, so an update stores the arrays' current contents at
        // call time.
        final String _tmp = converter.stringArrayToJson(value.getFeeContentId());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getMagazineId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMagazineId());
        }
        final String _tmp_1 = converter.stringArrayToJson(value.getProductCode());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        stmt.bindLong(9, value.getSize());
        if (value.getDownloadType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDownloadType());
        }
        stmt.bindLong(11, value.getArticleType());
        final String _tmp_2 = converter.stringArrayToJson(value.getTopicIdList());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        stmt.bindLong(13, value.getDownloadState());
        if (value.getSavePath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSavePath());
        }
        if (value.getAttr() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAttr());
        }
        if (value.getEditTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEditTime());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChannelId());
        }
        if (value.getChannelName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getChannelName());
        }
        // The WHERE argument is the same articleId as position 1, so the key column is rewritten
        // with its own value. The row is found by that id, which means changing an entity's
        // articleId updates whichever row already has the new id, or none.
        if (value.getArticleId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getArticleId());
        }
      }
    };
    // Each SharedSQLiteStatement caches one compiled statement per instance and compiles a fresh
    // one only while the cached one is in use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DormeVio_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Single-parameter delete that compares articleId the same way the deletion adapter does.
        final String _query = "delete  from DormeVio_table where articleId = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, with the adapter running the insert once per
  // element. If any element throws, setTransactionSuccessful is skipped and endTransaction rolls
  // back every insert made so far. An empty list commits an empty transaction.
  @Override
  public Object insertList(final List<DormeVioInfo> infoList,
      final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable as a transactional write off the caller's thread,
    // resuming the continuation with Unit when it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDormeVioInfo.insert(infoList);
          // Must come after every write and before endTransaction; without it endTransaction
          // discards the changes.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // In finally so the transaction is closed on success and failure alike. An exception
          // from the adapter still reaches the suspended caller after the rollback.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each element by its articleId in one transaction. An element whose key matches no row
  // is skipped without error: handleMultiple only sums affected-row counts, and that sum is
  // discarded here.
  @Override
  public Object updateAll(final DormeVioInfo[] infoList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the update once per array element, in array order, on the shared compiled
          // statement.
          __updateAdapterOfDormeVioInfo.handleMultiple(infoList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each listed entity by articleId in one transaction. Rows that are already gone count
  // as zero and raise no error, and a failure on any element rolls back the deletions made before
  // it.
  @Override
  public Object deleteList(final List<DormeVioInfo> infoList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDormeVioInfo.handleMultiple(infoList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same transaction wrapping as deleteList, for a single entity; deleting an absent row completes
  // normally.
  @Override
  public Object delete(final DormeVioInfo info,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDormeVioInfo.handle(info);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves through the continuation to the record with the given articleId, or to null when no
  // row matches.
  @Override
  public Object queryById(final String articleId,
      final Continuation<? super DormeVioInfo> $completion) {
    // A null articleId binds NULL, and articleId = NULL is never true, so the result is then null
    // rather than a row with a null key.
    final String _sql = "select * from DormeVio_table where articleId = ?";
    // Taken from Room's shared query pool with room for one argument. It goes back to the pool
    // through release in the finally block and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    // The false flag means the read runs outside a transaction. The signal is handed to
    // CoroutinesRoom so that coroutine cancellation can be tied to this call.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DormeVioInfo>() {
      @Override
      public DormeVioInfo call() throws Exception {
        // The false flag returns the cursor as is instead of copying it into memory. The cursor
        // must be closed, which the finally block does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before any row is read, so the column order
          // of SELECT * does not matter. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfDownLoadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadId");
          final int _cursorIndexOfArticleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTitle");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfFeeContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "feeContentId");
          final int _cursorIndexOfMagazineId = CursorUtil.getColumnIndexOrThrow(_cursor, "magazineId");
          final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
          final int _cursorIndexOfArticleType = CursorUtil.getColumnIndexOrThrow(_cursor, "articleType");
          final int _cursorIndexOfTopicIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "topicIdList");
          final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
          final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
          final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
          final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
          final DormeVioInfo _result;
          // Only the first matching row is mapped; further rows are ignored, and no row gives
          // null.
          if(_cursor.moveToFirst()) {
            final String _tmpArticleId;
            if (_cursor.isNull(_cursorIndexOfArticleId)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
            }
            final int _tmpDownLoadId;
            // On Android, getInt and getLong return 0 for a NULL column, so the primitive fields
            // never fail on NULL.
            _tmpDownLoadId = _cursor.getInt(_cursorIndexOfDownLoadId);
            final String _tmpArticleTitle;
            if (_cursor.isNull(_cursorIndexOfArticleTitle)) {
              _tmpArticleTitle = null;
            } else {
              _tmpArticleTitle = _cursor.getString(_cursorIndexOfArticleTitle);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            // Each array field is read in two steps. A NULL column gives null text and skips the
            // converter; non-null text is parsed into a String[].
            final String[] _tmpFeeContentId;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFeeContentId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFeeContentId);
            }
            if (_tmp == null) {
              _tmpFeeContentId = null;
            } else {
              _tmpFeeContentId = converter.jsonToStringArray(_tmp);
            }
            // The entity needs a non-null array, so a NULL column or a converter that returns null
            // aborts the whole query with IllegalStateException instead of yielding a partial
            // record. For example, a row written when the converter produced null can never be
            // read back here.
            if (_tmpFeeContentId == null) {
              throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
            }
            final String _tmpMagazineId;
            if (_cursor.isNull(_cursorIndexOfMagazineId)) {
              _tmpMagazineId = null;
            } else {
              _tmpMagazineId = _cursor.getString(_cursorIndexOfMagazineId);
            }
            final String[] _tmpProductCode;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProductCode)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProductCode);
            }
            if (_tmp_1 == null) {
              _tmpProductCode = null;
            } else {
              _tmpProductCode = converter.jsonToStringArray(_tmp_1);
            }
            if (_tmpProductCode == null) {
              throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
            }
            final long _tmpSize;
            // size is read as a long, matching the bindLong used when it is written.
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpDownloadType;
            if (_cursor.isNull(_cursorIndexOfDownloadType)) {
              _tmpDownloadType = null;
            } else {
              _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
            }
            final int _tmpArticleType;
            _tmpArticleType = _cursor.getInt(_cursorIndexOfArticleType);
            final String[] _tmpTopicIdList;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTopicIdList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTopicIdList);
            }
            if (_tmp_2 == null) {
              _tmpTopicIdList = null;
            } else {
              _tmpTopicIdList = converter.jsonToStringArray(_tmp_2);
            }
            if (_tmpTopicIdList == null) {
              throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
            }
            final int _tmpDownloadState;
            // downloadState is the same column that queryByState filters on.
            _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
            final String _tmpSavePath;
            if (_cursor.isNull(_cursorIndexOfSavePath)) {
              _tmpSavePath = null;
            } else {
              _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            }
            final String _tmpAttr;
            if (_cursor.isNull(_cursorIndexOfAttr)) {
              _tmpAttr = null;
            } else {
              _tmpAttr = _cursor.getString(_cursorIndexOfAttr);
            }
            final String _tmpEditTime;
            if (_cursor.isNull(_cursorIndexOfEditTime)) {
              _tmpEditTime = null;
            } else {
              _tmpEditTime = _cursor.getString(_cursorIndexOfEditTime);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpChannelName;
            if (_cursor.isNull(_cursorIndexOfChannelName)) {
              _tmpChannelName = null;
            } else {
              _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            }
            // Constructor arguments follow the table's column order. Adding a column means
            // changing this call in all three readers and both bind methods.
            _result = new DormeVioInfo(_tmpArticleId,_tmpDownLoadId,_tmpArticleTitle,_tmpCreateTime,_tmpDownloadUrl,_tmpFeeContentId,_tmpMagazineId,_tmpProductCode,_tmpSize,_tmpDownloadType,_tmpArticleType,_tmpTopicIdList,_tmpDownloadState,_tmpSavePath,_tmpAttr,_tmpEditTime,_tmpChannelId,_tmpChannelName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both steps run even when mapping throws, so on every path the cursor is closed and the
          // pooled query goes back to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads every row with no ORDER BY, so the list order is whatever SQLite returns. An empty table
  // yields an empty list, never null.
  @Override
  public Object getAll(
      final Continuation<? super List<DormeVioInfo>> $completion) {
    final String _sql = "SELECT * FROM DormeVio_table";
    // Has no arguments to bind but still comes from the pool, so the release in finally is still
    // required.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DormeVioInfo>>() {
      @Override
      public List<DormeVioInfo> call() throws Exception {
        // Same uncopied cursor as queryById; it is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once per query, and the loop then reads every row by those
          // positions.
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfDownLoadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadId");
          final int _cursorIndexOfArticleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTitle");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfFeeContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "feeContentId");
          final int _cursorIndexOfMagazineId = CursorUtil.getColumnIndexOrThrow(_cursor, "magazineId");
          final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
          final int _cursorIndexOfArticleType = CursorUtil.getColumnIndexOrThrow(_cursor, "articleType");
          final int _cursorIndexOfTopicIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "topicIdList");
          final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
          final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
          final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
          final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
          // Capacity comes from the cursor's row count, so the list does not grow during the loop.
          final List<DormeVioInfo> _result = new ArrayList<DormeVioInfo>(_cursor.getCount());
          // moveToNext starts before the first row and visits each row once. One row with a bad
          // array column aborts the whole list with IllegalStateException.
          while(_cursor.moveToNext()) {
            final DormeVioInfo _item;
            final String _tmpArticleId;
            if (_cursor.isNull(_cursorIndexOfArticleId)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
            }
            final int _tmpDownLoadId;
            _tmpDownLoadId = _cursor.getInt(_cursorIndexOfDownLoadId);
            final String _tmpArticleTitle;
            if (_cursor.isNull(_cursorIndexOfArticleTitle)) {
              _tmpArticleTitle = null;
            } else {
              _tmpArticleTitle = _cursor.getString(_cursorIndexOfArticleTitle);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            final String[] _tmpFeeContentId;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFeeContentId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFeeContentId);
            }
            if (_tmp == null) {
              _tmpFeeContentId = null;
            } else {
              _tmpFeeContentId = converter.jsonToStringArray(_tmp);
            }
            // The same non-null check as in queryById, applied to every row.
            if (_tmpFeeContentId == null) {
              throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
            }
            final String _tmpMagazineId;
            if (_cursor.isNull(_cursorIndexOfMagazineId)) {
              _tmpMagazineId = null;
            } else {
              _tmpMagazineId = _cursor.getString(_cursorIndexOfMagazineId);
            }
            final String[] _tmpProductCode;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProductCode)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProductCode);
            }
            if (_tmp_1 == null) {
              _tmpProductCode = null;
            } else {
              _tmpProductCode = converter.jsonToStringArray(_tmp_1);
            }
            if (_tmpProductCode == null) {
              throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpDownloadType;
            if (_cursor.isNull(_cursorIndexOfDownloadType)) {
              _tmpDownloadType = null;
            } else {
              _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
            }
            final int _tmpArticleType;
            _tmpArticleType = _cursor.getInt(_cursorIndexOfArticleType);
            final String[] _tmpTopicIdList;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTopicIdList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTopicIdList);
            }
            if (_tmp_2 == null) {
              _tmpTopicIdList = null;
            } else {
              _tmpTopicIdList = converter.jsonToStringArray(_tmp_2);
            }
            if (_tmpTopicIdList == null) {
              throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
            }
            final int _tmpDownloadState;
            _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
            final String _tmpSavePath;
            if (_cursor.isNull(_cursorIndexOfSavePath)) {
              _tmpSavePath = null;
            } else {
              _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            }
            final String _tmpAttr;
            if (_cursor.isNull(_cursorIndexOfAttr)) {
              _tmpAttr = null;
            } else {
              _tmpAttr = _cursor.getString(_cursorIndexOfAttr);
            }
            final String _tmpEditTime;
            if (_cursor.isNull(_cursorIndexOfEditTime)) {
              _tmpEditTime = null;
            } else {
              _tmpEditTime = _cursor.getString(_cursorIndexOfEditTime);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpChannelName;
            if (_cursor.isNull(_cursorIndexOfChannelName)) {
              _tmpChannelName = null;
            } else {
              _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            }
            // Built per row with the same argument order as queryById; keep the two in step.
            _item = new DormeVioInfo(_tmpArticleId,_tmpDownLoadId,_tmpArticleTitle,_tmpCreateTime,_tmpDownloadUrl,_tmpFeeContentId,_tmpMagazineId,_tmpProductCode,_tmpSize,_tmpDownloadType,_tmpArticleType,_tmpTopicIdList,_tmpDownloadState,_tmpSavePath,_tmpAttr,_tmpEditTime,_tmpChannelId,_tmpChannelName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Returns the query to the shared pool only after the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Resolves to all rows whose downloadState equals downState, ordered by editTime descending. No
  // match gives an empty list.
  @Override
  public Object queryByState(final int downState,
      final Continuation<? super List<DormeVioInfo>> $completion) {
    // editTime is bound and read as a String. If it is stored as text, the descending order
    // compares characters, so "9" ranks before "10". Rows with NULL editTime come last, because
    // SQLite sorts NULL lowest.
    final String _sql = "select * from DormeVio_table where downloadState = ? order by editTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // downState is a primitive int widened to long for binding, so this query has no null case.
    _statement.bindLong(_argIndex, downState);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DormeVioInfo>>() {
      @Override
      public List<DormeVioInfo> call() throws Exception {
        // Same uncopied cursor and name-based column lookup as the other readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfDownLoadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadId");
          final int _cursorIndexOfArticleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTitle");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfFeeContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "feeContentId");
          final int _cursorIndexOfMagazineId = CursorUtil.getColumnIndexOrThrow(_cursor, "magazineId");
          final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
          final int _cursorIndexOfArticleType = CursorUtil.getColumnIndexOrThrow(_cursor, "articleType");
          final int _cursorIndexOfTopicIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "topicIdList");
          final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
          final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
          final int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
          final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
          final List<DormeVioInfo> _result = new ArrayList<DormeVioInfo>(_cursor.getCount());
          // Same per-row mapping as getAll; any change to how columns are mapped must be made in
          // all three readers.
          while(_cursor.moveToNext()) {
            final DormeVioInfo _item;
            final String _tmpArticleId;
            if (_cursor.isNull(_cursorIndexOfArticleId)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
            }
            final int _tmpDownLoadId;
            _tmpDownLoadId = _cursor.getInt(_cursorIndexOfDownLoadId);
            final String _tmpArticleTitle;
            if (_cursor.isNull(_cursorIndexOfArticleTitle)) {
              _tmpArticleTitle = null;
            } else {
              _tmpArticleTitle = _cursor.getString(_cursorIndexOfArticleTitle);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            final String[] _tmpFeeContentId;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFeeContentId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFeeContentId);
            }
            if (_tmp == null) {
              _tmpFeeContentId = null;
            } else {
              _tmpFeeContentId = converter.jsonToStringArray(_tmp);
            }
            // As in getAll, one row with a NULL or unparseable array column fails the whole query.
            if (_tmpFeeContentId == null) {
              throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
            }
            final String _tmpMagazineId;
            if (_cursor.isNull(_cursorIndexOfMagazineId)) {
              _tmpMagazineId = null;
            } else {
              _tmpMagazineId = _cursor.getString(_cursorIndexOfMagazineId);
            }
            final String[] _tmpProductCode;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProductCode)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProductCode);
            }
            if (_tmp_1 == null) {
              _tmpProductCode = null;
            } else {
              _tmpProductCode = converter.jsonToStringArray(_tmp_1);
            }
            if (_tmpProductCode == null) {
              throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpDownloadType;
            if (_cursor.isNull(_cursorIndexOfDownloadType)) {
              _tmpDownloadType = null;
            } else {
              _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
            }
            final int _tmpArticleType;
            _tmpArticleType = _cursor.getInt(_cursorIndexOfArticleType);
            final String[] _tmpTopicIdList;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTopicIdList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTopicIdList);
            }
            if (_tmp_2 == null) {
              _tmpTopicIdList = null;
            } else {
              _tmpTopicIdList = converter.jsonToStringArray(_tmp_2);
            }
            if (_tmpTopicIdList == null) {
              throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
            }
            final int _tmpDownloadState;
            _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
            final String _tmpSavePath;
            if (_cursor.isNull(_cursorIndexOfSavePath)) {
              _tmpSavePath = null;
            } else {
              _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            }
            final String _tmpAttr;
            if (_cursor.isNull(_cursorIndexOfAttr)) {
              _tmpAttr = null;
            } else {
              _tmpAttr = _cursor.getString(_cursorIndexOfAttr);
            }
            final String _tmpEditTime;
            if (_cursor.isNull(_cursorIndexOfEditTime)) {
              _tmpEditTime = null;
            } else {
              _tmpEditTime = _cursor.getString(_cursorIndexOfEditTime);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpChannelName;
            if (_cursor.isNull(_cursorIndexOfChannelName)) {
              _tmpChannelName = null;
            } else {
              _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            }
            // Argument order must match the DormeVioInfo constructor exactly; a swapped pair of
            // same-typed strings would still compile.
            _item = new DormeVioInfo(_tmpArticleId,_tmpDownLoadId,_tmpArticleTitle,_tmpCreateTime,_tmpDownloadUrl,_tmpFeeContentId,_tmpMagazineId,_tmpProductCode,_tmpSize,_tmpDownloadType,_tmpArticleType,_tmpTopicIdList,_tmpDownloadState,_tmpSavePath,_tmpAttr,_tmpEditTime,_tmpChannelId,_tmpChannelName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed first, then the pooled query is released, on both the normal and
          // the exception path.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list, so Room is told of no converters it must supply; the converter used
  // here is created by this class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
