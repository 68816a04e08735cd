/*
 * Parses a vehicle status's v3 JSON into climate timers, and builds the request JSON back from one
 * one-off timer and up to two weekly timers.
 */
package com.torvatec.app.bundle.model.bean

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Created once under a lock and shared; serializeNulls writes empty request slots as explicit JSON
 * nulls.
 */
private val climateTimerGson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    GsonBuilder().serializeNulls().create()
}

fun VehicleStatus.getClimateTimers(): List<ClimateTimer> {
    // No JSON, a null wrapper, state or list, or any parse exception all give an empty list.
    val json = v3Json ?: return emptyList()
    return try {
        Gson().fromJson(json, ClimateTimerStateWrapper::class.java)
            ?.state
            ?.climateTimers
            ?.map { timer ->
                timer.copy(
                    timerWeekDays = timer.timerWeekDays.toMutableList()
                )
            }
            .orEmpty()
    } catch (e: Exception) {
        emptyList()
    }
}

fun ClimateTimer.toRequestConfiguration(): ClimateTimerRequestConfiguration {
    return ClimateTimerRequestConfiguration(
        timerAction = timerAction,
        timerWeekDays = if (isWeeklyTimer) {
            timerWeekDays.toList()
        } else {
            null
        },
        timeStamp = TimeStamp(
            hour = departureTime.hour,
            minute = departureTime.minute
        )
    )
}

fun buildClimateTimerRequest(
    onceTimer: ClimateTimer?,
    weeklyTimers: List<ClimateTimer>
): ClimateTimerRequest {
    // Non-weekly entries are dropped first, so for weekly timers A, B, C only A and B are sent;
    // timerConfiguration2 stays null.
    val selectedWeeklyTimers = weeklyTimers.filter(ClimateTimer::isWeeklyTimer)
    return ClimateTimerRequest(
        timerConfiguration1 = onceTimer?.toRequestConfiguration(),
        weekDaysTimerConfiguration1 = selectedWeeklyTimers.getOrNull(0)?.toRequestConfiguration(),
        weekDaysTimerConfiguration2 = selectedWeeklyTimers.getOrNull(1)?.toRequestConfiguration()
    )
}

fun ClimateTimerRequest.toJson(): String {
    return climateTimerGson.toJson(this)
}
