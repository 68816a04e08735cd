package com.torvatec.app.bundle.model.bean;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This class maps VehicleStatus rows to objects for one query. Each column is copied into the
 * matching setter, and the pos_ columns are grouped into a Position.
 */
public final class VehicleStatusDao_Impl implements VehicleStatusDao {
  private final RoomDatabase __db;

  /**
   * This converter is created once per DAO and turns the stored cbsData text into a list when rows
   * are read.
   */
  private final CbsDataConverters __cbsDataConverters = new CbsDataConverters();

  /**
   * Returns the statuses of the given vehicle whose local update time lies strictly
   * between the two bounds, newest first.
   */
  @Override
  public List<VehicleStatus> getIntervalList(final long startTime, final long endTime,
      final String vin) {
    // Both bounds are strict, so a row stamped exactly at startTime or endTime is left out. For
    // example, with startTime 1000 and endTime 2000, rows at 1000 and 2000 are skipped and 1001
    // through 1999 are kept. If startTime is greater than or equal to endTime, no row can match
    // and the list is empty.
    final String _sql = "SELECT * FROM VehicleStatus WHERE localUpdateTimeMil > ? AND localUpdateTimeMil < ? AND vin = ? ORDER BY localUpdateTimeMil DESC";
    // The statement comes from a shared pool and holds exactly three arguments. It must be
    // released once, in the finally block below, and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    // A null vin is bound as SQL NULL. In SQL, "vin = NULL" is never true, so a null vin returns
    // an empty list rather than the rows of every vehicle.
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // This check runs before the database is touched, so a blocking query is refused when called
    // from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first. The null means the
    // query cannot be cancelled. Rows are therefore read lazily while the loop runs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved once, before the loop. If a column is renamed or dropped
      // from the VehicleStatus table, the lookup throws here before any row is read, instead of
      // producing half-filled objects.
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
      final int _cursorIndexOfV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "isV2");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfClimateControl = CursorUtil.getColumnIndexOrThrow(_cursor, "climateControl");
      final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "licensePlate");
      final int _cursorIndexOfChargingState = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingState");
      final int _cursorIndexOfHmiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hmiVersion");
      final int _cursorIndexOfRemoteOp = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteOp");
      final int _cursorIndexOfTripHide = CursorUtil.getColumnIndexOrThrow(_cursor, "tripHide");
      final int _cursorIndexOfOliHide = CursorUtil.getColumnIndexOrThrow(_cursor, "oliHide");
      final int _cursorIndexOfPosHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_heading");
      final int _cursorIndexOfPosLat = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lat");
      final int _cursorIndexOfPosLon = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lon");
      final int _cursorIndexOfPosStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_status");
      final int _cursorIndexOfPosTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_txt");
      final int _cursorIndexOfPosShortTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_shortTxt");
      // The list is sized from the row count. An empty result gives an empty list, never null.
      final List<VehicleStatus> _result = new ArrayList<VehicleStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The pos_ columns are gathered into one Position first. The Position is attached to the
        // status only after all other fields are set.
        final Position _tmpPosition;
        final int _tmpHeading;
        // Heading, latitude and longitude are read without a null check. A NULL in any of them
        // therefore arrives as 0 or 0.0, while the three pos_ text columns keep null.
        _tmpHeading = _cursor.getInt(_cursorIndexOfPosHeading);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfPosLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfPosLon);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfPosStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfPosStatus);
        }
        final String _tmpTxt;
        if (_cursor.isNull(_cursorIndexOfPosTxt)) {
          _tmpTxt = null;
        } else {
          _tmpTxt = _cursor.getString(_cursorIndexOfPosTxt);
        }
        final String _tmpShortTxt;
        if (_cursor.isNull(_cursorIndexOfPosShortTxt)) {
          _tmpShortTxt = null;
        } else {
          _tmpShortTxt = _cursor.getString(_cursorIndexOfPosShortTxt);
        }
        _tmpPosition = new Position(_tmpHeading,_tmpLat,_tmpLon,_tmpStatus,_tmpTxt,_tmpShortTxt);
        final VehicleStatus _item;
        _item = new VehicleStatus();
        final boolean _tmpDCS_CCH_Ongoing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDCSCCHOngoing);
        // Booleans are stored as integers. Any non-zero value reads as true, and NULL reads as 0
        // and so as false. The same rule applies to the other flag columns below.
        _tmpDCS_CCH_Ongoing = _tmp != 0;
        _item.setDCS_CCH_Ongoing(_tmpDCS_CCH_Ongoing);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCbsData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCbsData);
        }
        // The raw cbsData text, which may be null, is handed to the converter. The converter alone
        // decides what list, if any, the status receives.
        _item.setCbsData(__cbsDataConverters.stringToCbsDataList(_tmp_1));
        final Double _tmpFuelPercent;
        // The target is a boxed Double, but the column is read without a null check. A NULL
        // fuelPercent therefore arrives as 0.0, not null. The same holds for mileage,
        // remainingFuel and both remainingRangeFuel columns. By contrast, the electric range and
        // charging level columns below keep null.
        _tmpFuelPercent = _cursor.getDouble(_cursorIndexOfFuelPercent);
        _item.setFuelPercent(_tmpFuelPercent);
        final Double _tmpMileage;
        _tmpMileage = _cursor.getDouble(_cursorIndexOfMileage);
        _item.setMileage(_tmpMileage);
        final String _tmpRearWindow;
        if (_cursor.isNull(_cursorIndexOfRearWindow)) {
          _tmpRearWindow = null;
        } else {
          _tmpRearWindow = _cursor.getString(_cursorIndexOfRearWindow);
        }
        _item.setRearWindow(_tmpRearWindow);
        final Double _tmpRemainingFuel;
        _tmpRemainingFuel = _cursor.getDouble(_cursorIndexOfRemainingFuel);
        _item.setRemainingFuel(_tmpRemainingFuel);
        final Double _tmpRemainingRangeFuel;
        _tmpRemainingRangeFuel = _cursor.getDouble(_cursorIndexOfRemainingRangeFuel);
        _item.setRemainingRangeFuel(_tmpRemainingRangeFuel);
        final Double _tmpRemainingRangeFuelMls;
        _tmpRemainingRangeFuelMls = _cursor.getDouble(_cursorIndexOfRemainingRangeFuelMls);
        _item.setRemainingRangeFuelMls(_tmpRemainingRangeFuelMls);
        final Double _tmpRemainingRangeElectric;
        // Here a NULL column is kept as null, so callers can tell "no value" apart from 0.0.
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSingleImmediateCharging);
        _tmpSingleImmediateCharging = _tmp_2 != 0;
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
        // A NULL updateTimeMil reads as 0, since the long getter is used without a null check.
        final long _tmpUpdateTimeMil;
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
        // This value is the column the query filters and sorts on, so rows in the list are in
        // descending order of it. A NULL here would read as 0, but such a row can never satisfy
        // the filter.
        _tmpLocalUpdateTimeMil = _cursor.getLong(_cursorIndexOfLocalUpdateTimeMil);
        _item.setLocalUpdateTimeMil(_tmpLocalUpdateTimeMil);
        final boolean _tmpOnTrip;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOnTrip);
        _tmpOnTrip = _tmp_3 != 0;
        _item.setOnTrip(_tmpOnTrip);
        final boolean _tmpIsAddFuel;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAddFuel);
        _tmpIsAddFuel = _tmp_4 != 0;
        // The column is isAddFuel, but the setter is setAddFuel. Both names must change together
        // if either one is renamed.
        _item.setAddFuel(_tmpIsAddFuel);
        final long _tmpFinderCarMil;
        // A NULL finderCarMil reads as 0.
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
        // mID is nullable, so NULL stays null instead of becoming 0.
        final Long _tmpMID;
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _tmpMID = null;
        } else {
          _tmpMID = _cursor.getLong(_cursorIndexOfMID);
        }
        _item.setMID(_tmpMID);
        final boolean _tmpInMotion;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfInMotion);
        _tmpInMotion = _tmp_5 != 0;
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
        // The column is isV2, but the setter is setV2.
        final boolean _tmpV2;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfV2);
        _tmpV2 = _tmp_6 != 0;
        _item.setV2(_tmpV2);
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfRemoteOp);
        _tmpRemoteOp = _tmp_7 != 0;
        _item.setRemoteOp(_tmpRemoteOp);
        final boolean _tmpTripHide;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfTripHide);
        _tmpTripHide = _tmp_8 != 0;
        _item.setTripHide(_tmpTripHide);
        final boolean _tmpOliHide;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfOliHide);
        _tmpOliHide = _tmp_9 != 0;
        _item.setOliHide(_tmpOliHide);
        // The Position built at the top of this pass is attached last, so every status in the list
        // carries its own Position instance.
        _item.setPosition(_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is returned to the pool even if reading a row
      // throws. The statement must be released after the cursor is closed, because the cursor
      // reads through it.
      _cursor.close();
      _statement.release();
    }
  }
}
