/*
 * Loads, adds, edits and removes geofence entries stored through the PoiAndNotice DAO, turning
 * each row into a GeofenceItem. Every method runs its database work on Dispatchers.IO. Update and
 * delete re-read the row by id first and do nothing when it is missing.
 */
package com.torvatec.app.bundle.page.geofence

import com.torvatec.app.bundle.model.bean.Poi
import com.torvatec.app.bundle.model.bean.PoiAndNotice
import com.torvatec.app.bundle.model.getPoiAndNoticeDaoDao
import com.torvatec.app.bundle.model.net.Destination
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GeofenceRepository {
    private val dao = getPoiAndNoticeDaoDao()

    suspend fun list(): List<GeofenceItem> = withContext(Dispatchers.IO) {
        // Rows without a position or bid are dropped by mapNotNull, and the highest ids come
        // first.
        dao.getAll().orEmpty().mapNotNull { it.toGeofenceItem() }.sortedByDescending { it.id }
    }

    suspend fun get(id: Long): GeofenceItem? = withContext(Dispatchers.IO) {
        dao.getById(id)?.toGeofenceItem()
    }

    suspend fun add(poi: Poi): GeofenceItem? = withContext(Dispatchers.IO) {
        val entity = PoiAndNotice(
            true,
            true,
            null,
            3f,
            3f,
        ).apply { this.poi = poi }
        // The first returned id is stored as bid so the conversion below has an id; if insert
        // returns no id, bid stays null and add returns null.
        entity.bid = dao.insert(entity).firstOrNull()
        entity.toGeofenceItem()
    }

    suspend fun add(destination: Destination): GeofenceItem? = add(destination.toPoi())

    suspend fun update(item: GeofenceItem) {
        withContext(Dispatchers.IO) {
            val entity = dao.getById(item.id) ?: return@withContext
            entity.noticeNear = item.nearEnabled
            entity.noticeLeave = item.leaveEnabled
            entity.distanceNear = item.nearRadiusKm.toFloat()
            entity.distanceLear = item.leaveRadiusKm.toFloat()
            dao.update(entity)
        }
    }

    suspend fun delete(id: Long) {
        withContext(Dispatchers.IO) {
            val entity = dao.getById(id) ?: return@withContext
            dao.delete(entity)
        }
    }
}
