/*
 * Extends GDResp with a nullable list of Poi, null until assigned.
 */
package com.torvatec.app.bundle.model.bean

class PoisResp : GDResp() {
    var pois: List<Poi>? = null
}
