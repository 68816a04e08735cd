package com.torvatec.app.bundle.model.bean

/**
 * Base of the AMap web service answers (PoisResp, RegeocodeResp); their callers read only the
 * fields of the subclasses.
 */
open class GDResp
