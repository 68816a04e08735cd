package com.torvatec.app.bundle.model

import android.content.Context

import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.manager.tripsync.TripDetailDao
import com.torvatec.app.bundle.model.bean.DelayOperationDao
import com.torvatec.app.bundle.model.bean.OperationEventDao
import com.torvatec.app.bundle.model.bean.TripDao
import com.torvatec.app.bundle.model.bean.VehicleStatusDao

/**
 * The DAOs in the property form their callers read; each is the one the get…Dao() functions of
 * AppDatabaseKt return, from the same shared database. (A property and a function of the same JVM
 * name can't share a file.)
 */
val vehicleStatusDao: VehicleStatusDao
    get() = getVehicleStatusDao()

val delayOperationDao: DelayOperationDao
    get() = getDelayOperationDao()

val operationEventDao: OperationEventDao
    get() = (MApplication.application as Context).getAppDatabase().operationEventDao()

val tripDetailDao: TripDetailDao
    get() = getTripDetailDao()

val tripDao: TripDao
    get() = getTripDao()
