/*
 * Shows a dark-themed screen with one card per guide entry from WidgetGuideRepository, and marks
 * the card whose brand matches the device. onCreate sets the window colors, binds the layout to
 * contentView and then builds the list. Each card is inflated, filled by bindGuideCard and
 * appended in repository order. The device brand is resolved lazily, once, when the first card is
 * bound. start launches the screen from any Context.
 */
package com.torvatec.app.bundle.page.widgetmanager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityWidgetAddGuideBinding
import com.torvatec.app.bundle.databinding.ItemWidgetGuideBrandBinding

@UI(value = R.layout.activity_widget_add_guide, statusBarColor = 0xFF191919.toInt(), immersionDark = false)
@ToolBar(title = "添加小组件教程", needBack = true, bg = R.color.bg_dark, backIcon = R.mipmap.back, txtColor = R.color.white)
class WidgetAddGuideActivity : ToolBarActivity() {

    private lateinit var binding: ActivityWidgetAddGuideBinding
    /**
     * Lazy, so the Build fields are read only once and the same value is compared against every
     * card.
     */
    private val currentBrand by lazy { WidgetGuideBrand.resolveCurrentBrand() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window background and navigation bar use the same dark value as the statusBarColor
        // in @UI, so the screen edges match.
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        // Wraps the existing contentView instead of inflating a second copy of the layout.
        binding = ActivityWidgetAddGuideBinding.bind(contentView)
        renderGuideList()
    }

    private fun renderGuideList() {
        // Clearing first means a repeat call replaces the cards instead of duplicating them.
        binding.brandListContainer.removeAllViews()
        WidgetGuideRepository.allContents().forEach { content ->
            val itemBinding = ItemWidgetGuideBrandBinding.inflate(
                LayoutInflater.from(this),
                binding.brandListContainer,
                false
            )
            bindGuideCard(itemBinding, content)
            // The card was inflated against the container for layout params but not attached, so
            // this addView places it, in repository order.
            binding.brandListContainer.addView(itemBinding.root)
        }
    }

    private fun bindGuideCard(itemBinding: ItemWidgetGuideBrandBinding, content: WidgetGuideContent) {
        itemBinding.brandTitle.text = content.brand.label
        // Each brand appears in the repository once, so at most one card shows the badge.
        itemBinding.currentBadge.visibility = if (content.brand == currentBrand) View.VISIBLE else View.GONE
        itemBinding.pathText.text = content.path
        itemBinding.noteText.text = content.note
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WidgetAddGuideActivity::class.java).apply {
                // A non-Activity context has no task to launch into, so the activity needs
                // FLAG_ACTIVITY_NEW_TASK to start from it.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        }
    }
}
