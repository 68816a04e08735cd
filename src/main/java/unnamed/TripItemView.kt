package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torvatec.app.bundle.databinding.ViewTripItemBinding
import com.torvatec.app.bundle.manager.tripsync.TripDetail
import java.util.Date

/**
 * One trip row under a refuel or charge event: route, time and duration, distance, energy used
 * and average consumption, each with the unit the trip gives.
 */
class TripItemView(context: Context) : FrameLayout(context) {

    private val binding = ViewTripItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTripData(trip: TripDetail) {
        binding.address.text = "${trip.startAddress} → ${trip.endAddress}"
        binding.timeAndDuration.text =
            "${Date(trip.startTime).format("MM月dd日 HH:mm")} · ${trip.duration.formatString("0.#")}${trip.durationUnit ?: ""}"
        binding.distance.text = "${trip.distance.formatString("0.#")}${trip.distanceUnit ?: ""}"
        binding.energy.text = "${trip.energyConsumption.formatString("0.#")}${trip.energyConsumptionUnit ?: ""}"
        binding.avgEnergy.text =
            "${trip.averageEnergyConsumption.formatString("0.#")}${trip.averageEnergyConsumptionUnit ?: ""}"
    }
}
