/*
 * Declares the Room database over six entity tables and exposes one DAO getter per table;
 * getAppDatabase builds the instance, and the migrations in AppDatabaseKt carry existing files up
 * to this version.
 */
package com.torvatec.app.bundle.model

import androidx.room.Database
import androidx.room.RoomDatabase

import com.torvatec.app.bundle.manager.tripsync.TripDetail
import com.torvatec.app.bundle.manager.tripsync.TripDetailDao
import com.torvatec.app.bundle.model.bean.DelayOperation
import com.torvatec.app.bundle.model.bean.DelayOperationDao
import com.torvatec.app.bundle.model.bean.OperationEvent
import com.torvatec.app.bundle.model.bean.OperationEventDao
import com.torvatec.app.bundle.model.bean.PoiAndNotice
import com.torvatec.app.bundle.model.bean.PoiAndNoticeDao
import com.torvatec.app.bundle.model.bean.Trip
import com.torvatec.app.bundle.model.bean.TripDao
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.model.bean.VehicleStatusDao

/**
 * Version 11 must equal the end version of the last registered migration; raising it needs a new
 * Migration added to the builder, or opening an existing database fails with no path to follow.
 */
@Database(entities = [VehicleStatus::class, PoiAndNotice::class
    , DelayOperation::class, OperationEvent::class, TripDetail::class, Trip::class], version = 11)
abstract class AppDatabase : RoomDatabase() {
    abstract fun vehicleStatusDao(): VehicleStatusDao
    abstract fun poiAndNoticeDaoDao(): PoiAndNoticeDao
    abstract fun delayOperationDao(): DelayOperationDao
    abstract fun operationEventDao(): OperationEventDao
    abstract fun TripDetailDao(): TripDetailDao
    abstract fun tripDao(): TripDao

}
