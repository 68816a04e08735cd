/*
 * Converts a stored PoiAndNotice row into the GeofenceItem callers see, and builds a Poi from a
 * network Destination.
 */
@file:JvmName("GeofenceRepositoryKt")

package com.torvatec.app.bundle.page.geofence

import com.torvatec.app.bundle.model.bean.Poi
import com.torvatec.app.bundle.model.bean.PoiAndNotice
import com.torvatec.app.bundle.model.net.Destination
import kotlin.math.roundToInt

internal fun PoiAndNotice.toGeofenceItem(): GeofenceItem? {
    val locationText = position ?: return null
    // The title falls back to the address when the name is null or blank, then to an empty string.
    val title = poi?.name?.takeIf { it.isNotBlank() } ?: (poi?.addressStr ?: "")
    return GeofenceItem(
        id = bid ?: return null,
        name = title,
        address = poi?.addressStr ?: "",
        latitude = locationText.lat,
        longitude = locationText.lon,
        nearEnabled = noticeNear,
        leaveEnabled = noticeLeave,
        nearRadiusKm = distanceNear.roundToInt(),
        leaveRadiusKm = distanceLear.roundToInt(),
    )
}

internal fun Destination.toPoi(): Poi = Poi(
    address.regionCode.orEmpty(),
    address.city.orEmpty(),
    address.countryCode.orEmpty(),
).also { poi ->
    poi.name = name
    poi.addressStr = (address.formatted
        ?: listOfNotNull(address.city, address.district, address.street, address.country).joinToString("")).ifBlank { name }
    poi.address = poi.addressStr
    // Location is stored as "longitude,latitude", for example "13.4,52.5".
    poi.location = "${location.longitude},${location.latitude}"
}
