/*
 * Builds and caches the one Room database instance, and carries older on-device schemas forward to
 * version 11. Each Migration object runs the SQL for one version step, and Room chains them, so a
 * version-4 file runs 4_5, 5_6 and so on through 10_11 before it opens. From 1_2 through 6_7, each
 * column added to VehicleStatus is also added twice to Trip, with begin_ and end_ prefixes.
 * getAppDatabase creates the instance once under a lock and stores it in appDb. Each get...Dao
 * helper reaches that instance through the application object.
 */
@file:JvmName("AppDatabaseKt")

package com.torvatec.app.bundle.model

import android.content.Context
import android.util.Log

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.base.framework.util.LogUtils
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.manager.tripsync.TripDetailDao
import com.torvatec.app.bundle.model.bean.DelayOperationDao
import com.torvatec.app.bundle.model.bean.PoiAndNoticeDao
import com.torvatec.app.bundle.model.bean.TripDao
import com.torvatec.app.bundle.model.bean.VehicleStatusDao

/**
 * Shared instance; null until the first getAppDatabase call, then reused by every DAO helper
 * below.
 */
var appDb: AppDatabase? = null

/**
 * Adds five electric range and charge-level columns to VehicleStatus and ten to Trip, 15 in all;
 * rows that already exist read 0 in each new column.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.beginTransaction()
        LogUtils.d("migrate", "migrate: 000000")
        try {
            // SQLite accepts a single-quoted string as the column name here, so the stored names
            // carry no quotes.
            database.execSQL("ALTER TABLE VehicleStatus ADD COLUMN 'remainingRangeElectric' REAL  DEFAULT 0")
            database.execSQL("ALTER TABLE VehicleStatus ADD COLUMN 'remainingRangeElectricMls' REAL  DEFAULT 0")
            database.execSQL("ALTER TABLE VehicleStatus ADD COLUMN 'maxRangeElectric' REAL  DEFAULT 0")
            database.execSQL("ALTER TABLE VehicleStatus ADD COLUMN 'maxRangeElectricMls' REAL  DEFAULT 0")
            database.execSQL("ALTER TABLE VehicleStatus ADD COLUMN 'chargingLevelHv' REAL  DEFAULT 0")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'begin_remainingRangeElectric' REAL  DEFAULT 0 ")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'begin_remainingRangeElectricMls' REAL  DEFAULT 0 ")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'begin_maxRangeElectric' REAL  DEFAULT 0 ")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'begin_maxRangeElectricMls' REAL  DEFAULT 0 ")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'begin_chargingLevelHv' REAL DEFAULT 0  ")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'end_remainingRangeElectric' REAL  DEFAULT 0 ")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'end_remainingRangeElectricMls' REAL  DEFAULT 0 ")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'end_maxRangeElectric' REAL  DEFAULT 0 ")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'end_maxRangeElectricMls' REAL  DEFAULT 0 ")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'end_chargingLevelHv' REAL  DEFAULT 0 ")
            // Reached only if all fifteen statements succeeded; if one throws, this is skipped and
            // endTransaction in the finally block rolls back the step's changes.
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            database.endTransaction()
        }
    }
}
/**
 * Adds motion and V2 fields; inMotion and isV2 are NOT NULL on VehicleStatus, and SQLite needs the
 * DEFAULT 0 to add such a column to a table that has rows, while the Trip copies stay nullable.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.beginTransaction()
        Log.d("MIGRATION_2_3", "migrate: -------")
        try {
            database.execSQL("ALTER TABLE VehicleStatus ADD COLUMN 'inMotion' INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE VehicleStatus ADD COLUMN 'isV2' INTEGER  NOT NULL DEFAULT 0")
            // No default is given, so rows that existed before this step hold NULL in v2Json.
            database.execSQL("ALTER TABLE VehicleStatus ADD COLUMN 'v2Json' TEXT ")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'begin_inMotion' INTEGER  DEFAULT 0")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'begin_isV2' INTEGER  DEFAULT 0")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'begin_v2Json' TEXT ")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'end_inMotion' INTEGER   DEFAULT 0")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'end_isV2' INTEGER  DEFAULT 0")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'end_v2Json' TEXT ")
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            database.endTransaction()
        }
    }
}

/**
 * Adds six fields to VehicleStatus and their begin_ and end_ copies to Trip: 6 + 12 = 18 columns.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.beginTransaction()
        LogUtils.d("migrate", "migrate: 34")
        try {

            database.execSQL("ALTER TABLE VehicleStatus ADD COLUMN 'model' TEXT")
            database.execSQL("ALTER TABLE VehicleStatus ADD COLUMN 'climateControl' TEXT")
            database.execSQL("ALTER TABLE VehicleStatus ADD COLUMN 'licensePlate' TEXT")
            database.execSQL("ALTER TABLE VehicleStatus ADD COLUMN 'chargingState' TEXT")
            database.execSQL("ALTER TABLE VehicleStatus ADD COLUMN 'hmiVersion' TEXT")
            // remoteOp is the only NOT NULL column in this step, so it alone needs a default; the
            // TEXT columns start as NULL.
            database.execSQL("ALTER TABLE VehicleStatus ADD COLUMN 'remoteOp' INTEGER NOT NULL DEFAULT 0")


            database.execSQL("ALTER TABLE Trip ADD COLUMN 'begin_model' TEXT")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'begin_climateControl' TEXT")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'begin_licensePlate' TEXT")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'begin_chargingState' TEXT")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'begin_hmiVersion' TEXT")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'begin_remoteOp' INTEGER DEFAULT 0")


            database.execSQL("ALTER TABLE Trip ADD COLUMN 'end_model' TEXT")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'end_climateControl' TEXT")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'end_licensePlate' TEXT")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'end_chargingState' TEXT")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'end_hmiVersion' TEXT")
            database.execSQL("ALTER TABLE Trip ADD COLUMN 'end_remoteOp' INTEGER DEFAULT 0")

            database.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            database.endTransaction()
        }
    }
}
/**
 * Adds two hide flags: NOT NULL with 0 on VehicleStatus, nullable with a default of 0 on Trip.
 */
val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.beginTransaction()
        LogUtils.d("migrate", "migrate: 45")
        try {
            database.execSQL("ALTER TABLE VehicleStatus ADD COLUMN 'tripHide' INTEGER NOT NULL DEFAULT 0")

            database.execSQL("ALTER TABLE Trip ADD COLUMN 'begin_tripHide' INTEGER DEFAULT 0")

            database.execSQL("ALTER TABLE Trip ADD COLUMN 'end_tripHide' INTEGER DEFAULT 0")

            database.execSQL("ALTER TABLE VehicleStatus ADD COLUMN 'oliHide' INTEGER NOT NULL DEFAULT 0")

            database.execSQL("ALTER TABLE Trip ADD COLUMN 'begin_oliHide' INTEGER DEFAULT 0")

            database.execSQL("ALTER TABLE Trip ADD COLUMN 'end_oliHide' INTEGER DEFAULT 0")


            database.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            database.endTransaction()
        }
    }
}

/**
 * No schema change from 5 to 6. The step still has to be registered so Room has a path across this
 * version, and it commits an empty transaction.
 */
val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.beginTransaction()
        LogUtils.d("migrate", "migrate: 56")
        try {
            // nothing

            database.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            database.endTransaction()
        }
    }
}
/**
 * Adds v3Json as nullable TEXT, plus begin_ and end_ copies on Trip; old rows hold NULL.
 */
val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.beginTransaction()
        LogUtils.d("migrate", "migrate:67")
        try {
            database.execSQL("ALTER TABLE VehicleStatus ADD COLUMN 'v3Json' TEXT")

            database.execSQL("ALTER TABLE Trip ADD COLUMN 'begin_v3Json' TEXT ")


            database.execSQL("ALTER TABLE Trip ADD COLUMN 'end_v3Json' TEXT ")

            database.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            database.endTransaction()
        }
    }
}
/**
 * Runs no SQL, so the tables stay as version 7 left them. Room still needs a registered Migration
 * for each hop, or it cannot open a file stored at 7.
 */
val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
    }
}


/**
 * Also empty; it lets Room step from 8 to 9 without touching any table.
 */
val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
    }
}
/**
 * Unlike the earlier steps, this one opens no transaction of its own.
 */
val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // trip_details is recreated from scratch, existing rows are dropped
        database.execSQL("DROP TABLE IF EXISTS trip_details")
        // The names, types and NOT NULL flags here must match the TripDetail entity, because Room
        // compares the table with the entity after the last migration and refuses to open the
        // database on any mismatch. The -- text inside the string is an SQL comment, which SQLite
        // ignores.
        database.execSQL("""CREATE TABLE IF NOT EXISTS `trip_details` (
    `id` TEXT NOT NULL PRIMARY KEY,
    `startTime` INTEGER NOT NULL,    -- 改为INTEGER类型存储时间戳
    `endTime` INTEGER NOT NULL,      -- 改为INTEGER类型存储时间戳
    `startAddress` TEXT NOT NULL,
    `endAddress` TEXT NOT NULL,
    `startLatitude` REAL NOT NULL,
    `startLongitude` REAL NOT NULL,
    `endLatitude` REAL NOT NULL,
    `endLongitude` REAL NOT NULL,
    `rawJSON` TEXT,
    `apiVersion` TEXT,
    `vin` TEXT NOT NULL,
    `distance` REAL NOT NULL,
    `distanceUnit` TEXT,
    `duration` REAL NOT NULL,
    `durationUnit` TEXT,
    `energyConsumption` REAL NOT NULL,
    `energyConsumptionUnit` TEXT,
    `averageEnergyConsumption` REAL NOT NULL,
    `averageEnergyConsumptionUnit` TEXT,
    `averageSpeed` REAL NOT NULL,
    `averageSpeedUnit` TEXT,
    `vehicleType` TEXT,
    `startFuel` REAL,
    `startFuelUnit` TEXT,
    `endFuel` REAL,
    `endFuelUnit` TEXT,
    `startElectric` REAL,
    `startElectricUnit` TEXT,
    `endElectric` REAL,
    `endElectricUnit` TEXT
)""")
    }
}
/**
 * Versions 10 and 11 have the same tables, except that an install made without the legacy Trip
 * table gets an empty one here, so Room's schema check passes and the old trip screens can read it.
 */
val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS leaves an existing Trip table and its rows untouched. A freshly created
        // table gets the full column set that steps 1_2 to 6_7 built up, begin_ and end_ alike,
        // because Room checks it against the Trip entity.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Trip` (`tripId` INTEGER PRIMARY KEY AUTOINCREMENT, `beginMils` INTEGER NOT NULL, `endMils` INTEGER NOT NULL, `begin_DCS_CCH_Ongoing` INTEGER, `begin_cbsData` TEXT, `begin_fuelPercent` REAL, `begin_mileage` REAL, `begin_rearWindow` TEXT, `begin_remainingFuel` REAL, `begin_remainingRangeFuel` REAL, `begin_remainingRangeFuelMls` REAL, `begin_remainingRangeElectric` REAL, `begin_remainingRangeElectricMls` REAL, `begin_maxRangeElectric` REAL, `begin_maxRangeElectricMls` REAL, `begin_chargingLevelHv` REAL, `begin_singleImmediateCharging` INTEGER, `begin_sunroof` TEXT, `begin_trunk` TEXT, `begin_updateReason` TEXT, `begin_updateTime` TEXT, `begin_updateTimeMil` INTEGER, `begin_vehicleCountry` TEXT, `begin_vin` TEXT, `begin_windowDriverFront` TEXT, `begin_windowDriverRear` TEXT, `begin_windowPassengerFront` TEXT, `begin_windowPassengerRear` TEXT, `begin_localUpdateTime` TEXT, `begin_localUpdateTimeMil` INTEGER, `begin_onTrip` INTEGER, `begin_isAddFuel` INTEGER, `begin_finderCarMil` INTEGER, `begin_DCS_CCH_Activation` TEXT, `begin_doorDriverFront` TEXT, `begin_doorDriverRear` TEXT, `begin_doorLockState` TEXT, `begin_doorPassengerFront` TEXT, `begin_doorPassengerRear` TEXT, `begin_hood` TEXT, `begin_internalDataTimeUTC` TEXT, `begin_mID` INTEGER, `begin_inMotion` INTEGER, `begin_v2Json` TEXT, `begin_v3Json` TEXT, `begin_isV2` INTEGER, `begin_model` TEXT, `begin_climateControl` TEXT, `begin_licensePlate` TEXT, `begin_chargingState` TEXT, `begin_hmiVersion` TEXT, `begin_remoteOp` INTEGER, `begin_tripHide` INTEGER, `begin_oliHide` INTEGER, `begin_pos_heading` INTEGER, `begin_pos_lat` REAL, `begin_pos_lon` REAL, `begin_pos_status` TEXT, `begin_pos_txt` TEXT, `begin_pos_shortTxt` TEXT, `end_DCS_CCH_Ongoing` INTEGER, `end_cbsData` TEXT, `end_fuelPercent` REAL, `end_mileage` REAL, `end_rearWindow` TEXT, `end_remainingFuel` REAL, `end_remainingRangeFuel` REAL, `end_remainingRangeFuelMls` REAL, `end_remainingRangeElectric` REAL, `end_remainingRangeElectricMls` REAL, `end_maxRangeElectric` REAL, `end_maxRangeElectricMls` REAL, `end_chargingLevelHv` REAL, `end_singleImmediateCharging` INTEGER, `end_sunroof` TEXT, `end_trunk` TEXT, `end_updateReason` TEXT, `end_updateTime` TEXT, `end_updateTimeMil` INTEGER, `end_vehicleCountry` TEXT, `end_vin` TEXT, `end_windowDriverFront` TEXT, `end_windowDriverRear` TEXT, `end_windowPassengerFront` TEXT, `end_windowPassengerRear` TEXT, `end_localUpdateTime` TEXT, `end_localUpdateTimeMil` INTEGER, `end_onTrip` INTEGER, `end_isAddFuel` INTEGER, `end_finderCarMil` INTEGER, `end_DCS_CCH_Activation` TEXT, `end_doorDriverFront` TEXT, `end_doorDriverRear` TEXT, `end_doorLockState` TEXT, `end_doorPassengerFront` TEXT, `end_doorPassengerRear` TEXT, `end_hood` TEXT, `end_internalDataTimeUTC` TEXT, `end_mID` INTEGER, `end_inMotion` INTEGER, `end_v2Json` TEXT, `end_v3Json` TEXT, `end_isV2` INTEGER, `end_model` TEXT, `end_climateControl` TEXT, `end_licensePlate` TEXT, `end_chargingState` TEXT, `end_hmiVersion` TEXT, `end_remoteOp` INTEGER, `end_tripHide` INTEGER, `end_oliHide` INTEGER, `end_pos_heading` INTEGER, `end_pos_lat` REAL, `end_pos_lon` REAL, `end_pos_status` TEXT, `end_pos_txt` TEXT, `end_pos_shortTxt` TEXT)")
    }
}
@Synchronized
fun Context.getAppDatabase(): AppDatabase {
    if (appDb == null) {
        LogUtils.d("getAppDatabase", "getAppDatabase: ")
        // applicationContext keeps the database from holding an Activity. Room walks this list to
        // find a path from the stored version to 11; for example, a version-9 file runs 9_10 and
        // then 10_11, dropping the trip_details rows on the way.
        appDb = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "bimmer_db_")
            .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10,MIGRATION_10_11)
            .build()
    }
    // Non-null here because the block above assigned it while holding the same lock.
    return appDb!!
}

/**
 * Every helper below goes through getAppDatabase, so whichever one is called first, on any thread,
 * builds the database; MApplication.application must be a Context by then, or the cast throws.
 */
fun getVehicleStatusDao(): VehicleStatusDao {
    return (MApplication.application as Context).getAppDatabase().vehicleStatusDao().apply {
        // apply logs the DAO reference and returns the same object, so the caller gets the DAO
        // unchanged.
        LogUtils.d("getVehicleStatusDao", "getVehicleStatusDao: $this")
    }
}


fun getPoiAndNoticeDaoDao(): PoiAndNoticeDao {
    return (MApplication.application as Context).getAppDatabase().poiAndNoticeDaoDao()
}
fun getDelayOperationDao(): DelayOperationDao {
    return (MApplication.application as Context).getAppDatabase().delayOperationDao()
}
/**
 * Returns the DAO for the Trip table, which MIGRATION_10_11 creates when it is missing.
 */
fun getTripDao(): TripDao {
    return (MApplication.application as Context).getAppDatabase().tripDao()
}
fun getTripDetailDao(): TripDetailDao {
    return (MApplication.application as Context).getAppDatabase().TripDetailDao()
}
