/*
 * Holds a vehicle's descriptive data as parsed by Gson, with each property bound to the JSON key
 * of the same name through SerializedName. Every property is nullable and defaults to null, so
 * keys missing from the response stay null. Because every parameter has a default, the class also
 * gets a no-argument constructor.
 */
package com.torvatec.app.bundle.manager

import com.google.gson.annotations.SerializedName

data class VehicleProfile(
    @SerializedName("vin") val vin: String? = null,
    @SerializedName("model") val model: String? = null,
    @SerializedName("year") val year: Int? = null,
    @SerializedName("color") val color: Long? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("driveTrain") val driveTrain: String? = null,
    @SerializedName("headUnitType") val headUnitType: String? = null,
    @SerializedName("headUnitRaw") val headUnitRaw: String? = null,
    @SerializedName("hmiVersion") val hmiVersion: String? = null,
    @SerializedName("servicePack") val servicePack: String? = null,
    @SerializedName("softwareVersionCurrent") val softwareVersionCurrent: SoftwareVersion? = null,
    @SerializedName("softwareVersionExFactory") val softwareVersionExFactory: SoftwareVersion? = null,
    @SerializedName("telematicsUnit") val telematicsUnit: String? = null,
    @SerializedName("bodyType") val bodyType: String? = null,
    @SerializedName("countryOfOrigin") val countryOfOrigin: String? = null,
)
