/*
 * Shows geofence entries in a RecyclerView, one row each, with near and leave switches plus edit
 * and delete buttons that report back through the four constructor callbacks. The adapter keeps
 * its own mutable copy of the list. submitList replaces the whole copy, while updateItem swaps one
 * entry matched by id and redraws only that row. Binding hands every user action to the callbacks
 * along with the item bound to that row.
 */
package com.torvatec.app.bundle.page.geofence

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ItemGeofenceBinding

class GeofenceAdapter(
    private val onNearChanged: (GeofenceItem, Boolean) -> Unit,
    private val onLeaveChanged: (GeofenceItem, Boolean) -> Unit,
    private val onEdit: (GeofenceItem) -> Unit,
    private val onDelete: (GeofenceItem) -> Unit
) : RecyclerView.Adapter<GeofenceAdapter.GeofenceViewHolder>() {

    private val items = mutableListOf<GeofenceItem>()

    fun submitList(newItems: List<GeofenceItem>) {
        items.clear()
        items.addAll(newItems)
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun updateItem(updated: GeofenceItem) {
        val index = items.indexOfFirst { it.id == updated.id }
        // An id that matches no entry leaves the list and the rows unchanged.
        if (index < 0) return
        items[index] = updated
        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeofenceViewHolder {
        val binding = ItemGeofenceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GeofenceViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: GeofenceViewHolder, position: Int) {
        holder.bind(items[position], onNearChanged, onLeaveChanged, onEdit, onDelete)
    }

    class GeofenceViewHolder(
        private val binding: ItemGeofenceBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: GeofenceItem,
            onNearChanged: (GeofenceItem, Boolean) -> Unit,
            onLeaveChanged: (GeofenceItem, Boolean) -> Unit,
            onEdit: (GeofenceItem) -> Unit,
            onDelete: (GeofenceItem) -> Unit
        ) {
            binding.title.text = item.name
            binding.address.text = item.address
            binding.nearSubtitle.text =
                binding.root.context.getString(R.string.geofence_distance_remind, item.nearRadiusKm)
            binding.leaveSubtitle.text =
                binding.root.context.getString(R.string.geofence_distance_remind, item.leaveRadiusKm)

            // Listeners are cleared before isChecked is set. Otherwise the programmatic change, or
            // a recycled row's old listener, would fire a callback for the wrong item.
            binding.nearSwitch.setOnCheckedChangeListener(null)
            binding.leaveSwitch.setOnCheckedChangeListener(null)
            binding.nearSwitch.isChecked = item.nearEnabled
            binding.leaveSwitch.isChecked = item.leaveEnabled
            // The lambda captures the item bound now. After updateItem rebinds the row, the
            // callback receives the new copy.
            binding.nearSwitch.setOnCheckedChangeListener { _, enabled ->
                onNearChanged(item, enabled)
            }
            binding.leaveSwitch.setOnCheckedChangeListener { _, enabled ->
                onLeaveChanged(item, enabled)
            }

            binding.edit.setOnClickListener { onEdit(item) }
            binding.delete.setOnClickListener { onDelete(item) }
        }
    }
}
