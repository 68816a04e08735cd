/*
 * Holds a titled map point with latitude, longitude and an integer icon, and flattens it into an
 * Android Parcel so it can be passed in Intents or Bundles.
 */
package com.torvatec.app.bundle.page.map

import android.os.Parcel
import android.os.Parcelable

data class Marker(
    val title:String,
    val lat: Double,
    val lon: Double,
    val icon: Int
):Parcelable{

    /**
     * Reads the fields in the exact order writeToParcel writes them, and a null title becomes an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeInt(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Marker> {
        override fun createFromParcel(parcel: Parcel): Marker = Marker(parcel)
        override fun newArray(size: Int): Array<Marker?> = arrayOfNulls(size)
    }

}
