/*
 * Immutable value holding a service's id, texts, icon id and criticalness.
 */
package com.torvatec.app.bundle.model.bean

data class RequiredService(val id: String, val title: String, val subtitle: String, val longDescription: String, val iconId: Int, val criticalness: String)
