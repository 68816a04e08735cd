/*
 * Captures the generic type List<EventItem> so Gson can deserialize a JSON array into it.
 */
package com.torvatec.app.bundle.manager

import com.torvatec.app.bundle.model.net.EventItem
import com.google.gson.reflect.TypeToken

class EventItemListTypeToken : TypeToken<List<EventItem>>()
