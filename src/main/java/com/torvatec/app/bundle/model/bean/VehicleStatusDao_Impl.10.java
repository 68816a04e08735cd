package com.torvatec.app.bundle.model.bean;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements VehicleStatusDao by running SQL against the VehicleStatus table and copying each row
 * into a new VehicleStatus. Every row read by this class goes through the single converter
 * instance below.
 */
public final class VehicleStatusDao_Impl implements VehicleStatusDao {
  /**
   * Turns the cbsData text column into a List of CbsData. One instance serves every row and every
   * call.
   */
  private final CbsDataConverters __cbsDataConverters = new CbsDataConverters();
  private final RoomDatabase __db;

  @Override
  public List<VehicleStatus> getIntervalListUpdate(long startTime, long endTime, String vin) {
    // Both bounds are exclusive. With startTime 1000 and endTime 2000, rows at 1001 to 1999 come
    // back, and rows stamped exactly 1000 or 2000 do not. If startTime is not below endTime minus
    // one, the result is always empty. The DESC order puts the latest update at index 0.
    final String _sql = "SELECT * FROM VehicleStatus WHERE updateTimeMil > ? AND updateTimeMil < ? AND vin=? ORDER BY updateTimeMil DESC";
    // Must equal the number of ? placeholders in the SQL above. Adding or removing a condition
    // means changing this count and the bind calls below.
    final int _statementSize = 3;
    // The statement comes from a shared pool. It has to be released in the finally block, and it
    // must not be used after that release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementSize);
    // SQLite bind indexes start at 1, not 0, and follow the order of the placeholders in the SQL.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    // A null vin is bound as SQL NULL. In SQLite, "vin = NULL" is never true, so a null vin always
    // yields an empty list rather than an error.
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // Fails fast if this blocking query is called while a suspending transaction is in progress,
    // instead of running outside that transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query cannot be
    // cancelled. The cursor therefore stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once before the loop, not once per row. Because the query
      // is SELECT *, a table that lacks any of these columns makes getColumnIndexOrThrow throw
      // before any row is read.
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
      final int _cursorIndexOfPosHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_heading");
      final int _cursorIndexOfPosLat = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lat");
      final int _cursorIndexOfPosLon = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lon");
      final int _cursorIndexOfPosStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_status");
      final int _cursorIndexOfPosTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_txt");
      final int _cursorIndexOfPosShortTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_shortTxt");
      // The cursor's row count is used as the initial capacity, so the list does not need to grow
      // while rows are added.
      final List<VehicleStatus> _result = new ArrayList<VehicleStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleStatus _item;
        // The pos_ columns are read first and combined into one Position. That Position is
        // attached to the item only at the end of the loop body.
        final int _tmpPos_heading;
        // Primitive columns such as heading, lat and lon are read without a null check. Only the
        // String columns keep NULL as null.
        _tmpPos_heading = _cursor.getInt(_cursorIndexOfPosHeading);
        final double _tmpPos_lat;
        _tmpPos_lat = _cursor.getDouble(_cursorIndexOfPosLat);
        final double _tmpPos_lon;
        _tmpPos_lon = _cursor.getDouble(_cursorIndexOfPosLon);
        final String _tmpPos_status;
        // Text columns are checked with isNull first, so a stored NULL stays null instead of being
        // read as a string.
        if (_cursor.isNull(_cursorIndexOfPosStatus)) {
          _tmpPos_status = null;
        } else {
          _tmpPos_status = _cursor.getString(_cursorIndexOfPosStatus);
        }
        final String _tmpPos_txt;
        if (_cursor.isNull(_cursorIndexOfPosTxt)) {
          _tmpPos_txt = null;
        } else {
          _tmpPos_txt = _cursor.getString(_cursorIndexOfPosTxt);
        }
        final String _tmpPos_shortTxt;
        if (_cursor.isNull(_cursorIndexOfPosShortTxt)) {
          _tmpPos_shortTxt = null;
        } else {
          _tmpPos_shortTxt = _cursor.getString(_cursorIndexOfPosShortTxt);
        }
        final Position _tmpPosition = new Position(_tmpPos_heading,_tmpPos_lat,_tmpPos_lon,_tmpPos_status,_tmpPos_txt,_tmpPos_shortTxt);
        // A fresh VehicleStatus is built for each row. Items are never shared between rows.
        _item = new VehicleStatus();
        final boolean _tmpDCS_CCH_Ongoing;
        // Booleans are stored as integers. Any nonzero value reads as true, and 0 reads as false.
        _tmpDCS_CCH_Ongoing = _cursor.getInt(_cursorIndexOfDCSCCHOngoing) != 0;
        _item.setDCS_CCH_Ongoing(_tmpDCS_CCH_Ongoing);
        // cbsData is stored as a single text column. A NULL column is still passed to the
        // converter, so the converter decides what a missing list becomes.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCbsData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCbsData);
        }
        final List<CbsData> _tmpCbsData;
        _tmpCbsData = __cbsDataConverters.stringToCbsDataList(_tmp);
        _item.setCbsData(_tmpCbsData);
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
        // Range and charging-level columns are boxed Doubles. The isNull check keeps "no value"
        // distinct from 0.0, unlike fuelPercent and mileage above, which read NULL through
        // getDouble.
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
        _tmpSingleImmediateCharging = _cursor.getInt(_cursorIndexOfSingleImmediateCharging) != 0;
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
        // updateTimeMil is the column the WHERE clause and ORDER BY act on. It is read as a long,
        // matching the long bounds bound above.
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
        _tmpOnTrip = _cursor.getInt(_cursorIndexOfOnTrip) != 0;
        _item.setOnTrip(_tmpOnTrip);
        final boolean _tmpIsAddFuel;
        _tmpIsAddFuel = _cursor.getInt(_cursorIndexOfIsAddFuel) != 0;
        // The isAddFuel column is written through setAddFuel, and isV2 below through setV2. The
        // setter names drop the "is" prefix of the column.
        _item.setAddFuel(_tmpIsAddFuel);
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
        // mID is a boxed Long, so a NULL column stays null rather than becoming 0.
        final Long _tmpMID;
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _tmpMID = null;
        } else {
          _tmpMID = _cursor.getLong(_cursorIndexOfMID);
        }
        _item.setMID(_tmpMID);
        final boolean _tmpInMotion;
        _tmpInMotion = _cursor.getInt(_cursorIndexOfInMotion) != 0;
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
        _tmpIsV2 = _cursor.getInt(_cursorIndexOfIsV2) != 0;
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
        _tmpRemoteOp = _cursor.getInt(_cursorIndexOfRemoteOp) != 0;
        _item.setRemoteOp(_tmpRemoteOp);
        final boolean _tmpTripHide;
        _tmpTripHide = _cursor.getInt(_cursorIndexOfTripHide) != 0;
        _item.setTripHide(_tmpTripHide);
        final boolean _tmpOliHide;
        _tmpOliHide = _cursor.getInt(_cursorIndexOfOliHide) != 0;
        _item.setOliHide(_tmpOliHide);
        // Position is set last from the values read at the top of the loop. Moving this call
        // earlier does not change the result, because those values are already final.
        _item.setPosition(_tmpPosition);
        _result.add(_item);
      }
      // Rows are added in cursor order, so the list keeps the descending updateTimeMil order from
      // the SQL.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
