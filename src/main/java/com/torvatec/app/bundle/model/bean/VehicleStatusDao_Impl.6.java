package com.torvatec.app.bundle.model.bean;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation that maps VehicleStatus rows to objects. Each query reads by column
 * name, so the column names below must match the entity's schema.
 */
public final class VehicleStatusDao_Impl implements VehicleStatusDao {
  private final RoomDatabase __db;

  /**
   * A single converter instance is reused for every row. It turns the stored cbsData text back
   * into a list.
   */
  private final CbsDataConverters __cbsDataConverters = new CbsDataConverters();

  /**
   * Returns at most rows records for one vin, newest first. Both time bounds are exclusive. For
   * example, curtime 1000 and mintime 500 match localUpdateTimeMil values 501 through 999. When
   * nothing matches, the result is an empty list, not null.
   */
  @Override
  public List<VehicleStatus> getListDesc(final long curtime, final long mintime, final int rows,
      final String vin) {
    // The placeholders are bound by position, so their order here fixes the binding order below.
    // In SQLite, a LIMIT of 0 returns no rows and a negative LIMIT means no limit.
    final String _sql = "SELECT * FROM VehicleStatus WHERE localUpdateTimeMil < ? AND localUpdateTimeMil > ? AND vin = ? ORDER BY localUpdateTimeMil DESC LIMIT ? OFFSET 0 ";
    // The argument count, 4, must equal the number of placeholders in the SQL above. Reordering or
    // adding a placeholder means updating both this count and the bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Index 1 is the exclusive upper bound, curtime.
    _statement.bindLong(_argIndex, curtime);
    _argIndex = 2;
    // Index 2 is the exclusive lower bound, mintime. If mintime is not below curtime, the range is
    // empty and no rows come back.
    _statement.bindLong(_argIndex, mintime);
    _argIndex = 3;
    // A null vin is bound as SQL NULL. Because "vin = NULL" is never true in SQL, a null vin
    // always yields an empty list rather than matching rows with a null vin.
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    _argIndex = 4;
    // The int row count is widened to long for binding to the LIMIT placeholder.
    _statement.bindLong(_argIndex, rows);
    // This blocking read is refused while the calling thread is inside a suspending Room
    // transaction.
    this.__db.assertNotSuspendingTransaction();
    // The false argument reads the cursor directly instead of copying it first, and null means the
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved once, before the loop, because SELECT * gives no fixed
      // column order. Each lookup throws if the column is missing, so renaming a column in the
      // entity without matching it here fails at query time.
      final int _cursorIndexOfDCSCchOngoing = CursorUtil.getColumnIndexOrThrow(_cursor, "DCS_CCH_Ongoing");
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
      final int _cursorIndexOfAddFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddFuel");
      final int _cursorIndexOfFinderCarMil = CursorUtil.getColumnIndexOrThrow(_cursor, "finderCarMil");
      final int _cursorIndexOfDCSCchActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "DCS_CCH_Activation");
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
      // The position fields come from the pos_-prefixed columns and are rebuilt into one Position
      // per row.
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_heading");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lat");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lon");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_status");
      final int _cursorIndexOfTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_txt");
      final int _cursorIndexOfShortTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_shortTxt");
      // The list is pre-sized to the cursor's row count, so it does not grow while rows are added.
      final List<VehicleStatus> _result = new ArrayList<VehicleStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleStatus _item;
        // Heading, latitude and longitude are read as primitives. A NULL in these columns
        // therefore becomes a number rather than null. Only the three text fields keep null.
        final int _tmpHeading;
        _tmpHeading = _cursor.getInt(_cursorIndexOfHeading);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpTxt;
        if (_cursor.isNull(_cursorIndexOfTxt)) {
          _tmpTxt = null;
        } else {
          _tmpTxt = _cursor.getString(_cursorIndexOfTxt);
        }
        final String _tmpShortTxt;
        if (_cursor.isNull(_cursorIndexOfShortTxt)) {
          _tmpShortTxt = null;
        } else {
          _tmpShortTxt = _cursor.getString(_cursorIndexOfShortTxt);
        }
        final Position _tmpPosition;
        _tmpPosition = new Position(_tmpHeading,_tmpLatitude,_tmpLongitude,_tmpStatus,_tmpTxt,_tmpShortTxt);
        // Each item starts empty and is filled by setters in column order. Its position is
        // attached only after all other fields are set.
        _item = new VehicleStatus();
        final boolean _tmpDCS_CCH_Ongoing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDCSCchOngoing);
        // Booleans are stored as integers, and any nonzero value reads as true. The same rule
        // applies to every flag below.
        _tmpDCS_CCH_Ongoing = _tmp != 0;
        _item.setDCS_CCH_Ongoing(_tmpDCS_CCH_Ongoing);
        final List<CbsData> _tmpCbsData;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCbsData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCbsData);
        }
        // The converter receives null whenever the cbsData column is NULL. Whatever it returns for
        // that case is stored on the item unchanged.
        _tmpCbsData = __cbsDataConverters.stringToCbsDataList(_tmp_1);
        _item.setCbsData(_tmpCbsData);
        final double _tmpFuelPercent;
        // Fuel percent, mileage, remaining fuel and fuel ranges use primitive doubles. A NULL in
        // these columns does not survive as null.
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
        // The electric ranges and the charging level are boxed Doubles. Here a NULL stays null,
        // which lets callers tell "no value" apart from zero.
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
        final long _tmpUpdateTimeMil;
        // updateTimeMil is a primitive long, while updateTime keeps the text form and can be null.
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
        // The value read here is the same column the query filters and sorts on. The returned
        // items are therefore in descending order of this value.
        _tmpLocalUpdateTimeMil = _cursor.getLong(_cursorIndexOfLocalUpdateTimeMil);
        _item.setLocalUpdateTimeMil(_tmpLocalUpdateTimeMil);
        final boolean _tmpOnTrip;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOnTrip);
        _tmpOnTrip = _tmp_3 != 0;
        _item.setOnTrip(_tmpOnTrip);
        final boolean _tmpAddFuel;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAddFuel);
        _tmpAddFuel = _tmp_4 != 0;
        _item.setAddFuel(_tmpAddFuel);
        final long _tmpFinderCarMil;
        // finderCarMil is a primitive long, so NULL is not kept as null.
        _tmpFinderCarMil = _cursor.getLong(_cursorIndexOfFinderCarMil);
        _item.setFinderCarMil(_tmpFinderCarMil);
        final String _tmpDCS_CCH_Activation;
        if (_cursor.isNull(_cursorIndexOfDCSCchActivation)) {
          _tmpDCS_CCH_Activation = null;
        } else {
          _tmpDCS_CCH_Activation = _cursor.getString(_cursorIndexOfDCSCchActivation);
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
        // mID is a boxed Long so that NULL stays null.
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
        final boolean _tmpIsV2;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfV2);
        _tmpIsV2 = _tmp_6 != 0;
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
        // The Position built at the top of the loop is attached here, after all the scalar fields.
        _item.setPosition(_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Release returns the statement to Room's shared pool, so it must not be touched after this
      // call.
      _statement.release();
    }
  }
}
