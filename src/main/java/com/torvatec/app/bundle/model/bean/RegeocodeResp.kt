/*
 * Extends GDResp with a nullable Regeocode value, null until assigned.
 */
package com.torvatec.app.bundle.model.bean

class RegeocodeResp : GDResp() {
    var regeocode: com.torvatec.app.bundle.model.bean.Regeocode? = null
}
