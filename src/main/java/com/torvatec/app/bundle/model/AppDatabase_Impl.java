/*
 * Builds the SQLite schema of the app database at version 11 and gives Room the hooks it calls
 * while opening the file. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and
 * validates six tables: VehicleStatus, PoiAndNotice, DelayOperation, OperationEvent, trip_details
 * and Trip. It also stamps the identity hash that Room compares on each open. The same six table
 * names feed the invalidation tracker and clearAllTables. Each DAO getter lazily builds one _Impl
 * bound to this database and returns that same instance to every later caller.
 */
package com.torvatec.app.bundle.model;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torvatec.app.bundle.manager.tripsync.TripDetailDao;
import com.torvatec.app.bundle.manager.tripsync.TripDetailDao_Impl;
import com.torvatec.app.bundle.model.bean.DelayOperationDao;
import com.torvatec.app.bundle.model.bean.DelayOperationDao_Impl;
import com.torvatec.app.bundle.model.bean.OperationEventDao;
import com.torvatec.app.bundle.model.bean.OperationEventDao_Impl;
import com.torvatec.app.bundle.model.bean.PoiAndNoticeDao;
import com.torvatec.app.bundle.model.bean.PoiAndNoticeDao_Impl;
import com.torvatec.app.bundle.model.bean.TripDao;
import com.torvatec.app.bundle.model.bean.TripDao_Impl;
import com.torvatec.app.bundle.model.bean.VehicleStatusDao;
import com.torvatec.app.bundle.model.bean.VehicleStatusDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of {@link AppDatabase} (what its processor would generate; this build runs
 * none). It creates and checks the tables that the checked-in DAO _Impl classes read and write, at
 * version 11; the migrations from older versions are added in getAppDatabase().
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Lazily built DAO cache, null until vehicleStatusDao() first runs. It is volatile so that a
  // thread reading it outside the lock sees a fully built object.
  private volatile VehicleStatusDao _vehicleStatusDao;

  // Filled by poiAndNoticeDaoDao() on its first call, under the same locking as the other caches.
  private volatile PoiAndNoticeDao _poiAndNoticeDao;

  // Filled by delayOperationDao() on its first call.
  private volatile DelayOperationDao _delayOperationDao;

  // Filled by operationEventDao() on its first call.
  private volatile OperationEventDao _operationEventDao;

  // Filled by TripDetailDao() on its first call.
  private volatile TripDetailDao _tripDetailDao;

  // Filled by tripDao() on its first call.
  private volatile TripDao _tripDao;

  // Room calls this while building the database. The returned helper opens the file named in
  // config and routes create, upgrade and open events to the delegate below.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's 11 is the schema version. A file at a lower version goes through the
    // configured migrations, or, where the builder allows it, through dropAllTables and then
    // createAllTables. The two identical strings after the delegate are the identity hash and the
    // legacy hash; an existing file must match one of them when it is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      // Runs on a new file. IF NOT EXISTS leaves a table that is already present untouched. Each
      // column list must match what onValidateSchema expects for that table, because validation
      // compares the file against that list, not against these statements.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // 57 columns. mID is the only key, an INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted
        // without it gets an id above any ever used in the table. The pos_ columns are a prefixed
        // group stored inline in the same row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleStatus` (`DCS_CCH_Ongoing` INTEGER NOT NULL, `cbsData` TEXT NOT NULL, `fuelPercent` REAL NOT NULL, `mileage` REAL NOT NULL, `rearWindow` TEXT NOT NULL, `remainingFuel` REAL NOT NULL, `remainingRangeFuel` REAL NOT NULL, `remainingRangeFuelMls` REAL NOT NULL, `remainingRangeElectric` REAL, `remainingRangeElectricMls` REAL, `maxRangeElectric` REAL, `maxRangeElectricMls` REAL, `chargingLevelHv` REAL, `singleImmediateCharging` INTEGER NOT NULL, `sunroof` TEXT NOT NULL, `trunk` TEXT NOT NULL, `updateReason` TEXT NOT NULL, `updateTime` TEXT NOT NULL, `updateTimeMil` INTEGER NOT NULL, `vehicleCountry` TEXT NOT NULL, `vin` TEXT NOT NULL, `windowDriverFront` TEXT NOT NULL, `windowDriverRear` TEXT NOT NULL, `windowPassengerFront` TEXT NOT NULL, `windowPassengerRear` TEXT NOT NULL, `localUpdateTime` TEXT NOT NULL, `localUpdateTimeMil` INTEGER NOT NULL, `onTrip` INTEGER NOT NULL, `isAddFuel` INTEGER NOT NULL, `finderCarMil` INTEGER NOT NULL, `DCS_CCH_Activation` TEXT NOT NULL, `doorDriverFront` TEXT NOT NULL, `doorDriverRear` TEXT NOT NULL, `doorLockState` TEXT NOT NULL, `doorPassengerFront` TEXT NOT NULL, `doorPassengerRear` TEXT NOT NULL, `hood` TEXT NOT NULL, `internalDataTimeUTC` TEXT NOT NULL, `mID` INTEGER PRIMARY KEY AUTOINCREMENT, `inMotion` INTEGER NOT NULL, `v2Json` TEXT, `v3Json` TEXT, `isV2` INTEGER NOT NULL, `model` TEXT, `climateControl` TEXT, `licensePlate` TEXT, `chargingState` TEXT, `hmiVersion` TEXT, `remoteOp` INTEGER NOT NULL, `tripHide` INTEGER NOT NULL, `oliHide` INTEGER NOT NULL, `pos_heading` INTEGER NOT NULL, `pos_lat` REAL NOT NULL, `pos_lon` REAL NOT NULL, `pos_status` TEXT NOT NULL, `pos_txt` TEXT, `pos_shortTxt` TEXT)");
        // bid is the AUTOINCREMENT key. The poi_ columns form a prefixed group inline in the row
        // and are all nullable. The notice flags and both distances are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PoiAndNotice` (`noticeNear` INTEGER NOT NULL, `noticeLeave` INTEGER NOT NULL, `tag` TEXT, `distanceNear` REAL NOT NULL, `distanceLear` REAL NOT NULL, `bid` INTEGER PRIMARY KEY AUTOINCREMENT, `poi_citycode` TEXT, `poi_cityname` TEXT, `poi_pcode` TEXT, `poi_address` TEXT, `poi_name` TEXT, `poi_location` TEXT)");
        // did is the AUTOINCREMENT key, and eventId is the only column that may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DelayOperation` (`type` INTEGER NOT NULL, `operation` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `doAtTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `statue` INTEGER NOT NULL, `eventId` TEXT, `intervalDay` INTEGER NOT NULL, `intervalHour` INTEGER NOT NULL, `intervalMin` INTEGER NOT NULL, `did` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Apart from the eid key, every column here may be NULL, including both times.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OperationEvent` (`createTime` INTEGER, `updateTime` INTEGER, `eid` INTEGER PRIMARY KEY AUTOINCREMENT, `eventId` TEXT, `serviceType` TEXT, `status` TEXT)");
        // The key is the TEXT id, declared by a table-level PRIMARY KEY clause with no
        // AUTOINCREMENT. Each row's id must therefore come from the caller, and a second insert
        // with the same id runs into the key constraint of the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trip_details` (`id` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `startAddress` TEXT NOT NULL, `endAddress` TEXT NOT NULL, `startLatitude` REAL NOT NULL, `startLongitude` REAL NOT NULL, `endLatitude` REAL NOT NULL, `endLongitude` REAL NOT NULL, `rawJSON` TEXT, `apiVersion` TEXT, `vin` TEXT NOT NULL, `distance` REAL NOT NULL, `distanceUnit` TEXT, `duration` REAL NOT NULL, `durationUnit` TEXT, `energyConsumption` REAL NOT NULL, `energyConsumptionUnit` TEXT, `averageEnergyConsumption` REAL NOT NULL, `averageEnergyConsumptionUnit` TEXT, `averageSpeed` REAL NOT NULL, `averageSpeedUnit` TEXT, `vehicleType` TEXT, `startFuel` REAL, `startFuelUnit` TEXT, `endFuel` REAL, `endFuelUnit` TEXT, `startElectric` REAL, `startElectricUnit` TEXT, `endElectric` REAL, `endElectricUnit` TEXT, PRIMARY KEY(`id`))");
        // 117 columns: tripId, beginMils and endMils, then the 57 VehicleStatus columns twice,
        // once under begin_ and once under end_ (3 + 2 × 57 = 117). Every prefixed column is
        // nullable, so either copy may be entirely NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Trip` (`tripId` INTEGER PRIMARY KEY AUTOINCREMENT, `beginMils` INTEGER NOT NULL, `endMils` INTEGER NOT NULL, `begin_DCS_CCH_Ongoing` INTEGER, `begin_cbsData` TEXT, `begin_fuelPercent` REAL, `begin_mileage` REAL, `begin_rearWindow` TEXT, `begin_remainingFuel` REAL, `begin_remainingRangeFuel` REAL, `begin_remainingRangeFuelMls` REAL, `begin_remainingRangeElectric` REAL, `begin_remainingRangeElectricMls` REAL, `begin_maxRangeElectric` REAL, `begin_maxRangeElectricMls` REAL, `begin_chargingLevelHv` REAL, `begin_singleImmediateCharging` INTEGER, `begin_sunroof` TEXT, `begin_trunk` TEXT, `begin_updateReason` TEXT, `begin_updateTime` TEXT, `begin_updateTimeMil` INTEGER, `begin_vehicleCountry` TEXT, `begin_vin` TEXT, `begin_windowDriverFront` TEXT, `begin_windowDriverRear` TEXT, `begin_windowPassengerFront` TEXT, `begin_windowPassengerRear` TEXT, `begin_localUpdateTime` TEXT, `begin_localUpdateTimeMil` INTEGER, `begin_onTrip` INTEGER, `begin_isAddFuel` INTEGER, `begin_finderCarMil` INTEGER, `begin_DCS_CCH_Activation` TEXT, `begin_doorDriverFront` TEXT, `begin_doorDriverRear` TEXT, `begin_doorLockState` TEXT, `begin_doorPassengerFront` TEXT, `begin_doorPassengerRear` TEXT, `begin_hood` TEXT, `begin_internalDataTimeUTC` TEXT, `begin_mID` INTEGER, `begin_inMotion` INTEGER, `begin_v2Json` TEXT, `begin_v3Json` TEXT, `begin_isV2` INTEGER, `begin_model` TEXT, `begin_climateControl` TEXT, `begin_licensePlate` TEXT, `begin_chargingState` TEXT, `begin_hmiVersion` TEXT, `begin_remoteOp` INTEGER, `begin_tripHide` INTEGER, `begin_oliHide` INTEGER, `begin_pos_heading` INTEGER, `begin_pos_lat` REAL, `begin_pos_lon` REAL, `begin_pos_status` TEXT, `begin_pos_txt` TEXT, `begin_pos_shortTxt` TEXT, `end_DCS_CCH_Ongoing` INTEGER, `end_cbsData` TEXT, `end_fuelPercent` REAL, `end_mileage` REAL, `end_rearWindow` TEXT, `end_remainingFuel` REAL, `end_remainingRangeFuel` REAL, `end_remainingRangeFuelMls` REAL, `end_remainingRangeElectric` REAL, `end_remainingRangeElectricMls` REAL, `end_maxRangeElectric` REAL, `end_maxRangeElectricMls` REAL, `end_chargingLevelHv` REAL, `end_singleImmediateCharging` INTEGER, `end_sunroof` TEXT, `end_trunk` TEXT, `end_updateReason` TEXT, `end_updateTime` TEXT, `end_updateTimeMil` INTEGER, `end_vehicleCountry` TEXT, `end_vin` TEXT, `end_windowDriverFront` TEXT, `end_windowDriverRear` TEXT, `end_windowPassengerFront` TEXT, `end_windowPassengerRear` TEXT, `end_localUpdateTime` TEXT, `end_localUpdateTimeMil` INTEGER, `end_onTrip` INTEGER, `end_isAddFuel` INTEGER, `end_finderCarMil` INTEGER, `end_DCS_CCH_Activation` TEXT, `end_doorDriverFront` TEXT, `end_doorDriverRear` TEXT, `end_doorLockState` TEXT, `end_doorPassengerFront` TEXT, `end_doorPassengerRear` TEXT, `end_hood` TEXT, `end_internalDataTimeUTC` TEXT, `end_mID` INTEGER, `end_inMotion` INTEGER, `end_v2Json` TEXT, `end_v3Json` TEXT, `end_isV2` INTEGER, `end_model` TEXT, `end_climateControl` TEXT, `end_licensePlate` TEXT, `end_chargingState` TEXT, `end_hmiVersion` TEXT, `end_remoteOp` INTEGER, `end_tripHide` INTEGER, `end_oliHide` INTEGER, `end_pos_heading` INTEGER, `end_pos_lat` REAL, `end_pos_lon` REAL, `end_pos_status` TEXT, `end_pos_txt` TEXT, `end_pos_shortTxt` TEXT)");
        // Room's own bookkeeping table. Its single row holds the identity hash that is checked on
        // every open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here equals the one passed to RoomOpenHelper. INSERT OR REPLACE keeps a
        // single row under that id. If a file's stored hash matches neither hash given there, the
        // open throws IllegalStateException.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e1ee71f8fa377722acbf8df1838f7f0')");
      }

      // Used on a destructive upgrade, just before createAllTables. No table has a foreign key, so
      // the drop order doesn't matter. room_master_table is left in place and rewritten by
      // createAllTables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `VehicleStatus`");
        db.execSQL("DROP TABLE IF EXISTS `PoiAndNotice`");
        db.execSQL("DROP TABLE IF EXISTS `DelayOperation`");
        db.execSQL("DROP TABLE IF EXISTS `OperationEvent`");
        db.execSQL("DROP TABLE IF EXISTS `trip_details`");
        db.execSQL("DROP TABLE IF EXISTS `Trip`");
        // mCallbacks is read into a local once. It holds the callbacks given to the builder and
        // may be null when there are none.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Lets each builder callback react to the wipe, after the tables are gone and before
            // they are recreated.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a newly made file, so builder callbacks can seed rows into
      // tables that already exist.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after Room has checked the identity hash.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored before the tracker and the callbacks run, since they work through this database.
        mDatabase = db;
        // Sets up change tracking on this connection for the six tables named in
        // createInvalidationTracker. It does this before the builder callbacks run.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes the content-sync triggers that Room keeps for FTS tables, before the migrations
      // change any table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because createAllTables defines no FTS table, so there are no sync triggers to
      // restore after migrating.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Room runs this after a migration path has run. A false result stops the open with an
      // IllegalStateException that carries the Expected/Found text. Tables are checked in order,
      // and only the first mismatch is reported.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Sized to the 57 columns that follow, matching the CREATE statement for VehicleStatus.
        final HashMap<String, TableInfo.Column> _columnsVehicleStatus = new HashMap<String, TableInfo.Column>(57);
        // The arguments are the column name, the declared type, the NOT NULL flag, the position in
        // the primary key (0 when not part of it), the expected default (null means none) and the
        // origin marker. A file column that differs in type affinity, nullability or key position
        // fails the table.
        _columnsVehicleStatus.put("DCS_CCH_Ongoing", new TableInfo.Column("DCS_CCH_Ongoing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("cbsData", new TableInfo.Column("cbsData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("fuelPercent", new TableInfo.Column("fuelPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("mileage", new TableInfo.Column("mileage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("rearWindow", new TableInfo.Column("rearWindow", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("remainingFuel", new TableInfo.Column("remainingFuel", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("remainingRangeFuel", new TableInfo.Column("remainingRangeFuel", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("remainingRangeFuelMls", new TableInfo.Column("remainingRangeFuelMls", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false matches the REAL declared without NOT NULL. A file in which this column had become
        // NOT NULL would fail validation.
        _columnsVehicleStatus.put("remainingRangeElectric", new TableInfo.Column("remainingRangeElectric", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("remainingRangeElectricMls", new TableInfo.Column("remainingRangeElectricMls", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("maxRangeElectric", new TableInfo.Column("maxRangeElectric", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("maxRangeElectricMls", new TableInfo.Column("maxRangeElectricMls", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("chargingLevelHv", new TableInfo.Column("chargingLevelHv", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("singleImmediateCharging", new TableInfo.Column("singleImmediateCharging", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("sunroof", new TableInfo.Column("sunroof", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("trunk", new TableInfo.Column("trunk", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("updateReason", new TableInfo.Column("updateReason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("updateTimeMil", new TableInfo.Column("updateTimeMil", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("vehicleCountry", new TableInfo.Column("vehicleCountry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("windowDriverFront", new TableInfo.Column("windowDriverFront", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("windowDriverRear", new TableInfo.Column("windowDriverRear", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("windowPassengerFront", new TableInfo.Column("windowPassengerFront", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("windowPassengerRear", new TableInfo.Column("windowPassengerRear", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("localUpdateTime", new TableInfo.Column("localUpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("localUpdateTimeMil", new TableInfo.Column("localUpdateTimeMil", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("onTrip", new TableInfo.Column("onTrip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("isAddFuel", new TableInfo.Column("isAddFuel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("finderCarMil", new TableInfo.Column("finderCarMil", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("DCS_CCH_Activation", new TableInfo.Column("DCS_CCH_Activation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("doorDriverFront", new TableInfo.Column("doorDriverFront", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("doorDriverRear", new TableInfo.Column("doorDriverRear", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("doorLockState", new TableInfo.Column("doorLockState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("doorPassengerFront", new TableInfo.Column("doorPassengerFront", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("doorPassengerRear", new TableInfo.Column("doorPassengerRear", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("hood", new TableInfo.Column("hood", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("internalDataTimeUTC", new TableInfo.Column("internalDataTimeUTC", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key, at position 1 of a one-column primary key. It is not flagged NOT NULL because
        // the CREATE statement declares INTEGER PRIMARY KEY AUTOINCREMENT without that clause.
        _columnsVehicleStatus.put("mID", new TableInfo.Column("mID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("inMotion", new TableInfo.Column("inMotion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("v2Json", new TableInfo.Column("v2Json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("v3Json", new TableInfo.Column("v3Json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("isV2", new TableInfo.Column("isV2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("climateControl", new TableInfo.Column("climateControl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("licensePlate", new TableInfo.Column("licensePlate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("chargingState", new TableInfo.Column("chargingState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("hmiVersion", new TableInfo.Column("hmiVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("remoteOp", new TableInfo.Column("remoteOp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("tripHide", new TableInfo.Column("tripHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("oliHide", new TableInfo.Column("oliHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Start of the pos_ group. Heading, lat, lon and status must be present, while the two
        // text columns may be NULL.
        _columnsVehicleStatus.put("pos_heading", new TableInfo.Column("pos_heading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("pos_lat", new TableInfo.Column("pos_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("pos_lon", new TableInfo.Column("pos_lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("pos_status", new TableInfo.Column("pos_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("pos_txt", new TableInfo.Column("pos_txt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleStatus.put("pos_shortTxt", new TableInfo.Column("pos_shortTxt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected. One found on the file's table would differ from
        // these empty sets and fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleStatus = new TableInfo("VehicleStatus", _columnsVehicleStatus, _foreignKeysVehicleStatus, _indicesVehicleStatus);
        final TableInfo _existingVehicleStatus = TableInfo.read(db, "VehicleStatus");
        // TableInfo equality compares the table name, the columns as described above, the foreign
        // keys and, when both sides list them, the indices.
        if (!_infoVehicleStatus.equals(_existingVehicleStatus)) {
          // The message names the table and its entity class, then prints both descriptions, so
          // the differing column can be found by comparing the two blocks.
          return new RoomOpenHelper.ValidationResult(false, "VehicleStatus(com.torvatec.app.bundle.model.bean.VehicleStatus).\n"
                  + " Expected:\n" + _infoVehicleStatus + "\n"
                  + " Found:\n" + _existingVehicleStatus);
        }

        // 12 columns: the two notice flags, tag, both distances, bid and the six poi_ columns.
        final HashMap<String, TableInfo.Column> _columnsPoiAndNotice = new HashMap<String, TableInfo.Column>(12);
        _columnsPoiAndNotice.put("noticeNear", new TableInfo.Column("noticeNear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAndNotice.put("noticeLeave", new TableInfo.Column("noticeLeave", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAndNotice.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAndNotice.put("distanceNear", new TableInfo.Column("distanceNear", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The column is named distanceLear both here and in the CREATE statement. Renaming it in
        // only one of the two places fails validation.
        _columnsPoiAndNotice.put("distanceLear", new TableInfo.Column("distanceLear", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // bid is the key at position 1 and is nullable like mID, for the same AUTOINCREMENT
        // reason.
        _columnsPoiAndNotice.put("bid", new TableInfo.Column("bid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAndNotice.put("poi_citycode", new TableInfo.Column("poi_citycode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAndNotice.put("poi_cityname", new TableInfo.Column("poi_cityname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAndNotice.put("poi_pcode", new TableInfo.Column("poi_pcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAndNotice.put("poi_address", new TableInfo.Column("poi_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAndNotice.put("poi_name", new TableInfo.Column("poi_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAndNotice.put("poi_location", new TableInfo.Column("poi_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiAndNotice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoiAndNotice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoiAndNotice = new TableInfo("PoiAndNotice", _columnsPoiAndNotice, _foreignKeysPoiAndNotice, _indicesPoiAndNotice);
        final TableInfo _existingPoiAndNotice = TableInfo.read(db, "PoiAndNotice");
        if (!_infoPoiAndNotice.equals(_existingPoiAndNotice)) {
          return new RoomOpenHelper.ValidationResult(false, "PoiAndNotice(com.torvatec.app.bundle.model.bean.PoiAndNotice).\n"
                  + " Expected:\n" + _infoPoiAndNotice + "\n"
                  + " Found:\n" + _existingPoiAndNotice);
        }

        // 11 columns. createTime, doAtTime and updateTime are INTEGER here, unlike the TEXT
        // updateTime in VehicleStatus.
        final HashMap<String, TableInfo.Column> _columnsDelayOperation = new HashMap<String, TableInfo.Column>(11);
        _columnsDelayOperation.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelayOperation.put("operation", new TableInfo.Column("operation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelayOperation.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelayOperation.put("doAtTime", new TableInfo.Column("doAtTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelayOperation.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The column is named statue, as in the CREATE statement, and both must change together.
        _columnsDelayOperation.put("statue", new TableInfo.Column("statue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelayOperation.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelayOperation.put("intervalDay", new TableInfo.Column("intervalDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelayOperation.put("intervalHour", new TableInfo.Column("intervalHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelayOperation.put("intervalMin", new TableInfo.Column("intervalMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // did is the key at position 1, nullable for the AUTOINCREMENT reason given for mID.
        _columnsDelayOperation.put("did", new TableInfo.Column("did", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDelayOperation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDelayOperation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDelayOperation = new TableInfo("DelayOperation", _columnsDelayOperation, _foreignKeysDelayOperation, _indicesDelayOperation);
        final TableInfo _existingDelayOperation = TableInfo.read(db, "DelayOperation");
        if (!_infoDelayOperation.equals(_existingDelayOperation)) {
          return new RoomOpenHelper.ValidationResult(false, "DelayOperation(com.torvatec.app.bundle.model.bean.DelayOperation).\n"
                  + " Expected:\n" + _infoDelayOperation + "\n"
                  + " Found:\n" + _existingDelayOperation);
        }

        // 6 columns, none of them NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsOperationEvent = new HashMap<String, TableInfo.Column>(6);
        _columnsOperationEvent.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEvent.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // eid is the key at position 1.
        _columnsOperationEvent.put("eid", new TableInfo.Column("eid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEvent.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEvent.put("serviceType", new TableInfo.Column("serviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationEvent.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOperationEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOperationEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOperationEvent = new TableInfo("OperationEvent", _columnsOperationEvent, _foreignKeysOperationEvent, _indicesOperationEvent);
        final TableInfo _existingOperationEvent = TableInfo.read(db, "OperationEvent");
        if (!_infoOperationEvent.equals(_existingOperationEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "OperationEvent(com.torvatec.app.bundle.model.bean.OperationEvent).\n"
                  + " Expected:\n" + _infoOperationEvent + "\n"
                  + " Found:\n" + _existingOperationEvent);
        }

        // 31 columns. The table name is spelled trip_details, in lower case with an underscore,
        // and createInvalidationTracker and clearAllTables use the same spelling.
        final HashMap<String, TableInfo.Column> _columnsTripDetails = new HashMap<String, TableInfo.Column>(31);
        // Unlike the AUTOINCREMENT keys, id is flagged NOT NULL, following its TEXT NOT NULL
        // declaration, and sits at key position 1.
        _columnsTripDetails.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Start and end times are NOT NULL INTEGERs, as are the four coordinates after the
        // addresses.
        _columnsTripDetails.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("startAddress", new TableInfo.Column("startAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("endAddress", new TableInfo.Column("endAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("startLatitude", new TableInfo.Column("startLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("startLongitude", new TableInfo.Column("startLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("endLatitude", new TableInfo.Column("endLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("endLongitude", new TableInfo.Column("endLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // rawJSON and apiVersion are the first nullable columns; vin after them is NOT NULL again.
        _columnsTripDetails.put("rawJSON", new TableInfo.Column("rawJSON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Each measure from distance to averageSpeed is a NOT NULL REAL, while the unit column
        // after it may be NULL.
        _columnsTripDetails.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("distanceUnit", new TableInfo.Column("distanceUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("durationUnit", new TableInfo.Column("durationUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("energyConsumption", new TableInfo.Column("energyConsumption", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("energyConsumptionUnit", new TableInfo.Column("energyConsumptionUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("averageEnergyConsumption", new TableInfo.Column("averageEnergyConsumption", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("averageEnergyConsumptionUnit", new TableInfo.Column("averageEnergyConsumptionUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("averageSpeed", new TableInfo.Column("averageSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("averageSpeedUnit", new TableInfo.Column("averageSpeedUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("vehicleType", new TableInfo.Column("vehicleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From startFuel on, every column is nullable, so a row may lack fuel or electric
        // readings.
        _columnsTripDetails.put("startFuel", new TableInfo.Column("startFuel", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("startFuelUnit", new TableInfo.Column("startFuelUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("endFuel", new TableInfo.Column("endFuel", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("endFuelUnit", new TableInfo.Column("endFuelUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("startElectric", new TableInfo.Column("startElectric", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("startElectricUnit", new TableInfo.Column("startElectricUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("endElectric", new TableInfo.Column("endElectric", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("endElectricUnit", new TableInfo.Column("endElectricUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripDetails = new TableInfo("trip_details", _columnsTripDetails, _foreignKeysTripDetails, _indicesTripDetails);
        final TableInfo _existingTripDetails = TableInfo.read(db, "trip_details");
        if (!_infoTripDetails.equals(_existingTripDetails)) {
          // The entity named in this message is in the tripsync package, unlike the other five,
          // which are in model.bean.
          return new RoomOpenHelper.ValidationResult(false, "trip_details(com.torvatec.app.bundle.manager.tripsync.TripDetail).\n"
                  + " Expected:\n" + _infoTripDetails + "\n"
                  + " Found:\n" + _existingTripDetails);
        }

        // 117 = 3 + 2 × 57, as in the Trip CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTrip = new HashMap<String, TableInfo.Column>(117);
        // tripId is the key, nullable for the AUTOINCREMENT reason given for mID.
        _columnsTrip.put("tripId", new TableInfo.Column("tripId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // beginMils and endMils are the only NOT NULL columns in Trip.
        _columnsTrip.put("beginMils", new TableInfo.Column("beginMils", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("endMils", new TableInfo.Column("endMils", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // First of the 57 begin_ columns. They follow the VehicleStatus order and types but are
        // all nullable, even where VehicleStatus declares NOT NULL.
        _columnsTrip.put("begin_DCS_CCH_Ongoing", new TableInfo.Column("begin_DCS_CCH_Ongoing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_cbsData", new TableInfo.Column("begin_cbsData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_fuelPercent", new TableInfo.Column("begin_fuelPercent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_mileage", new TableInfo.Column("begin_mileage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_rearWindow", new TableInfo.Column("begin_rearWindow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_remainingFuel", new TableInfo.Column("begin_remainingFuel", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_remainingRangeFuel", new TableInfo.Column("begin_remainingRangeFuel", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_remainingRangeFuelMls", new TableInfo.Column("begin_remainingRangeFuelMls", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_remainingRangeElectric", new TableInfo.Column("begin_remainingRangeElectric", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_remainingRangeElectricMls", new TableInfo.Column("begin_remainingRangeElectricMls", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_maxRangeElectric", new TableInfo.Column("begin_maxRangeElectric", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_maxRangeElectricMls", new TableInfo.Column("begin_maxRangeElectricMls", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_chargingLevelHv", new TableInfo.Column("begin_chargingLevelHv", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_singleImmediateCharging", new TableInfo.Column("begin_singleImmediateCharging", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_sunroof", new TableInfo.Column("begin_sunroof", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_trunk", new TableInfo.Column("begin_trunk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_updateReason", new TableInfo.Column("begin_updateReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_updateTime", new TableInfo.Column("begin_updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_updateTimeMil", new TableInfo.Column("begin_updateTimeMil", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_vehicleCountry", new TableInfo.Column("begin_vehicleCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_vin", new TableInfo.Column("begin_vin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_windowDriverFront", new TableInfo.Column("begin_windowDriverFront", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_windowDriverRear", new TableInfo.Column("begin_windowDriverRear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_windowPassengerFront", new TableInfo.Column("begin_windowPassengerFront", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_windowPassengerRear", new TableInfo.Column("begin_windowPassengerRear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_localUpdateTime", new TableInfo.Column("begin_localUpdateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_localUpdateTimeMil", new TableInfo.Column("begin_localUpdateTimeMil", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_onTrip", new TableInfo.Column("begin_onTrip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_isAddFuel", new TableInfo.Column("begin_isAddFuel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_finderCarMil", new TableInfo.Column("begin_finderCarMil", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_DCS_CCH_Activation", new TableInfo.Column("begin_DCS_CCH_Activation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_doorDriverFront", new TableInfo.Column("begin_doorDriverFront", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_doorDriverRear", new TableInfo.Column("begin_doorDriverRear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_doorLockState", new TableInfo.Column("begin_doorLockState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_doorPassengerFront", new TableInfo.Column("begin_doorPassengerFront", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_doorPassengerRear", new TableInfo.Column("begin_doorPassengerRear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_hood", new TableInfo.Column("begin_hood", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_internalDataTimeUTC", new TableInfo.Column("begin_internalDataTimeUTC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // begin_mID copies the VehicleStatus key as a plain nullable INTEGER. It is not a key
        // here.
        _columnsTrip.put("begin_mID", new TableInfo.Column("begin_mID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_inMotion", new TableInfo.Column("begin_inMotion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_v2Json", new TableInfo.Column("begin_v2Json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_v3Json", new TableInfo.Column("begin_v3Json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_isV2", new TableInfo.Column("begin_isV2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_model", new TableInfo.Column("begin_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_climateControl", new TableInfo.Column("begin_climateControl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_licensePlate", new TableInfo.Column("begin_licensePlate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_chargingState", new TableInfo.Column("begin_chargingState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_hmiVersion", new TableInfo.Column("begin_hmiVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_remoteOp", new TableInfo.Column("begin_remoteOp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_tripHide", new TableInfo.Column("begin_tripHide", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_oliHide", new TableInfo.Column("begin_oliHide", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_pos_heading", new TableInfo.Column("begin_pos_heading", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_pos_lat", new TableInfo.Column("begin_pos_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_pos_lon", new TableInfo.Column("begin_pos_lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_pos_status", new TableInfo.Column("begin_pos_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_pos_txt", new TableInfo.Column("begin_pos_txt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("begin_pos_shortTxt", new TableInfo.Column("begin_pos_shortTxt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // First of the 57 end_ columns, which mirror the begin_ group.
        _columnsTrip.put("end_DCS_CCH_Ongoing", new TableInfo.Column("end_DCS_CCH_Ongoing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_cbsData", new TableInfo.Column("end_cbsData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_fuelPercent", new TableInfo.Column("end_fuelPercent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_mileage", new TableInfo.Column("end_mileage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_rearWindow", new TableInfo.Column("end_rearWindow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_remainingFuel", new TableInfo.Column("end_remainingFuel", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_remainingRangeFuel", new TableInfo.Column("end_remainingRangeFuel", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_remainingRangeFuelMls", new TableInfo.Column("end_remainingRangeFuelMls", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_remainingRangeElectric", new TableInfo.Column("end_remainingRangeElectric", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_remainingRangeElectricMls", new TableInfo.Column("end_remainingRangeElectricMls", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_maxRangeElectric", new TableInfo.Column("end_maxRangeElectric", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_maxRangeElectricMls", new TableInfo.Column("end_maxRangeElectricMls", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_chargingLevelHv", new TableInfo.Column("end_chargingLevelHv", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_singleImmediateCharging", new TableInfo.Column("end_singleImmediateCharging", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_sunroof", new TableInfo.Column("end_sunroof", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_trunk", new TableInfo.Column("end_trunk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_updateReason", new TableInfo.Column("end_updateReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_updateTime", new TableInfo.Column("end_updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_updateTimeMil", new TableInfo.Column("end_updateTimeMil", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_vehicleCountry", new TableInfo.Column("end_vehicleCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_vin", new TableInfo.Column("end_vin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_windowDriverFront", new TableInfo.Column("end_windowDriverFront", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_windowDriverRear", new TableInfo.Column("end_windowDriverRear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_windowPassengerFront", new TableInfo.Column("end_windowPassengerFront", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_windowPassengerRear", new TableInfo.Column("end_windowPassengerRear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_localUpdateTime", new TableInfo.Column("end_localUpdateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_localUpdateTimeMil", new TableInfo.Column("end_localUpdateTimeMil", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_onTrip", new TableInfo.Column("end_onTrip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_isAddFuel", new TableInfo.Column("end_isAddFuel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_finderCarMil", new TableInfo.Column("end_finderCarMil", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_DCS_CCH_Activation", new TableInfo.Column("end_DCS_CCH_Activation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_doorDriverFront", new TableInfo.Column("end_doorDriverFront", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_doorDriverRear", new TableInfo.Column("end_doorDriverRear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_doorLockState", new TableInfo.Column("end_doorLockState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_doorPassengerFront", new TableInfo.Column("end_doorPassengerFront", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_doorPassengerRear", new TableInfo.Column("end_doorPassengerRear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_hood", new TableInfo.Column("end_hood", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_internalDataTimeUTC", new TableInfo.Column("end_internalDataTimeUTC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_mID", new TableInfo.Column("end_mID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_inMotion", new TableInfo.Column("end_inMotion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_v2Json", new TableInfo.Column("end_v2Json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_v3Json", new TableInfo.Column("end_v3Json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_isV2", new TableInfo.Column("end_isV2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_model", new TableInfo.Column("end_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_climateControl", new TableInfo.Column("end_climateControl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_licensePlate", new TableInfo.Column("end_licensePlate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_chargingState", new TableInfo.Column("end_chargingState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_hmiVersion", new TableInfo.Column("end_hmiVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_remoteOp", new TableInfo.Column("end_remoteOp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_tripHide", new TableInfo.Column("end_tripHide", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_oliHide", new TableInfo.Column("end_oliHide", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_pos_heading", new TableInfo.Column("end_pos_heading", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_pos_lat", new TableInfo.Column("end_pos_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_pos_lon", new TableInfo.Column("end_pos_lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_pos_status", new TableInfo.Column("end_pos_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_pos_txt", new TableInfo.Column("end_pos_txt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("end_pos_shortTxt", new TableInfo.Column("end_pos_shortTxt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrip = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrip = new TableInfo("Trip", _columnsTrip, _foreignKeysTrip, _indicesTrip);
        final TableInfo _existingTrip = TableInfo.read(db, "Trip");
        if (!_infoTrip.equals(_existingTrip)) {
          return new RoomOpenHelper.ValidationResult(false, "Trip(com.torvatec.app.bundle.model.bean.Trip).\n"
                  + " Expected:\n" + _infoTrip + "\n"
                  + " Found:\n" + _existingTrip);
        }
        // Reached only when all six tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2e1ee71f8fa377722acbf8df1838f7f0", "2e1ee71f8fa377722acbf8df1838f7f0");
    // config.name is the file name; SupportSQLiteOpenHelper treats a null name as an in-memory
    // database. The callback built above is the only route from the helper to this class's create,
    // upgrade and open code.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder's configuration, so this class doesn't choose the SQLite
    // implementation.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches the listed tables, named as in createAllTables. A table left out here
  // would not notify observers of its changes.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because there are no FTS tables, so no shadow table maps to a content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the same six tables as createAllTables and clearAllTables; a new entity table must
    // be added to all three.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VehicleStatus","PoiAndNotice","DelayOperation","OperationEvent","trip_details","Trip");
  }

  // Deletes every row of the six tables while keeping their schema and room_master_table.
  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless the builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    // Opens or reuses the writable connection that the deletes, the checkpoint and VACUUM all run
    // on.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Done as one transaction, so a failing DELETE rolls back all six, and the finally block
      // still runs.
      super.beginTransaction();
      // DELETE leaves the sqlite_sequence counters of the AUTOINCREMENT tables unchanged, so ids
      // of later rows continue above the old ones.
      _db.execSQL("DELETE FROM `VehicleStatus`");
      _db.execSQL("DELETE FROM `PoiAndNotice`");
      _db.execSQL("DELETE FROM `DelayOperation`");
      _db.execSQL("DELETE FROM `OperationEvent`");
      _db.execSQL("DELETE FROM `trip_details`");
      _db.execSQL("DELETE FROM `Trip`");
      // Without this mark, endTransaction rolls back all six deletes.
      super.setTransactionSuccessful();
    } finally {
      // Ended before the checkpoint and VACUUM, since VACUUM cannot run inside a transaction.
      super.endTransaction();
      // Copies the write-ahead log back into the main file. SQLite treats it as a no-op when the
      // file is not in WAL mode.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller had its own transaction open, the nested one above doesn't end it, so VACUUM
      // is skipped instead of failing inside that transaction.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO to the converter classes its _Impl needs supplied. While the database is built,
  // Room checks that an instance of each listed class was passed to the builder's
  // addTypeConverter, and throws IllegalArgumentException if one is missing.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VehicleStatusDao.class, VehicleStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PoiAndNoticeDao.class, PoiAndNoticeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DelayOperationDao.class, DelayOperationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OperationEventDao.class, OperationEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TripDetailDao.class, TripDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TripDao.class, TripDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty, so Room needs no auto-migration spec instances from the builder.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // There are no auto-migrations, so a step between versions comes only from the builder's
  // migrations or from destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking. The unlocked read returns the cached DAO without blocking, and the
  // second null check inside synchronized(this) stops two first callers from each building one.
  @Override
  public VehicleStatusDao vehicleStatusDao() {
    if (_vehicleStatusDao != null) {
      return _vehicleStatusDao;
    } else {
      synchronized(this) {
        if(_vehicleStatusDao == null) {
          // Constructed with this database instance, so its queries run through this database's
          // open helper.
          _vehicleStatusDao = new VehicleStatusDao_Impl(this);
        }
        // Returned from inside the lock, so the caller gets either the instance just stored or the
        // one another thread stored first.
        return _vehicleStatusDao;
      }
    }
  }

  // Same caching and locking as vehicleStatusDao(), returning one PoiAndNoticeDao_Impl per
  // database.
  @Override
  public PoiAndNoticeDao poiAndNoticeDaoDao() {
    if (_poiAndNoticeDao != null) {
      return _poiAndNoticeDao;
    } else {
      synchronized(this) {
        if(_poiAndNoticeDao == null) {
          _poiAndNoticeDao = new PoiAndNoticeDao_Impl(this);
        }
        return _poiAndNoticeDao;
      }
    }
  }

  // Same caching and locking as vehicleStatusDao(), returning one DelayOperationDao_Impl per
  // database.
  @Override
  public DelayOperationDao delayOperationDao() {
    if (_delayOperationDao != null) {
      return _delayOperationDao;
    } else {
      synchronized(this) {
        if(_delayOperationDao == null) {
          _delayOperationDao = new DelayOperationDao_Impl(this);
        }
        return _delayOperationDao;
      }
    }
  }

  // Same caching and locking as vehicleStatusDao(). The operationEventDao property in
  // AppDatabaseDaos reaches the DAO through this method.
  @Override
  public OperationEventDao operationEventDao() {
    if (_operationEventDao != null) {
      return _operationEventDao;
    } else {
      synchronized(this) {
        if(_operationEventDao == null) {
          _operationEventDao = new OperationEventDao_Impl(this);
        }
        return _operationEventDao;
      }
    }
  }

  // Same caching and locking as vehicleStatusDao(), returning one TripDetailDao_Impl per database.
  @Override
  public TripDetailDao TripDetailDao() {
    if (_tripDetailDao != null) {
      return _tripDetailDao;
    } else {
      synchronized(this) {
        if(_tripDetailDao == null) {
          _tripDetailDao = new TripDetailDao_Impl(this);
        }
        return _tripDetailDao;
      }
    }
  }

  // Same caching and locking as vehicleStatusDao(), returning one TripDao_Impl per database.
  @Override
  public TripDao tripDao() {
    if (_tripDao != null) {
      return _tripDao;
    } else {
      synchronized(this) {
        if(_tripDao == null) {
          _tripDao = new TripDao_Impl(this);
        }
        return _tripDao;
      }
    }
  }
}
