/*
 * Stores PoiAndNotice records in one SQLite table through a RoomDatabase, spreading each record's
 * optional Poi across six poi_-prefixed columns. Every write goes through one of three adapters
 * built once in the constructor. Insert fills all twelve columns, delete matches on bid, and
 * update rewrites all twelve columns for the row whose bid matches. Each write method wraps its
 * adapter call in a transaction that commits only if the call returns normally. Reads run a query,
 * look up column indexes by name, and rebuild each object: 0/1 integers become booleans, and a
 * group of six NULL poi_ columns becomes a null Poi. updateSync holds the same update until the
 * returned Completable is subscribed.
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

@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public final class PoiAndNoticeDao_Impl implements PoiAndNoticeDao {
    // Shared by all three adapters and every query method; each transaction below begins and ends
    // on this instance.
    private final RoomDatabase __db;

    // Holds the INSERT statement and its binder; the insert method uses it.
    private final EntityInsertionAdapter __insertionAdapterOfPoiAndNotice;

    // Binds only bid, so a row is deleted by key alone, whatever its other column values.
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPoiAndNotice;

    // Binds all twelve columns plus the bid again for the WHERE clause, thirteen placeholders in
    // total.
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfPoiAndNotice;

    public PoiAndNoticeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPoiAndNotice = new EntityInsertionAdapter<PoiAndNotice>(__db) {
            @Override
            public String createQuery() {
                // The column order here must match the bind indexes 1 to 12 below. OR ABORT makes
                // a constraint conflict fail the statement and throw, which then rolls back the
                // caller's whole transaction.
                return "INSERT OR ABORT INTO `PoiAndNotice` (`noticeNear`,`noticeLeave`,`tag`,`distanceNear`,`distanceLear`,`bid`,`poi_citycode`,`poi_cityname`,`poi_pcode`,`poi_address`,`poi_name`,`poi_location`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PoiAndNotice value) {
                final int _tmp;
                // Booleans are stored as 1 or 0, so true binds 1. The readers treat any nonzero
                // value as true.
                _tmp = value.getNoticeNear() ? 1 : 0;
                stmt.bindLong(1, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getNoticeLeave() ? 1 : 0;
                stmt.bindLong(2, _tmp_1);
                // A null string is bound as SQL NULL, because a null value can't be passed to
                // bindString.
                if (value.getTag() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTag());
                }
                // Distances are bound as doubles, but the readers read them back with getFloat.
                stmt.bindDouble(4, value.getDistanceNear());
                stmt.bindDouble(5, value.getDistanceLear());
                // bid is a boxed Long, so it can be null, and then column 6 gets NULL.
                if (value.getBid() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getBid());
                }

                // The embedded Poi fills columns 7 to 12. Each of its string fields is checked for
                // null on its own.
                Poi _poi = value.getPoi();
                if (_poi != null) {
                    if (_poi.getCitycode() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _poi.getCitycode());
                    }
                    if (_poi.getCityname() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _poi.getCityname());
                    }
                    if (_poi.getPcode() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _poi.getPcode());
                    }
                    if (_poi.getAddressStr() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _poi.getAddressStr());
                    }
                    if (_poi.getName() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _poi.getName());
                    }
                    if (_poi.getLocation() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _poi.getLocation());
                    }
                } else {
                    // A missing Poi writes NULL into all six poi_ columns, and the readers turn
                    // that back into a null Poi. A non-null Poi whose six fields are all null is
                    // also read back as null.
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                }
            }
        };
        this.__deletionAdapterOfPoiAndNotice = new EntityDeletionOrUpdateAdapter<PoiAndNotice>(__db) {
            @Override
            public String createQuery() {
                // A null bid binds NULL, and `bid = NULL` is never true in SQL, so such an object
                // deletes no row.
                return "DELETE FROM `PoiAndNotice` WHERE `bid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PoiAndNotice value) {
                if (value.getBid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getBid());
                }
            }
        };
        this.__updateAdapterOfPoiAndNotice = new EntityDeletionOrUpdateAdapter<PoiAndNotice>(__db) {
            @Override
            public String createQuery() {
                // The SET list rewrites bid with its own value, and the thirteenth placeholder
                // picks the row by the same bid.
                return "UPDATE OR ABORT `PoiAndNotice` SET `noticeNear` = ?,`noticeLeave` = ?,`tag` = ?,`distanceNear` = ?,`distanceLear` = ?,`bid` = ?,`poi_citycode` = ?,`poi_cityname` = ?,`poi_pcode` = ?,`poi_address` = ?,`poi_name` = ?,`poi_location` = ? WHERE `bid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PoiAndNotice value) {
                final int _tmp;
                _tmp = value.getNoticeNear() ? 1 : 0;
                stmt.bindLong(1, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getNoticeLeave() ? 1 : 0;
                stmt.bindLong(2, _tmp_1);
                if (value.getTag() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTag());
                }
                stmt.bindDouble(4, value.getDistanceNear());
                stmt.bindDouble(5, value.getDistanceLear());
                if (value.getBid() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getBid());
                }

                Poi _poi = value.getPoi();
                if (_poi != null) {
                    if (_poi.getCitycode() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _poi.getCitycode());
                    }
                    if (_poi.getCityname() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _poi.getCityname());
                    }
                    if (_poi.getPcode() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _poi.getPcode());
                    }
                    if (_poi.getAddressStr() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _poi.getAddressStr());
                    }
                    if (_poi.getName() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _poi.getName());
                    }
                    if (_poi.getLocation() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _poi.getLocation());
                    }
                } else {
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                }
                // Index 13 gets the same value as index 6, so the update changes the row that
                // already has this object's bid. A null bid matches no row and changes nothing.
                if (value.getBid() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getBid());
                }
            }
        };
    }

    @Override
    public long[] insert(final PoiAndNotice... value) {
        // Room check that refuses to run this blocking call inside an active suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns one row id per argument, in argument order. For example, two objects give a
            // two-element array, and no arguments give an empty one.
            long[] _result = __insertionAdapterOfPoiAndNotice.insertAndReturnIdsArray(value);
            // Marked successful only after every insert has run. If the adapter throws, this line
            // is skipped and endTransaction in finally rolls the batch back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final PoiAndNotice value) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of deleted rows, which is dropped here. Deleting an object
            // that has no matching row is not an error.
            __deletionAdapterOfPoiAndNotice.handle(value);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final PoiAndNotice... value) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the UPDATE once for each argument inside this one transaction. If any of them
            // aborts, all earlier updates in the call are rolled back too.
            __updateAdapterOfPoiAndNotice.handleMultiple(value);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Completable updateSync(final PoiAndNotice... value) {
        // fromCallable does nothing until subscription and then runs on the subscriber's thread.
        // Each subscription repeats the update, and a thrown exception reaches the subscriber as
        // onError.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfPoiAndNotice.handleMultiple(value);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public List<PoiAndNotice> getAll() {
        final String _sql = "SELECT * FROM PoiAndNotice";
        // Takes a pooled statement with zero arguments. It must go back through release in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs without copying the cursor and without a cancellation signal, so the cursor stays
        // open until the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up once by column name before the loop. getColumnIndexOrThrow
            // throws if a column is missing, so renaming a column in the table breaks this read.
            final int _cursorIndexOfNoticeNear = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeNear");
            final int _cursorIndexOfNoticeLeave = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeLeave");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfDistanceNear = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceNear");
            final int _cursorIndexOfDistanceLear = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceLear");
            final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
            final int _cursorIndexOfCitycode = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_citycode");
            final int _cursorIndexOfCityname = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_cityname");
            final int _cursorIndexOfPcode = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_pcode");
            final int _cursorIndexOfAddressStr = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_address");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_name");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_location");
            // Sized in advance to the cursor's row count, so an empty table gives an empty list
            // rather than null.
            final List<PoiAndNotice> _result = new ArrayList<PoiAndNotice>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PoiAndNotice _item;
                final boolean _tmpNoticeNear;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfNoticeNear);
                // Any nonzero stored value counts as true, not only 1.
                _tmpNoticeNear = _tmp != 0;
                final boolean _tmpNoticeLeave;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfNoticeLeave);
                _tmpNoticeLeave = _tmp_1 != 0;
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                final float _tmpDistanceNear;
                // getFloat narrows the value that was stored from a double, so some precision can
                // be lost on the round trip.
                _tmpDistanceNear = _cursor.getFloat(_cursorIndexOfDistanceNear);
                final float _tmpDistanceLear;
                _tmpDistanceLear = _cursor.getFloat(_cursorIndexOfDistanceLear);
                final Poi _tmpPoi;
                // A Poi is built only if at least one of the six poi_ columns is non-NULL. For
                // example, a row with only poi_name set gives a Poi whose city code, city name and
                // pcode are null and whose name is set.
                if (!(_cursor.isNull(_cursorIndexOfCitycode) && _cursor.isNull(_cursorIndexOfCityname) && _cursor.isNull(_cursorIndexOfPcode) && _cursor.isNull(_cursorIndexOfAddressStr) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLocation))) {
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfCitycode)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfCitycode);
                    }
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfCityname)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfCityname);
                    }
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfPcode)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfPcode);
                    }
                    // The first three fields go in through the constructor, and address, name and
                    // location are set afterwards.
                    _tmpPoi = new Poi(_tmp_2, _tmp_3, _tmp_4);
                    final String _tmpAddressStr;
                    if (_cursor.isNull(_cursorIndexOfAddressStr)) {
                        _tmpAddressStr = null;
                    } else {
                        _tmpAddressStr = _cursor.getString(_cursorIndexOfAddressStr);
                    }
                    _tmpPoi.setAddressStr(_tmpAddressStr);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    _tmpPoi.setName(_tmpName);
                    final String _tmpLocation;
                    if (_cursor.isNull(_cursorIndexOfLocation)) {
                        _tmpLocation = null;
                    } else {
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                    }
                    _tmpPoi.setLocation(_tmpLocation);
                } else {
                    _tmpPoi = null;
                }
                // The constructor takes only the five scalar fields, so bid and poi are set on the
                // object after it is built.
                _item = new PoiAndNotice(_tmpNoticeNear, _tmpNoticeLeave, _tmpTag, _tmpDistanceNear, _tmpDistanceLear);
                final Long _tmpBid;
                // bid is read as a boxed value, so a NULL in the column comes back as null, not 0.
                if (_cursor.isNull(_cursorIndexOfBid)) {
                    _tmpBid = null;
                } else {
                    _tmpBid = _cursor.getLong(_cursorIndexOfBid);
                }
                _item.setBid(_tmpBid);
                _item.setPoi(_tmpPoi);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both success and exception: the cursor is closed and the pooled statement is
            // released.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public PoiAndNotice getById(final long id) {
        // LIMIT 1 means at most one row is read even if several rows share the same bid.
        final String _sql = "SELECT * FROM PoiAndNotice WHERE bid = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // id is a primitive long, so a value is always bound, and this method can't look up rows
        // whose bid is NULL.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfNoticeNear = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeNear");
            final int _cursorIndexOfNoticeLeave = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeLeave");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfDistanceNear = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceNear");
            final int _cursorIndexOfDistanceLear = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceLear");
            final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
            final int _cursorIndexOfCitycode = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_citycode");
            final int _cursorIndexOfCityname = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_cityname");
            final int _cursorIndexOfPcode = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_pcode");
            final int _cursorIndexOfAddressStr = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_address");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_name");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_location");
            final PoiAndNotice _result;
            // moveToFirst returns false when nothing matched, and then the else branch returns
            // null.
            if (_cursor.moveToFirst()) {
                final boolean _tmpNoticeNear;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfNoticeNear);
                _tmpNoticeNear = _tmp != 0;
                final boolean _tmpNoticeLeave;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfNoticeLeave);
                _tmpNoticeLeave = _tmp_1 != 0;
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                final float _tmpDistanceNear;
                _tmpDistanceNear = _cursor.getFloat(_cursorIndexOfDistanceNear);
                final float _tmpDistanceLear;
                _tmpDistanceLear = _cursor.getFloat(_cursorIndexOfDistanceLear);
                final Poi _tmpPoi;
                // Same rule as in getAll: a Poi is built only when at least one of the six poi_
                // columns is non-NULL.
                if (!(_cursor.isNull(_cursorIndexOfCitycode) && _cursor.isNull(_cursorIndexOfCityname) && _cursor.isNull(_cursorIndexOfPcode) && _cursor.isNull(_cursorIndexOfAddressStr) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLocation))) {
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfCitycode)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfCitycode);
                    }
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfCityname)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfCityname);
                    }
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfPcode)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfPcode);
                    }
                    _tmpPoi = new Poi(_tmp_2, _tmp_3, _tmp_4);
                    final String _tmpAddressStr;
                    if (_cursor.isNull(_cursorIndexOfAddressStr)) {
                        _tmpAddressStr = null;
                    } else {
                        _tmpAddressStr = _cursor.getString(_cursorIndexOfAddressStr);
                    }
                    _tmpPoi.setAddressStr(_tmpAddressStr);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    _tmpPoi.setName(_tmpName);
                    final String _tmpLocation;
                    if (_cursor.isNull(_cursorIndexOfLocation)) {
                        _tmpLocation = null;
                    } else {
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                    }
                    _tmpPoi.setLocation(_tmpLocation);
                } else {
                    _tmpPoi = null;
                }
                // Built the same way as in getAll: five scalars in the constructor, then bid and
                // poi through setters.
                _result = new PoiAndNotice(_tmpNoticeNear, _tmpNoticeLeave, _tmpTag, _tmpDistanceNear, _tmpDistanceLear);
                final Long _tmpBid;
                if (_cursor.isNull(_cursorIndexOfBid)) {
                    _tmpBid = null;
                } else {
                    _tmpBid = _cursor.getLong(_cursorIndexOfBid);
                }
                _result.setBid(_tmpBid);
                _result.setPoi(_tmpPoi);
            } else {
                // A missing row gives a null result instead of an exception, so callers must check
                // for null.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released whether the lookup found a row or
            // threw.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list: every column maps directly to a primitive, a String or a boxed Long,
    // so no type converters are needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
