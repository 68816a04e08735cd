/*
 * Carries Trip rows between SQLite and objects for the four TripDao calls. Writes go through two
 * statement adapters built once in the constructor, and each write runs in its own transaction.
 * Reads acquire a pooled query, bind its arguments, and turn each cursor row into a Trip through
 * the single private converter. The update binding and the converter must agree column for column
 * with the Trip table. The 118 placeholders of the UPDATE and the 117 column names read back
 * therefore have to change together whenever Trip, VehicleStatus or Position gains or loses a
 * field.
 */
package com.torvatec.app.bundle.model.bean;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of {@link TripDao} for the legacy Trip table: the trip's own columns, then a
 * begin_ and an end_ copy of every VehicleStatus column (each with its pos_ columns). A copy whose
 * columns are all NULL reads back as a null status.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TripDao_Impl implements TripDao {
  // One converter instance serves both directions and both status copies. cbsDataListToString is
  // used when binding placeholders 5 and 62, and stringToCbsDataList when reading begin_cbsData
  // and end_cbsData back into lists.
  private final CbsDataConverters __cbsDataConverters = new CbsDataConverters();

  // The database every call runs against. It supplies the transaction calls for update and delete,
  // the suspending-transaction check made before each call, and the cursors for the three queries.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every delete call. It holds only the DELETE keyed
  // on tripId, so no other Trip field affects which row is removed.
  private final EntityDeletionOrUpdateAdapter<Trip> __deletionAdapterOfTrip;

  // Reused by every update call. Its bind method fills all 118 placeholders of the UPDATE by
  // position, so it must stay in step with the column list written in its createQuery.
  private final EntityDeletionOrUpdateAdapter<Trip> __updateAdapterOfTrip;

  // Only creates the two adapters and keeps the database. The adapters hold their SQL text and get
  // a prepared statement from the database when handle needs one, so nothing is run against the
  // table here.
  public TripDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Matches rows on the primary key alone. Every other field of the Trip given to delete is
    // ignored, so a Trip carrying just the right tripId removes the same row as a fully loaded
    // one.
    this.__deletionAdapterOfTrip = new EntityDeletionOrUpdateAdapter<Trip>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // tripId is the primary key, so this statement removes at most one row per call.
        return "DELETE FROM `Trip` WHERE `tripId` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, Trip value) {
        // A Trip whose tripId is null binds NULL here. In SQL, tripId = NULL is never true, so
        // such a delete matches no row and removes nothing.
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTripId());
        }
      }
    };
    // Writes every column of an existing row from the Trip's current fields. The row is found by
    // tripId, which is bound again at the last placeholder.
    this.__updateAdapterOfTrip = new EntityDeletionOrUpdateAdapter<Trip>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint failure stops this statement and throws. The
        // transaction in update is then ended without success, so it is rolled back. Placeholders:
        // 1 is tripId, 2 is beginMils, 3 is endMils. 4 to 54 are the begin_ status columns and 55
        // to 60 its pos_ columns. 61 to 111 and 112 to 117 are the same for end_. 118 is the
        // tripId of the WHERE clause.
        return "UPDATE OR ABORT `Trip` SET `tripId` = ?,`beginMils` = ?,`endMils` = ?,`begin_DCS_CCH_Ongoing` = ?,`begin_cbsData` = ?,`begin_fuelPercent` = ?,`begin_mileage` = ?,`begin_rearWindow` = ?,`begin_remainingFuel` = ?,`begin_remainingRangeFuel` = ?,`begin_remainingRangeFuelMls` = ?,`begin_remainingRangeElectric` = ?,`begin_remainingRangeElectricMls` = ?,`begin_maxRangeElectric` = ?,`begin_maxRangeElectricMls` = ?,`begin_chargingLevelHv` = ?,`begin_singleImmediateCharging` = ?,`begin_sunroof` = ?,`begin_trunk` = ?,`begin_updateReason` = ?,`begin_updateTime` = ?,`begin_updateTimeMil` = ?,`begin_vehicleCountry` = ?,`begin_vin` = ?,`begin_windowDriverFront` = ?,`begin_windowDriverRear` = ?,`begin_windowPassengerFront` = ?,`begin_windowPassengerRear` = ?,`begin_localUpdateTime` = ?,`begin_localUpdateTimeMil` = ?,`begin_onTrip` = ?,`begin_isAddFuel` = ?,`begin_finderCarMil` = ?,`begin_DCS_CCH_Activation` = ?,`begin_doorDriverFront` = ?,`begin_doorDriverRear` = ?,`begin_doorLockState` = ?,`begin_doorPassengerFront` = ?,`begin_doorPassengerRear` = ?,`begin_hood` = ?,`begin_internalDataTimeUTC` = ?,`begin_mID` = ?,`begin_inMotion` = ?,`begin_v2Json` = ?,`begin_v3Json` = ?,`begin_isV2` = ?,`begin_model` = ?,`begin_climateControl` = ?,`begin_licensePlate` = ?,`begin_chargingState` = ?,`begin_hmiVersion` = ?,`begin_remoteOp` = ?,`begin_tripHide` = ?,`begin_oliHide` = ?,`begin_pos_heading` = ?,`begin_pos_lat` = ?,`begin_pos_lon` = ?,`begin_pos_status` = ?,`begin_pos_txt` = ?,`begin_pos_shortTxt` = ?,`end_DCS_CCH_Ongoing` = ?,`end_cbsData` = ?,`end_fuelPercent` = ?,`end_mileage` = ?,`end_rearWindow` = ?,`end_remainingFuel` = ?,`end_remainingRangeFuel` = ?,`end_remainingRangeFuelMls` = ?,`end_remainingRangeElectric` = ?,`end_remainingRangeElectricMls` = ?,`end_maxRangeElectric` = ?,`end_maxRangeElectricMls` = ?,`end_chargingLevelHv` = ?,`end_singleImmediateCharging` = ?,`end_sunroof` = ?,`end_trunk` = ?,`end_updateReason` = ?,`end_updateTime` = ?,`end_updateTimeMil` = ?,`end_vehicleCountry` = ?,`end_vin` = ?,`end_windowDriverFront` = ?,`end_windowDriverRear` = ?,`end_windowPassengerFront` = ?,`end_windowPassengerRear` = ?,`end_localUpdateTime` = ?,`end_localUpdateTimeMil` = ?,`end_onTrip` = ?,`end_isAddFuel` = ?,`end_finderCarMil` = ?,`end_DCS_CCH_Activation` = ?,`end_doorDriverFront` = ?,`end_doorDriverRear` = ?,`end_doorLockState` = ?,`end_doorPassengerFront` = ?,`end_doorPassengerRear` = ?,`end_hood` = ?,`end_internalDataTimeUTC` = ?,`end_mID` = ?,`end_inMotion` = ?,`end_v2Json` = ?,`end_v3Json` = ?,`end_isV2` = ?,`end_model` = ?,`end_climateControl` = ?,`end_licensePlate` = ?,`end_chargingState` = ?,`end_hmiVersion` = ?,`end_remoteOp` = ?,`end_tripHide` = ?,`end_oliHide` = ?,`end_pos_heading` = ?,`end_pos_lat` = ?,`end_pos_lon` = ?,`end_pos_status` = ?,`end_pos_txt` = ?,`end_pos_shortTxt` = ? WHERE `tripId` = ?";
      }

      // Binds strictly by position, so each index below must match the placeholder order in
      // createQuery. Binding a value at a wrong index raises no error; the value is written
      // silently into a neighbouring column of the same row.
      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, Trip value) {
        // tripId is bound twice, here for SET and again at 118 for WHERE. Both reads use the same
        // getter, so the key is written back onto itself unchanged.
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTripId());
        }
        // beginMils and endMils are primitive longs, so they are always bound, as 0 when never
        // set, and never NULL.
        stmt.bindLong(2, value.getBeginMils());
        stmt.bindLong(3, value.getEndMils());
        // The begin copy is all-or-nothing. A non-null status binds its 57 columns, 4 through 60,
        // from its fields; a null status sends NULL into every one of them in the else branch
        // below.
        final VehicleStatus _tmpBeginStatus = value.getBeginStatus();
        if (_tmpBeginStatus != null) {
          // Flags are stored as 1 or 0. This column never receives NULL while a begin status
          // exists, so a present status can never read back as null in the converter's all-NULL
          // test.
          stmt.bindLong(4, _tmpBeginStatus.getDCS_CCH_Ongoing() ? 1 : 0);
          // The cbsData list is flattened to one string by the shared converter. A null result is
          // stored as SQL NULL rather than as text, and it is read back through
          // stringToCbsDataList.
          final String _tmp_5 = __cbsDataConverters.cbsDataListToString(_tmpBeginStatus.getCbsData());
          if (_tmp_5 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp_5);
          }
          // fuelPercent and mileage are primitive doubles and are bound without a null check. The
          // same holds for columns 9 to 11 below.
          stmt.bindDouble(6, _tmpBeginStatus.getFuelPercent());
          stmt.bindDouble(7, _tmpBeginStatus.getMileage());
          // Nullable Strings bind NULL when absent and the text otherwise. The same two-branch
          // pattern repeats for every nullable String field up to column 51.
          if (_tmpBeginStatus.getRearWindow() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpBeginStatus.getRearWindow());
          }
          // remainingFuel and the two fuel ranges, at 9 to 11, are primitive doubles and are
          // always bound.
          stmt.bindDouble(9, _tmpBeginStatus.getRemainingFuel());
          stmt.bindDouble(10, _tmpBeginStatus.getRemainingRangeFuel());
          stmt.bindDouble(11, _tmpBeginStatus.getRemainingRangeFuelMls());
          // The nullable Double fields at 12 to 16 keep NULL when the value is absent. A missing
          // electric range or charging level therefore reads back as null, not as 0.
          if (_tmpBeginStatus.getRemainingRangeElectric() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindDouble(12, _tmpBeginStatus.getRemainingRangeElectric());
          }
          if (_tmpBeginStatus.getRemainingRangeElectricMls() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindDouble(13, _tmpBeginStatus.getRemainingRangeElectricMls());
          }
          if (_tmpBeginStatus.getMaxRangeElectric() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindDouble(14, _tmpBeginStatus.getMaxRangeElectric());
          }
          if (_tmpBeginStatus.getMaxRangeElectricMls() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindDouble(15, _tmpBeginStatus.getMaxRangeElectricMls());
          }
          if (_tmpBeginStatus.getChargingLevelHv() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindDouble(16, _tmpBeginStatus.getChargingLevelHv());
          }
          // singleImmediateCharging at 17 is a flag, stored as 1 or 0 like the other booleans.
          stmt.bindLong(17, _tmpBeginStatus.getSingleImmediateCharging() ? 1 : 0);
          if (_tmpBeginStatus.getSunroof() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpBeginStatus.getSunroof());
          }
          if (_tmpBeginStatus.getTrunk() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpBeginStatus.getTrunk());
          }
          if (_tmpBeginStatus.getUpdateReason() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpBeginStatus.getUpdateReason());
          }
          if (_tmpBeginStatus.getUpdateTime() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpBeginStatus.getUpdateTime());
          }
          // updateTimeMil at 22 is a primitive long and is always bound, unlike the updateTime
          // text beside it, which may be NULL.
          stmt.bindLong(22, _tmpBeginStatus.getUpdateTimeMil());
          if (_tmpBeginStatus.getVehicleCountry() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpBeginStatus.getVehicleCountry());
          }
          if (_tmpBeginStatus.getVin() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpBeginStatus.getVin());
          }
          if (_tmpBeginStatus.getWindowDriverFront() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpBeginStatus.getWindowDriverFront());
          }
          if (_tmpBeginStatus.getWindowDriverRear() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpBeginStatus.getWindowDriverRear());
          }
          if (_tmpBeginStatus.getWindowPassengerFront() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpBeginStatus.getWindowPassengerFront());
          }
          if (_tmpBeginStatus.getWindowPassengerRear() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpBeginStatus.getWindowPassengerRear());
          }
          if (_tmpBeginStatus.getLocalUpdateTime() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpBeginStatus.getLocalUpdateTime());
          }
          // localUpdateTimeMil at 30 is a primitive long. Flags onTrip and isAddFuel follow at 31
          // and 32, then finderCarMil, another primitive long, at 33.
          stmt.bindLong(30, _tmpBeginStatus.getLocalUpdateTimeMil());
          stmt.bindLong(31, _tmpBeginStatus.getOnTrip() ? 1 : 0);
          stmt.bindLong(32, _tmpBeginStatus.isAddFuel() ? 1 : 0);
          stmt.bindLong(33, _tmpBeginStatus.getFinderCarMil());
          // Columns 34 to 41 are nullable strings: the activation value, the four doors, the lock
          // state, the hood and the internal UTC time.
          if (_tmpBeginStatus.getDCS_CCH_Activation() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpBeginStatus.getDCS_CCH_Activation());
          }
          if (_tmpBeginStatus.getDoorDriverFront() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpBeginStatus.getDoorDriverFront());
          }
          if (_tmpBeginStatus.getDoorDriverRear() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpBeginStatus.getDoorDriverRear());
          }
          if (_tmpBeginStatus.getDoorLockState() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpBeginStatus.getDoorLockState());
          }
          if (_tmpBeginStatus.getDoorPassengerFront() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpBeginStatus.getDoorPassengerFront());
          }
          if (_tmpBeginStatus.getDoorPassengerRear() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpBeginStatus.getDoorPassengerRear());
          }
          if (_tmpBeginStatus.getHood() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpBeginStatus.getHood());
          }
          if (_tmpBeginStatus.getInternalDataTimeUTC() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpBeginStatus.getInternalDataTimeUTC());
          }
          // mID is a nullable Long, so unlike the primitive long columns it goes through a null
          // check and may be stored as NULL.
          if (_tmpBeginStatus.getMID() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindLong(42, _tmpBeginStatus.getMID());
          }
          stmt.bindLong(43, _tmpBeginStatus.getInMotion() ? 1 : 0);
          // v2Json and v3Json at 44 and 45 are stored as plain text; this class passes them
          // through without parsing.
          if (_tmpBeginStatus.getV2Json() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpBeginStatus.getV2Json());
          }
          if (_tmpBeginStatus.getV3Json() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpBeginStatus.getV3Json());
          }
          // isV2 is read through its Kotlin is-getter and stored as 1 or 0 like the other flags.
          stmt.bindLong(46, _tmpBeginStatus.isV2() ? 1 : 0);
          if (_tmpBeginStatus.getModel() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpBeginStatus.getModel());
          }
          if (_tmpBeginStatus.getClimateControl() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpBeginStatus.getClimateControl());
          }
          if (_tmpBeginStatus.getLicensePlate() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpBeginStatus.getLicensePlate());
          }
          if (_tmpBeginStatus.getChargingState() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpBeginStatus.getChargingState());
          }
          if (_tmpBeginStatus.getHmiVersion() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpBeginStatus.getHmiVersion());
          }
          // The three flags at 52 to 54 are the last status columns; the embedded Position
          // follows.
          stmt.bindLong(52, _tmpBeginStatus.getRemoteOp() ? 1 : 0);
          stmt.bindLong(53, _tmpBeginStatus.getTripHide() ? 1 : 0);
          stmt.bindLong(54, _tmpBeginStatus.getOliHide() ? 1 : 0);
          // Position is nested inside the begin copy with its own pos_ prefix, giving
          // begin_pos_heading through begin_pos_shortTxt at placeholders 55 to 60.
          final Position _tmpBeginStatusPos = _tmpBeginStatus.getPosition();
          if (_tmpBeginStatusPos != null) {
            // heading is an int and lat and lon are doubles, all bound directly. Only the three
            // text fields of the position can be NULL.
            stmt.bindLong(55, _tmpBeginStatusPos.getHeading());
            stmt.bindDouble(56, _tmpBeginStatusPos.getLat());
            stmt.bindDouble(57, _tmpBeginStatusPos.getLon());
            if (_tmpBeginStatusPos.getStatus() == null) {
              stmt.bindNull(58);
            } else {
              stmt.bindString(58, _tmpBeginStatusPos.getStatus());
            }
            if (_tmpBeginStatusPos.getTxt() == null) {
              stmt.bindNull(59);
            } else {
              stmt.bindString(59, _tmpBeginStatusPos.getTxt());
            }
            if (_tmpBeginStatusPos.getShortTxt() == null) {
              stmt.bindNull(60);
            } else {
              stmt.bindString(60, _tmpBeginStatusPos.getShortTxt());
            }
          } else {
            // A status without a position sends NULL into just these six columns. The converter
            // checks only whether the whole copy is NULL. So it still builds a Position from these
            // columns, and the status reads back with a non-null position whose text fields are
            // null.
            stmt.bindNull(55);
            stmt.bindNull(56);
            stmt.bindNull(57);
            stmt.bindNull(58);
            stmt.bindNull(59);
            stmt.bindNull(60);
          }
        } else {
          // A null begin status writes NULL into all 57 begin columns, 4 through 60. This is
          // exactly the state the converter reads as a null beginStatus.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
        }
        // The end copy repeats the begin layout shifted by 57 placeholders. For example,
        // fuelPercent goes from 6 to 63, mileage from 7 to 64, and the last position field from 60
        // to 117.
        final VehicleStatus _tmpEndStatus = value.getEndStatus();
        if (_tmpEndStatus != null) {
          stmt.bindLong(61, _tmpEndStatus.getDCS_CCH_Ongoing() ? 1 : 0);
          // Same list-to-string conversion as placeholder 5, with the same shared converter; a
          // null result is stored as NULL.
          final String _tmp_62 = __cbsDataConverters.cbsDataListToString(_tmpEndStatus.getCbsData());
          if (_tmp_62 == null) {
            stmt.bindNull(62);
          } else {
            stmt.bindString(62, _tmp_62);
          }
          // fuelPercent and mileage of the end copy are primitive doubles, bound without a null
          // check, mirroring 6 and 7.
          stmt.bindDouble(63, _tmpEndStatus.getFuelPercent());
          stmt.bindDouble(64, _tmpEndStatus.getMileage());
          if (_tmpEndStatus.getRearWindow() == null) {
            stmt.bindNull(65);
          } else {
            stmt.bindString(65, _tmpEndStatus.getRearWindow());
          }
          // The primitive fuel values at 66 to 68 are always bound, mirroring 9 to 11.
          stmt.bindDouble(66, _tmpEndStatus.getRemainingFuel());
          stmt.bindDouble(67, _tmpEndStatus.getRemainingRangeFuel());
          stmt.bindDouble(68, _tmpEndStatus.getRemainingRangeFuelMls());
          // The nullable electric ranges and charging level at 69 to 73 keep NULL when absent,
          // mirroring 12 to 16.
          if (_tmpEndStatus.getRemainingRangeElectric() == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindDouble(69, _tmpEndStatus.getRemainingRangeElectric());
          }
          if (_tmpEndStatus.getRemainingRangeElectricMls() == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindDouble(70, _tmpEndStatus.getRemainingRangeElectricMls());
          }
          if (_tmpEndStatus.getMaxRangeElectric() == null) {
            stmt.bindNull(71);
          } else {
            stmt.bindDouble(71, _tmpEndStatus.getMaxRangeElectric());
          }
          if (_tmpEndStatus.getMaxRangeElectricMls() == null) {
            stmt.bindNull(72);
          } else {
            stmt.bindDouble(72, _tmpEndStatus.getMaxRangeElectricMls());
          }
          if (_tmpEndStatus.getChargingLevelHv() == null) {
            stmt.bindNull(73);
          } else {
            stmt.bindDouble(73, _tmpEndStatus.getChargingLevelHv());
          }
          // singleImmediateCharging of the end copy at 74, stored as 1 or 0.
          stmt.bindLong(74, _tmpEndStatus.getSingleImmediateCharging() ? 1 : 0);
          if (_tmpEndStatus.getSunroof() == null) {
            stmt.bindNull(75);
          } else {
            stmt.bindString(75, _tmpEndStatus.getSunroof());
          }
          if (_tmpEndStatus.getTrunk() == null) {
            stmt.bindNull(76);
          } else {
            stmt.bindString(76, _tmpEndStatus.getTrunk());
          }
          if (_tmpEndStatus.getUpdateReason() == null) {
            stmt.bindNull(77);
          } else {
            stmt.bindString(77, _tmpEndStatus.getUpdateReason());
          }
          if (_tmpEndStatus.getUpdateTime() == null) {
            stmt.bindNull(78);
          } else {
            stmt.bindString(78, _tmpEndStatus.getUpdateTime());
          }
          // updateTimeMil at 79 is a primitive long and is always bound, mirroring 22.
          stmt.bindLong(79, _tmpEndStatus.getUpdateTimeMil());
          if (_tmpEndStatus.getVehicleCountry() == null) {
            stmt.bindNull(80);
          } else {
            stmt.bindString(80, _tmpEndStatus.getVehicleCountry());
          }
          if (_tmpEndStatus.getVin() == null) {
            stmt.bindNull(81);
          } else {
            stmt.bindString(81, _tmpEndStatus.getVin());
          }
          if (_tmpEndStatus.getWindowDriverFront() == null) {
            stmt.bindNull(82);
          } else {
            stmt.bindString(82, _tmpEndStatus.getWindowDriverFront());
          }
          if (_tmpEndStatus.getWindowDriverRear() == null) {
            stmt.bindNull(83);
          } else {
            stmt.bindString(83, _tmpEndStatus.getWindowDriverRear());
          }
          if (_tmpEndStatus.getWindowPassengerFront() == null) {
            stmt.bindNull(84);
          } else {
            stmt.bindString(84, _tmpEndStatus.getWindowPassengerFront());
          }
          if (_tmpEndStatus.getWindowPassengerRear() == null) {
            stmt.bindNull(85);
          } else {
            stmt.bindString(85, _tmpEndStatus.getWindowPassengerRear());
          }
          if (_tmpEndStatus.getLocalUpdateTime() == null) {
            stmt.bindNull(86);
          } else {
            stmt.bindString(86, _tmpEndStatus.getLocalUpdateTime());
          }
          // localUpdateTimeMil at 87, the flags at 88 and 89, and finderCarMil at 90 mirror 30 to
          // 33.
          stmt.bindLong(87, _tmpEndStatus.getLocalUpdateTimeMil());
          stmt.bindLong(88, _tmpEndStatus.getOnTrip() ? 1 : 0);
          stmt.bindLong(89, _tmpEndStatus.isAddFuel() ? 1 : 0);
          stmt.bindLong(90, _tmpEndStatus.getFinderCarMil());
          if (_tmpEndStatus.getDCS_CCH_Activation() == null) {
            stmt.bindNull(91);
          } else {
            stmt.bindString(91, _tmpEndStatus.getDCS_CCH_Activation());
          }
          if (_tmpEndStatus.getDoorDriverFront() == null) {
            stmt.bindNull(92);
          } else {
            stmt.bindString(92, _tmpEndStatus.getDoorDriverFront());
          }
          if (_tmpEndStatus.getDoorDriverRear() == null) {
            stmt.bindNull(93);
          } else {
            stmt.bindString(93, _tmpEndStatus.getDoorDriverRear());
          }
          if (_tmpEndStatus.getDoorLockState() == null) {
            stmt.bindNull(94);
          } else {
            stmt.bindString(94, _tmpEndStatus.getDoorLockState());
          }
          if (_tmpEndStatus.getDoorPassengerFront() == null) {
            stmt.bindNull(95);
          } else {
            stmt.bindString(95, _tmpEndStatus.getDoorPassengerFront());
          }
          if (_tmpEndStatus.getDoorPassengerRear() == null) {
            stmt.bindNull(96);
          } else {
            stmt.bindString(96, _tmpEndStatus.getDoorPassengerRear());
          }
          if (_tmpEndStatus.getHood() == null) {
            stmt.bindNull(97);
          } else {
            stmt.bindString(97, _tmpEndStatus.getHood());
          }
          if (_tmpEndStatus.getInternalDataTimeUTC() == null) {
            stmt.bindNull(98);
          } else {
            stmt.bindString(98, _tmpEndStatus.getInternalDataTimeUTC());
          }
          // mID of the end copy at 99 is a nullable Long, mirroring 42.
          if (_tmpEndStatus.getMID() == null) {
            stmt.bindNull(99);
          } else {
            stmt.bindLong(99, _tmpEndStatus.getMID());
          }
          stmt.bindLong(100, _tmpEndStatus.getInMotion() ? 1 : 0);
          // v2Json and v3Json of the end copy at 101 and 102 are stored as plain text.
          if (_tmpEndStatus.getV2Json() == null) {
            stmt.bindNull(101);
          } else {
            stmt.bindString(101, _tmpEndStatus.getV2Json());
          }
          if (_tmpEndStatus.getV3Json() == null) {
            stmt.bindNull(102);
          } else {
            stmt.bindString(102, _tmpEndStatus.getV3Json());
          }
          stmt.bindLong(103, _tmpEndStatus.isV2() ? 1 : 0);
          if (_tmpEndStatus.getModel() == null) {
            stmt.bindNull(104);
          } else {
            stmt.bindString(104, _tmpEndStatus.getModel());
          }
          if (_tmpEndStatus.getClimateControl() == null) {
            stmt.bindNull(105);
          } else {
            stmt.bindString(105, _tmpEndStatus.getClimateControl());
          }
          if (_tmpEndStatus.getLicensePlate() == null) {
            stmt.bindNull(106);
          } else {
            stmt.bindString(106, _tmpEndStatus.getLicensePlate());
          }
          if (_tmpEndStatus.getChargingState() == null) {
            stmt.bindNull(107);
          } else {
            stmt.bindString(107, _tmpEndStatus.getChargingState());
          }
          if (_tmpEndStatus.getHmiVersion() == null) {
            stmt.bindNull(108);
          } else {
            stmt.bindString(108, _tmpEndStatus.getHmiVersion());
          }
          // The flags at 109 to 111 mirror 52 to 54 and close the end status columns.
          stmt.bindLong(109, _tmpEndStatus.getRemoteOp() ? 1 : 0);
          stmt.bindLong(110, _tmpEndStatus.getTripHide() ? 1 : 0);
          stmt.bindLong(111, _tmpEndStatus.getOliHide() ? 1 : 0);
          // The end Position takes placeholders 112 to 117, with the same heading, lat, lon and
          // text order as the begin position.
          final Position _tmpEndStatusPos = _tmpEndStatus.getPosition();
          if (_tmpEndStatusPos != null) {
            stmt.bindLong(112, _tmpEndStatusPos.getHeading());
            stmt.bindDouble(113, _tmpEndStatusPos.getLat());
            stmt.bindDouble(114, _tmpEndStatusPos.getLon());
            if (_tmpEndStatusPos.getStatus() == null) {
              stmt.bindNull(115);
            } else {
              stmt.bindString(115, _tmpEndStatusPos.getStatus());
            }
            if (_tmpEndStatusPos.getTxt() == null) {
              stmt.bindNull(116);
            } else {
              stmt.bindString(116, _tmpEndStatusPos.getTxt());
            }
            if (_tmpEndStatusPos.getShortTxt() == null) {
              stmt.bindNull(117);
            } else {
              stmt.bindString(117, _tmpEndStatusPos.getShortTxt());
            }
          } else {
            // An end status with no position sends NULL into only these six columns. As for begin,
            // the converter later rebuilds a non-null Position from them.
            stmt.bindNull(112);
            stmt.bindNull(113);
            stmt.bindNull(114);
            stmt.bindNull(115);
            stmt.bindNull(116);
            stmt.bindNull(117);
          }
        } else {
          // No end status: all 57 end columns, 61 to 117, become NULL, so the converter returns a
          // null endStatus. For example, updating a trip that had an endStatus with one whose
          // endStatus is null clears the whole end copy.
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
          stmt.bindNull(78);
          stmt.bindNull(79);
          stmt.bindNull(80);
          stmt.bindNull(81);
          stmt.bindNull(82);
          stmt.bindNull(83);
          stmt.bindNull(84);
          stmt.bindNull(85);
          stmt.bindNull(86);
          stmt.bindNull(87);
          stmt.bindNull(88);
          stmt.bindNull(89);
          stmt.bindNull(90);
          stmt.bindNull(91);
          stmt.bindNull(92);
          stmt.bindNull(93);
          stmt.bindNull(94);
          stmt.bindNull(95);
          stmt.bindNull(96);
          stmt.bindNull(97);
          stmt.bindNull(98);
          stmt.bindNull(99);
          stmt.bindNull(100);
          stmt.bindNull(101);
          stmt.bindNull(102);
          stmt.bindNull(103);
          stmt.bindNull(104);
          stmt.bindNull(105);
          stmt.bindNull(106);
          stmt.bindNull(107);
          stmt.bindNull(108);
          stmt.bindNull(109);
          stmt.bindNull(110);
          stmt.bindNull(111);
          stmt.bindNull(112);
          stmt.bindNull(113);
          stmt.bindNull(114);
          stmt.bindNull(115);
          stmt.bindNull(116);
          stmt.bindNull(117);
        }
        // Placeholder 118 is the WHERE tripId. A null id binds NULL, which matches no row, so the
        // update then changes nothing.
        if (value.getTripId() == null) {
          stmt.bindNull(118);
        } else {
          stmt.bindLong(118, value.getTripId());
        }
      }
    };
  }

  // Runs the update adapter inside a transaction. handle binds the trip, executes the UPDATE and
  // returns the number of changed rows, which is discarded here. A trip whose id is not in the
  // table therefore updates nothing and raises no error.
  @Override
  public void update(final Trip trip) {
    // Throws if the current thread is inside a suspending transaction, which this blocking call
    // must not run within. The check is made before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // Inside an already open transaction this call nests into it, so the outer transaction decides
    // whether the change is finally committed.
    __db.beginTransaction();
    try {
      __updateAdapterOfTrip.handle(trip);
      // Marking success before endTransaction is what makes the change commit. If handle throws,
      // this line is skipped and the finally block rolls the update back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception alike, so the transaction opened above is always closed.
      __db.endTransaction();
    }
  }

  // Same transaction pattern as update, through the deletion adapter. The returned row count is
  // again dropped, so deleting a trip that is not stored completes silently.
  @Override
  public void delete(final Trip trip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTrip.handle(trip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one page, newest beginMils first. For example, offset 20 and num 10 give the 21st to
  // 30th trips, and num 0 gives an empty list. SQLite treats a negative LIMIT as no limit, so num
  // -1 returns every row after offset. Trips with equal beginMils have no defined order among
  // themselves, so they may shift between pages.
  @Override
  public List<Trip> getList(final int offset, final int num) {
    final String _sql = "SELECT * FROM Trip ORDER BY beginMils DESC LIMIT ? OFFSET ?";
    // Acquires a pooled statement sized for two arguments. It is released only after the cursor is
    // closed, in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // LIMIT comes before OFFSET in the SQL, so num is argument 1 and offset argument 2, the
    // reverse of the method's parameter order.
    _statement.bindLong(_argIndex, num);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal; the query
    // runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from getCount, which makes the cursor count its rows before the loop. An empty page
      // yields an empty list, never null.
      final List<Trip> _result = new ArrayList<Trip>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Each row goes through the shared converter, which resolves all 117 column indices again
        // for every row it reads.
        _result.add(__entityCursorConverter_comTorvatecAppBundleModelBeanTrip(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both steps run even if
      // conversion throws midway through the page.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the matching row or null. Because tripId is the primary key, at most one row can
  // match.
  @Override
  public Trip getTripByID(final Long tripId) {
    final String _sql = "SELECT * FROM Trip WHERE tripId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. tripId = NULL matches no row, so getTripByID(null) returns null
    // without touching any trip.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, tripId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Trip _result;
      // moveToFirst is false on an empty cursor, which is how an unknown id becomes a null result
      // instead of an exception.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comTorvatecAppBundleModelBeanTrip(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts trips whose beginMils is at or after since. For example, since = 0 counts every trip
  // with a non-negative beginMils, and a since later than every stored beginMils gives 0.
  @Override
  public int getTripCount(final long since) {
    final String _sql = "SELECT count(*) FROM Trip WHERE beginMils >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields exactly one row, so the 0 fallback below only guards against an
      // empty cursor.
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

  /**
   * Reads the row under the cursor; the column positions are looked up by name for each row.
   */
  private Trip __entityCursorConverter_comTorvatecAppBundleModelBeanTrip(Cursor _cursor) {
    // getColumnIndexOrThrow throws if a column is missing from the cursor. Every query feeding
    // this converter must therefore return all Trip columns, as SELECT * does; a narrower
    // projection fails here before any field is read.
    final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
    final int _cursorIndexOfBeginMils = CursorUtil.getColumnIndexOrThrow(_cursor, "beginMils");
    final int _cursorIndexOfEndMils = CursorUtil.getColumnIndexOrThrow(_cursor, "endMils");
    // From here each begin_ column index is resolved by name, in the same order as placeholders 4
    // to 60 of the UPDATE.
    final int _cursorIndexOfBeginDCSCCHOngoing = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_DCS_CCH_Ongoing");
    final int _cursorIndexOfBeginCbsData = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_cbsData");
    final int _cursorIndexOfBeginFuelPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_fuelPercent");
    final int _cursorIndexOfBeginMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_mileage");
    final int _cursorIndexOfBeginRearWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_rearWindow");
    final int _cursorIndexOfBeginRemainingFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_remainingFuel");
    final int _cursorIndexOfBeginRemainingRangeFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_remainingRangeFuel");
    final int _cursorIndexOfBeginRemainingRangeFuelMls = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_remainingRangeFuelMls");
    final int _cursorIndexOfBeginRemainingRangeElectric = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_remainingRangeElectric");
    final int _cursorIndexOfBeginRemainingRangeElectricMls = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_remainingRangeElectricMls");
    final int _cursorIndexOfBeginMaxRangeElectric = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_maxRangeElectric");
    final int _cursorIndexOfBeginMaxRangeElectricMls = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_maxRangeElectricMls");
    final int _cursorIndexOfBeginChargingLevelHv = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_chargingLevelHv");
    final int _cursorIndexOfBeginSingleImmediateCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_singleImmediateCharging");
    final int _cursorIndexOfBeginSunroof = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_sunroof");
    final int _cursorIndexOfBeginTrunk = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_trunk");
    final int _cursorIndexOfBeginUpdateReason = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_updateReason");
    final int _cursorIndexOfBeginUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_updateTime");
    final int _cursorIndexOfBeginUpdateTimeMil = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_updateTimeMil");
    final int _cursorIndexOfBeginVehicleCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_vehicleCountry");
    final int _cursorIndexOfBeginVin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_vin");
    final int _cursorIndexOfBeginWindowDriverFront = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_windowDriverFront");
    final int _cursorIndexOfBeginWindowDriverRear = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_windowDriverRear");
    final int _cursorIndexOfBeginWindowPassengerFront = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_windowPassengerFront");
    final int _cursorIndexOfBeginWindowPassengerRear = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_windowPassengerRear");
    final int _cursorIndexOfBeginLocalUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_localUpdateTime");
    final int _cursorIndexOfBeginLocalUpdateTimeMil = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_localUpdateTimeMil");
    final int _cursorIndexOfBeginOnTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_onTrip");
    final int _cursorIndexOfBeginIsAddFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_isAddFuel");
    final int _cursorIndexOfBeginFinderCarMil = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_finderCarMil");
    final int _cursorIndexOfBeginDCSCCHActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_DCS_CCH_Activation");
    final int _cursorIndexOfBeginDoorDriverFront = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_doorDriverFront");
    final int _cursorIndexOfBeginDoorDriverRear = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_doorDriverRear");
    final int _cursorIndexOfBeginDoorLockState = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_doorLockState");
    final int _cursorIndexOfBeginDoorPassengerFront = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_doorPassengerFront");
    final int _cursorIndexOfBeginDoorPassengerRear = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_doorPassengerRear");
    final int _cursorIndexOfBeginHood = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_hood");
    final int _cursorIndexOfBeginInternalDataTimeUTC = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_internalDataTimeUTC");
    final int _cursorIndexOfBeginMID = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_mID");
    final int _cursorIndexOfBeginInMotion = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_inMotion");
    final int _cursorIndexOfBeginV2Json = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_v2Json");
    final int _cursorIndexOfBeginV3Json = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_v3Json");
    final int _cursorIndexOfBeginIsV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_isV2");
    final int _cursorIndexOfBeginModel = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_model");
    final int _cursorIndexOfBeginClimateControl = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_climateControl");
    final int _cursorIndexOfBeginLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_licensePlate");
    final int _cursorIndexOfBeginChargingState = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_chargingState");
    final int _cursorIndexOfBeginHmiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_hmiVersion");
    final int _cursorIndexOfBeginRemoteOp = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_remoteOp");
    final int _cursorIndexOfBeginTripHide = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_tripHide");
    final int _cursorIndexOfBeginOliHide = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_oliHide");
    // The six begin_pos_ indices belong to the Position nested inside the begin status.
    final int _cursorIndexOfBeginPosHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_pos_heading");
    final int _cursorIndexOfBeginPosLat = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_pos_lat");
    final int _cursorIndexOfBeginPosLon = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_pos_lon");
    final int _cursorIndexOfBeginPosStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_pos_status");
    final int _cursorIndexOfBeginPosTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_pos_txt");
    final int _cursorIndexOfBeginPosShortTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_pos_shortTxt");
    // End copy indices: the same names with the end_ prefix, matching placeholders 61 to 117.
    final int _cursorIndexOfEndDCSCCHOngoing = CursorUtil.getColumnIndexOrThrow(_cursor, "end_DCS_CCH_Ongoing");
    final int _cursorIndexOfEndCbsData = CursorUtil.getColumnIndexOrThrow(_cursor, "end_cbsData");
    final int _cursorIndexOfEndFuelPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "end_fuelPercent");
    final int _cursorIndexOfEndMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "end_mileage");
    final int _cursorIndexOfEndRearWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "end_rearWindow");
    final int _cursorIndexOfEndRemainingFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "end_remainingFuel");
    final int _cursorIndexOfEndRemainingRangeFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "end_remainingRangeFuel");
    final int _cursorIndexOfEndRemainingRangeFuelMls = CursorUtil.getColumnIndexOrThrow(_cursor, "end_remainingRangeFuelMls");
    final int _cursorIndexOfEndRemainingRangeElectric = CursorUtil.getColumnIndexOrThrow(_cursor, "end_remainingRangeElectric");
    final int _cursorIndexOfEndRemainingRangeElectricMls = CursorUtil.getColumnIndexOrThrow(_cursor, "end_remainingRangeElectricMls");
    final int _cursorIndexOfEndMaxRangeElectric = CursorUtil.getColumnIndexOrThrow(_cursor, "end_maxRangeElectric");
    final int _cursorIndexOfEndMaxRangeElectricMls = CursorUtil.getColumnIndexOrThrow(_cursor, "end_maxRangeElectricMls");
    final int _cursorIndexOfEndChargingLevelHv = CursorUtil.getColumnIndexOrThrow(_cursor, "end_chargingLevelHv");
    final int _cursorIndexOfEndSingleImmediateCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "end_singleImmediateCharging");
    final int _cursorIndexOfEndSunroof = CursorUtil.getColumnIndexOrThrow(_cursor, "end_sunroof");
    final int _cursorIndexOfEndTrunk = CursorUtil.getColumnIndexOrThrow(_cursor, "end_trunk");
    final int _cursorIndexOfEndUpdateReason = CursorUtil.getColumnIndexOrThrow(_cursor, "end_updateReason");
    final int _cursorIndexOfEndUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_updateTime");
    final int _cursorIndexOfEndUpdateTimeMil = CursorUtil.getColumnIndexOrThrow(_cursor, "end_updateTimeMil");
    final int _cursorIndexOfEndVehicleCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "end_vehicleCountry");
    final int _cursorIndexOfEndVin = CursorUtil.getColumnIndexOrThrow(_cursor, "end_vin");
    final int _cursorIndexOfEndWindowDriverFront = CursorUtil.getColumnIndexOrThrow(_cursor, "end_windowDriverFront");
    final int _cursorIndexOfEndWindowDriverRear = CursorUtil.getColumnIndexOrThrow(_cursor, "end_windowDriverRear");
    final int _cursorIndexOfEndWindowPassengerFront = CursorUtil.getColumnIndexOrThrow(_cursor, "end_windowPassengerFront");
    final int _cursorIndexOfEndWindowPassengerRear = CursorUtil.getColumnIndexOrThrow(_cursor, "end_windowPassengerRear");
    final int _cursorIndexOfEndLocalUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_localUpdateTime");
    final int _cursorIndexOfEndLocalUpdateTimeMil = CursorUtil.getColumnIndexOrThrow(_cursor, "end_localUpdateTimeMil");
    final int _cursorIndexOfEndOnTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "end_onTrip");
    final int _cursorIndexOfEndIsAddFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "end_isAddFuel");
    final int _cursorIndexOfEndFinderCarMil = CursorUtil.getColumnIndexOrThrow(_cursor, "end_finderCarMil");
    final int _cursorIndexOfEndDCSCCHActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "end_DCS_CCH_Activation");
    final int _cursorIndexOfEndDoorDriverFront = CursorUtil.getColumnIndexOrThrow(_cursor, "end_doorDriverFront");
    final int _cursorIndexOfEndDoorDriverRear = CursorUtil.getColumnIndexOrThrow(_cursor, "end_doorDriverRear");
    final int _cursorIndexOfEndDoorLockState = CursorUtil.getColumnIndexOrThrow(_cursor, "end_doorLockState");
    final int _cursorIndexOfEndDoorPassengerFront = CursorUtil.getColumnIndexOrThrow(_cursor, "end_doorPassengerFront");
    final int _cursorIndexOfEndDoorPassengerRear = CursorUtil.getColumnIndexOrThrow(_cursor, "end_doorPassengerRear");
    final int _cursorIndexOfEndHood = CursorUtil.getColumnIndexOrThrow(_cursor, "end_hood");
    final int _cursorIndexOfEndInternalDataTimeUTC = CursorUtil.getColumnIndexOrThrow(_cursor, "end_internalDataTimeUTC");
    final int _cursorIndexOfEndMID = CursorUtil.getColumnIndexOrThrow(_cursor, "end_mID");
    final int _cursorIndexOfEndInMotion = CursorUtil.getColumnIndexOrThrow(_cursor, "end_inMotion");
    final int _cursorIndexOfEndV2Json = CursorUtil.getColumnIndexOrThrow(_cursor, "end_v2Json");
    final int _cursorIndexOfEndV3Json = CursorUtil.getColumnIndexOrThrow(_cursor, "end_v3Json");
    final int _cursorIndexOfEndIsV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_isV2");
    final int _cursorIndexOfEndModel = CursorUtil.getColumnIndexOrThrow(_cursor, "end_model");
    final int _cursorIndexOfEndClimateControl = CursorUtil.getColumnIndexOrThrow(_cursor, "end_climateControl");
    final int _cursorIndexOfEndLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_licensePlate");
    final int _cursorIndexOfEndChargingState = CursorUtil.getColumnIndexOrThrow(_cursor, "end_chargingState");
    final int _cursorIndexOfEndHmiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "end_hmiVersion");
    final int _cursorIndexOfEndRemoteOp = CursorUtil.getColumnIndexOrThrow(_cursor, "end_remoteOp");
    final int _cursorIndexOfEndTripHide = CursorUtil.getColumnIndexOrThrow(_cursor, "end_tripHide");
    final int _cursorIndexOfEndOliHide = CursorUtil.getColumnIndexOrThrow(_cursor, "end_oliHide");
    final int _cursorIndexOfEndPosHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "end_pos_heading");
    final int _cursorIndexOfEndPosLat = CursorUtil.getColumnIndexOrThrow(_cursor, "end_pos_lat");
    final int _cursorIndexOfEndPosLon = CursorUtil.getColumnIndexOrThrow(_cursor, "end_pos_lon");
    final int _cursorIndexOfEndPosStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "end_pos_status");
    final int _cursorIndexOfEndPosTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "end_pos_txt");
    final int _cursorIndexOfEndPosShortTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "end_pos_shortTxt");
    final Trip _entity;
    // The Trip is built empty and filled through setters: id and times first, then the begin copy,
    // then the end copy.
    _entity = new Trip();
    final Long _tmpTripId;
    // tripId is nullable, so a NULL key stays null rather than being read as 0.
    if (_cursor.isNull(_cursorIndexOfTripId)) {
      _tmpTripId = null;
    } else {
      _tmpTripId = _cursor.getLong(_cursorIndexOfTripId);
    }
    _entity.setTripId(_tmpTripId);
    final long _tmpBeginMils;
    // beginMils and endMils are primitive longs read through getLong directly, without any null
    // check.
    _tmpBeginMils = _cursor.getLong(_cursorIndexOfBeginMils);
    _entity.setBeginMils(_tmpBeginMils);
    final long _tmpEndMils;
    _tmpEndMils = _cursor.getLong(_cursorIndexOfEndMils);
    _entity.setEndMils(_tmpEndMils);
    final VehicleStatus _tmpBeginStatus;
    // The begin status exists unless all 57 begin columns are NULL. One non-null column is enough
    // to rebuild it. begin_DCS_CCH_Ongoing is one such column, because the update binding writes 0
    // or 1 there for any present status.
    if (!(_cursor.isNull(_cursorIndexOfBeginDCSCCHOngoing) && _cursor.isNull(_cursorIndexOfBeginCbsData) && _cursor.isNull(_cursorIndexOfBeginFuelPercent) && _cursor.isNull(_cursorIndexOfBeginMileage) && _cursor.isNull(_cursorIndexOfBeginRearWindow) && _cursor.isNull(_cursorIndexOfBeginRemainingFuel) && _cursor.isNull(_cursorIndexOfBeginRemainingRangeFuel) && _cursor.isNull(_cursorIndexOfBeginRemainingRangeFuelMls) && _cursor.isNull(_cursorIndexOfBeginRemainingRangeElectric) && _cursor.isNull(_cursorIndexOfBeginRemainingRangeElectricMls) && _cursor.isNull(_cursorIndexOfBeginMaxRangeElectric) && _cursor.isNull(_cursorIndexOfBeginMaxRangeElectricMls) && _cursor.isNull(_cursorIndexOfBeginChargingLevelHv) && _cursor.isNull(_cursorIndexOfBeginSingleImmediateCharging) && _cursor.isNull(_cursorIndexOfBeginSunroof) && _cursor.isNull(_cursorIndexOfBeginTrunk) && _cursor.isNull(_cursorIndexOfBeginUpdateReason) && _cursor.isNull(_cursorIndexOfBeginUpdateTime) && _cursor.isNull(_cursorIndexOfBeginUpdateTimeMil) && _cursor.isNull(_cursorIndexOfBeginVehicleCountry) && _cursor.isNull(_cursorIndexOfBeginVin) && _cursor.isNull(_cursorIndexOfBeginWindowDriverFront) && _cursor.isNull(_cursorIndexOfBeginWindowDriverRear) && _cursor.isNull(_cursorIndexOfBeginWindowPassengerFront) && _cursor.isNull(_cursorIndexOfBeginWindowPassengerRear) && _cursor.isNull(_cursorIndexOfBeginLocalUpdateTime) && _cursor.isNull(_cursorIndexOfBeginLocalUpdateTimeMil) && _cursor.isNull(_cursorIndexOfBeginOnTrip) && _cursor.isNull(_cursorIndexOfBeginIsAddFuel) && _cursor.isNull(_cursorIndexOfBeginFinderCarMil) && _cursor.isNull(_cursorIndexOfBeginDCSCCHActivation) && _cursor.isNull(_cursorIndexOfBeginDoorDriverFront) && _cursor.isNull(_cursorIndexOfBeginDoorDriverRear) && _cursor.isNull(_cursorIndexOfBeginDoorLockState) && _cursor.isNull(_cursorIndexOfBeginDoorPassengerFront) && _cursor.isNull(_cursorIndexOfBeginDoorPassengerRear) && _cursor.isNull(_cursorIndexOfBeginHood) && _cursor.isNull(_cursorIndexOfBeginInternalDataTimeUTC) && _cursor.isNull(_cursorIndexOfBeginMID) && _cursor.isNull(_cursorIndexOfBeginInMotion) && _cursor.isNull(_cursorIndexOfBeginV2Json) && _cursor.isNull(_cursorIndexOfBeginV3Json) && _cursor.isNull(_cursorIndexOfBeginIsV2) && _cursor.isNull(_cursorIndexOfBeginModel) && _cursor.isNull(_cursorIndexOfBeginClimateControl) && _cursor.isNull(_cursorIndexOfBeginLicensePlate) && _cursor.isNull(_cursorIndexOfBeginChargingState) && _cursor.isNull(_cursorIndexOfBeginHmiVersion) && _cursor.isNull(_cursorIndexOfBeginRemoteOp) && _cursor.isNull(_cursorIndexOfBeginTripHide) && _cursor.isNull(_cursorIndexOfBeginOliHide) && _cursor.isNull(_cursorIndexOfBeginPosHeading) && _cursor.isNull(_cursorIndexOfBeginPosLat) && _cursor.isNull(_cursorIndexOfBeginPosLon) && _cursor.isNull(_cursorIndexOfBeginPosStatus) && _cursor.isNull(_cursorIndexOfBeginPosTxt) && _cursor.isNull(_cursorIndexOfBeginPosShortTxt))) {
      final int _tmpBeginStatusPos_heading;
      // The Position fields are read before the VehicleStatus is created, and the Position is
      // attached at the end of this block. heading, lat and lon are read without null checks, so
      // NULL pos columns give whatever getInt and getDouble return for NULL.
      _tmpBeginStatusPos_heading = _cursor.getInt(_cursorIndexOfBeginPosHeading);
      final double _tmpBeginStatusPos_lat;
      _tmpBeginStatusPos_lat = _cursor.getDouble(_cursorIndexOfBeginPosLat);
      final double _tmpBeginStatusPos_lon;
      _tmpBeginStatusPos_lon = _cursor.getDouble(_cursorIndexOfBeginPosLon);
      final String _tmpBeginStatusPos_status;
      if (_cursor.isNull(_cursorIndexOfBeginPosStatus)) {
        _tmpBeginStatusPos_status = null;
      } else {
        _tmpBeginStatusPos_status = _cursor.getString(_cursorIndexOfBeginPosStatus);
      }
      final String _tmpBeginStatusPos_txt;
      if (_cursor.isNull(_cursorIndexOfBeginPosTxt)) {
        _tmpBeginStatusPos_txt = null;
      } else {
        _tmpBeginStatusPos_txt = _cursor.getString(_cursorIndexOfBeginPosTxt);
      }
      final String _tmpBeginStatusPos_shortTxt;
      if (_cursor.isNull(_cursorIndexOfBeginPosShortTxt)) {
        _tmpBeginStatusPos_shortTxt = null;
      } else {
        _tmpBeginStatusPos_shortTxt = _cursor.getString(_cursorIndexOfBeginPosShortTxt);
      }
      // A Position is created whenever the begin copy exists, even if all six pos columns are
      // NULL. A status saved without a position therefore reads back with one.
      final Position _tmpBeginStatusPos = new Position(_tmpBeginStatusPos_heading,_tmpBeginStatusPos_lat,_tmpBeginStatusPos_lon,_tmpBeginStatusPos_status,_tmpBeginStatusPos_txt,_tmpBeginStatusPos_shortTxt);
      // VehicleStatus is built empty and filled through its setters, one field per column, in the
      // column order used by the update binding.
      _tmpBeginStatus = new VehicleStatus();
      final boolean _tmpBeginStatus_DCS_CCH_Ongoing;
      // A flag is true for any non-zero stored value, which covers the 1 written by the update
      // binding.
      _tmpBeginStatus_DCS_CCH_Ongoing = _cursor.getInt(_cursorIndexOfBeginDCSCCHOngoing) != 0;
      _tmpBeginStatus.setDCS_CCH_Ongoing(_tmpBeginStatus_DCS_CCH_Ongoing);
      final String _tmpBeginStatus_cbsData;
      if (_cursor.isNull(_cursorIndexOfBeginCbsData)) {
        _tmpBeginStatus_cbsData = null;
      } else {
        _tmpBeginStatus_cbsData = _cursor.getString(_cursorIndexOfBeginCbsData);
      }
      // stringToCbsDataList receives the raw column string, including null, and its result is
      // stored on the status as returned.
      _tmpBeginStatus.setCbsData(__cbsDataConverters.stringToCbsDataList(_tmpBeginStatus_cbsData));
      final double _tmpBeginStatus_fuelPercent;
      // Primitive doubles are read without a null check, unlike the nullable electric ranges
      // below.
      _tmpBeginStatus_fuelPercent = _cursor.getDouble(_cursorIndexOfBeginFuelPercent);
      _tmpBeginStatus.setFuelPercent(_tmpBeginStatus_fuelPercent);
      final double _tmpBeginStatus_mileage;
      _tmpBeginStatus_mileage = _cursor.getDouble(_cursorIndexOfBeginMileage);
      _tmpBeginStatus.setMileage(_tmpBeginStatus_mileage);
      final String _tmpBeginStatus_rearWindow;
      if (_cursor.isNull(_cursorIndexOfBeginRearWindow)) {
        _tmpBeginStatus_rearWindow = null;
      } else {
        _tmpBeginStatus_rearWindow = _cursor.getString(_cursorIndexOfBeginRearWindow);
      }
      _tmpBeginStatus.setRearWindow(_tmpBeginStatus_rearWindow);
      final double _tmpBeginStatus_remainingFuel;
      _tmpBeginStatus_remainingFuel = _cursor.getDouble(_cursorIndexOfBeginRemainingFuel);
      _tmpBeginStatus.setRemainingFuel(_tmpBeginStatus_remainingFuel);
      final double _tmpBeginStatus_remainingRangeFuel;
      _tmpBeginStatus_remainingRangeFuel = _cursor.getDouble(_cursorIndexOfBeginRemainingRangeFuel);
      _tmpBeginStatus.setRemainingRangeFuel(_tmpBeginStatus_remainingRangeFuel);
      final double _tmpBeginStatus_remainingRangeFuelMls;
      _tmpBeginStatus_remainingRangeFuelMls = _cursor.getDouble(_cursorIndexOfBeginRemainingRangeFuelMls);
      _tmpBeginStatus.setRemainingRangeFuelMls(_tmpBeginStatus_remainingRangeFuelMls);
      final Double _tmpBeginStatus_remainingRangeElectric;
      // The nullable Double ranges keep null for a NULL column, so an absent electric range is not
      // turned into 0.
      if (_cursor.isNull(_cursorIndexOfBeginRemainingRangeElectric)) {
        _tmpBeginStatus_remainingRangeElectric = null;
      } else {
        _tmpBeginStatus_remainingRangeElectric = _cursor.getDouble(_cursorIndexOfBeginRemainingRangeElectric);
      }
      _tmpBeginStatus.setRemainingRangeElectric(_tmpBeginStatus_remainingRangeElectric);
      final Double _tmpBeginStatus_remainingRangeElectricMls;
      if (_cursor.isNull(_cursorIndexOfBeginRemainingRangeElectricMls)) {
        _tmpBeginStatus_remainingRangeElectricMls = null;
      } else {
        _tmpBeginStatus_remainingRangeElectricMls = _cursor.getDouble(_cursorIndexOfBeginRemainingRangeElectricMls);
      }
      _tmpBeginStatus.setRemainingRangeElectricMls(_tmpBeginStatus_remainingRangeElectricMls);
      final Double _tmpBeginStatus_maxRangeElectric;
      if (_cursor.isNull(_cursorIndexOfBeginMaxRangeElectric)) {
        _tmpBeginStatus_maxRangeElectric = null;
      } else {
        _tmpBeginStatus_maxRangeElectric = _cursor.getDouble(_cursorIndexOfBeginMaxRangeElectric);
      }
      _tmpBeginStatus.setMaxRangeElectric(_tmpBeginStatus_maxRangeElectric);
      final Double _tmpBeginStatus_maxRangeElectricMls;
      if (_cursor.isNull(_cursorIndexOfBeginMaxRangeElectricMls)) {
        _tmpBeginStatus_maxRangeElectricMls = null;
      } else {
        _tmpBeginStatus_maxRangeElectricMls = _cursor.getDouble(_cursorIndexOfBeginMaxRangeElectricMls);
      }
      _tmpBeginStatus.setMaxRangeElectricMls(_tmpBeginStatus_maxRangeElectricMls);
      final Double _tmpBeginStatus_chargingLevelHv;
      if (_cursor.isNull(_cursorIndexOfBeginChargingLevelHv)) {
        _tmpBeginStatus_chargingLevelHv = null;
      } else {
        _tmpBeginStatus_chargingLevelHv = _cursor.getDouble(_cursorIndexOfBeginChargingLevelHv);
      }
      _tmpBeginStatus.setChargingLevelHv(_tmpBeginStatus_chargingLevelHv);
      final boolean _tmpBeginStatus_singleImmediateCharging;
      // singleImmediateCharging is read back as a flag: any non-zero value is true.
      _tmpBeginStatus_singleImmediateCharging = _cursor.getInt(_cursorIndexOfBeginSingleImmediateCharging) != 0;
      _tmpBeginStatus.setSingleImmediateCharging(_tmpBeginStatus_singleImmediateCharging);
      final String _tmpBeginStatus_sunroof;
      if (_cursor.isNull(_cursorIndexOfBeginSunroof)) {
        _tmpBeginStatus_sunroof = null;
      } else {
        _tmpBeginStatus_sunroof = _cursor.getString(_cursorIndexOfBeginSunroof);
      }
      _tmpBeginStatus.setSunroof(_tmpBeginStatus_sunroof);
      final String _tmpBeginStatus_trunk;
      if (_cursor.isNull(_cursorIndexOfBeginTrunk)) {
        _tmpBeginStatus_trunk = null;
      } else {
        _tmpBeginStatus_trunk = _cursor.getString(_cursorIndexOfBeginTrunk);
      }
      _tmpBeginStatus.setTrunk(_tmpBeginStatus_trunk);
      final String _tmpBeginStatus_updateReason;
      if (_cursor.isNull(_cursorIndexOfBeginUpdateReason)) {
        _tmpBeginStatus_updateReason = null;
      } else {
        _tmpBeginStatus_updateReason = _cursor.getString(_cursorIndexOfBeginUpdateReason);
      }
      _tmpBeginStatus.setUpdateReason(_tmpBeginStatus_updateReason);
      final String _tmpBeginStatus_updateTime;
      if (_cursor.isNull(_cursorIndexOfBeginUpdateTime)) {
        _tmpBeginStatus_updateTime = null;
      } else {
        _tmpBeginStatus_updateTime = _cursor.getString(_cursorIndexOfBeginUpdateTime);
      }
      _tmpBeginStatus.setUpdateTime(_tmpBeginStatus_updateTime);
      final long _tmpBeginStatus_updateTimeMil;
      // updateTimeMil is a primitive long and is read directly, with no null branch.
      _tmpBeginStatus_updateTimeMil = _cursor.getLong(_cursorIndexOfBeginUpdateTimeMil);
      _tmpBeginStatus.setUpdateTimeMil(_tmpBeginStatus_updateTimeMil);
      final String _tmpBeginStatus_vehicleCountry;
      if (_cursor.isNull(_cursorIndexOfBeginVehicleCountry)) {
        _tmpBeginStatus_vehicleCountry = null;
      } else {
        _tmpBeginStatus_vehicleCountry = _cursor.getString(_cursorIndexOfBeginVehicleCountry);
      }
      _tmpBeginStatus.setVehicleCountry(_tmpBeginStatus_vehicleCountry);
      final String _tmpBeginStatus_vin;
      if (_cursor.isNull(_cursorIndexOfBeginVin)) {
        _tmpBeginStatus_vin = null;
      } else {
        _tmpBeginStatus_vin = _cursor.getString(_cursorIndexOfBeginVin);
      }
      _tmpBeginStatus.setVin(_tmpBeginStatus_vin);
      final String _tmpBeginStatus_windowDriverFront;
      if (_cursor.isNull(_cursorIndexOfBeginWindowDriverFront)) {
        _tmpBeginStatus_windowDriverFront = null;
      } else {
        _tmpBeginStatus_windowDriverFront = _cursor.getString(_cursorIndexOfBeginWindowDriverFront);
      }
      _tmpBeginStatus.setWindowDriverFront(_tmpBeginStatus_windowDriverFront);
      final String _tmpBeginStatus_windowDriverRear;
      if (_cursor.isNull(_cursorIndexOfBeginWindowDriverRear)) {
        _tmpBeginStatus_windowDriverRear = null;
      } else {
        _tmpBeginStatus_windowDriverRear = _cursor.getString(_cursorIndexOfBeginWindowDriverRear);
      }
      _tmpBeginStatus.setWindowDriverRear(_tmpBeginStatus_windowDriverRear);
      final String _tmpBeginStatus_windowPassengerFront;
      if (_cursor.isNull(_cursorIndexOfBeginWindowPassengerFront)) {
        _tmpBeginStatus_windowPassengerFront = null;
      } else {
        _tmpBeginStatus_windowPassengerFront = _cursor.getString(_cursorIndexOfBeginWindowPassengerFront);
      }
      _tmpBeginStatus.setWindowPassengerFront(_tmpBeginStatus_windowPassengerFront);
      final String _tmpBeginStatus_windowPassengerRear;
      if (_cursor.isNull(_cursorIndexOfBeginWindowPassengerRear)) {
        _tmpBeginStatus_windowPassengerRear = null;
      } else {
        _tmpBeginStatus_windowPassengerRear = _cursor.getString(_cursorIndexOfBeginWindowPassengerRear);
      }
      _tmpBeginStatus.setWindowPassengerRear(_tmpBeginStatus_windowPassengerRear);
      final String _tmpBeginStatus_localUpdateTime;
      if (_cursor.isNull(_cursorIndexOfBeginLocalUpdateTime)) {
        _tmpBeginStatus_localUpdateTime = null;
      } else {
        _tmpBeginStatus_localUpdateTime = _cursor.getString(_cursorIndexOfBeginLocalUpdateTime);
      }
      _tmpBeginStatus.setLocalUpdateTime(_tmpBeginStatus_localUpdateTime);
      final long _tmpBeginStatus_localUpdateTimeMil;
      _tmpBeginStatus_localUpdateTimeMil = _cursor.getLong(_cursorIndexOfBeginLocalUpdateTimeMil);
      _tmpBeginStatus.setLocalUpdateTimeMil(_tmpBeginStatus_localUpdateTimeMil);
      final boolean _tmpBeginStatus_onTrip;
      _tmpBeginStatus_onTrip = _cursor.getInt(_cursorIndexOfBeginOnTrip) != 0;
      _tmpBeginStatus.setOnTrip(_tmpBeginStatus_onTrip);
      final boolean _tmpBeginStatus_isAddFuel;
      _tmpBeginStatus_isAddFuel = _cursor.getInt(_cursorIndexOfBeginIsAddFuel) != 0;
      // The Kotlin property isAddFuel is set through setAddFuel.
      _tmpBeginStatus.setAddFuel(_tmpBeginStatus_isAddFuel);
      final long _tmpBeginStatus_finderCarMil;
      _tmpBeginStatus_finderCarMil = _cursor.getLong(_cursorIndexOfBeginFinderCarMil);
      _tmpBeginStatus.setFinderCarMil(_tmpBeginStatus_finderCarMil);
      final String _tmpBeginStatus_DCS_CCH_Activation;
      if (_cursor.isNull(_cursorIndexOfBeginDCSCCHActivation)) {
        _tmpBeginStatus_DCS_CCH_Activation = null;
      } else {
        _tmpBeginStatus_DCS_CCH_Activation = _cursor.getString(_cursorIndexOfBeginDCSCCHActivation);
      }
      _tmpBeginStatus.setDCS_CCH_Activation(_tmpBeginStatus_DCS_CCH_Activation);
      final String _tmpBeginStatus_doorDriverFront;
      if (_cursor.isNull(_cursorIndexOfBeginDoorDriverFront)) {
        _tmpBeginStatus_doorDriverFront = null;
      } else {
        _tmpBeginStatus_doorDriverFront = _cursor.getString(_cursorIndexOfBeginDoorDriverFront);
      }
      _tmpBeginStatus.setDoorDriverFront(_tmpBeginStatus_doorDriverFront);
      final String _tmpBeginStatus_doorDriverRear;
      if (_cursor.isNull(_cursorIndexOfBeginDoorDriverRear)) {
        _tmpBeginStatus_doorDriverRear = null;
      } else {
        _tmpBeginStatus_doorDriverRear = _cursor.getString(_cursorIndexOfBeginDoorDriverRear);
      }
      _tmpBeginStatus.setDoorDriverRear(_tmpBeginStatus_doorDriverRear);
      final String _tmpBeginStatus_doorLockState;
      if (_cursor.isNull(_cursorIndexOfBeginDoorLockState)) {
        _tmpBeginStatus_doorLockState = null;
      } else {
        _tmpBeginStatus_doorLockState = _cursor.getString(_cursorIndexOfBeginDoorLockState);
      }
      _tmpBeginStatus.setDoorLockState(_tmpBeginStatus_doorLockState);
      final String _tmpBeginStatus_doorPassengerFront;
      if (_cursor.isNull(_cursorIndexOfBeginDoorPassengerFront)) {
        _tmpBeginStatus_doorPassengerFront = null;
      } else {
        _tmpBeginStatus_doorPassengerFront = _cursor.getString(_cursorIndexOfBeginDoorPassengerFront);
      }
      _tmpBeginStatus.setDoorPassengerFront(_tmpBeginStatus_doorPassengerFront);
      final String _tmpBeginStatus_doorPassengerRear;
      if (_cursor.isNull(_cursorIndexOfBeginDoorPassengerRear)) {
        _tmpBeginStatus_doorPassengerRear = null;
      } else {
        _tmpBeginStatus_doorPassengerRear = _cursor.getString(_cursorIndexOfBeginDoorPassengerRear);
      }
      _tmpBeginStatus.setDoorPassengerRear(_tmpBeginStatus_doorPassengerRear);
      final String _tmpBeginStatus_hood;
      if (_cursor.isNull(_cursorIndexOfBeginHood)) {
        _tmpBeginStatus_hood = null;
      } else {
        _tmpBeginStatus_hood = _cursor.getString(_cursorIndexOfBeginHood);
      }
      _tmpBeginStatus.setHood(_tmpBeginStatus_hood);
      final String _tmpBeginStatus_internalDataTimeUTC;
      if (_cursor.isNull(_cursorIndexOfBeginInternalDataTimeUTC)) {
        _tmpBeginStatus_internalDataTimeUTC = null;
      } else {
        _tmpBeginStatus_internalDataTimeUTC = _cursor.getString(_cursorIndexOfBeginInternalDataTimeUTC);
      }
      _tmpBeginStatus.setInternalDataTimeUTC(_tmpBeginStatus_internalDataTimeUTC);
      final Long _tmpBeginStatus_mID;
      // mID is a nullable Long: NULL becomes null, not 0.
      if (_cursor.isNull(_cursorIndexOfBeginMID)) {
        _tmpBeginStatus_mID = null;
      } else {
        _tmpBeginStatus_mID = _cursor.getLong(_cursorIndexOfBeginMID);
      }
      _tmpBeginStatus.setMID(_tmpBeginStatus_mID);
      final boolean _tmpBeginStatus_inMotion;
      _tmpBeginStatus_inMotion = _cursor.getInt(_cursorIndexOfBeginInMotion) != 0;
      _tmpBeginStatus.setInMotion(_tmpBeginStatus_inMotion);
      final String _tmpBeginStatus_v2Json;
      if (_cursor.isNull(_cursorIndexOfBeginV2Json)) {
        _tmpBeginStatus_v2Json = null;
      } else {
        _tmpBeginStatus_v2Json = _cursor.getString(_cursorIndexOfBeginV2Json);
      }
      _tmpBeginStatus.setV2Json(_tmpBeginStatus_v2Json);
      final String _tmpBeginStatus_v3Json;
      if (_cursor.isNull(_cursorIndexOfBeginV3Json)) {
        _tmpBeginStatus_v3Json = null;
      } else {
        _tmpBeginStatus_v3Json = _cursor.getString(_cursorIndexOfBeginV3Json);
      }
      _tmpBeginStatus.setV3Json(_tmpBeginStatus_v3Json);
      final boolean _tmpBeginStatus_isV2;
      _tmpBeginStatus_isV2 = _cursor.getInt(_cursorIndexOfBeginIsV2) != 0;
      // The Kotlin property isV2 is set through setV2.
      _tmpBeginStatus.setV2(_tmpBeginStatus_isV2);
      final String _tmpBeginStatus_model;
      if (_cursor.isNull(_cursorIndexOfBeginModel)) {
        _tmpBeginStatus_model = null;
      } else {
        _tmpBeginStatus_model = _cursor.getString(_cursorIndexOfBeginModel);
      }
      _tmpBeginStatus.setModel(_tmpBeginStatus_model);
      final String _tmpBeginStatus_climateControl;
      if (_cursor.isNull(_cursorIndexOfBeginClimateControl)) {
        _tmpBeginStatus_climateControl = null;
      } else {
        _tmpBeginStatus_climateControl = _cursor.getString(_cursorIndexOfBeginClimateControl);
      }
      _tmpBeginStatus.setClimateControl(_tmpBeginStatus_climateControl);
      final String _tmpBeginStatus_licensePlate;
      if (_cursor.isNull(_cursorIndexOfBeginLicensePlate)) {
        _tmpBeginStatus_licensePlate = null;
      } else {
        _tmpBeginStatus_licensePlate = _cursor.getString(_cursorIndexOfBeginLicensePlate);
      }
      _tmpBeginStatus.setLicensePlate(_tmpBeginStatus_licensePlate);
      final String _tmpBeginStatus_chargingState;
      if (_cursor.isNull(_cursorIndexOfBeginChargingState)) {
        _tmpBeginStatus_chargingState = null;
      } else {
        _tmpBeginStatus_chargingState = _cursor.getString(_cursorIndexOfBeginChargingState);
      }
      _tmpBeginStatus.setChargingState(_tmpBeginStatus_chargingState);
      final String _tmpBeginStatus_hmiVersion;
      if (_cursor.isNull(_cursorIndexOfBeginHmiVersion)) {
        _tmpBeginStatus_hmiVersion = null;
      } else {
        _tmpBeginStatus_hmiVersion = _cursor.getString(_cursorIndexOfBeginHmiVersion);
      }
      _tmpBeginStatus.setHmiVersion(_tmpBeginStatus_hmiVersion);
      final boolean _tmpBeginStatus_remoteOp;
      _tmpBeginStatus_remoteOp = _cursor.getInt(_cursorIndexOfBeginRemoteOp) != 0;
      _tmpBeginStatus.setRemoteOp(_tmpBeginStatus_remoteOp);
      final boolean _tmpBeginStatus_tripHide;
      _tmpBeginStatus_tripHide = _cursor.getInt(_cursorIndexOfBeginTripHide) != 0;
      _tmpBeginStatus.setTripHide(_tmpBeginStatus_tripHide);
      final boolean _tmpBeginStatus_oliHide;
      _tmpBeginStatus_oliHide = _cursor.getInt(_cursorIndexOfBeginOliHide) != 0;
      _tmpBeginStatus.setOliHide(_tmpBeginStatus_oliHide);
      // The Position built at the top of this block is attached last, after every other begin
      // field.
      _tmpBeginStatus.setPosition(_tmpBeginStatusPos);
    } else {
      // All 57 begin columns are NULL, so the trip has no begin status.
      _tmpBeginStatus = null;
    }
    _entity.setBeginStatus(_tmpBeginStatus);
    final VehicleStatus _tmpEndStatus;
    // The same all-NULL test over the 57 end columns. A trip saved with a null endStatus had every
    // one of them set to NULL, so it reads back with endStatus null.
    if (!(_cursor.isNull(_cursorIndexOfEndDCSCCHOngoing) && _cursor.isNull(_cursorIndexOfEndCbsData) && _cursor.isNull(_cursorIndexOfEndFuelPercent) && _cursor.isNull(_cursorIndexOfEndMileage) && _cursor.isNull(_cursorIndexOfEndRearWindow) && _cursor.isNull(_cursorIndexOfEndRemainingFuel) && _cursor.isNull(_cursorIndexOfEndRemainingRangeFuel) && _cursor.isNull(_cursorIndexOfEndRemainingRangeFuelMls) && _cursor.isNull(_cursorIndexOfEndRemainingRangeElectric) && _cursor.isNull(_cursorIndexOfEndRemainingRangeElectricMls) && _cursor.isNull(_cursorIndexOfEndMaxRangeElectric) && _cursor.isNull(_cursorIndexOfEndMaxRangeElectricMls) && _cursor.isNull(_cursorIndexOfEndChargingLevelHv) && _cursor.isNull(_cursorIndexOfEndSingleImmediateCharging) && _cursor.isNull(_cursorIndexOfEndSunroof) && _cursor.isNull(_cursorIndexOfEndTrunk) && _cursor.isNull(_cursorIndexOfEndUpdateReason) && _cursor.isNull(_cursorIndexOfEndUpdateTime) && _cursor.isNull(_cursorIndexOfEndUpdateTimeMil) && _cursor.isNull(_cursorIndexOfEndVehicleCountry) && _cursor.isNull(_cursorIndexOfEndVin) && _cursor.isNull(_cursorIndexOfEndWindowDriverFront) && _cursor.isNull(_cursorIndexOfEndWindowDriverRear) && _cursor.isNull(_cursorIndexOfEndWindowPassengerFront) && _cursor.isNull(_cursorIndexOfEndWindowPassengerRear) && _cursor.isNull(_cursorIndexOfEndLocalUpdateTime) && _cursor.isNull(_cursorIndexOfEndLocalUpdateTimeMil) && _cursor.isNull(_cursorIndexOfEndOnTrip) && _cursor.isNull(_cursorIndexOfEndIsAddFuel) && _cursor.isNull(_cursorIndexOfEndFinderCarMil) && _cursor.isNull(_cursorIndexOfEndDCSCCHActivation) && _cursor.isNull(_cursorIndexOfEndDoorDriverFront) && _cursor.isNull(_cursorIndexOfEndDoorDriverRear) && _cursor.isNull(_cursorIndexOfEndDoorLockState) && _cursor.isNull(_cursorIndexOfEndDoorPassengerFront) && _cursor.isNull(_cursorIndexOfEndDoorPassengerRear) && _cursor.isNull(_cursorIndexOfEndHood) && _cursor.isNull(_cursorIndexOfEndInternalDataTimeUTC) && _cursor.isNull(_cursorIndexOfEndMID) && _cursor.isNull(_cursorIndexOfEndInMotion) && _cursor.isNull(_cursorIndexOfEndV2Json) && _cursor.isNull(_cursorIndexOfEndV3Json) && _cursor.isNull(_cursorIndexOfEndIsV2) && _cursor.isNull(_cursorIndexOfEndModel) && _cursor.isNull(_cursorIndexOfEndClimateControl) && _cursor.isNull(_cursorIndexOfEndLicensePlate) && _cursor.isNull(_cursorIndexOfEndChargingState) && _cursor.isNull(_cursorIndexOfEndHmiVersion) && _cursor.isNull(_cursorIndexOfEndRemoteOp) && _cursor.isNull(_cursorIndexOfEndTripHide) && _cursor.isNull(_cursorIndexOfEndOliHide) && _cursor.isNull(_cursorIndexOfEndPosHeading) && _cursor.isNull(_cursorIndexOfEndPosLat) && _cursor.isNull(_cursorIndexOfEndPosLon) && _cursor.isNull(_cursorIndexOfEndPosStatus) && _cursor.isNull(_cursorIndexOfEndPosTxt) && _cursor.isNull(_cursorIndexOfEndPosShortTxt))) {
      final int _tmpEndStatusPos_heading;
      // The end Position is read first, as for begin. Its NULL numeric columns are read without a
      // null check.
      _tmpEndStatusPos_heading = _cursor.getInt(_cursorIndexOfEndPosHeading);
      final double _tmpEndStatusPos_lat;
      _tmpEndStatusPos_lat = _cursor.getDouble(_cursorIndexOfEndPosLat);
      final double _tmpEndStatusPos_lon;
      _tmpEndStatusPos_lon = _cursor.getDouble(_cursorIndexOfEndPosLon);
      final String _tmpEndStatusPos_status;
      if (_cursor.isNull(_cursorIndexOfEndPosStatus)) {
        _tmpEndStatusPos_status = null;
      } else {
        _tmpEndStatusPos_status = _cursor.getString(_cursorIndexOfEndPosStatus);
      }
      final String _tmpEndStatusPos_txt;
      if (_cursor.isNull(_cursorIndexOfEndPosTxt)) {
        _tmpEndStatusPos_txt = null;
      } else {
        _tmpEndStatusPos_txt = _cursor.getString(_cursorIndexOfEndPosTxt);
      }
      final String _tmpEndStatusPos_shortTxt;
      if (_cursor.isNull(_cursorIndexOfEndPosShortTxt)) {
        _tmpEndStatusPos_shortTxt = null;
      } else {
        _tmpEndStatusPos_shortTxt = _cursor.getString(_cursorIndexOfEndPosShortTxt);
      }
      // As for begin, an end Position is created whenever the end copy exists, even if its six pos
      // columns are all NULL.
      final Position _tmpEndStatusPos = new Position(_tmpEndStatusPos_heading,_tmpEndStatusPos_lat,_tmpEndStatusPos_lon,_tmpEndStatusPos_status,_tmpEndStatusPos_txt,_tmpEndStatusPos_shortTxt);
      _tmpEndStatus = new VehicleStatus();
      final boolean _tmpEndStatus_DCS_CCH_Ongoing;
      // Same flag rule as the begin copy: any non-zero value is true.
      _tmpEndStatus_DCS_CCH_Ongoing = _cursor.getInt(_cursorIndexOfEndDCSCCHOngoing) != 0;
      _tmpEndStatus.setDCS_CCH_Ongoing(_tmpEndStatus_DCS_CCH_Ongoing);
      final String _tmpEndStatus_cbsData;
      if (_cursor.isNull(_cursorIndexOfEndCbsData)) {
        _tmpEndStatus_cbsData = null;
      } else {
        _tmpEndStatus_cbsData = _cursor.getString(_cursorIndexOfEndCbsData);
      }
      // Uses the same converter as begin_cbsData, and a NULL end_cbsData is passed through as
      // null.
      _tmpEndStatus.setCbsData(__cbsDataConverters.stringToCbsDataList(_tmpEndStatus_cbsData));
      final double _tmpEndStatus_fuelPercent;
      _tmpEndStatus_fuelPercent = _cursor.getDouble(_cursorIndexOfEndFuelPercent);
      _tmpEndStatus.setFuelPercent(_tmpEndStatus_fuelPercent);
      final double _tmpEndStatus_mileage;
      _tmpEndStatus_mileage = _cursor.getDouble(_cursorIndexOfEndMileage);
      _tmpEndStatus.setMileage(_tmpEndStatus_mileage);
      final String _tmpEndStatus_rearWindow;
      if (_cursor.isNull(_cursorIndexOfEndRearWindow)) {
        _tmpEndStatus_rearWindow = null;
      } else {
        _tmpEndStatus_rearWindow = _cursor.getString(_cursorIndexOfEndRearWindow);
      }
      _tmpEndStatus.setRearWindow(_tmpEndStatus_rearWindow);
      final double _tmpEndStatus_remainingFuel;
      _tmpEndStatus_remainingFuel = _cursor.getDouble(_cursorIndexOfEndRemainingFuel);
      _tmpEndStatus.setRemainingFuel(_tmpEndStatus_remainingFuel);
      final double _tmpEndStatus_remainingRangeFuel;
      _tmpEndStatus_remainingRangeFuel = _cursor.getDouble(_cursorIndexOfEndRemainingRangeFuel);
      _tmpEndStatus.setRemainingRangeFuel(_tmpEndStatus_remainingRangeFuel);
      final double _tmpEndStatus_remainingRangeFuelMls;
      _tmpEndStatus_remainingRangeFuelMls = _cursor.getDouble(_cursorIndexOfEndRemainingRangeFuelMls);
      _tmpEndStatus.setRemainingRangeFuelMls(_tmpEndStatus_remainingRangeFuelMls);
      final Double _tmpEndStatus_remainingRangeElectric;
      // The end copy's nullable Double ranges keep null for NULL, mirroring the begin copy.
      if (_cursor.isNull(_cursorIndexOfEndRemainingRangeElectric)) {
        _tmpEndStatus_remainingRangeElectric = null;
      } else {
        _tmpEndStatus_remainingRangeElectric = _cursor.getDouble(_cursorIndexOfEndRemainingRangeElectric);
      }
      _tmpEndStatus.setRemainingRangeElectric(_tmpEndStatus_remainingRangeElectric);
      final Double _tmpEndStatus_remainingRangeElectricMls;
      if (_cursor.isNull(_cursorIndexOfEndRemainingRangeElectricMls)) {
        _tmpEndStatus_remainingRangeElectricMls = null;
      } else {
        _tmpEndStatus_remainingRangeElectricMls = _cursor.getDouble(_cursorIndexOfEndRemainingRangeElectricMls);
      }
      _tmpEndStatus.setRemainingRangeElectricMls(_tmpEndStatus_remainingRangeElectricMls);
      final Double _tmpEndStatus_maxRangeElectric;
      if (_cursor.isNull(_cursorIndexOfEndMaxRangeElectric)) {
        _tmpEndStatus_maxRangeElectric = null;
      } else {
        _tmpEndStatus_maxRangeElectric = _cursor.getDouble(_cursorIndexOfEndMaxRangeElectric);
      }
      _tmpEndStatus.setMaxRangeElectric(_tmpEndStatus_maxRangeElectric);
      final Double _tmpEndStatus_maxRangeElectricMls;
      if (_cursor.isNull(_cursorIndexOfEndMaxRangeElectricMls)) {
        _tmpEndStatus_maxRangeElectricMls = null;
      } else {
        _tmpEndStatus_maxRangeElectricMls = _cursor.getDouble(_cursorIndexOfEndMaxRangeElectricMls);
      }
      _tmpEndStatus.setMaxRangeElectricMls(_tmpEndStatus_maxRangeElectricMls);
      final Double _tmpEndStatus_chargingLevelHv;
      if (_cursor.isNull(_cursorIndexOfEndChargingLevelHv)) {
        _tmpEndStatus_chargingLevelHv = null;
      } else {
        _tmpEndStatus_chargingLevelHv = _cursor.getDouble(_cursorIndexOfEndChargingLevelHv);
      }
      _tmpEndStatus.setChargingLevelHv(_tmpEndStatus_chargingLevelHv);
      final boolean _tmpEndStatus_singleImmediateCharging;
      _tmpEndStatus_singleImmediateCharging = _cursor.getInt(_cursorIndexOfEndSingleImmediateCharging) != 0;
      _tmpEndStatus.setSingleImmediateCharging(_tmpEndStatus_singleImmediateCharging);
      final String _tmpEndStatus_sunroof;
      if (_cursor.isNull(_cursorIndexOfEndSunroof)) {
        _tmpEndStatus_sunroof = null;
      } else {
        _tmpEndStatus_sunroof = _cursor.getString(_cursorIndexOfEndSunroof);
      }
      _tmpEndStatus.setSunroof(_tmpEndStatus_sunroof);
      final String _tmpEndStatus_trunk;
      if (_cursor.isNull(_cursorIndexOfEndTrunk)) {
        _tmpEndStatus_trunk = null;
      } else {
        _tmpEndStatus_trunk = _cursor.getString(_cursorIndexOfEndTrunk);
      }
      _tmpEndStatus.setTrunk(_tmpEndStatus_trunk);
      final String _tmpEndStatus_updateReason;
      if (_cursor.isNull(_cursorIndexOfEndUpdateReason)) {
        _tmpEndStatus_updateReason = null;
      } else {
        _tmpEndStatus_updateReason = _cursor.getString(_cursorIndexOfEndUpdateReason);
      }
      _tmpEndStatus.setUpdateReason(_tmpEndStatus_updateReason);
      final String _tmpEndStatus_updateTime;
      if (_cursor.isNull(_cursorIndexOfEndUpdateTime)) {
        _tmpEndStatus_updateTime = null;
      } else {
        _tmpEndStatus_updateTime = _cursor.getString(_cursorIndexOfEndUpdateTime);
      }
      _tmpEndStatus.setUpdateTime(_tmpEndStatus_updateTime);
      final long _tmpEndStatus_updateTimeMil;
      _tmpEndStatus_updateTimeMil = _cursor.getLong(_cursorIndexOfEndUpdateTimeMil);
      _tmpEndStatus.setUpdateTimeMil(_tmpEndStatus_updateTimeMil);
      final String _tmpEndStatus_vehicleCountry;
      if (_cursor.isNull(_cursorIndexOfEndVehicleCountry)) {
        _tmpEndStatus_vehicleCountry = null;
      } else {
        _tmpEndStatus_vehicleCountry = _cursor.getString(_cursorIndexOfEndVehicleCountry);
      }
      _tmpEndStatus.setVehicleCountry(_tmpEndStatus_vehicleCountry);
      final String _tmpEndStatus_vin;
      if (_cursor.isNull(_cursorIndexOfEndVin)) {
        _tmpEndStatus_vin = null;
      } else {
        _tmpEndStatus_vin = _cursor.getString(_cursorIndexOfEndVin);
      }
      _tmpEndStatus.setVin(_tmpEndStatus_vin);
      final String _tmpEndStatus_windowDriverFront;
      if (_cursor.isNull(_cursorIndexOfEndWindowDriverFront)) {
        _tmpEndStatus_windowDriverFront = null;
      } else {
        _tmpEndStatus_windowDriverFront = _cursor.getString(_cursorIndexOfEndWindowDriverFront);
      }
      _tmpEndStatus.setWindowDriverFront(_tmpEndStatus_windowDriverFront);
      final String _tmpEndStatus_windowDriverRear;
      if (_cursor.isNull(_cursorIndexOfEndWindowDriverRear)) {
        _tmpEndStatus_windowDriverRear = null;
      } else {
        _tmpEndStatus_windowDriverRear = _cursor.getString(_cursorIndexOfEndWindowDriverRear);
      }
      _tmpEndStatus.setWindowDriverRear(_tmpEndStatus_windowDriverRear);
      final String _tmpEndStatus_windowPassengerFront;
      if (_cursor.isNull(_cursorIndexOfEndWindowPassengerFront)) {
        _tmpEndStatus_windowPassengerFront = null;
      } else {
        _tmpEndStatus_windowPassengerFront = _cursor.getString(_cursorIndexOfEndWindowPassengerFront);
      }
      _tmpEndStatus.setWindowPassengerFront(_tmpEndStatus_windowPassengerFront);
      final String _tmpEndStatus_windowPassengerRear;
      if (_cursor.isNull(_cursorIndexOfEndWindowPassengerRear)) {
        _tmpEndStatus_windowPassengerRear = null;
      } else {
        _tmpEndStatus_windowPassengerRear = _cursor.getString(_cursorIndexOfEndWindowPassengerRear);
      }
      _tmpEndStatus.setWindowPassengerRear(_tmpEndStatus_windowPassengerRear);
      final String _tmpEndStatus_localUpdateTime;
      if (_cursor.isNull(_cursorIndexOfEndLocalUpdateTime)) {
        _tmpEndStatus_localUpdateTime = null;
      } else {
        _tmpEndStatus_localUpdateTime = _cursor.getString(_cursorIndexOfEndLocalUpdateTime);
      }
      _tmpEndStatus.setLocalUpdateTime(_tmpEndStatus_localUpdateTime);
      final long _tmpEndStatus_localUpdateTimeMil;
      _tmpEndStatus_localUpdateTimeMil = _cursor.getLong(_cursorIndexOfEndLocalUpdateTimeMil);
      _tmpEndStatus.setLocalUpdateTimeMil(_tmpEndStatus_localUpdateTimeMil);
      final boolean _tmpEndStatus_onTrip;
      _tmpEndStatus_onTrip = _cursor.getInt(_cursorIndexOfEndOnTrip) != 0;
      _tmpEndStatus.setOnTrip(_tmpEndStatus_onTrip);
      final boolean _tmpEndStatus_isAddFuel;
      _tmpEndStatus_isAddFuel = _cursor.getInt(_cursorIndexOfEndIsAddFuel) != 0;
      // The Kotlin property isAddFuel of the end copy is set through setAddFuel.
      _tmpEndStatus.setAddFuel(_tmpEndStatus_isAddFuel);
      final long _tmpEndStatus_finderCarMil;
      _tmpEndStatus_finderCarMil = _cursor.getLong(_cursorIndexOfEndFinderCarMil);
      _tmpEndStatus.setFinderCarMil(_tmpEndStatus_finderCarMil);
      final String _tmpEndStatus_DCS_CCH_Activation;
      if (_cursor.isNull(_cursorIndexOfEndDCSCCHActivation)) {
        _tmpEndStatus_DCS_CCH_Activation = null;
      } else {
        _tmpEndStatus_DCS_CCH_Activation = _cursor.getString(_cursorIndexOfEndDCSCCHActivation);
      }
      _tmpEndStatus.setDCS_CCH_Activation(_tmpEndStatus_DCS_CCH_Activation);
      final String _tmpEndStatus_doorDriverFront;
      if (_cursor.isNull(_cursorIndexOfEndDoorDriverFront)) {
        _tmpEndStatus_doorDriverFront = null;
      } else {
        _tmpEndStatus_doorDriverFront = _cursor.getString(_cursorIndexOfEndDoorDriverFront);
      }
      _tmpEndStatus.setDoorDriverFront(_tmpEndStatus_doorDriverFront);
      final String _tmpEndStatus_doorDriverRear;
      if (_cursor.isNull(_cursorIndexOfEndDoorDriverRear)) {
        _tmpEndStatus_doorDriverRear = null;
      } else {
        _tmpEndStatus_doorDriverRear = _cursor.getString(_cursorIndexOfEndDoorDriverRear);
      }
      _tmpEndStatus.setDoorDriverRear(_tmpEndStatus_doorDriverRear);
      final String _tmpEndStatus_doorLockState;
      if (_cursor.isNull(_cursorIndexOfEndDoorLockState)) {
        _tmpEndStatus_doorLockState = null;
      } else {
        _tmpEndStatus_doorLockState = _cursor.getString(_cursorIndexOfEndDoorLockState);
      }
      _tmpEndStatus.setDoorLockState(_tmpEndStatus_doorLockState);
      final String _tmpEndStatus_doorPassengerFront;
      if (_cursor.isNull(_cursorIndexOfEndDoorPassengerFront)) {
        _tmpEndStatus_doorPassengerFront = null;
      } else {
        _tmpEndStatus_doorPassengerFront = _cursor.getString(_cursorIndexOfEndDoorPassengerFront);
      }
      _tmpEndStatus.setDoorPassengerFront(_tmpEndStatus_doorPassengerFront);
      final String _tmpEndStatus_doorPassengerRear;
      if (_cursor.isNull(_cursorIndexOfEndDoorPassengerRear)) {
        _tmpEndStatus_doorPassengerRear = null;
      } else {
        _tmpEndStatus_doorPassengerRear = _cursor.getString(_cursorIndexOfEndDoorPassengerRear);
      }
      _tmpEndStatus.setDoorPassengerRear(_tmpEndStatus_doorPassengerRear);
      final String _tmpEndStatus_hood;
      if (_cursor.isNull(_cursorIndexOfEndHood)) {
        _tmpEndStatus_hood = null;
      } else {
        _tmpEndStatus_hood = _cursor.getString(_cursorIndexOfEndHood);
      }
      _tmpEndStatus.setHood(_tmpEndStatus_hood);
      final String _tmpEndStatus_internalDataTimeUTC;
      if (_cursor.isNull(_cursorIndexOfEndInternalDataTimeUTC)) {
        _tmpEndStatus_internalDataTimeUTC = null;
      } else {
        _tmpEndStatus_internalDataTimeUTC = _cursor.getString(_cursorIndexOfEndInternalDataTimeUTC);
      }
      _tmpEndStatus.setInternalDataTimeUTC(_tmpEndStatus_internalDataTimeUTC);
      final Long _tmpEndStatus_mID;
      // mID of the end copy: NULL becomes null, not 0.
      if (_cursor.isNull(_cursorIndexOfEndMID)) {
        _tmpEndStatus_mID = null;
      } else {
        _tmpEndStatus_mID = _cursor.getLong(_cursorIndexOfEndMID);
      }
      _tmpEndStatus.setMID(_tmpEndStatus_mID);
      final boolean _tmpEndStatus_inMotion;
      _tmpEndStatus_inMotion = _cursor.getInt(_cursorIndexOfEndInMotion) != 0;
      _tmpEndStatus.setInMotion(_tmpEndStatus_inMotion);
      final String _tmpEndStatus_v2Json;
      if (_cursor.isNull(_cursorIndexOfEndV2Json)) {
        _tmpEndStatus_v2Json = null;
      } else {
        _tmpEndStatus_v2Json = _cursor.getString(_cursorIndexOfEndV2Json);
      }
      _tmpEndStatus.setV2Json(_tmpEndStatus_v2Json);
      final String _tmpEndStatus_v3Json;
      if (_cursor.isNull(_cursorIndexOfEndV3Json)) {
        _tmpEndStatus_v3Json = null;
      } else {
        _tmpEndStatus_v3Json = _cursor.getString(_cursorIndexOfEndV3Json);
      }
      _tmpEndStatus.setV3Json(_tmpEndStatus_v3Json);
      final boolean _tmpEndStatus_isV2;
      _tmpEndStatus_isV2 = _cursor.getInt(_cursorIndexOfEndIsV2) != 0;
      // The Kotlin property isV2 of the end copy is set through setV2.
      _tmpEndStatus.setV2(_tmpEndStatus_isV2);
      final String _tmpEndStatus_model;
      if (_cursor.isNull(_cursorIndexOfEndModel)) {
        _tmpEndStatus_model = null;
      } else {
        _tmpEndStatus_model = _cursor.getString(_cursorIndexOfEndModel);
      }
      _tmpEndStatus.setModel(_tmpEndStatus_model);
      final String _tmpEndStatus_climateControl;
      if (_cursor.isNull(_cursorIndexOfEndClimateControl)) {
        _tmpEndStatus_climateControl = null;
      } else {
        _tmpEndStatus_climateControl = _cursor.getString(_cursorIndexOfEndClimateControl);
      }
      _tmpEndStatus.setClimateControl(_tmpEndStatus_climateControl);
      final String _tmpEndStatus_licensePlate;
      if (_cursor.isNull(_cursorIndexOfEndLicensePlate)) {
        _tmpEndStatus_licensePlate = null;
      } else {
        _tmpEndStatus_licensePlate = _cursor.getString(_cursorIndexOfEndLicensePlate);
      }
      _tmpEndStatus.setLicensePlate(_tmpEndStatus_licensePlate);
      final String _tmpEndStatus_chargingState;
      if (_cursor.isNull(_cursorIndexOfEndChargingState)) {
        _tmpEndStatus_chargingState = null;
      } else {
        _tmpEndStatus_chargingState = _cursor.getString(_cursorIndexOfEndChargingState);
      }
      _tmpEndStatus.setChargingState(_tmpEndStatus_chargingState);
      final String _tmpEndStatus_hmiVersion;
      if (_cursor.isNull(_cursorIndexOfEndHmiVersion)) {
        _tmpEndStatus_hmiVersion = null;
      } else {
        _tmpEndStatus_hmiVersion = _cursor.getString(_cursorIndexOfEndHmiVersion);
      }
      _tmpEndStatus.setHmiVersion(_tmpEndStatus_hmiVersion);
      final boolean _tmpEndStatus_remoteOp;
      _tmpEndStatus_remoteOp = _cursor.getInt(_cursorIndexOfEndRemoteOp) != 0;
      _tmpEndStatus.setRemoteOp(_tmpEndStatus_remoteOp);
      final boolean _tmpEndStatus_tripHide;
      _tmpEndStatus_tripHide = _cursor.getInt(_cursorIndexOfEndTripHide) != 0;
      _tmpEndStatus.setTripHide(_tmpEndStatus_tripHide);
      final boolean _tmpEndStatus_oliHide;
      _tmpEndStatus_oliHide = _cursor.getInt(_cursorIndexOfEndOliHide) != 0;
      _tmpEndStatus.setOliHide(_tmpEndStatus_oliHide);
      // The end Position is attached after all other end fields.
      _tmpEndStatus.setPosition(_tmpEndStatusPos);
    } else {
      // All 57 end columns are NULL, so no end status is stored.
      _tmpEndStatus = null;
    }
    // Both copies are set before returning, and either may be null independently of the other.
    _entity.setEndStatus(_tmpEndStatus);
    // A new Trip is built for every row; nothing is cached between rows or between calls.
    return _entity;
  }

  // Returns an empty list because the only converter this class uses, CbsDataConverters, is
  // created here directly, so the database has no converter instance to supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
