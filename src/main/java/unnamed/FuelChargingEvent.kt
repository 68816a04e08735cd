package unnamed

import com.torvatec.app.bundle.manager.tripsync.TripDetail
import java.util.Date

/**
 * A refuel or charge found between two trips: "before" is the level at the end of the older trip,
 * "after" the level at the start of the newer one, and trips are the trips driven after it.
 */
data class FuelChargingEvent(
    val id: String,
    val eventType: EventType,
    val beforeFuel: Double?,
    val beforeFuelUnit: String?,
    val afterFuel: Double?,
    val afterFuelUnit: String?,
    val beforeElectric: Double?,
    val beforeElectricUnit: String?,
    val afterElectric: Double?,
    val afterElectricUnit: String?,
    val startTime: Long,
    val endTime: Long,
    val latitude: Double,
    val longitude: Double,
    val address: String?,
    val trips: List<TripDetail>,
) {
    enum class EventType { FUEL, CHARGE }

    // The list page reads the levels as the event's start and end.
    val startFuel get() = beforeFuel
    val startFuelUnit get() = beforeFuelUnit
    val endFuel get() = afterFuel
    val endFuelUnit get() = afterFuelUnit
    val startElectric get() = beforeElectric
    val endElectric get() = afterElectric
    val endElectricUnit get() = afterElectricUnit
    val intermediateTrips get() = trips

    /** Month header of the list, e.g. "2024年05月". */
    val timeTitle get() = Date(startTime).format("yyyy年MM月")
    val timeDesc get() = Date(startTime).format("MM月dd日 EEEE HH:mm")
}
