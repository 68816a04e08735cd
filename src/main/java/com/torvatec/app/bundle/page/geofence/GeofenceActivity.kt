/*
 * Shows a VIP-only list of geofences where entries can be added, edited, deleted and have their
 * near/leave alerts toggled, with every write going through the repository inside lifecycleScope
 * coroutines. onResume drives the page: it re-checks VIP status, hides the list behind an overlay
 * for non-VIP users, and for VIP users installs the toolbar add action and reloads the list. A
 * successful add or delete is followed by a full reload, while a successful toggle patches only
 * that adapter row; a failed toggle shows an error and falls back to a full reload.
 */
package com.torvatec.app.bundle.page.geofence

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityGeofenceBinding
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.page.poi.SendLocationSheetDialog
import com.torvatec.app.bundle.util.BMWColors
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.showError
import kotlinx.coroutines.launch

/**
 * VIP geofence management page. All read/write IO is funneled through
 * [GeofenceRepository]; this activity only owns the UI surface
 * (toolbar action, list, empty/progress states, VIP lockout overlay).
 */
@UI(
    value = R.layout.activity_geofence,
    statusBarColor = 0xFF191919.toInt(),
    immersionDark = false
)
@ToolBar(
    needBack = true,
    title = "地理围栏",
    backIcon = R.mipmap.back,
    bg = R.color.bg_dark,
    txtColor = R.color.white
)
class GeofenceActivity : ToolBarActivity() {

    internal val repository = GeofenceRepository()
    private lateinit var binding: ActivityGeofenceBinding
    /**
     * Set once addToolBarRight has run, so returning to the page repeatedly through onResume never
     * stacks a second add button.
     */
    private var addActionAdded = false

    /**
     * Toggle callbacks pass a copy with only the changed flag flipped, so the adapter keeps its
     * submitted item until the repository accepts the update.
     */
    private val adapter = GeofenceAdapter(
        onNearChanged = { item, enabled -> updateItem(item.copy(nearEnabled = enabled)) },
        onLeaveChanged = { item, enabled -> updateItem(item.copy(leaveEnabled = enabled)) },
        onEdit = { item -> openEdit(item) },
        onDelete = { item -> confirmDelete(item) },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        binding = ActivityGeofenceBinding.bind(contentView)

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        // With no item animator, a single toggled row redraws in place instead of animating.
        binding.recycler.itemAnimator = null

        binding.vipAction.setOnClickListener {
            startActivity(Intent(this, PayActivity::class.java))
        }
    }

    /**
     * Runs again after returning from PayActivity or the edit page, so a user who just paid sees
     * the overlay disappear and the list load without reopening the page.
     */
    override fun onResume() {
        super.onResume()
        renderVipState()
        if (UserCenter.isVip()) {
            ensureAddAction()
            loadData()
        }
    }

    /** Adds the toolbar add action once; only called for VIP users. */
    private fun ensureAddAction() {
        if (addActionAdded) return
        addActionAdded = true
        // The add flow only reloads after repository.add returns; a failed add leaves the current
        // list untouched and shows the exception message or the generic error string.
        addToolBarRight(getString(R.string.geofence_add)) {
            SendLocationSheetDialog.showForGeofence(
                supportFragmentManager,
                onDestinationSelected = { destination ->
                    lifecycleScope.launch {
                        try {
                            repository.add(destination)
                            loadData()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showError(e.message ?: getString(R.string.geofence_load_error))
                        }
                    }
                },
            )
        }
    }

    private fun renderVipState() {
        val isVip = UserCenter.isVip()
        binding.vipOverlay.visibility = if (isVip) View.GONE else View.VISIBLE
        // For non-VIP users the progress, empty state and rows are cleared, so a list loaded
        // earlier while the user was VIP does not stay behind the overlay.
        if (!isVip) {
            binding.progress.visibility = View.GONE
            binding.emptyGroup.visibility = View.GONE
            adapter.submitList(emptyList())
        }
    }

    internal fun loadData() {
        lifecycleScope.launch {
            binding.progress.visibility = View.VISIBLE
            try {
                val list = repository.list()
                adapter.submitList(list)
                // The empty state appears only after a successful load that returned zero entries.
                binding.emptyGroup.visibility =
                    if (list.isEmpty()) View.VISIBLE else View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
                // On a failed load the empty state is hidden so the failure is not presented as
                // having no geofences.
                binding.emptyGroup.visibility = View.GONE
                showError(getString(R.string.geofence_load_error))
            } finally {
                binding.progress.visibility = View.GONE
            }
        }
    }

    private fun updateItem(item: GeofenceItem) {
        lifecycleScope.launch {
            try {
                repository.update(item)
                // The row is patched only after the stored state changed, keeping the switch in
                // step with the repository.
                adapter.updateItem(item)
            } catch (e: Exception) {
                e.printStackTrace()
                showError(e.message ?: getString(R.string.geofence_load_error))
                // Reload so the list matches the stored state after a failed update.
                loadData()
            }
        }
    }

    private fun openEdit(item: GeofenceItem) {
        val intent = Intent(this, GeofenceEditActivity::class.java)
            .putExtra("extra_geofence_id", item.id)
        startActivity(intent)
    }

    private fun confirmDelete(item: GeofenceItem) {
        DialogUtil.showConfirmDialog(
                this,
                getString(R.string.geofence_delete),
                getString(R.string.geofence_delete_confirm),
                getString(R.string.geofence_delete),
                confirmColor = BMWColors.error,
            )
            .subscribe {
                // Runs when the confirm dialog emits, then deletes by id and reloads the list on
                // success.
                lifecycleScope.launch {
                    try {
                        repository.delete(item.id)
                        loadData()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showError(e.message ?: getString(R.string.geofence_load_error))
                    }
                }
            }
    }
}
