/*
 * Stores and reads VehicleStatus records in the VehicleStatus table through Room. Writes use three
 * reusable adapters for insert, delete and update, plus two shared UPDATE statements that clear
 * the isAddFuel flag. Each write runs in its own transaction, which commits only after the
 * statement succeeds. Reads take a pooled RoomSQLiteQuery, bind arguments in placeholder order,
 * walk the cursor and copy each column into a new VehicleStatus. Along the way they rebuild the
 * pos_ columns into a Position and the cbsData text into a list with the shared converter. Each
 * read closes its cursor and releases its query in a finally block.
 */
package com.torvatec.app.bundle.model.bean;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of {@link VehicleStatusDao}. Sets up the insert, delete and update
 * adapters and the prepared statements that work on the VehicleStatus table.
 */
public final class VehicleStatusDao_Impl implements VehicleStatusDao {
    /**
     * A single converter instance per DAO, shared by the insert and update adapters to turn the
     * CBS list into text.
     */
    // Shared by every query in this DAO. It turns the cbsData text column back into the list that
    // setCbsData takes.
    private final CbsDataConverters __cbsDataConverters = new CbsDataConverters();

    /**
     * Database that every adapter, shared statement and query in this class runs against. The
     * write methods frame their work with its beginTransaction, setTransactionSuccessful and
     * endTransaction calls, and DBUtil.query reads through it, so every call on one instance sees
     * the same transaction state. The constructor passes this same instance to each adapter, which
     * ties the compiled statements they cache to this database.
     */
    private final RoomDatabase __db;

    /**
     * Writes one row per entity across 57 columns. Its bind method fills placeholders 1 to 57 in
     * exactly the order of the column list in its SQL. A column added, removed or moved in one
     * place must change in the other at the same index; otherwise values land in the wrong columns
     * and no error is raised, because most slots accept any type.
     */
    private final EntityInsertionAdapter<VehicleStatus> __insertionAdapterOfVehicleStatus;

    /**
     * Removes rows by mID only. The adapter reads no other field of the entity it is given, so two
     * objects with equal mID values delete the same row, and the rest of the object may be stale
     * or only partly filled.
     */
    private final EntityDeletionOrUpdateAdapter<VehicleStatus> __deletionAdapterOfVehicleStatus;

    /**
     * Rewrites all 57 columns of the row whose mID matches. It needs 58 placeholders because mID
     * appears twice: once among the new values and once more in the WHERE clause that finds the
     * row.
     */
    private final EntityDeletionOrUpdateAdapter<VehicleStatus> __updateAdapterOfVehicleStatus;

    /**
     * Shared compiled statement for delOil. Room's acquire hands out this cached statement while
     * no other caller holds it and compiles a separate one otherwise, so each acquire has to be
     * paired with a release once the statement has run.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelOil;

    /**
     * Shared compiled statement for delOilAll. It has no placeholders, so an acquired statement
     * can be executed at once without binding anything first.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelOilAll;

    /**
     * Creates every adapter and shared statement up front but compiles no SQL yet. Each
     * createQuery string is compiled the first time its adapter or statement is acquired, and the
     * compiled form is cached and reused by later calls on this DAO instance. The anonymous
     * classes capture the shared converter field, so the insert and update adapters convert
     * cbsData with the same instance the readers use to decode it.
     */
    public VehicleStatusDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Insertion adapter. For each entity, Room calls bind below on the acquired statement and
        // then executes it. Every one of the 57 slots is bound on every call, with explicit NULLs
        // where a value is missing, so no value carries over from the previous entity in the same
        // batch.
        this.__insertionAdapterOfVehicleStatus = new EntityInsertionAdapter<VehicleStatus>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // INSERT OR ABORT makes a constraint violation throw and undo just this one
                // statement. insert() runs the whole batch inside a transaction, and the exception
                // skips setTransactionSuccessful, so rows already written earlier in the same call
                // are rolled back as well. The column list and the 57 placeholders must stay equal
                // in length and order to the indices used in bind.
                return "INSERT OR ABORT INTO `VehicleStatus` (`DCS_CCH_Ongoing`,`cbsData`,`fuelPercent`,`mileage`,`rearWindow`,`remainingFuel`,`remainingRangeFuel`,`remainingRangeFuelMls`,`remainingRangeElectric`,`remainingRangeElectricMls`,`maxRangeElectric`,`maxRangeElectricMls`,`chargingLevelHv`,`singleImmediateCharging`,`sunroof`,`trunk`,`updateReason`,`updateTime`,`updateTimeMil`,`vehicleCountry`,`vin`,`windowDriverFront`,`windowDriverRear`,`windowPassengerFront`,`windowPassengerRear`,`localUpdateTime`,`localUpdateTimeMil`,`onTrip`,`isAddFuel`,`finderCarMil`,`DCS_CCH_Activation`,`doorDriverFront`,`doorDriverRear`,`doorLockState`,`doorPassengerFront`,`doorPassengerRear`,`hood`,`internalDataTimeUTC`,`mID`,`inMotion`,`v2Json`,`v3Json`,`isV2`,`model`,`climateControl`,`licensePlate`,`chargingState`,`hmiVersion`,`remoteOp`,`tripHide`,`oliHide`,`pos_heading`,`pos_lat`,`pos_lon`,`pos_status`,`pos_txt`,`pos_shortTxt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds one entity in column-list order. Values from primitive getters (booleans,
            // plain doubles and longs) go straight to bindLong or bindDouble. Values from object
            // getters are tested for null first, because SupportSQLiteStatement needs an explicit
            // bindNull to store SQL NULL. The update adapter repeats this exact sequence, so a
            // change here has to be copied there.
            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, VehicleStatus value) {
                final int _tmp;
                // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers
                // turn any non-zero integer back into true, so this mapping round-trips for every
                // value this adapter can write: true goes in as 1 and comes out true, false goes
                // in as 0 and comes out false.
                _tmp = value.getDCS_CCH_Ongoing() ? 1 : 0;
                stmt.bindLong(1, _tmp);
                final String _tmp_1;
                // The CBS list is stored as a single text value produced by the shared converter.
                // The test is on the converter's output, not on the list itself, so whatever input
                // it turns into null is written as SQL NULL in slot 2. On the way back, the
                // readers then pass that null into stringToCbsDataList.
                _tmp_1 = __cbsDataConverters.cbsDataListToString(value.getCbsData());
                if (_tmp_1 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp_1);
                }
                // fuelPercent and mileage go straight to bindDouble with no null branch, so this
                // adapter always writes a number into slots 3 and 4. The readers match this: they
                // read both columns with getDouble and no isNull test.
                stmt.bindDouble(3, value.getFuelPercent());
                stmt.bindDouble(4, value.getMileage());
                // Text fields follow one pattern. A null getter result becomes SQL NULL, which the
                // readers turn back into a null String after an isNull test, so null survives a
                // round trip instead of turning into an empty string.
                if (value.getRearWindow() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRearWindow());
                }
                // Slots 6 to 8 hold plain numbers that are always written, unlike the electric
                // range values in slots 9 to 13, which may be NULL.
                stmt.bindDouble(6, value.getRemainingFuel());
                stmt.bindDouble(7, value.getRemainingRangeFuel());
                stmt.bindDouble(8, value.getRemainingRangeFuelMls());
                // remainingRangeElectric and the four fields after it are nullable Double values.
                // A null is stored as SQL NULL, and the readers bring it back as null rather than
                // 0.0. A missing value therefore stays distinct from a stored zero: NULL reads as
                // null, and 0.0 reads as 0.0.
                if (value.getRemainingRangeElectric() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindDouble(9, value.getRemainingRangeElectric());
                }
                if (value.getRemainingRangeElectricMls() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindDouble(10, value.getRemainingRangeElectricMls());
                }
                if (value.getMaxRangeElectric() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindDouble(11, value.getMaxRangeElectric());
                }
                if (value.getMaxRangeElectricMls() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindDouble(12, value.getMaxRangeElectricMls());
                }
                if (value.getChargingLevelHv() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindDouble(13, value.getChargingLevelHv());
                }
                final int _tmp_2;
                _tmp_2 = value.getSingleImmediateCharging() ? 1 : 0;
                // singleImmediateCharging in slot 14 uses the same 1/0 encoding as the first
                // column.
                stmt.bindLong(14, _tmp_2);
                if (value.getSunroof() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSunroof());
                }
                if (value.getTrunk() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getTrunk());
                }
                if (value.getUpdateReason() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getUpdateReason());
                }
                // updateTime is the text form of the update time. The numeric updateTimeMil in
                // slot 19 is the value the range queries compare, and the adapter writes both
                // exactly as given, without deriving one from the other.
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getUpdateTime());
                }
                // updateTimeMil is a primitive long and is always written. getListOffsetTime,
                // getStatusRange, getIntervalListUpdate, getListUpdateTimeMilDesc, getOilList and
                // getCountByUpdateTime all filter on it, and the history queries use it in their
                // CASE fallback. Every stored row therefore has a number those queries can
                // compare.
                stmt.bindLong(19, value.getUpdateTimeMil());
                if (value.getVehicleCountry() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getVehicleCountry());
                }
                // vin is the filter key of all but two read queries; getCountV2 and
                // getListOffsetTime span every vehicle. A row stored with a NULL vin can never
                // match `vin = ?`, because a comparison with NULL is never true in SQL. Among the
                // reads, only those two methods can reach such a row.
                if (value.getVin() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getVin());
                }
                if (value.getWindowDriverFront() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getWindowDriverFront());
                }
                if (value.getWindowDriverRear() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getWindowDriverRear());
                }
                if (value.getWindowPassengerFront() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getWindowPassengerFront());
                }
                if (value.getWindowPassengerRear() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getWindowPassengerRear());
                }
                if (value.getLocalUpdateTime() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getLocalUpdateTime());
                }
                // localUpdateTimeMil in slot 27 is always written as a number. The history queries
                // treat 0 or any negative value as unset and fall back to updateTimeMil. getLast,
                // getFirst, getList, getListDesc and getIntervalList compare it directly, with no
                // fallback.
                stmt.bindLong(27, value.getLocalUpdateTimeMil());
                final int _tmp_3;
                _tmp_3 = value.getOnTrip() ? 1 : 0;
                stmt.bindLong(28, _tmp_3);
                final int _tmp_4;
                // isAddFuel is slot 29. delOil and delOilAll later reset it to 0 in place, and
                // getOilList returns only rows where it is 1.
                _tmp_4 = value.isAddFuel() ? 1 : 0;
                stmt.bindLong(29, _tmp_4);
                // finderCarMil is a primitive long bound unconditionally; the readers take it back
                // with getLong.
                stmt.bindLong(30, value.getFinderCarMil());
                if (value.getDCS_CCH_Activation() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getDCS_CCH_Activation());
                }
                if (value.getDoorDriverFront() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getDoorDriverFront());
                }
                if (value.getDoorDriverRear() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getDoorDriverRear());
                }
                if (value.getDoorLockState() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getDoorLockState());
                }
                if (value.getDoorPassengerFront() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getDoorPassengerFront());
                }
                if (value.getDoorPassengerRear() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getDoorPassengerRear());
                }
                if (value.getHood() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getHood());
                }
                if (value.getInternalDataTimeUTC() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getInternalDataTimeUTC());
                }
                // mID is a nullable Long bound at slot 39. The delete and update adapters look
                // rows up by this same value, so an entity handed to them with a null mID matches
                // no row.
                if (value.getMID() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindLong(39, value.getMID());
                }
                final int _tmp_5;
                _tmp_5 = value.getInMotion() ? 1 : 0;
                // inMotion here, and isV2, remoteOp, tripHide and oliHide below, use the same 1/0
                // encoding. isV2 = 1 is the condition that getCountV2, getCountForVinV2 and
                // getListOffsetTime filter on.
                stmt.bindLong(40, _tmp_5);
                if (value.getV2Json() == null) {
                    stmt.bindNull(41);
                } else {
                    // v2Json and v3Json are stored as text exactly as given. This class neither
                    // parses nor checks their content.
                    stmt.bindString(41, value.getV2Json());
                }
                if (value.getV3Json() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getV3Json());
                }
                final int _tmp_6;
                _tmp_6 = value.isV2() ? 1 : 0;
                stmt.bindLong(43, _tmp_6);
                if (value.getModel() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getModel());
                }
                if (value.getClimateControl() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getClimateControl());
                }
                if (value.getLicensePlate() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getLicensePlate());
                }
                if (value.getChargingState() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getChargingState());
                }
                if (value.getHmiVersion() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getHmiVersion());
                }
                final int _tmp_7;
                _tmp_7 = value.getRemoteOp() ? 1 : 0;
                stmt.bindLong(49, _tmp_7);
                final int _tmp_8;
                _tmp_8 = value.getTripHide() ? 1 : 0;
                stmt.bindLong(50, _tmp_8);
                final int _tmp_9;
                _tmp_9 = value.getOliHide() ? 1 : 0;
                stmt.bindLong(51, _tmp_9);
                // Position is kept in six pos_ columns of the same row rather than in another
                // table. The getter is called once and the result held in a local, so the null
                // test and all six binds see the same object.
                final Position _tmppos = value.getPosition();
                if (_tmppos != null) {
                    // With a Position present, heading goes to slot 52 as a long, and lat and lon
                    // go to slots 53 and 54 as doubles, all unconditionally. Only the three text
                    // parts can still be NULL individually.
                    stmt.bindLong(52, _tmppos.getHeading());
                    stmt.bindDouble(53, _tmppos.getLat());
                    stmt.bindDouble(54, _tmppos.getLon());
                    if (_tmppos.getStatus() == null) {
                        stmt.bindNull(55);
                    } else {
                        stmt.bindString(55, _tmppos.getStatus());
                    }
                    if (_tmppos.getTxt() == null) {
                        stmt.bindNull(56);
                    } else {
                        stmt.bindString(56, _tmppos.getTxt());
                    }
                    if (_tmppos.getShortTxt() == null) {
                        stmt.bindNull(57);
                    } else {
                        stmt.bindString(57, _tmppos.getShortTxt());
                    }
                } else {
                    // No Position means all six pos_ slots are NULL. The readers do not test for
                    // this. They always build a Position, and getInt and getDouble return 0 for
                    // NULL, so such a row reads back as a Position with heading 0, lat 0.0, lon
                    // 0.0 and null texts, not as a null Position.
                    stmt.bindNull(52);
                    stmt.bindNull(53);
                    stmt.bindNull(54);
                    stmt.bindNull(55);
                    stmt.bindNull(56);
                    stmt.bindNull(57);
                }
            }
        };
        // Deletion adapter. Only mID is bound, so the other fields of the entity do not affect
        // which row is removed.
        this.__deletionAdapterOfVehicleStatus = new EntityDeletionOrUpdateAdapter<VehicleStatus>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Matches on mID alone. With a null mID, the condition `mID = NULL` is never true,
                // so nothing is deleted and no error is raised. A non-null mID with no matching
                // row also deletes nothing.
                return "DELETE FROM `VehicleStatus` WHERE `mID` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, VehicleStatus value) {
                if (value.getMID() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getMID());
                }
            }
        };
        // Update adapter. It rewrites every column of an existing row and never inserts one, so an
        // entity whose row is missing is simply not written.
        this.__updateAdapterOfVehicleStatus = new EntityDeletionOrUpdateAdapter<VehicleStatus>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // UPDATE OR ABORT throws on a constraint violation and undoes only this statement.
                // Inside update() the exception skips setTransactionSuccessful, so entities
                // already updated earlier in the same call are rolled back too. The 57 SET
                // placeholders follow the insert's column order, and placeholder 58 belongs to the
                // WHERE clause.
                return "UPDATE OR ABORT `VehicleStatus` SET `DCS_CCH_Ongoing` = ?,`cbsData` = ?,`fuelPercent` = ?,`mileage` = ?,`rearWindow` = ?,`remainingFuel` = ?,`remainingRangeFuel` = ?,`remainingRangeFuelMls` = ?,`remainingRangeElectric` = ?,`remainingRangeElectricMls` = ?,`maxRangeElectric` = ?,`maxRangeElectricMls` = ?,`chargingLevelHv` = ?,`singleImmediateCharging` = ?,`sunroof` = ?,`trunk` = ?,`updateReason` = ?,`updateTime` = ?,`updateTimeMil` = ?,`vehicleCountry` = ?,`vin` = ?,`windowDriverFront` = ?,`windowDriverRear` = ?,`windowPassengerFront` = ?,`windowPassengerRear` = ?,`localUpdateTime` = ?,`localUpdateTimeMil` = ?,`onTrip` = ?,`isAddFuel` = ?,`finderCarMil` = ?,`DCS_CCH_Activation` = ?,`doorDriverFront` = ?,`doorDriverRear` = ?,`doorLockState` = ?,`doorPassengerFront` = ?,`doorPassengerRear` = ?,`hood` = ?,`internalDataTimeUTC` = ?,`mID` = ?,`inMotion` = ?,`v2Json` = ?,`v3Json` = ?,`isV2` = ?,`model` = ?,`climateControl` = ?,`licensePlate` = ?,`chargingState` = ?,`hmiVersion` = ?,`remoteOp` = ?,`tripHide` = ?,`oliHide` = ?,`pos_heading` = ?,`pos_lat` = ?,`pos_lon` = ?,`pos_status` = ?,`pos_txt` = ?,`pos_shortTxt` = ? WHERE `mID` = ?";
            }

            // Binds slots 1 to 57 in the same order and with the same null handling as the
            // insertion adapter, then binds slot 58 for the lookup. The two bind methods must be
            // edited together; otherwise an updated row would store values under different columns
            // than a freshly inserted one.
            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, VehicleStatus value) {
                final int _tmp;
                _tmp = value.getDCS_CCH_Ongoing() ? 1 : 0;
                stmt.bindLong(1, _tmp);
                final String _tmp_1;
                // Converted by the same shared converter as on insert, so an updated cbsData is
                // stored in the same text form that the readers decode.
                _tmp_1 = __cbsDataConverters.cbsDataListToString(value.getCbsData());
                if (_tmp_1 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp_1);
                }
                stmt.bindDouble(3, value.getFuelPercent());
                stmt.bindDouble(4, value.getMileage());
                if (value.getRearWindow() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRearWindow());
                }
                stmt.bindDouble(6, value.getRemainingFuel());
                stmt.bindDouble(7, value.getRemainingRangeFuel());
                stmt.bindDouble(8, value.getRemainingRangeFuelMls());
                if (value.getRemainingRangeElectric() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindDouble(9, value.getRemainingRangeElectric());
                }
                if (value.getRemainingRangeElectricMls() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindDouble(10, value.getRemainingRangeElectricMls());
                }
                if (value.getMaxRangeElectric() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindDouble(11, value.getMaxRangeElectric());
                }
                if (value.getMaxRangeElectricMls() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindDouble(12, value.getMaxRangeElectricMls());
                }
                if (value.getChargingLevelHv() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindDouble(13, value.getChargingLevelHv());
                }
                final int _tmp_2;
                _tmp_2 = value.getSingleImmediateCharging() ? 1 : 0;
                stmt.bindLong(14, _tmp_2);
                if (value.getSunroof() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSunroof());
                }
                if (value.getTrunk() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getTrunk());
                }
                if (value.getUpdateReason() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getUpdateReason());
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getUpdateTime());
                }
                stmt.bindLong(19, value.getUpdateTimeMil());
                if (value.getVehicleCountry() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getVehicleCountry());
                }
                if (value.getVin() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getVin());
                }
                if (value.getWindowDriverFront() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getWindowDriverFront());
                }
                if (value.getWindowDriverRear() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getWindowDriverRear());
                }
                if (value.getWindowPassengerFront() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getWindowPassengerFront());
                }
                if (value.getWindowPassengerRear() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getWindowPassengerRear());
                }
                if (value.getLocalUpdateTime() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getLocalUpdateTime());
                }
                stmt.bindLong(27, value.getLocalUpdateTimeMil());
                final int _tmp_3;
                _tmp_3 = value.getOnTrip() ? 1 : 0;
                stmt.bindLong(28, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isAddFuel() ? 1 : 0;
                stmt.bindLong(29, _tmp_4);
                stmt.bindLong(30, value.getFinderCarMil());
                if (value.getDCS_CCH_Activation() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getDCS_CCH_Activation());
                }
                if (value.getDoorDriverFront() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getDoorDriverFront());
                }
                if (value.getDoorDriverRear() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getDoorDriverRear());
                }
                if (value.getDoorLockState() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getDoorLockState());
                }
                if (value.getDoorPassengerFront() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getDoorPassengerFront());
                }
                if (value.getDoorPassengerRear() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getDoorPassengerRear());
                }
                if (value.getHood() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getHood());
                }
                if (value.getInternalDataTimeUTC() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getInternalDataTimeUTC());
                }
                if (value.getMID() == null) {
                    stmt.bindNull(39);
                } else {
                    // mID is also a SET target at slot 39. The same value goes into slot 58, so
                    // the row keeps its key and only the other columns change. This adapter cannot
                    // move a row to a different mID.
                    stmt.bindLong(39, value.getMID());
                }
                final int _tmp_5;
                _tmp_5 = value.getInMotion() ? 1 : 0;
                stmt.bindLong(40, _tmp_5);
                if (value.getV2Json() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getV2Json());
                }
                if (value.getV3Json() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getV3Json());
                }
                final int _tmp_6;
                _tmp_6 = value.isV2() ? 1 : 0;
                stmt.bindLong(43, _tmp_6);
                if (value.getModel() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getModel());
                }
                if (value.getClimateControl() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getClimateControl());
                }
                if (value.getLicensePlate() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getLicensePlate());
                }
                if (value.getChargingState() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getChargingState());
                }
                if (value.getHmiVersion() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getHmiVersion());
                }
                final int _tmp_7;
                _tmp_7 = value.getRemoteOp() ? 1 : 0;
                stmt.bindLong(49, _tmp_7);
                final int _tmp_8;
                _tmp_8 = value.getTripHide() ? 1 : 0;
                stmt.bindLong(50, _tmp_8);
                final int _tmp_9;
                _tmp_9 = value.getOliHide() ? 1 : 0;
                stmt.bindLong(51, _tmp_9);
                // Same Position rule as the insert. A null Position overwrites all six pos_
                // columns of the existing row with NULL instead of keeping the position already
                // stored.
                final Position _tmppos = value.getPosition();
                if (_tmppos != null) {
                    stmt.bindLong(52, _tmppos.getHeading());
                    stmt.bindDouble(53, _tmppos.getLat());
                    stmt.bindDouble(54, _tmppos.getLon());
                    if (_tmppos.getStatus() == null) {
                        stmt.bindNull(55);
                    } else {
                        stmt.bindString(55, _tmppos.getStatus());
                    }
                    if (_tmppos.getTxt() == null) {
                        stmt.bindNull(56);
                    } else {
                        stmt.bindString(56, _tmppos.getTxt());
                    }
                    if (_tmppos.getShortTxt() == null) {
                        stmt.bindNull(57);
                    } else {
                        stmt.bindString(57, _tmppos.getShortTxt());
                    }
                } else {
                    stmt.bindNull(52);
                    stmt.bindNull(53);
                    stmt.bindNull(54);
                    stmt.bindNull(55);
                    stmt.bindNull(56);
                    stmt.bindNull(57);
                }
                // WHERE mID = ? at slot 58. A null mID matches no row, so the update changes
                // nothing and raises no error. A non-null mID without a row also changes nothing,
                // since UPDATE never inserts.
                if (value.getMID() == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindLong(58, value.getMID());
                }
            }
        };
        // Shared statement behind delOil; its SQL has one placeholder, for mID.
        this.__preparedStmtOfDelOil = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Clears the isAddFuel flag of one row instead of deleting the row. The status
                // stays visible to every other query and drops out only of getOilList, which
                // requires isAddFuel = 1.
                final String _query = "UPDATE VehicleStatus SET isAddFuel=0 WHERE mID = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDelOilAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // No WHERE clause: every row in the table, for every vin, gets isAddFuel = 0. Rows
                // already at 0 are rewritten with the same value.
                final String _query = "UPDATE VehicleStatus SET isAddFuel=0";
                return _query;
            }
        };
    }

  /**
   * Inserts all given entities in one transaction, so either every one of them is stored or none
   * is. An empty array runs an empty transaction and stores nothing.
   */
  @Override
  public void insert(final VehicleStatus... entities) {
    // Room's guard against calling this blocking method while a coroutine-based transaction is
    // active on the database. It throws rather than let the call run outside that transaction.
    // Each DAO method in this class calls it before running its SQL.
    __db.assertNotSuspendingTransaction();
    // The explicit transaction makes the batch atomic, and SQLite commits all the rows at once
    // instead of committing after each row.
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, binds and executes it once per entity in
      // array order, and releases the statement when done.
      __insertionAdapterOfVehicleStatus.insert(entities);
      // Reached only after every row has gone in. If the adapter throws, this line is skipped and
      // the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always ends. It commits when marked successful and rolls
      // back otherwise. When an outer transaction is already open, the real commit waits for that
      // outer one to end.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose mID matches the given entity, inside its own transaction.
   */
  @Override
  public void delete(final VehicleStatus vehicleStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were removed. This method drops that count, so a caller
      // cannot learn whether the row existed.
      __deletionAdapterOfVehicleStatus.handle(vehicleStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row of each given entity, matched by mID, all or nothing.
   */
  @Override
  public void update(final VehicleStatus... vehicleStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the UPDATE once per entity. An entity without a matching row
      // changes nothing while the others still apply; only an exception undoes the batch.
      __updateAdapterOfVehicleStatus.handleMultiple(vehicleStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets isAddFuel to 0 on the row with this mID. The statement is acquired and bound before the
   * transaction opens, executed inside it, and released only after the transaction closes.
   */
  @Override
  public void delOil(final long mID) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement when it is free, or compiles a fresh one when
    // another caller holds it. Concurrent calls therefore never overwrite each other's bound mID.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelOil.acquire();
    int _argIndex = 1;
    // mID arrives as a primitive long, so this path can never match a row whose mID is NULL.
    _stmt.bindLong(_argIndex, mID);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows. A result of 0, meaning no such
      // mID, is not treated as an error and is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and within finally, so the shared statement is handed back
      // even when execution throws. A statement that is never released stays marked as in use, and
      // every later acquire would then compile a new one.
      __preparedStmtOfDelOil.release(_stmt);
    }
  }

  /**
   * Sets isAddFuel to 0 on every row, in one transaction.
   */
  @Override
  public void delOilAll() {
    __db.assertNotSuspendingTransaction();
    // Nothing to bind, so the acquired statement runs as it is.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelOilAll.acquire();
    __db.beginTransaction();
    try {
      // Touches every row regardless of vin; the returned count of changed rows is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned to the shared slot in finally, so the next call can reuse the compiled statement.
      __preparedStmtOfDelOilAll.release(_stmt);
    }
  }

  /**
   * Counts the rows flagged isV2 across all vehicles.
   */
  @Override
  public int getCountV2() {
    // No vin filter, so rows of every vehicle count. Example: three rows for vins A, B and A with
    // isV2 values 1, 1 and 0 give 2.
    final String _sql = "SELECT count(*) FROM VehicleStatus WHERE isV2 = 1";
    // Pooled query object with room for 0 arguments. The count passed to acquire must equal the
    // number of ? placeholders in the SQL, and release in the finally block returns the object to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells Room not to copy the cursor into memory first, and null means no cancellation
    // signal. The returned cursor belongs to this method and is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields exactly one row, even for an empty table, so the else branch only
      // guards against an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Defaults to 0, so the primitive return value is always defined.
        _result = 0;
      }
      return _result;
    } finally {
      // Closed before the query object is released. Both calls sit in finally, so an exception
      // from getInt still frees them.
      _cursor.close();
      // After release the pool may hand this object to another caller, so it must not be used
      // again here.
      _statement.release();
    }
  }

  /**
   * Counts the isV2 rows that belong to one vin.
   */
  @Override
  public int getCountForVinV2(final String vin) {
    // Both conditions must hold. Example: rows (A, isV2 1), (A, isV2 0) and (B, isV2 1) give 1 for
    // vin A and 1 for vin B.
    final String _sql = "SELECT count(*) FROM VehicleStatus WHERE isV2 = 1 AND vin = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vin is bound as NULL, and `vin = NULL` is never true. The result is then 0, not the
    // number of rows stored without a vin.
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // One count row, read from column 0; 0 if the cursor is empty.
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
   * Returns up to maxListCount isV2 rows, from every vehicle, whose updateTimeMil is strictly
   * after currTime, oldest first.
   */
  @Override
  public List<VehicleStatus> getListOffsetTime(final long currTime, final int maxListCount) {
    // Strict > with ascending order suits forward paging: pass the last returned row's
    // updateTimeMil back as currTime. Rows whose updateTimeMil equals currTime are not returned.
    // Example: with rows at 100, 200, 250 and 300, currTime 100 and a limit of 2 return 200 and
    // 250, and a second call with 250 returns 300.
    final String _sql = "SELECT * FROM VehicleStatus WHERE updateTimeMil > ? AND isV2 = 1 ORDER BY updateTimeMil LIMIT ? ";
    // Two argument slots: 1 for currTime, 2 for the LIMIT value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currTime);
    _argIndex = 2;
    // maxListCount fills the LIMIT. SQLite reads a negative LIMIT as no limit, so -1 returns every
    // later row, while 0 returns none.
    _statement.bindLong(_argIndex, maxListCount);
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously on the calling thread, and the whole result is mapped before
    // the method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop, rather than for each
      // row. getColumnIndexOrThrow throws if a column is absent from the result, so a table
      // missing any of these 57 columns fails here instead of mapping wrong values.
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
      // The six pos_ columns are read separately and reassembled into one Position per row.
      final int _cursorIndexOfPositionHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_heading");
      final int _cursorIndexOfPositionLat = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lat");
      final int _cursorIndexOfPositionLon = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lon");
      final int _cursorIndexOfPositionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_status");
      final int _cursorIndexOfPositionTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_txt");
      final int _cursorIndexOfPositionShortTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_shortTxt");
      // Sized to the cursor's row count, so the list is not regrown while it fills.
      final List<VehicleStatus> _result = new ArrayList<VehicleStatus>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty result skips the loop and returns an
      // empty list, never null.
      while(_cursor.moveToNext()) {
        final VehicleStatus _item;
        // The Position is assembled from the pos_ columns before the VehicleStatus exists, and it
        // is attached last with setPosition.
        final int _tmpHeading;
        _tmpHeading = _cursor.getInt(_cursorIndexOfPositionHeading);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfPositionLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfPositionLon);
        final String _tmpStatus;
        // Each text column is tested with isNull first, so a NULL maps to Java null.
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
        // The Position is created even when every pos_ column is NULL. heading, lat and lon then
        // come back as 0 and 0.0, because getInt and getDouble return 0 for NULL, and the three
        // texts come back null.
        final Position _tmpPosition = new Position(_tmpHeading,_tmpLat,_tmpLon,_tmpStatus,_tmpTxt,_tmpShortTxt);
        // Filled field by field through setters, so VehicleStatus needs a no-argument constructor
        // and a setter for each mapped column.
        _item = new VehicleStatus();
        final boolean _tmpDCS_CCH_Ongoing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDCSCCHOngoing);
        // Any non-zero integer reads as true. Example: a stored 1 or 2 gives true; 0, or a NULL
        // read as 0, gives false.
        _tmpDCS_CCH_Ongoing = _tmp != 0;
        _item.setDCS_CCH_Ongoing(_tmpDCS_CCH_Ongoing);
        final String _tmpCbsData;
        if (_cursor.isNull(_cursorIndexOfCbsData)) {
          _tmpCbsData = null;
        } else {
          _tmpCbsData = _cursor.getString(_cursorIndexOfCbsData);
        }
        // The converter receives null when the column is NULL, and its return value is set on the
        // item unchanged.
        _item.setCbsData(__cbsDataConverters.stringToCbsDataList(_tmpCbsData));
        final double _tmpFuelPercent;
        // fuelPercent is read without an isNull test, so a NULL in this column would arrive as
        // 0.0; the adapters never write NULL here.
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
        // Nullable Double fields test isNull first, so a stored NULL comes back as null rather
        // than 0.0. This matches how the adapters write a null value.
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
        // updateTimeMil, the column this query filters and orders on, is read as a primitive long.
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
        // vin is copied back even though this query does not filter on it, so callers can tell
        // which vehicle each row belongs to.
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
        // mID is read into a Long, so a NULL key becomes null instead of 0. The difference is kept
        // when the item is later passed to delete or update.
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
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsV2);
        _tmpIsV2 = _tmp_5 != 0;
        // isV2 is 1 on every row here, because the WHERE clause requires it, so this always sets
        // true.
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
        // The Position built at the top of this iteration is attached now.
        _item.setPosition(_tmpPosition);
        // Rows are appended in cursor order, which is ascending updateTimeMil as the SQL asks.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes and the pooled query is released on every path, including when a getter
      // or setter throws partway through a row.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages one vehicle's rows newest first by localUpdateTimeMil. The method takes offset before
   * num, while the SQL needs the LIMIT value before the OFFSET value, so the bindings below swap
   * them.
   */
  @Override
  public List<VehicleStatus> getList(final int offset, final int num, final String vin) {
    // Example: offset 20 and num 10 return the 21st to 30th newest rows of the vin, and an offset
    // beyond the last row yields an empty list. Rows whose localUpdateTimeMil is 0 sort after all
    // rows with a positive time.
    final String _sql = "SELECT * FROM VehicleStatus WHERE  vin = ? ORDER BY localUpdateTimeMil DESC LIMIT ? OFFSET ?";
    // Three argument slots: vin, LIMIT and OFFSET, in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null vin binds NULL and matches no row, which gives an empty list.
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    _argIndex = 2;
    // Slot 2 is the LIMIT, so it receives num, not offset.
    _statement.bindLong(_argIndex, num);
    _argIndex = 3;
    // Slot 3 is the OFFSET. Swapping these two bindings would turn a page of 10 starting after row
    // 20 into a page of 20 starting after row 10.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based lookup as the other list queries. A column renamed in the table must be
      // renamed in these strings too, or the lookup throws.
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
      final int _cursorIndexOfPositionHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_heading");
      final int _cursorIndexOfPositionLat = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lat");
      final int _cursorIndexOfPositionLon = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lon");
      final int _cursorIndexOfPositionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_status");
      final int _cursorIndexOfPositionTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_txt");
      final int _cursorIndexOfPositionShortTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_shortTxt");
      // An empty result gives an empty list, never null.
      final List<VehicleStatus> _result = new ArrayList<VehicleStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleStatus _item;
        final int _tmpHeading;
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
        // Position values come from the same cursor row as the status fields that follow.
        final Position _tmpPosition = new Position(_tmpHeading,_tmpLat,_tmpLon,_tmpStatus,_tmpTxt,_tmpShortTxt);
        _item = new VehicleStatus();
        final boolean _tmpDCS_CCH_Ongoing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDCSCCHOngoing);
        _tmpDCS_CCH_Ongoing = _tmp != 0;
        _item.setDCS_CCH_Ongoing(_tmpDCS_CCH_Ongoing);
        // The list is decoded for each row by the shared converter instance, which this DAO
        // creates once and reuses for every row of every query.
        final List<CbsData> _tmpCbsData;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCbsData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCbsData);
        }
        _tmpCbsData = __cbsDataConverters.stringToCbsDataList(_tmp_1);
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
        // localUpdateTimeMil is this query's sort key. Rows that share a value may come out in
        // either order, since the SQL gives no tie-breaker.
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
        final Long _tmpMID;
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _tmpMID = null;
        } else {
          _tmpMID = _cursor.getLong(_cursorIndexOfMID);
        }
        // A NULL mID reads as null, as in the other readers.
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
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsV2);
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
        _item.setPosition(_tmpPosition);
        _result.add(_item);
      }
      // The page keeps the SQL order: newest localUpdateTimeMil first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages one vehicle's history newest first by an effective time: localUpdateTimeMil when it is
   * positive, updateTimeMil otherwise.
   */
  @Override
  public List<VehicleStatus> getHistoryStatusByLocalTime(final int offset, final int num,
      final String vin) {
    // The CASE expression picks the sort time for each row. Example: row A (local 0, update 5000)
    // sorts at 5000 and row B (local 4000, update 9000) sorts at 4000, so A comes first. Rows with
    // the same effective time fall back to updateTimeMil DESC; rows equal on both keys keep no
    // defined order.
    final String _sql = "\n"
            + "        SELECT * FROM VehicleStatus\n"
            + "        WHERE vin = ?\n"
            + "        ORDER BY CASE WHEN localUpdateTimeMil > 0 THEN localUpdateTimeMil ELSE updateTimeMil END DESC,\n"
            + "                 updateTimeMil DESC\n"
            + "        LIMIT ? OFFSET ?\n"
            + "        ";
    // Three slots: vin, LIMIT, OFFSET.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null vin matches nothing, so the page is empty.
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    _argIndex = 2;
    // num fills the LIMIT slot and offset fills the OFFSET slot, the reverse of the parameter
    // order, as in getList.
    _statement.bindLong(_argIndex, num);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, and the whole page is mapped before the method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name-based column lookup, with the same 57 names as every other reader.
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
      // Sized to the page's row count, which is at most num when num is positive.
      final List<VehicleStatus> _result = new ArrayList<VehicleStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Locals here are numbered _tmp to _tmp_65, but the reading order matches the other
        // readers: pos_ columns first, then the status fields in table order.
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
        // The Position is built unconditionally; NULL pos_ numbers read as 0.
        _tmpPosition = new Position(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5);
        final VehicleStatus _item;
        _item = new VehicleStatus();
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDCSCCHOngoing);
        _tmp_6 = _tmp_7 != 0;
        _item.setDCS_CCH_Ongoing(_tmp_6);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCbsData)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCbsData);
        }
        // cbsData text, or null, is decoded by the shared converter before it is set.
        _item.setCbsData(__cbsDataConverters.stringToCbsDataList(_tmp_8));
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
        final long _tmp_26;
        // updateTimeMil is copied as stored, whether or not it was the effective sort time for
        // this row.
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
        // localUpdateTimeMil is copied as stored too, so a caller can tell which of the two times
        // set the order: a value above 0 means this one did.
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
        // Position attached after all scalar fields.
        _item.setPosition(_tmpPosition);
        _result.add(_item);
      }
      // The list keeps the effective-time order produced by the SQL.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same effective time as getHistoryStatusByLocalTime, restricted to an inclusive range
   * and paged.
   */
  @Override
  public List<VehicleStatus> getHistoryStatusRangeByLocalTime(final long startTime,
      final long endTime, final int offset, final int num, final String vin) {
    // Both bounds are inclusive and apply to the effective time, not the raw columns. Example: in
    // the range 1000 to 2000, a row with local 0 and update 1500 is included. A row with local
    // 2500 and update 1500 is excluded, because its effective time is 2500.
    final String _sql = "\n"
            + "        SELECT * FROM VehicleStatus\n"
            + "        WHERE vin = ?\n"
            + "          AND CASE WHEN localUpdateTimeMil > 0 THEN localUpdateTimeMil ELSE updateTimeMil END >= ?\n"
            + "          AND CASE WHEN localUpdateTimeMil > 0 THEN localUpdateTimeMil ELSE updateTimeMil END <= ?\n"
            + "        ORDER BY CASE WHEN localUpdateTimeMil > 0 THEN localUpdateTimeMil ELSE updateTimeMil END DESC,\n"
            + "                 updateTimeMil DESC\n"
            + "        LIMIT ? OFFSET ?\n"
            + "        ";
    // Five slots: vin, startTime, endTime, LIMIT, OFFSET.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    _argIndex = 2;
    // startTime is compared with the CASE result using >=.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    // endTime is compared using <=. If it is below startTime, no row satisfies both bounds and the
    // list is empty.
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 4;
    // The paging values follow the range: num into LIMIT, then offset into OFFSET.
    _statement.bindLong(_argIndex, num);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The WHERE clause equals the one in countHistoryStatusByLocalTime, so that count gives the
    // total number of rows this method can page through for the same vin and range.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_heading");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lon");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_status");
      final int _cursorIndexOfTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_txt");
      final int _cursorIndexOfShortTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_shortTxt");
      // An empty range, or an offset past the matching rows, gives an empty list.
      final List<VehicleStatus> _result = new ArrayList<VehicleStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Position _tmpPosition;
        final int _tmpHeading;
        _tmpHeading = _cursor.getInt(_cursorIndexOfHeading);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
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
        // Position assembled from the six pos_ columns of this row.
        _tmpPosition = new Position(_tmpHeading,_tmpLat,_tmpLon,_tmpStatus,_tmpTxt,_tmpShortTxt);
        final VehicleStatus _item = new VehicleStatus();
        final boolean _tmpDCS_CCH_Ongoing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDCSCCHOngoing);
        _tmpDCS_CCH_Ongoing = _tmp != 0;
        _item.setDCS_CCH_Ongoing(_tmpDCS_CCH_Ongoing);
        final String _tmpCbsData;
        if (_cursor.isNull(_cursorIndexOfCbsData)) {
          _tmpCbsData = null;
        } else {
          _tmpCbsData = _cursor.getString(_cursorIndexOfCbsData);
        }
        // cbsData decoded for each row by the shared converter.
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
        // vin is read back even though every row here matches the bound vin.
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
        // localUpdateTimeMil is copied as stored, including 0 or negative values for rows whose
        // effective time came from updateTimeMil.
        _tmpLocalUpdateTimeMil = _cursor.getLong(_cursorIndexOfLocalUpdateTimeMil);
        _item.setLocalUpdateTimeMil(_tmpLocalUpdateTimeMil);
        final boolean _tmpOnTrip;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOnTrip);
        _tmpOnTrip = _tmp_2 != 0;
        _item.setOnTrip(_tmpOnTrip);
        final boolean _tmpIsAddFuel;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAddFuel);
        _tmpIsAddFuel = _tmp_3 != 0;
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
        _tmp_5 = _cursor.getInt(_cursorIndexOfV2);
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
        // Position set last.
        _item.setPosition(_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts one vehicle's rows whose effective time lies within an inclusive range.
   */
  @Override
  public int countHistoryStatusByLocalTime(final long startTime, final long endTime,
      final String vin) {
    // The WHERE clause matches getHistoryStatusRangeByLocalTime exactly but has no LIMIT or
    // OFFSET, so the result is the full total. Example: 45 matching rows with a page size of 20
    // mean three pages, the last one holding 5 rows.
    final String _sql = "\n"
            + "        SELECT count(*) FROM VehicleStatus\n"
            + "        WHERE vin = ?\n"
            + "          AND CASE WHEN localUpdateTimeMil > 0 THEN localUpdateTimeMil ELSE updateTimeMil END >= ?\n"
            + "          AND CASE WHEN localUpdateTimeMil > 0 THEN localUpdateTimeMil ELSE updateTimeMil END <= ?\n"
            + "        ";
    // Three slots: vin, startTime, endTime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row, whose value is 0 when nothing matches.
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
   * Returns up to rows statuses of one vin whose localUpdateTimeMil lies strictly between mintime
   * and curtime, newest first.
   */
  @Override
  public List<VehicleStatus> getListDesc(final long curtime, final long mintime, final int rows,
      final String vin) {
    // Both bounds are exclusive, and OFFSET is fixed at 0. Example: curtime 5000, mintime 1000 and
    // rows 3 return the three newest rows with a local time from 1001 to 4999. Passing the last
    // returned time as the next curtime moves on to older rows.
    final String _sql = "SELECT * FROM VehicleStatus WHERE localUpdateTimeMil < ? AND localUpdateTimeMil > ? AND vin = ? ORDER BY localUpdateTimeMil DESC LIMIT ? OFFSET 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Slot 1 is the exclusive upper bound, curtime.
    _statement.bindLong(_argIndex, curtime);
    _argIndex = 2;
    // Slot 2 is the exclusive lower bound, mintime. If it is not below curtime, nothing matches.
    _statement.bindLong(_argIndex, mintime);
    _argIndex = 3;
    // Slot 3 is vin; a null vin matches no row.
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    _argIndex = 4;
    // Slot 4 is the LIMIT; SQLite treats a negative value as no limit.
    _statement.bindLong(_argIndex, rows);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once. The local names differ from those in the other readers
      // but refer to the same columns.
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
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_heading");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lat");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lon");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_status");
      final int _cursorIndexOfTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_txt");
      final int _cursorIndexOfShortTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_shortTxt");
      // An empty list when no row lies inside the open interval.
      final List<VehicleStatus> _result = new ArrayList<VehicleStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleStatus _item;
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
        // Position built with heading, latitude, longitude and the three texts in constructor
        // order, as in the other readers.
        _tmpPosition = new Position(_tmpHeading,_tmpLatitude,_tmpLongitude,_tmpStatus,_tmpTxt,_tmpShortTxt);
        _item = new VehicleStatus();
        final boolean _tmpDCS_CCH_Ongoing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDCSCchOngoing);
        _tmpDCS_CCH_Ongoing = _tmp != 0;
        _item.setDCS_CCH_Ongoing(_tmpDCS_CCH_Ongoing);
        final List<CbsData> _tmpCbsData;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCbsData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCbsData);
        }
        // cbsData decoded by the shared converter.
        _tmpCbsData = __cbsDataConverters.stringToCbsDataList(_tmp_1);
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
        // localUpdateTimeMil, the filter and sort key here, read as a long.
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
        // Position attached to the finished item.
        _item.setPosition(_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to conut rows of one vin whose updateTimeMil lies strictly between the two bounds,
   * newest first.
   */
  @Override
  public List<VehicleStatus> getListUpdateTimeMilDesc(final long updateTimeMil1, final long updateTimeMil2,
      final int conut, final String vin) {
    // Both bounds are exclusive, and the order uses updateTimeMil, not the local time. Example:
    // bounds 1000 and 5000 with conut 2 return the two rows with the largest updateTimeMil between
    // 1001 and 4999. updateTimeMil1 is the lower bound; when it is not below updateTimeMil2,
    // nothing matches.
    final String _sql = "SELECT * FROM VehicleStatus WHERE updateTimeMil > ? AND updateTimeMil < ? AND vin = ? ORDER BY updateTimeMil DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Slot 1 is the lower bound and slot 2 the upper bound.
    _statement.bindLong(_argIndex, updateTimeMil1);
    _argIndex = 2;
    _statement.bindLong(_argIndex, updateTimeMil2);
    _argIndex = 3;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    _argIndex = 4;
    // conut fills the LIMIT slot; a negative value removes the limit.
    _statement.bindLong(_argIndex, conut);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // An empty list when nothing matches.
      final List<VehicleStatus> _result = new ArrayList<VehicleStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Position _tmpPosition;
        final int _tmpHeading;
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
        // Position assembled before the VehicleStatus.
        _tmpPosition = new Position(_tmpHeading,_tmpLat,_tmpLon,_tmpStatus,_tmpTxt,_tmpShortTxt);
        final VehicleStatus _item;
        _item = new VehicleStatus();
        final boolean _tmpDCS_CCH_Ongoing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDCSCCHOngoing);
        _tmpDCS_CCH_Ongoing = _tmp != 0;
        _item.setDCS_CCH_Ongoing(_tmpDCS_CCH_Ongoing);
        final List<CbsData> _tmpCbsData;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCbsData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCbsData);
        }
        _tmpCbsData = __cbsDataConverters.stringToCbsDataList(_tmp_1);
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
        // updateTimeMil, the filter and sort key, read as a long.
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
        // Position set on the finished item; the list stays in updateTimeMil DESC order.
        _item.setPosition(_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every status of one vin whose updateTimeMil lies in an inclusive range, newest first,
   * with no limit.
   */
  @Override
  public List<VehicleStatus> getStatusRange(final long start, final long end, final String vin) {
    // No LIMIT, so every matching row is read into memory in one call. Example: start 1000 and end
    // 2000 include rows stamped exactly 1000 and 2000, unlike the exclusive bounds of
    // getIntervalListUpdate.
    final String _sql = "SELECT * FROM VehicleStatus WHERE updateTimeMil >= ? AND updateTimeMil <= ? AND vin = ? ORDER BY updateTimeMil DESC";
    // Three slots: start, end, vin.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    _argIndex = 3;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Capacity equals the number of matching rows, which this query does not cap.
      final List<VehicleStatus> _result = new ArrayList<VehicleStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Position _tmpPosition;
        final int _tmpHeading;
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
        // Position built first, as in the other readers.
        _tmpPosition = new Position(_tmpHeading,_tmpLat,_tmpLon,_tmpStatus,_tmpTxt,_tmpShortTxt);
        final VehicleStatus _item;
        _item = new VehicleStatus();
        final boolean _tmpDCS_CCH_Ongoing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDCSCCHOngoing);
        _tmpDCS_CCH_Ongoing = _tmp != 0;
        _item.setDCS_CCH_Ongoing(_tmpDCS_CCH_Ongoing);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCbsData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCbsData);
        }
        _item.setCbsData(__cbsDataConverters.stringToCbsDataList(_tmp_1));
        // fuelPercent is held in a boxed Double taken from getDouble, so it is never null here,
        // and a NULL column still arrives as 0.0. mileage and the three fuel values below follow
        // the same rule.
        final Double _tmpFuelPercent;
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
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOnTrip);
        _tmpOnTrip = _tmp_3 != 0;
        _item.setOnTrip(_tmpOnTrip);
        final boolean _tmpIsAddFuel;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAddFuel);
        _tmpIsAddFuel = _tmp_4 != 0;
        _item.setAddFuel(_tmpIsAddFuel);
        // finderCarMil is boxed into a Long from getLong, so it is never null; a NULL column gives
        // 0.
        final Long _tmpFinderCarMil;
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
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsV2);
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
        // Position attached last.
        _item.setPosition(_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the statuses of the given vehicle whose local update time lies strictly
   * between the two bounds, newest first.
   */
  @Override
  public List<VehicleStatus> getIntervalList(final long startTime, final long endTime,
      final String vin) {
    // Both bounds are exclusive: with start 1000 and end 2000, a row at exactly 1000 or 2000 is
    // left out. This differs from getStatusRange, which compares inclusively and on updateTimeMil.
    final String _sql = "SELECT * FROM VehicleStatus WHERE localUpdateTimeMil > ? AND localUpdateTimeMil < ? AND vin = ? ORDER BY localUpdateTimeMil DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Slot 1 is startTime, slot 2 endTime and slot 3 vin.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // No limit, so every matching row is read.
      final List<VehicleStatus> _result = new ArrayList<VehicleStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Position _tmpPosition;
        final int _tmpHeading;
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
        // Position built from the pos_ columns; NULL numbers read as 0.
        _tmpPosition = new Position(_tmpHeading,_tmpLat,_tmpLon,_tmpStatus,_tmpTxt,_tmpShortTxt);
        final VehicleStatus _item;
        _item = new VehicleStatus();
        final boolean _tmpDCS_CCH_Ongoing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDCSCCHOngoing);
        _tmpDCS_CCH_Ongoing = _tmp != 0;
        _item.setDCS_CCH_Ongoing(_tmpDCS_CCH_Ongoing);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCbsData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCbsData);
        }
        // cbsData decoded for each row.
        _item.setCbsData(__cbsDataConverters.stringToCbsDataList(_tmp_1));
        final Double _tmpFuelPercent;
        // A boxed Double from getDouble, never null, as in getStatusRange.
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
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOnTrip);
        _tmpOnTrip = _tmp_3 != 0;
        _item.setOnTrip(_tmpOnTrip);
        final boolean _tmpIsAddFuel;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAddFuel);
        _tmpIsAddFuel = _tmp_4 != 0;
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
        // Position set last; the list follows localUpdateTimeMil DESC.
        _item.setPosition(_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same exclusive range as getIntervalList, but compared on updateTimeMil instead of
   * localUpdateTimeMil.
   */
  @Override
  public List<VehicleStatus> getIntervalListUpdate(long startTime, long endTime, String vin) {
    // Example: start 1000 and end 2000 return rows with updateTimeMil from 1001 to 1999, newest
    // first, whatever their local time.
    final String _sql = "SELECT * FROM VehicleStatus WHERE updateTimeMil > ? AND updateTimeMil < ? AND vin=? ORDER BY updateTimeMil DESC";
    // Three arguments, matching the three placeholders; the pooled query is sized by this value.
    final int _statementSize = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementSize);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Every matching row is read; the list is empty when none match.
      final List<VehicleStatus> _result = new ArrayList<VehicleStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleStatus _item;
        final int _tmpPos_heading;
        _tmpPos_heading = _cursor.getInt(_cursorIndexOfPosHeading);
        final double _tmpPos_lat;
        _tmpPos_lat = _cursor.getDouble(_cursorIndexOfPosLat);
        final double _tmpPos_lon;
        _tmpPos_lon = _cursor.getDouble(_cursorIndexOfPosLon);
        final String _tmpPos_status;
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
        // Position built from pos_ values read as primitives and nullable strings.
        final Position _tmpPosition = new Position(_tmpPos_heading,_tmpPos_lat,_tmpPos_lon,_tmpPos_status,_tmpPos_txt,_tmpPos_shortTxt);
        _item = new VehicleStatus();
        final boolean _tmpDCS_CCH_Ongoing;
        // Boolean read inline: non-zero is true.
        _tmpDCS_CCH_Ongoing = _cursor.getInt(_cursorIndexOfDCSCCHOngoing) != 0;
        _item.setDCS_CCH_Ongoing(_tmpDCS_CCH_Ongoing);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCbsData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCbsData);
        }
        final List<CbsData> _tmpCbsData;
        // The converter gets null for a NULL cbsData column.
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
        // Position attached, and the item appended in updateTimeMil DESC order.
        _item.setPosition(_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the newest status of one vin by localUpdateTimeMil, or null when the vin has none.
   */
  @Override
  public VehicleStatus getLast(final String vin) {
    // LIMIT 1 after DESC keeps the row with the largest localUpdateTimeMil. When two rows share
    // that value, the SQL does not define which one comes back.
    final String _sql = "SELECT * FROM VehicleStatus WHERE vin = ? ORDER BY localUpdateTimeMil DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor holds at most one row because of LIMIT 1.
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final int _cursorIndexOfV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "isV2");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      // Index of the climateControl column, kept under a different local name; the value read is
      // still climateControl.
      final int _cursorIndexOfClimControType = CursorUtil.getColumnIndexOrThrow(_cursor, "climateControl");
      final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "licensePlate");
      // Index of the chargingState column, likewise kept under a different local name.
      final int _cursorIndexOfChargingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingState");
      final int _cursorIndexOfHmiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hmiVersion");
      final int _cursorIndexOfRemoteOp = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteOp");
      final int _cursorIndexOfTripHide = CursorUtil.getColumnIndexOrThrow(_cursor, "tripHide");
      final int _cursorIndexOfOliHide = CursorUtil.getColumnIndexOrThrow(_cursor, "oliHide");
      final int _cursorIndexOfPositionHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_heading");
      final int _cursorIndexOfPositionLat = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lat");
      final int _cursorIndexOfPositionLon = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lon");
      final int _cursorIndexOfPositionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_status");
      final int _cursorIndexOfPositionTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_txt");
      final int _cursorIndexOfPositionShortTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_shortTxt");
      // Assigned in both branches below, so it ends up either a filled status or null.
      final VehicleStatus _result;
      // moveToFirst is false for an empty cursor, which leads to the null result.
      if(_cursor.moveToFirst()) {
        final Position _tmpPos;
        final int _tmpPos_heading;
        _tmpPos_heading = _cursor.getInt(_cursorIndexOfPositionHeading);
        final double _tmpPos_lat;
        _tmpPos_lat = _cursor.getDouble(_cursorIndexOfPositionLat);
        final double _tmpPos_lon;
        _tmpPos_lon = _cursor.getDouble(_cursorIndexOfPositionLon);
        final String _tmpPos_status;
        if (_cursor.isNull(_cursorIndexOfPositionStatus)) {
          _tmpPos_status = null;
        } else {
          _tmpPos_status = _cursor.getString(_cursorIndexOfPositionStatus);
        }
        final String _tmpPos_txt;
        if (_cursor.isNull(_cursorIndexOfPositionTxt)) {
          _tmpPos_txt = null;
        } else {
          _tmpPos_txt = _cursor.getString(_cursorIndexOfPositionTxt);
        }
        final String _tmpPos_shortTxt;
        if (_cursor.isNull(_cursorIndexOfPositionShortTxt)) {
          _tmpPos_shortTxt = null;
        } else {
          _tmpPos_shortTxt = _cursor.getString(_cursorIndexOfPositionShortTxt);
        }
        // Position built even when the pos_ columns are NULL.
        _tmpPos = new Position(_tmpPos_heading,_tmpPos_lat,_tmpPos_lon,_tmpPos_status,_tmpPos_txt,_tmpPos_shortTxt);
        // A new VehicleStatus is filled from the single row.
        _result = new VehicleStatus();
        final boolean _dCSCCHOngoing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDCSCCHOngoing);
        _dCSCCHOngoing = _tmp != 0;
        _result.setDCS_CCH_Ongoing(_dCSCCHOngoing);
        final String _tmpCbsData;
        if (_cursor.isNull(_cursorIndexOfCbsData)) {
          _tmpCbsData = null;
        } else {
          _tmpCbsData = _cursor.getString(_cursorIndexOfCbsData);
        }
        _result.setCbsData(__cbsDataConverters.stringToCbsDataList(_tmpCbsData));
        final double _tmpFuelPercent;
        _tmpFuelPercent = _cursor.getDouble(_cursorIndexOfFuelPercent);
        _result.setFuelPercent(_tmpFuelPercent);
        final double _tmpMileage;
        _tmpMileage = _cursor.getDouble(_cursorIndexOfMileage);
        _result.setMileage(_tmpMileage);
        final String _tmpRearWindow;
        if (_cursor.isNull(_cursorIndexOfRearWindow)) {
          _tmpRearWindow = null;
        } else {
          _tmpRearWindow = _cursor.getString(_cursorIndexOfRearWindow);
        }
        _result.setRearWindow(_tmpRearWindow);
        final double _tmpRemainingFuel;
        _tmpRemainingFuel = _cursor.getDouble(_cursorIndexOfRemainingFuel);
        _result.setRemainingFuel(_tmpRemainingFuel);
        final double _tmpRemainingRangeFuel;
        _tmpRemainingRangeFuel = _cursor.getDouble(_cursorIndexOfRemainingRangeFuel);
        _result.setRemainingRangeFuel(_tmpRemainingRangeFuel);
        final double _tmpRemainingRangeFuelMls;
        _tmpRemainingRangeFuelMls = _cursor.getDouble(_cursorIndexOfRemainingRangeFuelMls);
        _result.setRemainingRangeFuelMls(_tmpRemainingRangeFuelMls);
        final Double _tmpRemainingRangeElectric;
        if (_cursor.isNull(_cursorIndexOfRemainingRangeElectric)) {
          _tmpRemainingRangeElectric = null;
        } else {
          _tmpRemainingRangeElectric = _cursor.getDouble(_cursorIndexOfRemainingRangeElectric);
        }
        _result.setRemainingRangeElectric(_tmpRemainingRangeElectric);
        final Double _tmpRemainingRangeElectricMls;
        if (_cursor.isNull(_cursorIndexOfRemainingRangeElectricMls)) {
          _tmpRemainingRangeElectricMls = null;
        } else {
          _tmpRemainingRangeElectricMls = _cursor.getDouble(_cursorIndexOfRemainingRangeElectricMls);
        }
        _result.setRemainingRangeElectricMls(_tmpRemainingRangeElectricMls);
        final Double _tmpMaxRangeElectric;
        if (_cursor.isNull(_cursorIndexOfMaxRangeElectric)) {
          _tmpMaxRangeElectric = null;
        } else {
          _tmpMaxRangeElectric = _cursor.getDouble(_cursorIndexOfMaxRangeElectric);
        }
        _result.setMaxRangeElectric(_tmpMaxRangeElectric);
        final Double _tmpMaxRangeElectricMls;
        if (_cursor.isNull(_cursorIndexOfMaxRangeElectricMls)) {
          _tmpMaxRangeElectricMls = null;
        } else {
          _tmpMaxRangeElectricMls = _cursor.getDouble(_cursorIndexOfMaxRangeElectricMls);
        }
        _result.setMaxRangeElectricMls(_tmpMaxRangeElectricMls);
        final Double _tmpChargingLevelHv;
        if (_cursor.isNull(_cursorIndexOfChargingLevelHv)) {
          _tmpChargingLevelHv = null;
        } else {
          _tmpChargingLevelHv = _cursor.getDouble(_cursorIndexOfChargingLevelHv);
        }
        _result.setChargingLevelHv(_tmpChargingLevelHv);
        final boolean _tmpSingleImmediateCharging;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSingleImmediateCharging);
        _tmpSingleImmediateCharging = _tmp_1 != 0;
        _result.setSingleImmediateCharging(_tmpSingleImmediateCharging);
        final String _tmpSunroof;
        if (_cursor.isNull(_cursorIndexOfSunroof)) {
          _tmpSunroof = null;
        } else {
          _tmpSunroof = _cursor.getString(_cursorIndexOfSunroof);
        }
        _result.setSunroof(_tmpSunroof);
        final String _tmpTrunk;
        if (_cursor.isNull(_cursorIndexOfTrunk)) {
          _tmpTrunk = null;
        } else {
          _tmpTrunk = _cursor.getString(_cursorIndexOfTrunk);
        }
        _result.setTrunk(_tmpTrunk);
        final String _tmpUpdateReason;
        if (_cursor.isNull(_cursorIndexOfUpdateReason)) {
          _tmpUpdateReason = null;
        } else {
          _tmpUpdateReason = _cursor.getString(_cursorIndexOfUpdateReason);
        }
        _result.setUpdateReason(_tmpUpdateReason);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final long _tmpUpdateTimeMil;
        _tmpUpdateTimeMil = _cursor.getLong(_cursorIndexOfUpdateTimeMil);
        _result.setUpdateTimeMil(_tmpUpdateTimeMil);
        final String _tmpVehicleCountry;
        if (_cursor.isNull(_cursorIndexOfVehicleCountry)) {
          _tmpVehicleCountry = null;
        } else {
          _tmpVehicleCountry = _cursor.getString(_cursorIndexOfVehicleCountry);
        }
        _result.setVehicleCountry(_tmpVehicleCountry);
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        _result.setVin(_tmpVin);
        final String _tmpWindowDriverFront;
        if (_cursor.isNull(_cursorIndexOfWindowDriverFront)) {
          _tmpWindowDriverFront = null;
        } else {
          _tmpWindowDriverFront = _cursor.getString(_cursorIndexOfWindowDriverFront);
        }
        _result.setWindowDriverFront(_tmpWindowDriverFront);
        final String _tmpWindowDriverRear;
        if (_cursor.isNull(_cursorIndexOfWindowDriverRear)) {
          _tmpWindowDriverRear = null;
        } else {
          _tmpWindowDriverRear = _cursor.getString(_cursorIndexOfWindowDriverRear);
        }
        _result.setWindowDriverRear(_tmpWindowDriverRear);
        final String _tmpWindowPassengerFront;
        if (_cursor.isNull(_cursorIndexOfWindowPassengerFront)) {
          _tmpWindowPassengerFront = null;
        } else {
          _tmpWindowPassengerFront = _cursor.getString(_cursorIndexOfWindowPassengerFront);
        }
        _result.setWindowPassengerFront(_tmpWindowPassengerFront);
        final String _tmpWindowPassengerRear;
        if (_cursor.isNull(_cursorIndexOfWindowPassengerRear)) {
          _tmpWindowPassengerRear = null;
        } else {
          _tmpWindowPassengerRear = _cursor.getString(_cursorIndexOfWindowPassengerRear);
        }
        _result.setWindowPassengerRear(_tmpWindowPassengerRear);
        final String _tmpLocalUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLocalUpdateTime)) {
          _tmpLocalUpdateTime = null;
        } else {
          _tmpLocalUpdateTime = _cursor.getString(_cursorIndexOfLocalUpdateTime);
        }
        _result.setLocalUpdateTime(_tmpLocalUpdateTime);
        final long _tmpLocalUpdateTimeMil;
        _tmpLocalUpdateTimeMil = _cursor.getLong(_cursorIndexOfLocalUpdateTimeMil);
        _result.setLocalUpdateTimeMil(_tmpLocalUpdateTimeMil);
        final boolean _tmpOnTrip;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOnTrip);
        _tmpOnTrip = _tmp_2 != 0;
        _result.setOnTrip(_tmpOnTrip);
        final boolean _tmpAddFuel;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAddFuel);
        _tmpAddFuel = _tmp_3 != 0;
        _result.setAddFuel(_tmpAddFuel);
        final long _tmpFinderCarMil;
        _tmpFinderCarMil = _cursor.getLong(_cursorIndexOfFinderCarMil);
        _result.setFinderCarMil(_tmpFinderCarMil);
        final String _tmpDCS_CCH_Activation;
        if (_cursor.isNull(_cursorIndexOfDCSCCHActivation)) {
          _tmpDCS_CCH_Activation = null;
        } else {
          _tmpDCS_CCH_Activation = _cursor.getString(_cursorIndexOfDCSCCHActivation);
        }
        _result.setDCS_CCH_Activation(_tmpDCS_CCH_Activation);
        final String _tmpDoorDriverFront;
        if (_cursor.isNull(_cursorIndexOfDoorDriverFront)) {
          _tmpDoorDriverFront = null;
        } else {
          _tmpDoorDriverFront = _cursor.getString(_cursorIndexOfDoorDriverFront);
        }
        _result.setDoorDriverFront(_tmpDoorDriverFront);
        final String _tmpDoorDriverRear;
        if (_cursor.isNull(_cursorIndexOfDoorDriverRear)) {
          _tmpDoorDriverRear = null;
        } else {
          _tmpDoorDriverRear = _cursor.getString(_cursorIndexOfDoorDriverRear);
        }
        _result.setDoorDriverRear(_tmpDoorDriverRear);
        final String _tmpDoorLockState;
        if (_cursor.isNull(_cursorIndexOfDoorLockState)) {
          _tmpDoorLockState = null;
        } else {
          _tmpDoorLockState = _cursor.getString(_cursorIndexOfDoorLockState);
        }
        _result.setDoorLockState(_tmpDoorLockState);
        final String _tmpDoorPassengerFront;
        if (_cursor.isNull(_cursorIndexOfDoorPassengerFront)) {
          _tmpDoorPassengerFront = null;
        } else {
          _tmpDoorPassengerFront = _cursor.getString(_cursorIndexOfDoorPassengerFront);
        }
        _result.setDoorPassengerFront(_tmpDoorPassengerFront);
        final String _tmpDoorPassengerRear;
        if (_cursor.isNull(_cursorIndexOfDoorPassengerRear)) {
          _tmpDoorPassengerRear = null;
        } else {
          _tmpDoorPassengerRear = _cursor.getString(_cursorIndexOfDoorPassengerRear);
        }
        _result.setDoorPassengerRear(_tmpDoorPassengerRear);
        final String _tmpHood;
        if (_cursor.isNull(_cursorIndexOfHood)) {
          _tmpHood = null;
        } else {
          _tmpHood = _cursor.getString(_cursorIndexOfHood);
        }
        _result.setHood(_tmpHood);
        final String _tmpInternalDataTimeUTC;
        if (_cursor.isNull(_cursorIndexOfInternalDataTimeUTC)) {
          _tmpInternalDataTimeUTC = null;
        } else {
          _tmpInternalDataTimeUTC = _cursor.getString(_cursorIndexOfInternalDataTimeUTC);
        }
        _result.setInternalDataTimeUTC(_tmpInternalDataTimeUTC);
        final Long _tmpMID;
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _tmpMID = null;
        } else {
          _tmpMID = _cursor.getLong(_cursorIndexOfMID);
        }
        _result.setMID(_tmpMID);
        final boolean _tmpInMotion;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfInMotion);
        _tmpInMotion = _tmp_4 != 0;
        _result.setInMotion(_tmpInMotion);
        final String _tmpV2Json;
        if (_cursor.isNull(_cursorIndexOfV2Json)) {
          _tmpV2Json = null;
        } else {
          _tmpV2Json = _cursor.getString(_cursorIndexOfV2Json);
        }
        _result.setV2Json(_tmpV2Json);
        final String _tmpV3Json;
        if (_cursor.isNull(_cursorIndexOfV3Json)) {
          _tmpV3Json = null;
        } else {
          _tmpV3Json = _cursor.getString(_cursorIndexOfV3Json);
        }
        _result.setV3Json(_tmpV3Json);
        final boolean _tmpV2;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfV2);
        _tmpV2 = _tmp_5 != 0;
        _result.setV2(_tmpV2);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        final String _tmpClimateControl;
        if (_cursor.isNull(_cursorIndexOfClimControType)) {
          _tmpClimateControl = null;
        } else {
          _tmpClimateControl = _cursor.getString(_cursorIndexOfClimControType);
        }
        _result.setClimateControl(_tmpClimateControl);
        final String _tmpLicensePlate;
        if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
          _tmpLicensePlate = null;
        } else {
          _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate);
        }
        _result.setLicensePlate(_tmpLicensePlate);
        final String _tmpChargingState;
        if (_cursor.isNull(_cursorIndexOfChargingStatus)) {
          _tmpChargingState = null;
        } else {
          _tmpChargingState = _cursor.getString(_cursorIndexOfChargingStatus);
        }
        _result.setChargingState(_tmpChargingState);
        final String _tmpHmiVersion;
        if (_cursor.isNull(_cursorIndexOfHmiVersion)) {
          _tmpHmiVersion = null;
        } else {
          _tmpHmiVersion = _cursor.getString(_cursorIndexOfHmiVersion);
        }
        _result.setHmiVersion(_tmpHmiVersion);
        final boolean _tmpRemoteOp;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfRemoteOp);
        _tmpRemoteOp = _tmp_6 != 0;
        _result.setRemoteOp(_tmpRemoteOp);
        final boolean _tmpTripHide;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfTripHide);
        _tmpTripHide = _tmp_7 != 0;
        _result.setTripHide(_tmpTripHide);
        final boolean _tmpOliHide;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfOliHide);
        _tmpOliHide = _tmp_8 != 0;
        _result.setOliHide(_tmpOliHide);
        // Position set last.
        _result.setPosition(_tmpPos);
      } else {
        // No row for this vin, or a null vin, gives null; callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the earliest status of one vin at or after the given localUpdateTimeMil, or null.
   */
  @Override
  public VehicleStatus getFirst(final long localUpdateTimeMil, final String vin) {
    // >= with ASC and LIMIT 1 picks the smallest time not below the bound. Example: with rows at
    // 900, 1000 and 1200, bound 1000 returns the row at 1000, bound 1001 returns 1200, and bound
    // 1300 returns null.
    final String _sql = "SELECT * FROM VehicleStatus WHERE localUpdateTimeMil >= ? AND vin = ? ORDER BY localUpdateTimeMil ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Slot 1 is the inclusive lower bound and slot 2 the vin.
    _statement.bindLong(_argIndex, localUpdateTimeMil);
    _argIndex = 2;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final VehicleStatus _result;
      // An empty cursor gives null; otherwise the single row is mapped.
      if(_cursor.moveToFirst()) {
          final Position _tmpPosition;
          final int _tmpPos_heading;
          _tmpPos_heading = _cursor.getInt(_cursorIndexOfPosHeading);
          final double _tmpPos_lat;
          _tmpPos_lat = _cursor.getDouble(_cursorIndexOfPosLat);
          final double _tmpPos_lon;
          _tmpPos_lon = _cursor.getDouble(_cursorIndexOfPosLon);
          final String _tmpPos_status;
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
          // Position assembled from the pos_ columns.
          _tmpPosition = new Position(_tmpPos_heading,_tmpPos_lat,_tmpPos_lon,_tmpPos_status,_tmpPos_txt,_tmpPos_shortTxt);
        _result = new VehicleStatus();
        final boolean _tmpDCS_CCH_Ongoing;
        _tmpDCS_CCH_Ongoing = _cursor.getInt(_cursorIndexOfDCSCCHOngoing) != 0;
        _result.setDCS_CCH_Ongoing(_tmpDCS_CCH_Ongoing);
        final List<CbsData> _tmpCbsData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCbsData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCbsData);
        }
        _tmpCbsData = __cbsDataConverters.stringToCbsDataList(_tmp);
        _result.setCbsData(_tmpCbsData);
        final double _tmpFuelPercent;
        _tmpFuelPercent = _cursor.getDouble(_cursorIndexOfFuelPercent);
        _result.setFuelPercent(_tmpFuelPercent);
        final double _tmpMileage;
        _tmpMileage = _cursor.getDouble(_cursorIndexOfMileage);
        _result.setMileage(_tmpMileage);
        final String _tmpRearWindow;
        if (_cursor.isNull(_cursorIndexOfRearWindow)) {
          _tmpRearWindow = null;
        } else {
          _tmpRearWindow = _cursor.getString(_cursorIndexOfRearWindow);
        }
        _result.setRearWindow(_tmpRearWindow);
        final double _tmpRemainingFuel;
        _tmpRemainingFuel = _cursor.getDouble(_cursorIndexOfRemainingFuel);
        _result.setRemainingFuel(_tmpRemainingFuel);
        final double _tmpRemainingRangeFuel;
        _tmpRemainingRangeFuel = _cursor.getDouble(_cursorIndexOfRemainingRangeFuel);
        _result.setRemainingRangeFuel(_tmpRemainingRangeFuel);
        final double _tmpRemainingRangeFuelMls;
        _tmpRemainingRangeFuelMls = _cursor.getDouble(_cursorIndexOfRemainingRangeFuelMls);
        _result.setRemainingRangeFuelMls(_tmpRemainingRangeFuelMls);
        final Double _tmpRemainingRangeElectric;
        if (_cursor.isNull(_cursorIndexOfRemainingRangeElectric)) {
          _tmpRemainingRangeElectric = null;
        } else {
          _tmpRemainingRangeElectric = _cursor.getDouble(_cursorIndexOfRemainingRangeElectric);
        }
        _result.setRemainingRangeElectric(_tmpRemainingRangeElectric);
        final Double _tmpRemainingRangeElectricMls;
        if (_cursor.isNull(_cursorIndexOfRemainingRangeElectricMls)) {
          _tmpRemainingRangeElectricMls = null;
        } else {
          _tmpRemainingRangeElectricMls = _cursor.getDouble(_cursorIndexOfRemainingRangeElectricMls);
        }
        _result.setRemainingRangeElectricMls(_tmpRemainingRangeElectricMls);
        final Double _tmpMaxRangeElectric;
        if (_cursor.isNull(_cursorIndexOfMaxRangeElectric)) {
          _tmpMaxRangeElectric = null;
        } else {
          _tmpMaxRangeElectric = _cursor.getDouble(_cursorIndexOfMaxRangeElectric);
        }
        _result.setMaxRangeElectric(_tmpMaxRangeElectric);
        final Double _tmpMaxRangeElectricMls;
        if (_cursor.isNull(_cursorIndexOfMaxRangeElectricMls)) {
          _tmpMaxRangeElectricMls = null;
        } else {
          _tmpMaxRangeElectricMls = _cursor.getDouble(_cursorIndexOfMaxRangeElectricMls);
        }
        _result.setMaxRangeElectricMls(_tmpMaxRangeElectricMls);
        final Double _tmpChargingLevelHv;
        if (_cursor.isNull(_cursorIndexOfChargingLevelHv)) {
          _tmpChargingLevelHv = null;
        } else {
          _tmpChargingLevelHv = _cursor.getDouble(_cursorIndexOfChargingLevelHv);
        }
        _result.setChargingLevelHv(_tmpChargingLevelHv);
        final boolean _tmpSingleImmediateCharging;
        _tmpSingleImmediateCharging = _cursor.getInt(_cursorIndexOfSingleImmediateCharging) != 0;
        _result.setSingleImmediateCharging(_tmpSingleImmediateCharging);
        final String _tmpSunroof;
        if (_cursor.isNull(_cursorIndexOfSunroof)) {
          _tmpSunroof = null;
        } else {
          _tmpSunroof = _cursor.getString(_cursorIndexOfSunroof);
        }
        _result.setSunroof(_tmpSunroof);
        final String _tmpTrunk;
        if (_cursor.isNull(_cursorIndexOfTrunk)) {
          _tmpTrunk = null;
        } else {
          _tmpTrunk = _cursor.getString(_cursorIndexOfTrunk);
        }
        _result.setTrunk(_tmpTrunk);
        final String _tmpUpdateReason;
        if (_cursor.isNull(_cursorIndexOfUpdateReason)) {
          _tmpUpdateReason = null;
        } else {
          _tmpUpdateReason = _cursor.getString(_cursorIndexOfUpdateReason);
        }
        _result.setUpdateReason(_tmpUpdateReason);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final long _tmpUpdateTimeMil;
        _tmpUpdateTimeMil = _cursor.getLong(_cursorIndexOfUpdateTimeMil);
        _result.setUpdateTimeMil(_tmpUpdateTimeMil);
        final String _tmpVehicleCountry;
        if (_cursor.isNull(_cursorIndexOfVehicleCountry)) {
          _tmpVehicleCountry = null;
        } else {
          _tmpVehicleCountry = _cursor.getString(_cursorIndexOfVehicleCountry);
        }
        _result.setVehicleCountry(_tmpVehicleCountry);
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        _result.setVin(_tmpVin);
        final String _tmpWindowDriverFront;
        if (_cursor.isNull(_cursorIndexOfWindowDriverFront)) {
          _tmpWindowDriverFront = null;
        } else {
          _tmpWindowDriverFront = _cursor.getString(_cursorIndexOfWindowDriverFront);
        }
        _result.setWindowDriverFront(_tmpWindowDriverFront);
        final String _tmpWindowDriverRear;
        if (_cursor.isNull(_cursorIndexOfWindowDriverRear)) {
          _tmpWindowDriverRear = null;
        } else {
          _tmpWindowDriverRear = _cursor.getString(_cursorIndexOfWindowDriverRear);
        }
        _result.setWindowDriverRear(_tmpWindowDriverRear);
        final String _tmpWindowPassengerFront;
        if (_cursor.isNull(_cursorIndexOfWindowPassengerFront)) {
          _tmpWindowPassengerFront = null;
        } else {
          _tmpWindowPassengerFront = _cursor.getString(_cursorIndexOfWindowPassengerFront);
        }
        _result.setWindowPassengerFront(_tmpWindowPassengerFront);
        final String _tmpWindowPassengerRear;
        if (_cursor.isNull(_cursorIndexOfWindowPassengerRear)) {
          _tmpWindowPassengerRear = null;
        } else {
          _tmpWindowPassengerRear = _cursor.getString(_cursorIndexOfWindowPassengerRear);
        }
        _result.setWindowPassengerRear(_tmpWindowPassengerRear);
        final String _tmpLocalUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLocalUpdateTime)) {
          _tmpLocalUpdateTime = null;
        } else {
          _tmpLocalUpdateTime = _cursor.getString(_cursorIndexOfLocalUpdateTime);
        }
        _result.setLocalUpdateTime(_tmpLocalUpdateTime);
        final long _tmpLocalUpdateTimeMil;
        _tmpLocalUpdateTimeMil = _cursor.getLong(_cursorIndexOfLocalUpdateTimeMil);
        _result.setLocalUpdateTimeMil(_tmpLocalUpdateTimeMil);
        final boolean _tmpOnTrip;
        _tmpOnTrip = _cursor.getInt(_cursorIndexOfOnTrip) != 0;
        _result.setOnTrip(_tmpOnTrip);
        final boolean _tmpIsAddFuel;
        _tmpIsAddFuel = _cursor.getInt(_cursorIndexOfIsAddFuel) != 0;
        _result.setAddFuel(_tmpIsAddFuel);
        final long _tmpFinderCarMil;
        _tmpFinderCarMil = _cursor.getLong(_cursorIndexOfFinderCarMil);
        _result.setFinderCarMil(_tmpFinderCarMil);
        final String _tmpDCS_CCH_Activation;
        if (_cursor.isNull(_cursorIndexOfDCSCCHActivation)) {
          _tmpDCS_CCH_Activation = null;
        } else {
          _tmpDCS_CCH_Activation = _cursor.getString(_cursorIndexOfDCSCCHActivation);
        }
        _result.setDCS_CCH_Activation(_tmpDCS_CCH_Activation);
        final String _tmpDoorDriverFront;
        if (_cursor.isNull(_cursorIndexOfDoorDriverFront)) {
          _tmpDoorDriverFront = null;
        } else {
          _tmpDoorDriverFront = _cursor.getString(_cursorIndexOfDoorDriverFront);
        }
        _result.setDoorDriverFront(_tmpDoorDriverFront);
        final String _tmpDoorDriverRear;
        if (_cursor.isNull(_cursorIndexOfDoorDriverRear)) {
          _tmpDoorDriverRear = null;
        } else {
          _tmpDoorDriverRear = _cursor.getString(_cursorIndexOfDoorDriverRear);
        }
        _result.setDoorDriverRear(_tmpDoorDriverRear);
        final String _tmpDoorLockState;
        if (_cursor.isNull(_cursorIndexOfDoorLockState)) {
          _tmpDoorLockState = null;
        } else {
          _tmpDoorLockState = _cursor.getString(_cursorIndexOfDoorLockState);
        }
        _result.setDoorLockState(_tmpDoorLockState);
        final String _tmpDoorPassengerFront;
        if (_cursor.isNull(_cursorIndexOfDoorPassengerFront)) {
          _tmpDoorPassengerFront = null;
        } else {
          _tmpDoorPassengerFront = _cursor.getString(_cursorIndexOfDoorPassengerFront);
        }
        _result.setDoorPassengerFront(_tmpDoorPassengerFront);
        final String _tmpDoorPassengerRear;
        if (_cursor.isNull(_cursorIndexOfDoorPassengerRear)) {
          _tmpDoorPassengerRear = null;
        } else {
          _tmpDoorPassengerRear = _cursor.getString(_cursorIndexOfDoorPassengerRear);
        }
        _result.setDoorPassengerRear(_tmpDoorPassengerRear);
        final String _tmpHood;
        if (_cursor.isNull(_cursorIndexOfHood)) {
          _tmpHood = null;
        } else {
          _tmpHood = _cursor.getString(_cursorIndexOfHood);
        }
        _result.setHood(_tmpHood);
        final String _tmpInternalDataTimeUTC;
        if (_cursor.isNull(_cursorIndexOfInternalDataTimeUTC)) {
          _tmpInternalDataTimeUTC = null;
        } else {
          _tmpInternalDataTimeUTC = _cursor.getString(_cursorIndexOfInternalDataTimeUTC);
        }
        _result.setInternalDataTimeUTC(_tmpInternalDataTimeUTC);
        final Long _tmpMID;
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _tmpMID = null;
        } else {
          _tmpMID = _cursor.getLong(_cursorIndexOfMID);
        }
        _result.setMID(_tmpMID);
        final boolean _tmpInMotion;
        _tmpInMotion = _cursor.getInt(_cursorIndexOfInMotion) != 0;
        _result.setInMotion(_tmpInMotion);
        final String _tmpV2Json;
        if (_cursor.isNull(_cursorIndexOfV2Json)) {
          _tmpV2Json = null;
        } else {
          _tmpV2Json = _cursor.getString(_cursorIndexOfV2Json);
        }
        _result.setV2Json(_tmpV2Json);
        final String _tmpV3Json;
        if (_cursor.isNull(_cursorIndexOfV3Json)) {
          _tmpV3Json = null;
        } else {
          _tmpV3Json = _cursor.getString(_cursorIndexOfV3Json);
        }
        _result.setV3Json(_tmpV3Json);
        final boolean _tmpV2;
        _tmpV2 = _cursor.getInt(_cursorIndexOfV2) != 0;
        _result.setV2(_tmpV2);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        final String _tmpClimateControl;
        if (_cursor.isNull(_cursorIndexOfClimateControl)) {
          _tmpClimateControl = null;
        } else {
          _tmpClimateControl = _cursor.getString(_cursorIndexOfClimateControl);
        }
        _result.setClimateControl(_tmpClimateControl);
        final String _tmpLicensePlate;
        if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
          _tmpLicensePlate = null;
        } else {
          _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate);
        }
        _result.setLicensePlate(_tmpLicensePlate);
        final String _tmpChargingState;
        if (_cursor.isNull(_cursorIndexOfChargingState)) {
          _tmpChargingState = null;
        } else {
          _tmpChargingState = _cursor.getString(_cursorIndexOfChargingState);
        }
        _result.setChargingState(_tmpChargingState);
        final String _tmpHmiVersion;
        if (_cursor.isNull(_cursorIndexOfHmiVersion)) {
          _tmpHmiVersion = null;
        } else {
          _tmpHmiVersion = _cursor.getString(_cursorIndexOfHmiVersion);
        }
        _result.setHmiVersion(_tmpHmiVersion);
        final boolean _tmpRemoteOp;
        _tmpRemoteOp = _cursor.getInt(_cursorIndexOfRemoteOp) != 0;
        _result.setRemoteOp(_tmpRemoteOp);
        final boolean _tmpTripHide;
        _tmpTripHide = _cursor.getInt(_cursorIndexOfTripHide) != 0;
        _result.setTripHide(_tmpTripHide);
        final boolean _tmpOliHide;
        _tmpOliHide = _cursor.getInt(_cursorIndexOfOliHide) != 0;
        _result.setOliHide(_tmpOliHide);
        _result.setPosition(_tmpPosition);
      } else {
        // No row at or after the bound for this vin.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages rows of one vin flagged isAddFuel = 1 whose updateTimeMil lies in an inclusive range.
   */
  @Override
  public List<VehicleStatus> getOilList(final long sTime, final long eTime, final int offset,
      final int num, final String vin) {
    // The range filter compares the numeric updateTimeMil, but sorting uses the text column
    // localUpdateTime. Rows therefore come out in SQLite's text order of those strings, not by
    // localUpdateTimeMil. Rows whose flag was cleared by delOil or delOilAll no longer appear.
    final String _sql = "SELECT * FROM VehicleStatus WHERE isAddFuel = 1 AND updateTimeMil >= ? AND updateTimeMil<=?  AND vin = ? ORDER BY localUpdateTime DESC LIMIT ? OFFSET ?";
    // Five slots: sTime, eTime, vin, LIMIT, OFFSET.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, eTime);
    _argIndex = 3;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    _argIndex = 4;
    // num fills the LIMIT at slot 4.
    _statement.bindLong(_argIndex, num);
    _argIndex = 5;
    // offset fills the OFFSET at slot 5. Example: offset 10 and num 10 return the second page of
    // ten.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // The six pos_ indices use numbered local names: Position holds heading, and 1 to 5 hold
      // lat, lon, status, txt and shortTxt.
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_heading");
      final int _cursorIndexOfPosition1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lat");
      final int _cursorIndexOfPosition2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_lon");
      final int _cursorIndexOfPosition3 = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_status");
      final int _cursorIndexOfPosition4 = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_txt");
      final int _cursorIndexOfPosition5 = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_shortTxt");
      final List<VehicleStatus> _result = new ArrayList<VehicleStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpHeading;
        _tmpHeading = _cursor.getInt(_cursorIndexOfPosition);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfPosition1);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfPosition2);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfPosition3)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfPosition3);
        }
        final String _tmpTxt;
        if (_cursor.isNull(_cursorIndexOfPosition4)) {
          _tmpTxt = null;
        } else {
          _tmpTxt = _cursor.getString(_cursorIndexOfPosition4);
        }
        final String _tmpShortTxt;
        if (_cursor.isNull(_cursorIndexOfPosition5)) {
          _tmpShortTxt = null;
        } else {
          _tmpShortTxt = _cursor.getString(_cursorIndexOfPosition5);
        }
        final Position _tmpPosition;
        // Position built from those six columns.
        _tmpPosition = new Position(_tmpHeading,_tmpLat,_tmpLon,_tmpStatus,_tmpTxt,_tmpShortTxt);
        final VehicleStatus _item;
        _item = new VehicleStatus();
        final boolean _tmpDCS_CCH_Ongoing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDCSCCHOngoing);
        _tmpDCS_CCH_Ongoing = _tmp != 0;
        _item.setDCS_CCH_Ongoing(_tmpDCS_CCH_Ongoing);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCbsData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCbsData);
        }
        final List<CbsData> _tmpCbsData;
        _tmpCbsData = __cbsDataConverters.stringToCbsDataList(_tmp_1);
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
        _tmpUpdateTimeMil = _cursor.getLong(_cursorIndexOfUpdateTimeMil);
        _item.setUpdateTimeMil(_tmpUpdateTimeMil);
        // vehicleCountry is set directly in each branch, which gives the same value as the
        // temporary-variable form used for the other text fields.
        if (_cursor.isNull(_cursorIndexOfVehicleCountry)) {
          _item.setVehicleCountry(null);
        } else {
          _item.setVehicleCountry(_cursor.getString(_cursorIndexOfVehicleCountry));
        }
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
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOnTrip);
        _tmpOnTrip = _tmp_3 != 0;
        _item.setOnTrip(_tmpOnTrip);
        final boolean _tmpIsAddFuel;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAddFuel);
        _tmpIsAddFuel = _tmp_4 != 0;
        // isAddFuel is 1 on every row here because of the WHERE clause, so this always sets true.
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
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsV2);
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
        _item.setPosition(_tmpPosition);
        _result.add(_item);
      }
      // Rows in the localUpdateTime text order described above.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows of one vin whose updateTimeMil equals the given value exactly.
   */
  @Override
  public int getCountByUpdateTime(final long time, final String vin) {
    // Exact equality: a result above 0 means at least one status with this timestamp is already
    // stored for the vin. A null vin always gives 0.
    final String _sql = "SELECT count(*) FROM VehicleStatus WHERE updateTimeMil = ? AND vin = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) returns one row; the 0 default covers only an empty cursor.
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
   * Tells Room which provided type converters must be supplied when the database is built. The
   * empty list means none: this DAO creates its own CbsDataConverters in the field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

}
