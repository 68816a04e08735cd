package com.torvatec.app.bundle.model.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleStatusDao_Impl implements VehicleStatusDao {
  private final CbsDataConverters __cbsDataConverters = new CbsDataConverters();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VehicleStatus> __insertionAdapterOfVehicleStatus;

  private final EntityDeletionOrUpdateAdapter<VehicleStatus> __deletionAdapterOfVehicleStatus;

  private final EntityDeletionOrUpdateAdapter<VehicleStatus> __updateAdapterOfVehicleStatus;

  private final SharedSQLiteStatement __preparedStmtOfDelOil;

  private final SharedSQLiteStatement __preparedStmtOfDelOilAll;

  @Override
  public void insert(final VehicleStatus... entities) {
    // Fails fast if this blocking call is made from inside a suspending (coroutine) transaction,
    // which this code path cannot join.
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch runs in one transaction, so the inserts are all-or-nothing. If a
    // transaction is already open on this thread, this one nests inside it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehicleStatus.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws. Because setTransactionSuccessful was skipped in that
      // case, ending here rolls the batch back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VehicleStatus vehicleStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter finds the row by the entity's primary key. If no row matches, nothing is
      // deleted and no error is raised.
      __deletionAdapterOfVehicleStatus.handle(vehicleStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VehicleStatus... vehicleStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity updates the row with its primary key. Entities with no matching row affect
      // nothing and are skipped silently, and an empty array does nothing.
      __updateAdapterOfVehicleStatus.handleMultiple(vehicleStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delOil(final long mID) {
    __db.assertNotSuspendingTransaction();
    // The shared statement must be released in the finally block below. Otherwise it stays marked
    // in use, and later callers stop getting the cached compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelOil.acquire();
    int _argIndex = 1;
    // SQLite placeholder indexes start at 1, not 0.
    _stmt.bindLong(_argIndex, mID);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting zero rows is not reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, so the statement is not handed to another
      // caller while this one may still be using it.
      __preparedStmtOfDelOil.release(_stmt);
    }
  }

  @Override
  public void delOilAll() {
    __db.assertNotSuspendingTransaction();
    // This statement has no placeholders, so nothing is bound before executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelOilAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelOilAll.release(_stmt);
    }
  }

  @Override
  public int getCountV2() {
    // isV2 is stored as an integer, written as 1 for true and 0 for false, so the flag is compared
    // with 1.
    final String _sql = "SELECT count(*) FROM VehicleStatus WHERE isV2 = 1";
    // Taken from a pool sized by the argument count. It must be released after the cursor closes
    // and must not be touched afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory (false) and there is no cancellation signal (null). It
    // has to be closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields exactly one row, so the 0 fallback only covers an unexpected empty
      // cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountForVinV2(final String vin) {
    final String _sql = "SELECT count(*) FROM VehicleStatus WHERE isV2 = 1 AND vin = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vin binds SQL NULL. Since "vin = NULL" is never true, a null vin always counts 0.
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VehicleStatus> getListOffsetTime(final long currTime, final int maxListCount) {
    // Only rows strictly newer than currTime are returned, oldest first, capped at maxListCount.
    // For example, with rows at 100, 200 and 300, currTime 100 and maxListCount 5, the result is
    // the rows at 200 and 300. Rows with equal updateTimeMil have no secondary order. A
    // maxListCount of 0 gives an empty list, and SQLite treats a negative LIMIT as no limit.
    final String _sql = "SELECT * FROM VehicleStatus WHERE updateTimeMil > ? AND isV2 = 1 ORDER BY updateTimeMil LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, maxListCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because the query is SELECT *, every column looked up below must exist in the table. A
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfDCSCCHOngoing = CursorUtil.getColumnIndexOrThrow(_cursor, "DCS_CCH_Ongoing");
      final int _cursorIndexOfCbsData = CursorUtil.getColumnIndexOrThrow(_cursor, "cbsData");
      final int _cursorIndexOfFuelPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelPercent");
      final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage");
      final int _cursorIndexOfRearWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "rearWindow");
      final int _cursorIndexOfRemainingFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingFuel");
      final int _cursorIndexOfRemainingRangeFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingRangeFuel");
      final int _cursorIndexOfRemainingRangeFuelMls = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingRangeFuelMls");
      final int _cursorIndexOfRemainingRangeElectric = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingRangeElectric");
      final int _cursorIndexOfRemainingRangeElectricMls = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingRangeElectricMls");
      final int _cursorIndexOfMaxRangeElectric = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRangeElectric");
      final int _cursorIndexOfMaxRangeElectricMls = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRangeElectricMls");
      final int _cursorIndexOfChargingLevelHv = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingLevelHv");
      final int _cursorIndexOfSingleImmediateCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "singleImmediateCharging");
      final int _cursorIndexOfSunroof = CursorUtil.getColumnIndexOrThrow(_cursor, "sunroof");
      final int _cursorIndexOfTrunk = CursorUtil.getColumnIndexOrThrow(_cursor, "trunk");
      final int _cursorIndexOfUpdateReason = CursorUtil.getColumnIndexOrThrow(_cursor, "updateReason");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfUpdateTimeMil = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeMil");
      final int _cursorIndexOfVehicleCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleCountry");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfWindowDriverFront = CursorUtil.getColumnIndexOrThrow(_cursor, "windowDriverFront");
      final int _cursorIndexOfWindowDriverRear = CursorUtil.getColumnIndexOrThrow(_cursor, "windowDriverRear");
      final int _cursorIndexOfWindowPassengerFront = CursorUtil.getColumnIndexOrThrow(_cursor, "windowPassengerFront");
      final int _cursorIndexOfWindowPassengerRear = CursorUtil.getColumnIndexOrThrow(_cursor, "windowPassengerRear");
      final int _cursorIndexOfLocalUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localUpdateTime");
      final int _cursorIndexOfLocalUpdateTimeMil = CursorUtil.getColumnIndexOrThrow(_cursor, "localUpdateTimeMil");
      final int _cursorIndexOfOnTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "onTrip");
      final int _cursorIndexOfIsAddFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddFuel");
      final int _cursorIndexOfFinderCarMil = CursorUtil.getColumnIndexOrThrow(_cursor, "finderCarMil");
      final int _cursorIndexOfDCSCCHActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "DCS_CCH_Activation");
      final int _cursorIndexOfDoorDriverFront = CursorUtil.getColumnIndexOrThrow(_cursor, "doorDriverFront");
      final int _cursorIndexOfDoorDriverRear = CursorUtil.getColumnIndexOrThrow(_cursor, "doorDriverRear");
      final int _cursorIndexOfDoorLockState = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockState");
      final int _cursorIndexOfDoorPassengerFront = CursorUtil.getColumnIndexOrThrow(_cursor, "doorPassengerFront");
      final int _cursorIndexOfDoorPassengerRear = CursorUtil.getColumnIndexOrThrow(_cursor, "doorPassengerRear");
      final int _cursorIndexOfHood = CursorUtil.getColumnIndexOrThrow(_cursor, "hood");
      final int _cursorIndexOfInternalDataTimeUTC = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDataTimeUTC");
      final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "mID");
      final int _cursorIndexOfInMotion = CursorUtil.getColumnIndexOrThrow(_cursor, "inMotion");
      final int _cursorIndexOfV2Json = CursorUtil.getColumnIndexOrThrow(_cursor, "v2Json");
      final int _cursorIndexOfV3Json = CursorUtil.getColumnIndexOrThrow(_cursor, "v3Json");
      final int _cursorIndexOfIsV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "isV2");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfClimateControl = CursorUtil.getColumnIndexOrThrow(_cursor, "climateControl");
      final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "licensePlate");
      final int _cursorIndexOfChargingState = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingState");
      final int _cursorIndexOfHmiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hmiVersion");
      final int _cursorIndexOfRemoteOp = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteOp");
      final int _cursorIndexOfTripHide = CursorUtil.getColumnIndexOrThrow(_cursor, "tripHide");
      final int _cursorIndexOfOliHide = CursorUtil.getColumnIndexOrThrow(_cursor, "oliHide");
      // The pos_-prefixed columns are read back into one Position object rather than into separate
      // fields of VehicleStatus.
      final int _cursorIndexOfPositionHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_heading");
      final int _cursorIndexOfPositionLat = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lat");
      final int _cursorIndexOfPositionLon = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lon");
      final int _cursorIndexOfPositionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_status");
      final int _cursorIndexOfPositionTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_txt");
      final int _cursorIndexOfPositionShortTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_shortTxt");
      // Presized from the row count. With no matching rows, the result is an empty list, never
      // null.
      final List<VehicleStatus> _result = new ArrayList<VehicleStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleStatus _item;
        final int _tmpHeading;
        // Primitive columns are read without a NULL check, so a stored NULL comes back as 0, 0.0
        // or false.
        _tmpHeading = _cursor.getInt(_cursorIndexOfPositionHeading);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfPositionLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfPositionLon);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfPositionStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfPositionStatus);
        }
        final String _tmpTxt;
        if (_cursor.isNull(_cursorIndexOfPositionTxt)) {
          _tmpTxt = null;
        } else {
          _tmpTxt = _cursor.getString(_cursorIndexOfPositionTxt);
        }
        final String _tmpShortTxt;
        if (_cursor.isNull(_cursorIndexOfPositionShortTxt)) {
          _tmpShortTxt = null;
        } else {
          _tmpShortTxt = _cursor.getString(_cursorIndexOfPositionShortTxt);
        }
        // A Position is always built, even when every pos_ column is NULL. In that case it has
        // heading 0, lat and lon 0.0, and null texts.
        final Position _tmpPosition = new Position(_tmpHeading,_tmpLat,_tmpLon,_tmpStatus,_tmpTxt,_tmpShortTxt);
        _item = new VehicleStatus();
        final boolean _tmpDCS_CCH_Ongoing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDCSCCHOngoing);
        // Booleans are stored as integers, and any non-zero value reads as true.
        _tmpDCS_CCH_Ongoing = _tmp != 0;
        _item.setDCS_CCH_Ongoing(_tmpDCS_CCH_Ongoing);
        final String _tmpCbsData;
        if (_cursor.isNull(_cursorIndexOfCbsData)) {
          _tmpCbsData = null;
        } else {
          _tmpCbsData = _cursor.getString(_cursorIndexOfCbsData);
        }
        // A NULL cbsData column is passed to the converter as null, so the converter decides what
        // the entity receives in that case.
        _item.setCbsData(__cbsDataConverters.stringToCbsDataList(_tmpCbsData));
        final double _tmpFuelPercent;
        _tmpFuelPercent = _cursor.getDouble(_cursorIndexOfFuelPercent);
        _item.setFuelPercent(_tmpFuelPercent);
        final double _tmpMileage;
        _tmpMileage = _cursor.getDouble(_cursorIndexOfMileage);
        _item.setMileage(_tmpMileage);
        final String _tmpRearWindow;
        if (_cursor.isNull(_cursorIndexOfRearWindow)) {
          _tmpRearWindow = null;
        } else {
          _tmpRearWindow = _cursor.getString(_cursorIndexOfRearWindow);
        }
        _item.setRearWindow(_tmpRearWindow);
        final double _tmpRemainingFuel;
        _tmpRemainingFuel = _cursor.getDouble(_cursorIndexOfRemainingFuel);
        _item.setRemainingFuel(_tmpRemainingFuel);
        final double _tmpRemainingRangeFuel;
        _tmpRemainingRangeFuel = _cursor.getDouble(_cursorIndexOfRemainingRangeFuel);
        _item.setRemainingRangeFuel(_tmpRemainingRangeFuel);
        final double _tmpRemainingRangeFuelMls;
        _tmpRemainingRangeFuelMls = _cursor.getDouble(_cursorIndexOfRemainingRangeFuelMls);
        _item.setRemainingRangeFuelMls(_tmpRemainingRangeFuelMls);
        // Boxed Double keeps a NULL column as null, so a missing electric value stays distinct
        // from a real 0.0.
        final Double _tmpRemainingRangeElectric;
        if (_cursor.isNull(_cursorIndexOfRemainingRangeElectric)) {
          _tmpRemainingRangeElectric = null;
        } else {
          _tmpRemainingRangeElectric = _cursor.getDouble(_cursorIndexOfRemainingRangeElectric);
        }
        _item.setRemainingRangeElectric(_tmpRemainingRangeElectric);
        final Double _tmpRemainingRangeElectricMls;
        if (_cursor.isNull(_cursorIndexOfRemainingRangeElectricMls)) {
          _tmpRemainingRangeElectricMls = null;
        } else {
          _tmpRemainingRangeElectricMls = _cursor.getDouble(_cursorIndexOfRemainingRangeElectricMls);
        }
        _item.setRemainingRangeElectricMls(_tmpRemainingRangeElectricMls);
        final Double _tmpMaxRangeElectric;
        if (_cursor.isNull(_cursorIndexOfMaxRangeElectric)) {
          _tmpMaxRangeElectric = null;
        } else {
          _tmpMaxRangeElectric = _cursor.getDouble(_cursorIndexOfMaxRangeElectric);
        }
        _item.setMaxRangeElectric(_tmpMaxRangeElectric);
        final Double _tmpMaxRangeElectricMls;
        if (_cursor.isNull(_cursorIndexOfMaxRangeElectricMls)) {
          _tmpMaxRangeElectricMls = null;
        } else {
          _tmpMaxRangeElectricMls = _cursor.getDouble(_cursorIndexOfMaxRangeElectricMls);
        }
        _item.setMaxRangeElectricMls(_tmpMaxRangeElectricMls);
        final Double _tmpChargingLevelHv;
        if (_cursor.isNull(_cursorIndexOfChargingLevelHv)) {
          _tmpChargingLevelHv = null;
        } else {
          _tmpChargingLevelHv = _cursor.getDouble(_cursorIndexOfChargingLevelHv);
        }
        _item.setChargingLevelHv(_tmpChargingLevelHv);
        final boolean _tmpSingleImmediateCharging;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSingleImmediateCharging);
        _tmpSingleImmediateCharging = _tmp_1 != 0;
        _item.setSingleImmediateCharging(_tmpSingleImmediateCharging);
        final String _tmpSunroof;
        if (_cursor.isNull(_cursorIndexOfSunroof)) {
          _tmpSunroof = null;
        } else {
          _tmpSunroof = _cursor.getString(_cursorIndexOfSunroof);
        }
        _item.setSunroof(_tmpSunroof);
        final String _tmpTrunk;
        if (_cursor.isNull(_cursorIndexOfTrunk)) {
          _tmpTrunk = null;
        } else {
          _tmpTrunk = _cursor.getString(_cursorIndexOfTrunk);
        }
        _item.setTrunk(_tmpTrunk);
        final String _tmpUpdateReason;
        if (_cursor.isNull(_cursorIndexOfUpdateReason)) {
          _tmpUpdateReason = null;
        } else {
          _tmpUpdateReason = _cursor.getString(_cursorIndexOfUpdateReason);
        }
        _item.setUpdateReason(_tmpUpdateReason);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final long _tmpUpdateTimeMil;
        // Read as a raw long. This is the same column the WHERE and ORDER BY above filter on.
        _tmpUpdateTimeMil = _cursor.getLong(_cursorIndexOfUpdateTimeMil);
        _item.setUpdateTimeMil(_tmpUpdateTimeMil);
        final String _tmpVehicleCountry;
        if (_cursor.isNull(_cursorIndexOfVehicleCountry)) {
          _tmpVehicleCountry = null;
        } else {
          _tmpVehicleCountry = _cursor.getString(_cursorIndexOfVehicleCountry);
        }
        _item.setVehicleCountry(_tmpVehicleCountry);
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        _item.setVin(_tmpVin);
        final String _tmpWindowDriverFront;
        if (_cursor.isNull(_cursorIndexOfWindowDriverFront)) {
          _tmpWindowDriverFront = null;
        } else {
          _tmpWindowDriverFront = _cursor.getString(_cursorIndexOfWindowDriverFront);
        }
        _item.setWindowDriverFront(_tmpWindowDriverFront);
        final String _tmpWindowDriverRear;
        if (_cursor.isNull(_cursorIndexOfWindowDriverRear)) {
          _tmpWindowDriverRear = null;
        } else {
          _tmpWindowDriverRear = _cursor.getString(_cursorIndexOfWindowDriverRear);
        }
        _item.setWindowDriverRear(_tmpWindowDriverRear);
        final String _tmpWindowPassengerFront;
        if (_cursor.isNull(_cursorIndexOfWindowPassengerFront)) {
          _tmpWindowPassengerFront = null;
        } else {
          _tmpWindowPassengerFront = _cursor.getString(_cursorIndexOfWindowPassengerFront);
        }
        _item.setWindowPassengerFront(_tmpWindowPassengerFront);
        final String _tmpWindowPassengerRear;
        if (_cursor.isNull(_cursorIndexOfWindowPassengerRear)) {
          _tmpWindowPassengerRear = null;
        } else {
          _tmpWindowPassengerRear = _cursor.getString(_cursorIndexOfWindowPassengerRear);
        }
        _item.setWindowPassengerRear(_tmpWindowPassengerRear);
        final String _tmpLocalUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLocalUpdateTime)) {
          _tmpLocalUpdateTime = null;
        } else {
          _tmpLocalUpdateTime = _cursor.getString(_cursorIndexOfLocalUpdateTime);
        }
        _item.setLocalUpdateTime(_tmpLocalUpdateTime);
        final long _tmpLocalUpdateTimeMil;
        _tmpLocalUpdateTimeMil = _cursor.getLong(_cursorIndexOfLocalUpdateTimeMil);
        _item.setLocalUpdateTimeMil(_tmpLocalUpdateTimeMil);
        final boolean _tmpOnTrip;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOnTrip);
        _tmpOnTrip = _tmp_2 != 0;
        _item.setOnTrip(_tmpOnTrip);
        final boolean _tmpAddFuel;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAddFuel);
        _tmpAddFuel = _tmp_3 != 0;
        _item.setAddFuel(_tmpAddFuel);
        final long _tmpFinderCarMil;
        _tmpFinderCarMil = _cursor.getLong(_cursorIndexOfFinderCarMil);
        _item.setFinderCarMil(_tmpFinderCarMil);
        final String _tmpDCS_CCH_Activation;
        if (_cursor.isNull(_cursorIndexOfDCSCCHActivation)) {
          _tmpDCS_CCH_Activation = null;
        } else {
          _tmpDCS_CCH_Activation = _cursor.getString(_cursorIndexOfDCSCCHActivation);
        }
        _item.setDCS_CCH_Activation(_tmpDCS_CCH_Activation);
        final String _tmpDoorDriverFront;
        if (_cursor.isNull(_cursorIndexOfDoorDriverFront)) {
          _tmpDoorDriverFront = null;
        } else {
          _tmpDoorDriverFront = _cursor.getString(_cursorIndexOfDoorDriverFront);
        }
        _item.setDoorDriverFront(_tmpDoorDriverFront);
        final String _tmpDoorDriverRear;
        if (_cursor.isNull(_cursorIndexOfDoorDriverRear)) {
          _tmpDoorDriverRear = null;
        } else {
          _tmpDoorDriverRear = _cursor.getString(_cursorIndexOfDoorDriverRear);
        }
        _item.setDoorDriverRear(_tmpDoorDriverRear);
        final String _tmpDoorLockState;
        if (_cursor.isNull(_cursorIndexOfDoorLockState)) {
          _tmpDoorLockState = null;
        } else {
          _tmpDoorLockState = _cursor.getString(_cursorIndexOfDoorLockState);
        }
        _item.setDoorLockState(_tmpDoorLockState);
        final String _tmpDoorPassengerFront;
        if (_cursor.isNull(_cursorIndexOfDoorPassengerFront)) {
          _tmpDoorPassengerFront = null;
        } else {
          _tmpDoorPassengerFront = _cursor.getString(_cursorIndexOfDoorPassengerFront);
        }
        _item.setDoorPassengerFront(_tmpDoorPassengerFront);
        final String _tmpDoorPassengerRear;
        if (_cursor.isNull(_cursorIndexOfDoorPassengerRear)) {
          _tmpDoorPassengerRear = null;
        } else {
          _tmpDoorPassengerRear = _cursor.getString(_cursorIndexOfDoorPassengerRear);
        }
        _item.setDoorPassengerRear(_tmpDoorPassengerRear);
        final String _tmpHood;
        if (_cursor.isNull(_cursorIndexOfHood)) {
          _tmpHood = null;
        } else {
          _tmpHood = _cursor.getString(_cursorIndexOfHood);
        }
        _item.setHood(_tmpHood);
        final String _tmpInternalDataTimeUTC;
        if (_cursor.isNull(_cursorIndexOfInternalDataTimeUTC)) {
          _tmpInternalDataTimeUTC = null;
        } else {
          _tmpInternalDataTimeUTC = _cursor.getString(_cursorIndexOfInternalDataTimeUTC);
        }
        _item.setInternalDataTimeUTC(_tmpInternalDataTimeUTC);
        // mID is nullable here. A NULL column gives a null Long rather than 0.
        final Long _tmpMID;
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _tmpMID = null;
        } else {
          _tmpMID = _cursor.getLong(_cursorIndexOfMID);
        }
        _item.setMID(_tmpMID);
        final boolean _tmpInMotion;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfInMotion);
        _tmpInMotion = _tmp_4 != 0;
        _item.setInMotion(_tmpInMotion);
        final String _tmpV2Json;
        if (_cursor.isNull(_cursorIndexOfV2Json)) {
          _tmpV2Json = null;
        } else {
          _tmpV2Json = _cursor.getString(_cursorIndexOfV2Json);
        }
        _item.setV2Json(_tmpV2Json);
        final String _tmpV3Json;
        if (_cursor.isNull(_cursorIndexOfV3Json)) {
          _tmpV3Json = null;
        } else {
          _tmpV3Json = _cursor.getString(_cursorIndexOfV3Json);
        }
        _item.setV3Json(_tmpV3Json);
        final boolean _tmpIsV2;
        final int _tmp_5;
        // Every row reaching this point matched isV2 = 1 in the query, so this is true for all
        // returned items.
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsV2);
        _tmpIsV2 = _tmp_5 != 0;
        _item.setV2(_tmpIsV2);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final String _tmpClimateControl;
        if (_cursor.isNull(_cursorIndexOfClimateControl)) {
          _tmpClimateControl = null;
        } else {
          _tmpClimateControl = _cursor.getString(_cursorIndexOfClimateControl);
        }
        _item.setClimateControl(_tmpClimateControl);
        final String _tmpLicensePlate;
        if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
          _tmpLicensePlate = null;
        } else {
          _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate);
        }
        _item.setLicensePlate(_tmpLicensePlate);
        final String _tmpChargingState;
        if (_cursor.isNull(_cursorIndexOfChargingState)) {
          _tmpChargingState = null;
        } else {
          _tmpChargingState = _cursor.getString(_cursorIndexOfChargingState);
        }
        _item.setChargingState(_tmpChargingState);
        final String _tmpHmiVersion;
        if (_cursor.isNull(_cursorIndexOfHmiVersion)) {
          _tmpHmiVersion = null;
        } else {
          _tmpHmiVersion = _cursor.getString(_cursorIndexOfHmiVersion);
        }
        _item.setHmiVersion(_tmpHmiVersion);
        final boolean _tmpRemoteOp;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfRemoteOp);
        _tmpRemoteOp = _tmp_6 != 0;
        _item.setRemoteOp(_tmpRemoteOp);
        final boolean _tmpTripHide;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfTripHide);
        _tmpTripHide = _tmp_7 != 0;
        _item.setTripHide(_tmpTripHide);
        final boolean _tmpOliHide;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfOliHide);
        _tmpOliHide = _tmp_8 != 0;
        _item.setOliHide(_tmpOliHide);
        // The Position built at the top of the loop is attached only after all the other setters
        // have run.
        _item.setPosition(_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the pooled query happens on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

}
