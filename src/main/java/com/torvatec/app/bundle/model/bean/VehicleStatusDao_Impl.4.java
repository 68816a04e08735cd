package com.torvatec.app.bundle.model.bean;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleStatusDao_Impl implements VehicleStatusDao {
  private final RoomDatabase __db;

  // Shared by every query in this DAO. It turns the cbsData text column back into the list that
  // setCbsData takes.
  private final CbsDataConverters __cbsDataConverters = new CbsDataConverters();

  // Returns one page of history rows for a single vin, newest first. offset is the number of rows
  // to skip and num is the page size. For example, offset 20 and num 10 return the 21st to 30th
  // rows in sort order. If the page lies past the end, the list is empty, not null.
  @Override
  public List<VehicleStatus> getHistoryStatusByLocalTime(final int offset, final int num,
      final String vin) {
    // The sort key is localUpdateTimeMil when it is positive, otherwise updateTimeMil. For
    // example, row A has local 0 and update 500, and row B has local 400 and update 900. Their
    // keys are 500 and 400, so A comes before B even though B has the later updateTimeMil. Rows
    // with equal keys fall back to updateTimeMil DESC. SELECT * ties the column set to the table,
    // and every column is looked up by name below.
    final String _sql = "\n"
            + "        SELECT * FROM VehicleStatus\n"
            + "        WHERE vin = ?\n"
            + "        ORDER BY CASE WHEN localUpdateTimeMil > 0 THEN localUpdateTimeMil ELSE updateTimeMil END DESC,\n"
            + "                 updateTimeMil DESC\n"
            + "        LIMIT ? OFFSET ?\n"
            + "        ";
    // The 3 must match the number of ? placeholders in _sql. The statement comes from a shared
    // pool and is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // In SQL, "vin = NULL" is never true, so a null vin binds cleanly but always returns an empty
    // list.
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // Placeholders bind in SQL order, LIMIT then OFFSET, which is the reverse of the parameter
    // order. Swapping num and offset here would page wrongly without any error. In SQLite, a
    // negative LIMIT means no limit, so a negative num returns every row from offset onward.
    _argIndex = 2;
    _statement.bindLong(_argIndex, num);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // Blocking queries must not run inside a suspending Room transaction. This check throws in
    // that case instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if its column is absent. If the entity and the table drift apart, this
      // fails before any row is read rather than leaving fields at defaults.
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
      final int _cursorIndexOfAddFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddFuel");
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
      // The list is presized to the row count, so each add does not trigger a regrow.
      final List<VehicleStatus> _result = new ArrayList<VehicleStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The pos_ columns are rebuilt into one Position per row. heading, lat and lon are read as
        // primitives with no null check, so a NULL there is not kept as null.
        final Position _tmpPosition;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPosHeading);
        final double _tmp_1;
        _tmp_1 = _cursor.getDouble(_cursorIndexOfPosLat);
        final double _tmp_2;
        _tmp_2 = _cursor.getDouble(_cursorIndexOfPosLon);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPosStatus)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPosStatus);
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPosTxt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPosTxt);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPosShortTxt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPosShortTxt);
        }
        // A Position is always built, even when every pos_ column is NULL. setPosition below
        // therefore never receives null.
        _tmpPosition = new Position(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5);
        final VehicleStatus _item;
        _item = new VehicleStatus();
        // Flags are stored as integers. Any nonzero value reads as true, and 0 reads as false. The
        // same rule applies to every boolean column below.
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDCSCCHOngoing);
        _tmp_6 = _tmp_7 != 0;
        _item.setDCS_CCH_Ongoing(_tmp_6);
        final String _tmp_8;
        // A NULL cbsData is passed to the converter as null, so stringToCbsDataList has to accept
        // null input.
        if (_cursor.isNull(_cursorIndexOfCbsData)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCbsData);
        }
        _item.setCbsData(__cbsDataConverters.stringToCbsDataList(_tmp_8));
        // Primitive double columns have no null check, so a NULL here cannot be told apart from a
        // stored value.
        final double _tmp_9;
        _tmp_9 = _cursor.getDouble(_cursorIndexOfFuelPercent);
        _item.setFuelPercent(_tmp_9);
        final double _tmp_10;
        _tmp_10 = _cursor.getDouble(_cursorIndexOfMileage);
        _item.setMileage(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfRearWindow)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfRearWindow);
        }
        _item.setRearWindow(_tmp_11);
        final double _tmp_12;
        _tmp_12 = _cursor.getDouble(_cursorIndexOfRemainingFuel);
        _item.setRemainingFuel(_tmp_12);
        final double _tmp_13;
        _tmp_13 = _cursor.getDouble(_cursorIndexOfRemainingRangeFuel);
        _item.setRemainingRangeFuel(_tmp_13);
        final double _tmp_14;
        _tmp_14 = _cursor.getDouble(_cursorIndexOfRemainingRangeFuelMls);
        _item.setRemainingRangeFuelMls(_tmp_14);
        // The electric range and chargingLevelHv columns use boxed Double. A NULL stays null,
        // which lets callers tell "no value" apart from 0.
        final Double _tmp_15;
        if (_cursor.isNull(_cursorIndexOfRemainingRangeElectric)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getDouble(_cursorIndexOfRemainingRangeElectric);
        }
        _item.setRemainingRangeElectric(_tmp_15);
        final Double _tmp_16;
        if (_cursor.isNull(_cursorIndexOfRemainingRangeElectricMls)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getDouble(_cursorIndexOfRemainingRangeElectricMls);
        }
        _item.setRemainingRangeElectricMls(_tmp_16);
        final Double _tmp_17;
        if (_cursor.isNull(_cursorIndexOfMaxRangeElectric)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getDouble(_cursorIndexOfMaxRangeElectric);
        }
        _item.setMaxRangeElectric(_tmp_17);
        final Double _tmp_18;
        if (_cursor.isNull(_cursorIndexOfMaxRangeElectricMls)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getDouble(_cursorIndexOfMaxRangeElectricMls);
        }
        _item.setMaxRangeElectricMls(_tmp_18);
        final Double _tmp_19;
        if (_cursor.isNull(_cursorIndexOfChargingLevelHv)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getDouble(_cursorIndexOfChargingLevelHv);
        }
        _item.setChargingLevelHv(_tmp_19);
        final boolean _tmp_20;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfSingleImmediateCharging);
        _tmp_20 = _tmp_21 != 0;
        _item.setSingleImmediateCharging(_tmp_20);
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfSunroof)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfSunroof);
        }
        _item.setSunroof(_tmp_22);
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfTrunk)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfTrunk);
        }
        _item.setTrunk(_tmp_23);
        final String _tmp_24;
        if (_cursor.isNull(_cursorIndexOfUpdateReason)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getString(_cursorIndexOfUpdateReason);
        }
        _item.setUpdateReason(_tmp_24);
        final String _tmp_25;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmp_25);
        // The two *Mil time columns are primitive longs, which the ORDER BY in _sql relies on. A
        // stored 0 in localUpdateTimeMil makes the sort fall back to updateTimeMil.
        final long _tmp_26;
        _tmp_26 = _cursor.getLong(_cursorIndexOfUpdateTimeMil);
        _item.setUpdateTimeMil(_tmp_26);
        final String _tmp_27;
        if (_cursor.isNull(_cursorIndexOfVehicleCountry)) {
          _tmp_27 = null;
        } else {
          _tmp_27 = _cursor.getString(_cursorIndexOfVehicleCountry);
        }
        _item.setVehicleCountry(_tmp_27);
        final String _tmp_28;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getString(_cursorIndexOfVin);
        }
        _item.setVin(_tmp_28);
        final String _tmp_29;
        if (_cursor.isNull(_cursorIndexOfWindowDriverFront)) {
          _tmp_29 = null;
        } else {
          _tmp_29 = _cursor.getString(_cursorIndexOfWindowDriverFront);
        }
        _item.setWindowDriverFront(_tmp_29);
        final String _tmp_30;
        if (_cursor.isNull(_cursorIndexOfWindowDriverRear)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getString(_cursorIndexOfWindowDriverRear);
        }
        _item.setWindowDriverRear(_tmp_30);
        final String _tmp_31;
        if (_cursor.isNull(_cursorIndexOfWindowPassengerFront)) {
          _tmp_31 = null;
        } else {
          _tmp_31 = _cursor.getString(_cursorIndexOfWindowPassengerFront);
        }
        _item.setWindowPassengerFront(_tmp_31);
        final String _tmp_32;
        if (_cursor.isNull(_cursorIndexOfWindowPassengerRear)) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _cursor.getString(_cursorIndexOfWindowPassengerRear);
        }
        _item.setWindowPassengerRear(_tmp_32);
        final String _tmp_33;
        if (_cursor.isNull(_cursorIndexOfLocalUpdateTime)) {
          _tmp_33 = null;
        } else {
          _tmp_33 = _cursor.getString(_cursorIndexOfLocalUpdateTime);
        }
        _item.setLocalUpdateTime(_tmp_33);
        final long _tmp_34;
        _tmp_34 = _cursor.getLong(_cursorIndexOfLocalUpdateTimeMil);
        _item.setLocalUpdateTimeMil(_tmp_34);
        final boolean _tmp_35;
        final int _tmp_36;
        _tmp_36 = _cursor.getInt(_cursorIndexOfOnTrip);
        _tmp_35 = _tmp_36 != 0;
        _item.setOnTrip(_tmp_35);
        final boolean _tmp_37;
        final int _tmp_38;
        _tmp_38 = _cursor.getInt(_cursorIndexOfAddFuel);
        _tmp_37 = _tmp_38 != 0;
        _item.setAddFuel(_tmp_37);
        final long _tmp_39;
        _tmp_39 = _cursor.getLong(_cursorIndexOfFinderCarMil);
        _item.setFinderCarMil(_tmp_39);
        final String _tmp_40;
        if (_cursor.isNull(_cursorIndexOfDCSCCHActivation)) {
          _tmp_40 = null;
        } else {
          _tmp_40 = _cursor.getString(_cursorIndexOfDCSCCHActivation);
        }
        _item.setDCS_CCH_Activation(_tmp_40);
        final String _tmp_41;
        if (_cursor.isNull(_cursorIndexOfDoorDriverFront)) {
          _tmp_41 = null;
        } else {
          _tmp_41 = _cursor.getString(_cursorIndexOfDoorDriverFront);
        }
        _item.setDoorDriverFront(_tmp_41);
        final String _tmp_42;
        if (_cursor.isNull(_cursorIndexOfDoorDriverRear)) {
          _tmp_42 = null;
        } else {
          _tmp_42 = _cursor.getString(_cursorIndexOfDoorDriverRear);
        }
        _item.setDoorDriverRear(_tmp_42);
        final String _tmp_43;
        if (_cursor.isNull(_cursorIndexOfDoorLockState)) {
          _tmp_43 = null;
        } else {
          _tmp_43 = _cursor.getString(_cursorIndexOfDoorLockState);
        }
        _item.setDoorLockState(_tmp_43);
        final String _tmp_44;
        if (_cursor.isNull(_cursorIndexOfDoorPassengerFront)) {
          _tmp_44 = null;
        } else {
          _tmp_44 = _cursor.getString(_cursorIndexOfDoorPassengerFront);
        }
        _item.setDoorPassengerFront(_tmp_44);
        final String _tmp_45;
        if (_cursor.isNull(_cursorIndexOfDoorPassengerRear)) {
          _tmp_45 = null;
        } else {
          _tmp_45 = _cursor.getString(_cursorIndexOfDoorPassengerRear);
        }
        _item.setDoorPassengerRear(_tmp_45);
        final String _tmp_46;
        if (_cursor.isNull(_cursorIndexOfHood)) {
          _tmp_46 = null;
        } else {
          _tmp_46 = _cursor.getString(_cursorIndexOfHood);
        }
        _item.setHood(_tmp_46);
        final String _tmp_47;
        if (_cursor.isNull(_cursorIndexOfInternalDataTimeUTC)) {
          _tmp_47 = null;
        } else {
          _tmp_47 = _cursor.getString(_cursorIndexOfInternalDataTimeUTC);
        }
        _item.setInternalDataTimeUTC(_tmp_47);
        // mID is boxed for the same reason: a NULL stays null instead of becoming 0.
        final Long _tmp_48;
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _tmp_48 = null;
        } else {
          _tmp_48 = _cursor.getLong(_cursorIndexOfMID);
        }
        _item.setMID(_tmp_48);
        final boolean _tmp_49;
        final int _tmp_50;
        _tmp_50 = _cursor.getInt(_cursorIndexOfInMotion);
        _tmp_49 = _tmp_50 != 0;
        _item.setInMotion(_tmp_49);
        final String _tmp_51;
        if (_cursor.isNull(_cursorIndexOfV2Json)) {
          _tmp_51 = null;
        } else {
          _tmp_51 = _cursor.getString(_cursorIndexOfV2Json);
        }
        _item.setV2Json(_tmp_51);
        final String _tmp_52;
        if (_cursor.isNull(_cursorIndexOfV3Json)) {
          _tmp_52 = null;
        } else {
          _tmp_52 = _cursor.getString(_cursorIndexOfV3Json);
        }
        _item.setV3Json(_tmp_52);
        final boolean _tmp_53;
        final int _tmp_54;
        _tmp_54 = _cursor.getInt(_cursorIndexOfIsV2);
        _tmp_53 = _tmp_54 != 0;
        _item.setV2(_tmp_53);
        final String _tmp_55;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmp_55 = null;
        } else {
          _tmp_55 = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmp_55);
        final String _tmp_56;
        if (_cursor.isNull(_cursorIndexOfClimateControl)) {
          _tmp_56 = null;
        } else {
          _tmp_56 = _cursor.getString(_cursorIndexOfClimateControl);
        }
        _item.setClimateControl(_tmp_56);
        final String _tmp_57;
        if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
          _tmp_57 = null;
        } else {
          _tmp_57 = _cursor.getString(_cursorIndexOfLicensePlate);
        }
        _item.setLicensePlate(_tmp_57);
        final String _tmp_58;
        if (_cursor.isNull(_cursorIndexOfChargingState)) {
          _tmp_58 = null;
        } else {
          _tmp_58 = _cursor.getString(_cursorIndexOfChargingState);
        }
        _item.setChargingState(_tmp_58);
        final String _tmp_59;
        if (_cursor.isNull(_cursorIndexOfHmiVersion)) {
          _tmp_59 = null;
        } else {
          _tmp_59 = _cursor.getString(_cursorIndexOfHmiVersion);
        }
        _item.setHmiVersion(_tmp_59);
        final boolean _tmp_60;
        final int _tmp_61;
        _tmp_61 = _cursor.getInt(_cursorIndexOfRemoteOp);
        _tmp_60 = _tmp_61 != 0;
        _item.setRemoteOp(_tmp_60);
        final boolean _tmp_62;
        final int _tmp_63;
        _tmp_63 = _cursor.getInt(_cursorIndexOfTripHide);
        _tmp_62 = _tmp_63 != 0;
        _item.setTripHide(_tmp_62);
        final boolean _tmp_64;
        final int _tmp_65;
        _tmp_65 = _cursor.getInt(_cursorIndexOfOliHide);
        _tmp_64 = _tmp_65 != 0;
        _item.setOliHide(_tmp_64);
        // The Position built at the top of this iteration is attached last. Each row gets its own
        // instance.
        _item.setPosition(_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes on every path, including when a column lookup throws before the loop.
      _cursor.close();
      // The statement is released after the cursor is closed. Once it is back in the pool, it must
      // not be touched, because another query may rebind it.
      _statement.release();
    }
  }
}
