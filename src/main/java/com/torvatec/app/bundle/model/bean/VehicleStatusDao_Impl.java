package com.torvatec.app.bundle.model.bean;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room implementation of {@link VehicleStatusDao}. Sets up the insert, delete and update
 * adapters and the prepared statements that work on the VehicleStatus table.
 */
public final class VehicleStatusDao_Impl implements VehicleStatusDao {
    /**
     * A single converter instance per DAO, shared by the insert and update adapters to turn the
     * CBS list into text.
     */
    private final CbsDataConverters __cbsDataConverters = new CbsDataConverters();

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<VehicleStatus> __insertionAdapterOfVehicleStatus;

    private final EntityDeletionOrUpdateAdapter<VehicleStatus> __deletionAdapterOfVehicleStatus;

    private final EntityDeletionOrUpdateAdapter<VehicleStatus> __updateAdapterOfVehicleStatus;

    /**
     * Reusable statement that resets isAddFuel for a single mID.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelOil;

    /**
     * Reusable statement that resets isAddFuel for all rows at once.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelOilAll;

    /**
     * All adapters and statements are built against the given database, so an instance of this
     * class is tied to that one database. Only query strings and bind logic are supplied here;
     * nothing is run against the table in this constructor.
     */
    public VehicleStatusDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Writes a whole VehicleStatus as one new row, binding every field, including mID and the
        // embedded Position.
        this.__insertionAdapterOfVehicleStatus = new EntityInsertionAdapter<VehicleStatus>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The column list and its 57 placeholders must stay in step with bind below:
                // placeholder n receives the value bound at index n. Adding, removing or
                // reordering a column means changing both places, or values silently land in the
                // wrong columns. OR ABORT makes a constraint violation undo this statement and
                // throw, leaving rows already in the table as they were.
                return "INSERT OR ABORT INTO `VehicleStatus` (`DCS_CCH_Ongoing`,`cbsData`,`fuelPercent`,`mileage`,`rearWindow`,`remainingFuel`,`remainingRangeFuel`,`remainingRangeFuelMls`,`remainingRangeElectric`,`remainingRangeElectricMls`,`maxRangeElectric`,`maxRangeElectricMls`,`chargingLevelHv`,`singleImmediateCharging`,`sunroof`,`trunk`,`updateReason`,`updateTime`,`updateTimeMil`,`vehicleCountry`,`vin`,`windowDriverFront`,`windowDriverRear`,`windowPassengerFront`,`windowPassengerRear`,`localUpdateTime`,`localUpdateTimeMil`,`onTrip`,`isAddFuel`,`finderCarMil`,`DCS_CCH_Activation`,`doorDriverFront`,`doorDriverRear`,`doorLockState`,`doorPassengerFront`,`doorPassengerRear`,`hood`,`internalDataTimeUTC`,`mID`,`inMotion`,`v2Json`,`v3Json`,`isV2`,`model`,`climateControl`,`licensePlate`,`chargingState`,`hmiVersion`,`remoteOp`,`tripHide`,`oliHide`,`pos_heading`,`pos_lat`,`pos_lon`,`pos_status`,`pos_txt`,`pos_shortTxt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, VehicleStatus value) {
                // Booleans are stored as 1 for true and 0 for false; every flag column in this
                // method uses the same mapping, so a stored value other than 0 or 1 cannot come
                // from here.
                final int _tmp;
                _tmp = value.getDCS_CCH_Ongoing() ? 1 : 0;
                stmt.bindLong(1, _tmp);
                final String _tmp_1;
                // The CBS list is turned into a single text column by the shared converter; when
                // the converter returns null, the column is stored as NULL.
                _tmp_1 = __cbsDataConverters.cbsDataListToString(value.getCbsData());
                if (_tmp_1 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp_1);
                }
                // Primitive values such as fuelPercent and mileage are bound directly with no null
                // branch, so they always receive a number.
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
                // The electric range values are nullable and are checked before binding; passing a
                // null straight to bindDouble would fail on unboxing and throw a
                // NullPointerException.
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
                // Values with the Mil suffix are bound as integers, while updateTime and
                // localUpdateTime are bound as strings, so the same moment can be held in two
                // columns of different type.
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
                // mID is nullable here; a null is stored as NULL in the mID column.
                if (value.getMID() == null) {
                    stmt.bindNull(39);
                } else {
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
                // The embedded Position fills the six pos_ columns, indexes 52 to 57. Its getter
                // is read once into a local so that all six binds use the same object.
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
                    // With no Position, all six pos_ columns are written as NULL, including
                    // heading, lat and lon, which otherwise always receive a number.
                    stmt.bindNull(52);
                    stmt.bindNull(53);
                    stmt.bindNull(54);
                    stmt.bindNull(55);
                    stmt.bindNull(56);
                    stmt.bindNull(57);
                }
            }
        };
        // Deletes by mID alone; the other fields of the passed entity play no part in which row
        // goes.
        this.__deletionAdapterOfVehicleStatus = new EntityDeletionOrUpdateAdapter<VehicleStatus>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Rows are matched by mID only; no other field of the entity is read for a delete.
                return "DELETE FROM `VehicleStatus` WHERE `mID` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, VehicleStatus value) {
                // A missing mID is bound as NULL, which makes the WHERE clause match nothing,
                // because comparing with NULL never yields true. Deleting such an entity therefore
                // removes no rows rather than failing.
                if (value.getMID() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getMID());
                }
            }
        };
        // Rewrites every column of the row whose mID matches the entity's mID; a row that is not
        // found is left unchanged rather than inserted.
        this.__updateAdapterOfVehicleStatus = new EntityDeletionOrUpdateAdapter<VehicleStatus>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Same 57 columns in the same order as the insert, followed by a 58th placeholder
                // for the WHERE key. The SET list and the bind method below must be edited
                // together with the insert query, or the two adapters will write different columns
                // for the same field.
                return "UPDATE OR ABORT `VehicleStatus` SET `DCS_CCH_Ongoing` = ?,`cbsData` = ?,`fuelPercent` = ?,`mileage` = ?,`rearWindow` = ?,`remainingFuel` = ?,`remainingRangeFuel` = ?,`remainingRangeFuelMls` = ?,`remainingRangeElectric` = ?,`remainingRangeElectricMls` = ?,`maxRangeElectric` = ?,`maxRangeElectricMls` = ?,`chargingLevelHv` = ?,`singleImmediateCharging` = ?,`sunroof` = ?,`trunk` = ?,`updateReason` = ?,`updateTime` = ?,`updateTimeMil` = ?,`vehicleCountry` = ?,`vin` = ?,`windowDriverFront` = ?,`windowDriverRear` = ?,`windowPassengerFront` = ?,`windowPassengerRear` = ?,`localUpdateTime` = ?,`localUpdateTimeMil` = ?,`onTrip` = ?,`isAddFuel` = ?,`finderCarMil` = ?,`DCS_CCH_Activation` = ?,`doorDriverFront` = ?,`doorDriverRear` = ?,`doorLockState` = ?,`doorPassengerFront` = ?,`doorPassengerRear` = ?,`hood` = ?,`internalDataTimeUTC` = ?,`mID` = ?,`inMotion` = ?,`v2Json` = ?,`v3Json` = ?,`isV2` = ?,`model` = ?,`climateControl` = ?,`licensePlate` = ?,`chargingState` = ?,`hmiVersion` = ?,`remoteOp` = ?,`tripHide` = ?,`oliHide` = ?,`pos_heading` = ?,`pos_lat` = ?,`pos_lon` = ?,`pos_status` = ?,`pos_txt` = ?,`pos_shortTxt` = ? WHERE `mID` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, VehicleStatus value) {
                // Indexes 1 to 57 are bound exactly as in the insertion adapter; any change to the
                // order or conversion there has to be mirrored here.
                final int _tmp;
                _tmp = value.getDCS_CCH_Ongoing() ? 1 : 0;
                stmt.bindLong(1, _tmp);
                final String _tmp_1;
                // Uses the same converter instance as the insert, so a CBS list is stored as
                // identical text whichever adapter writes it.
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
                // mID is bound twice in this method: here as the new value of the column, and
                // again at index 58 as the key that selects the row.
                if (value.getMID() == null) {
                    stmt.bindNull(39);
                } else {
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
                // Same Position handling as the insert: six pos_ columns filled from the object,
                // or all six set to NULL when it is absent.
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
                // The 58th placeholder is the WHERE key, bound from the same mID as index 39, so
                // the row's key is set to the value it already holds. A null mID binds NULL here,
                // and since a comparison with NULL is never true in SQL, the update then touches
                // no rows and raises no error.
                if (value.getMID() == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindLong(58, value.getMID());
                }
            }
        };
        // Clears the isAddFuel flag for the one row whose mID is bound; every other column of that
        // row is left as it is. If no row has that mID, nothing changes.
        this.__preparedStmtOfDelOil = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE VehicleStatus SET isAddFuel=0 WHERE mID = ?";
                return _query;
            }
        };
        // Clears isAddFuel in every row of the table, since there is no WHERE clause; on an empty
        // table nothing changes.
        this.__preparedStmtOfDelOilAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE VehicleStatus SET isAddFuel=0";
                return _query;
            }
        };
    }

}
