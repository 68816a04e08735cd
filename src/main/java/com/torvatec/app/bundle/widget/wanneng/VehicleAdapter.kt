/*
 * Shows vehicles as rows of model and VIN, and reports a tapped row through the callback given at
 * construction. Callers replace the whole list with submitList. Each bind sets a fresh click
 * listener on the row for the vehicle it now shows.
 */
package com.torvatec.app.bundle.widget.wanneng

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvatec.app.bundle.R

class VehicleAdapter(
    private val onVehicleSelected: (Vehicle) -> Unit
) : RecyclerView.Adapter<VehicleAdapter.VehicleViewHolder>() {

    private val vehicles = mutableListOf<Vehicle>()

    /**
     * Replaces the contents outright, so nothing is diffed or animated. An empty list clears every
     * row.
     */
    fun submitList(newVehicles: List<Vehicle>) {
        vehicles.clear()
        vehicles.addAll(newVehicles)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vehicle, parent, false)
        return VehicleViewHolder(view)
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(vehicles[position])
    }

    override fun getItemCount(): Int = vehicles.size

    /**
     * Inner, so the holder can reach the adapter's onVehicleSelected callback.
     */
    inner class VehicleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val modelTextView: TextView = itemView.findViewById(R.id.textViewModel)!!
        private val vinTextView: TextView = itemView.findViewById(R.id.textViewVin)!!

        fun bind(vehicle: Vehicle) {
            modelTextView.text = vehicle.model
            vinTextView.text = vehicle.vin

            // A recycled holder gets its listener overwritten here, so a tap reports the vehicle
            // now shown and not one bound earlier.
            itemView.setOnClickListener {
                onVehicleSelected(vehicle)
            }
        }
    }
}
