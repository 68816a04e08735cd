/*
 * Room DAO implementation for the DelayOperation table. Writes go through three statement adapters
 * (insert, delete by did, update by did), and each write is wrapped in a transaction on the shared
 * RoomDatabase. A write commits only if setTransactionSuccessful is reached before endTransaction;
 * a thrown exception rolls back every row in that call. The two read queries walk a cursor and
 * rebuild DelayOperation objects column by column, attaching did after construction. updateSync
 * does the same update as update, but deferred inside an RxJava Completable.
 */
package com.torvatec.app.bundle.model.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DelayOperationDao_Impl implements DelayOperationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DelayOperation> __insertionAdapterOfDelayOperation;

  private final EntityDeletionOrUpdateAdapter<DelayOperation> __deletionAdapterOfDelayOperation;

  private final EntityDeletionOrUpdateAdapter<DelayOperation> __updateAdapterOfDelayOperation;

  public DelayOperationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the 11 columns in the order the INSERT lists them. Placeholder 1 is type and
    // placeholder 11 is did, so binding order must follow the column list exactly.
    this.__insertionAdapterOfDelayOperation = new EntityInsertionAdapter<DelayOperation>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict throws. Inside insert's transaction, that throw
        // rolls back every entity in the same call.
        return "INSERT OR ABORT INTO `DelayOperation` (`type`,`operation`,`createTime`,`doAtTime`,`updateTime`,`statue`,`eventId`,`intervalDay`,`intervalHour`,`intervalMin`,`did`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DelayOperation value) {
        stmt.bindLong(1, value.getType());
        if (value.getOperation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOperation());
        }
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getDoAtTime());
        stmt.bindLong(5, value.getUpdateTime());
        stmt.bindLong(6, value.getStatue());
        if (value.getEventId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEventId());
        }
        stmt.bindLong(8, value.getIntervalDay());
        stmt.bindLong(9, value.getIntervalHour());
        stmt.bindLong(10, value.getIntervalMin());
        if (value.getDid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDid());
        }
      }
    };
    this.__deletionAdapterOfDelayOperation = new EntityDeletionOrUpdateAdapter<DelayOperation>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by did. A null did binds NULL, and `did = NULL` matches no row in
        // SQL, so nothing is deleted.
        return "DELETE FROM `DelayOperation` WHERE `did` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DelayOperation value) {
        if (value.getDid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDid());
        }
      }
    };
    // did is bound twice: once at placeholder 11 as the new value in SET, and again at 12 in WHERE
    // to find the row. For did 7, both bind 7, so row 7 is rewritten in place with its key
    // unchanged.
    this.__updateAdapterOfDelayOperation = new EntityDeletionOrUpdateAdapter<DelayOperation>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DelayOperation` SET `type` = ?,`operation` = ?,`createTime` = ?,`doAtTime` = ?,`updateTime` = ?,`statue` = ?,`eventId` = ?,`intervalDay` = ?,`intervalHour` = ?,`intervalMin` = ?,`did` = ? WHERE `did` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DelayOperation value) {
        stmt.bindLong(1, value.getType());
        if (value.getOperation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOperation());
        }
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getDoAtTime());
        stmt.bindLong(5, value.getUpdateTime());
        stmt.bindLong(6, value.getStatue());
        if (value.getEventId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEventId());
        }
        stmt.bindLong(8, value.getIntervalDay());
        stmt.bindLong(9, value.getIntervalHour());
        stmt.bindLong(10, value.getIntervalMin());
        if (value.getDid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDid());
        }
        if (value.getDid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDid());
        }
      }
    };
  }

  @Override
  public void insert(final DelayOperation... value) {
    // Room's guard against being called from inside a suspending transaction. The transaction that
    // follows makes the varargs batch all-or-nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDelayOperation.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DelayOperation value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes one entity, and its row count is discarded.
      __deletionAdapterOfDelayOperation.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DelayOperation... value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity inside the single transaction. Entities
      // whose did matches no row are skipped without error.
      __updateAdapterOfDelayOperation.handleMultiple(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable updateSync(final DelayOperation... value) {
    // Nothing touches the database until the Completable is subscribed, and it runs on whatever
    // scheduler the subscriber supplies. An exception from the update reaches the subscriber
    // through onError after the rollback.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDelayOperation.handleMultiple(value);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<DelayOperation> getList(final int offset, final int num) {
    // Pages through type-1 rows, newest did first. LIMIT takes num and OFFSET takes offset, so
    // placeholder 1 is num and 2 is offset. For example, offset 20 and num 10 return the 21st
    // through 30th rows.
    final String _sql = "SELECT * FROM DelayOperation WHERE type = 1 ORDER BY did DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, num);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // A cursor over the full result. The false argument means no cancellation signal is used and
    // it is not run as a sorted query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. This throws if a column is
      // missing from the result.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDoAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doAtTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfStatue = CursorUtil.getColumnIndexOrThrow(_cursor, "statue");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfIntervalDay = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalDay");
      final int _cursorIndexOfIntervalHour = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalHour");
      final int _cursorIndexOfIntervalMin = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalMin");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      // The list is sized to the row count, and it comes back empty, not null, when no row
      // matches.
      final List<DelayOperation> _result = new ArrayList<DelayOperation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getString(_cursorIndexOfOperation);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpDoAtTime;
        _tmpDoAtTime = _cursor.getLong(_cursorIndexOfDoAtTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final int _tmpStatue;
        _tmpStatue = _cursor.getInt(_cursorIndexOfStatue);
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        final int _tmpIntervalDay;
        _tmpIntervalDay = _cursor.getInt(_cursorIndexOfIntervalDay);
        final int _tmpIntervalHour;
        _tmpIntervalHour = _cursor.getInt(_cursorIndexOfIntervalHour);
        final int _tmpIntervalMin;
        _tmpIntervalMin = _cursor.getInt(_cursorIndexOfIntervalMin);
        // The constructor takes every column except did, so did is read separately and set
        // afterwards.
        final DelayOperation _item = new DelayOperation(_tmpType,_tmpOperation,_tmpCreateTime,_tmpDoAtTime,_tmpUpdateTime,_tmpStatue,_tmpEventId,_tmpIntervalDay,_tmpIntervalHour,_tmpIntervalMin);
        final Long _tmpDid;
        if (_cursor.isNull(_cursorIndexOfDid)) {
          _tmpDid = null;
        } else {
          _tmpDid = _cursor.getLong(_cursorIndexOfDid);
        }
        _item.setDid(_tmpDid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and releases the pooled query statement even when
      // mapping throws. Without it, a failed read would leak both.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DelayOperation> getPerOps() {
    // Every row not yet successful (statue != STATUE_SUCCESS), of either type, without paging;
    // with no ORDER BY, the row order is not defined.
    final String _sql = "SELECT * FROM DelayOperation WHERE statue != 2";
    // No arguments are bound, so the statement is acquired with zero parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDoAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doAtTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfStatue = CursorUtil.getColumnIndexOrThrow(_cursor, "statue");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfIntervalDay = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalDay");
      final int _cursorIndexOfIntervalHour = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalHour");
      final int _cursorIndexOfIntervalMin = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalMin");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      // This maps rows exactly as getList does. Any change to the columns must be made in both
      // loops.
      final List<DelayOperation> _result = new ArrayList<DelayOperation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getString(_cursorIndexOfOperation);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpDoAtTime;
        _tmpDoAtTime = _cursor.getLong(_cursorIndexOfDoAtTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final int _tmpStatue;
        _tmpStatue = _cursor.getInt(_cursorIndexOfStatue);
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        final int _tmpIntervalDay;
        _tmpIntervalDay = _cursor.getInt(_cursorIndexOfIntervalDay);
        final int _tmpIntervalHour;
        _tmpIntervalHour = _cursor.getInt(_cursorIndexOfIntervalHour);
        final int _tmpIntervalMin;
        _tmpIntervalMin = _cursor.getInt(_cursorIndexOfIntervalMin);
        // did is again applied after construction, through setDid.
        final DelayOperation _item = new DelayOperation(_tmpType,_tmpOperation,_tmpCreateTime,_tmpDoAtTime,_tmpUpdateTime,_tmpStatue,_tmpEventId,_tmpIntervalDay,_tmpIntervalHour,_tmpIntervalMin);
        final Long _tmpDid;
        if (_cursor.isNull(_cursorIndexOfDid)) {
          _tmpDid = null;
        } else {
          _tmpDid = _cursor.getLong(_cursorIndexOfDid);
        }
        _item.setDid(_tmpDid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, matching getList.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no column needs a Room type converter. Every field maps directly
   * to an INTEGER or TEXT column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
