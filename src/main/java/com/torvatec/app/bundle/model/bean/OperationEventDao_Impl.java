/*
 * Stores OperationEvent rows in a Room database and reads them back, splitting each event's nested
 * ExecutionStatus into the eventId, serviceType and status columns and rebuilding it on read. The
 * constructor builds three statement adapters once: one for insert, one for delete and one for
 * update. Each write method wraps one adapter call in its own transaction on the shared
 * RoomDatabase. The three query methods share one pattern: acquire a pooled query, bind its
 * arguments, resolve column indexes by name, map rows to objects, then close the cursor and
 * release the query in a finally block.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OperationEventDao_Impl implements OperationEventDao {
  /**
   * Shared database handle that every adapter and query runs against; the write methods also use
   * it to open and close transactions.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by insert, so its SQL text is fixed for the life of
   * this object.
   */
  private final EntityInsertionAdapter<OperationEvent> __insertionAdapterOfOperationEvent;

  /**
   * Deletes by eid alone, so the other fields of the passed event play no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<OperationEvent> __deletionAdapterOfOperationEvent;

  /**
   * Writes all six columns of the row whose eid matches the event's own eid.
   */
  private final EntityDeletionOrUpdateAdapter<OperationEvent> __updateAdapterOfOperationEvent;

  public OperationEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOperationEvent = new EntityInsertionAdapter<OperationEvent>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement, which throws out of insert
        // before the transaction is marked successful, so the whole batch is rolled back.
        return "INSERT OR ABORT INTO `OperationEvent` (`createTime`,`updateTime`,`eid`,`eventId`,`serviceType`,`status`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OperationEvent value) {
        // Boxed Long getters can return null, so each value is checked and bound as SQL NULL
        // rather than unboxed, which would throw.
        if (value.getCreateTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCreateTime());
        }

        if (value.getUpdateTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUpdateTime());
        }

        if (value.getEid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEid());
        }

        // A null ExecutionStatus is stored as three NULL columns (the else branch below), so the
        // same flat layout holds whether or not a status is present.
        final ExecutionStatus _tmpStatus = value.getStatus();
        if (_tmpStatus != null) {
          if (_tmpStatus.getEventId() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpStatus.getEventId());
          }

          if (_tmpStatus.getServiceType() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpStatus.getServiceType());
          }

          if (_tmpStatus.getStatus() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpStatus.getStatus());
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    this.__deletionAdapterOfOperationEvent = new EntityDeletionOrUpdateAdapter<OperationEvent>(__db) {
      @Override
      public String createQuery() {
        // With a null eid the placeholder gets NULL, and `eid = NULL` matches no row, so nothing
        // is deleted.
        return "DELETE FROM `OperationEvent` WHERE `eid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OperationEvent value) {
        if (value.getEid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getEid());
        }
      }
    };
    this.__updateAdapterOfOperationEvent = new EntityDeletionOrUpdateAdapter<OperationEvent>(__db) {
      @Override
      public String createQuery() {
        // The new eid and the WHERE eid get the same value, so the key never changes; a null eid
        // matches no row and the update does nothing.
        return "UPDATE OR ABORT `OperationEvent` SET `createTime` = ?,`updateTime` = ?,`eid` = ?,`eventId` = ?,`serviceType` = ?,`status` = ? WHERE `eid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OperationEvent value) {
        if (value.getCreateTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCreateTime());
        }

        if (value.getUpdateTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUpdateTime());
        }

        if (value.getEid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEid());
        }

        final ExecutionStatus _tmpStatus = value.getStatus();
        if (_tmpStatus != null) {
          if (_tmpStatus.getEventId() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpStatus.getEventId());
          }

          if (_tmpStatus.getServiceType() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpStatus.getServiceType());
          }

          if (_tmpStatus.getStatus() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpStatus.getStatus());
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }

        // Slot 7 feeds the WHERE clause and must hold the same eid as slot 3 so the row is found
        // by its current key.
        if (value.getEid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEid());
        }
      }
    };
  }

  @Override
  public void insert(final OperationEvent... operationEventList) {
    // Room's guard against running this blocking call inside a suspending transaction on the same
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOperationEvent.insert(operationEventList);
      // Only reached if every row went in; if one throws, endTransaction runs without this flag
      // and all earlier rows in the call are rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when an exception is thrown, so the transaction never stays open on the shared
      // database.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OperationEvent operationEvent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes a single entity; the rows-affected count it returns is discarded, so
      // deleting a missing eid passes silently.
      __deletionAdapterOfOperationEvent.handle(operationEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OperationEvent... operationEventList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple applies the UPDATE to each event in turn inside this one transaction, so a
      // failure part-way undoes the earlier updates too.
      __updateAdapterOfOperationEvent.handleMultiple(operationEventList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OperationEvent> getList(final int offset, final int num) {
    // In SQL, `!=` against a NULL serviceType yields NULL, so rows with no serviceType are left
    // out along with those equal to the literal.
    final String _sql = "SELECT * FROM OperationEvent WHERE serviceType != 'VEHICLE_FINDER' ORDER BY eid DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // LIMIT comes before OFFSET in the SQL, so num binds to slot 1 and offset to slot 2; for
    // example offset 20 and num 10 return the 21st to 30th rows in descending eid order.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, num);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The cursor is read without a cancellation signal; it must be closed in the finally block or
    // it stays open.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Sized from the cursor's row count, so an empty page yields an empty list rather than null.
      final List<OperationEvent> _result = new ArrayList<OperationEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        final ExecutionStatus _tmpStatus;
        // The status object is rebuilt only when at least one of its three columns holds a value;
        // an event saved with a status whose three fields were all null reads back with a null
        // status.
        if (_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfServiceType) && _cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          final String _tmpEventId;
          if (_cursor.isNull(_cursorIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
          }
          final String _tmpServiceType;
          if (_cursor.isNull(_cursorIndexOfServiceType)) {
            _tmpServiceType = null;
          } else {
            _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
          }
          final String _tmpStatus_1;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus_1 = null;
          } else {
            _tmpStatus_1 = _cursor.getString(_cursorIndexOfStatus);
          }
          _tmpStatus = new ExecutionStatus(_tmpEventId,_tmpServiceType,_tmpStatus_1);
        }
        // The constructor takes only the times and status, so eid is filled in afterwards through
        // its setter.
        final OperationEvent _item = new OperationEvent(_tmpCreateTime,_tmpUpdateTime,_tmpStatus);
        final Long _tmpEid;
        if (_cursor.isNull(_cursorIndexOfEid)) {
          _tmpEid = null;
        } else {
          _tmpEid = _cursor.getLong(_cursorIndexOfEid);
        }
        _item.setEid(_tmpEid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's pool; using _statement after this line is not allowed.
      _statement.release();
    }
  }

  @Override
  public OperationEvent getLast() {
    // Same filter and order as getList with a fixed limit of one, so it returns the row with the
    // highest eid among those that pass the filter, or null if none do.
    final String _sql = "SELECT * FROM OperationEvent WHERE serviceType != 'VEHICLE_FINDER' ORDER BY eid DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final OperationEvent _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        final ExecutionStatus _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfServiceType) && _cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          final String _tmpEventId;
          if (_cursor.isNull(_cursorIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
          }
          final String _tmpServiceType;
          if (_cursor.isNull(_cursorIndexOfServiceType)) {
            _tmpServiceType = null;
          } else {
            _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
          }
          final String _tmpStatus_1;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus_1 = null;
          } else {
            _tmpStatus_1 = _cursor.getString(_cursorIndexOfStatus);
          }
          _tmpStatus = new ExecutionStatus(_tmpEventId,_tmpServiceType,_tmpStatus_1);
        }
        _result = new OperationEvent(_tmpCreateTime,_tmpUpdateTime,_tmpStatus);
        final Long _tmpEid;
        if (_cursor.isNull(_cursorIndexOfEid)) {
          _tmpEid = null;
        } else {
          _tmpEid = _cursor.getLong(_cursorIndexOfEid);
        }
        _result.setEid(_tmpEid);
      } else {
        // Callers must handle null, since no matching row is reported this way rather than by
        // throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OperationEvent getByEventId(final String eventId) {
    // There is no ORDER BY, so if several rows share an eventId, the one returned is whichever the
    // database yields first.
    final String _sql = "SELECT * FROM OperationEvent WHERE eventId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null eventId is bound as NULL, and `eventId = NULL` matches no row, so the method then
    // returns null.
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final OperationEvent _result;
      // Only the first row is mapped; any further rows with the same eventId are skipped.
      if(_cursor.moveToFirst()) {
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        final ExecutionStatus _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfServiceType) && _cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          final String _tmpEventId;
          if (_cursor.isNull(_cursorIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
          }
          final String _tmpServiceType;
          if (_cursor.isNull(_cursorIndexOfServiceType)) {
            _tmpServiceType = null;
          } else {
            _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
          }
          final String _tmpStatus_1;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus_1 = null;
          } else {
            _tmpStatus_1 = _cursor.getString(_cursorIndexOfStatus);
          }
          _tmpStatus = new ExecutionStatus(_tmpEventId,_tmpServiceType,_tmpStatus_1);
        }
        _result = new OperationEvent(_tmpCreateTime,_tmpUpdateTime,_tmpStatus);
        final Long _tmpEid;
        if (_cursor.isNull(_cursorIndexOfEid)) {
          _tmpEid = null;
        } else {
          _tmpEid = _cursor.getLong(_cursorIndexOfEid);
        }
        _result.setEid(_tmpEid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The empty list shows that no type converters take part in mapping these columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
