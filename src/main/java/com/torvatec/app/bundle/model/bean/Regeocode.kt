package com.torvatec.app.bundle.model.bean

import androidx.annotation.Keep

@Keep
data class Regeocode(
        val formatted_address: String,
        val addressComponent: AddressComponent
) {
    // Strips country, province, district and (unless it is all that is left) township from the address.
    fun getShortTxt(): String {
        var text = formatted_address.replace(addressComponent.country, "")
                .replace(addressComponent.province, "")
                .replace(addressComponent.district, "")
        // Keeps the township when it is the whole remainder, so the short text is not left empty.
        if (text != addressComponent.township) {
            text = text.replace(addressComponent.township, "")
        }
        return text
    }
}
