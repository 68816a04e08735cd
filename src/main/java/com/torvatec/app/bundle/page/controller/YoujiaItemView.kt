/*
 * A card, built in code, that shows a fuel glyph above three price rows labelled #98, #95 and #92.
 * The constructor makes every TextView through createTextView and pairs each label with its value
 * through createPriceRow. It then stacks the rows in a weighted container that fills the height
 * under the icon. The card starts hidden. render fills the three value views, and render with null
 * falls through to clear. The labels and the icon are set once and are never changed by render or
 * clear.
 */
package com.torvatec.app.bundle.page.controller

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.helper.BMWIconHelper
import com.torvatec.app.bundle.util.dp

class YoujiaItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private companion object {
        /**
         * Code point passed to BMWIconHelper.setIcon for the glyph in fuelIconView.
         */
        private const val FUEL_ICON_ID = 0xea1a
        /**
         * White with alpha 0xC7 out of 0xFF, which is about 78% opaque.
         */
        private val ICON_COLOR = Color.argb(0xC7, 0xFF, 0xFF, 0xFF)
        private val LABEL_COLOR = Color.parseColor("#808080")
        private val PRICE_COLOR = Color.parseColor("#5EB7FF")
    }

    private val fuelIconView: TextView
    private val price98Label: TextView
    private val price98Value: TextView
    private val price95Label: TextView
    private val price95Value: TextView
    private val price92Label: TextView
    private val price92Value: TextView

    init {
        setBackgroundResource(R.drawable.bg_home_shortcut_card)
        orientation = VERTICAL
        gravity = Gravity.START
        setPadding(10.dp, 10.dp, 10.dp, 10.dp)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        // If the font resource cannot be loaded this becomes null. createTextView then uses
        // Typeface.DEFAULT, so the price values still render in bold.
        val numberFont: Typeface? = try {
            ResourcesCompat.getFont(context, R.font.barlow_condensed_bold)
        } catch (_: Exception) {
            null
        }

        fuelIconView = createTextView(
            textSizeSp = 19F,
            textColor = ICON_COLOR,
            minAutoSizeSp = 15
        ).apply {
            BMWIconHelper.setIcon(this, FUEL_ICON_ID)
        }

        price98Label = createTextView("#98", 10F, LABEL_COLOR, minAutoSizeSp = 8)
        price98Value = createTextView(
            textSizeSp = 14F,
            textColor = PRICE_COLOR,
            isBold = true,
            typeface = numberFont,
            minAutoSizeSp = 9
        )
        price95Label = createTextView("#95", 10F, LABEL_COLOR, minAutoSizeSp = 8)
        price95Value = createTextView(
            textSizeSp = 14F,
            textColor = PRICE_COLOR,
            isBold = true,
            typeface = numberFont,
            minAutoSizeSp = 9
        )
        price92Label = createTextView("#92", 10F, LABEL_COLOR, minAutoSizeSp = 8)
        price92Value = createTextView(
            textSizeSp = 14F,
            textColor = PRICE_COLOR,
            isBold = true,
            typeface = numberFont,
            minAutoSizeSp = 9
        )

        addView(fuelIconView, LayoutParams(22.dp, 20.dp))
        // An empty view 2dp tall that acts as a spacer between the icon and the price rows.
        addView(View(context), LayoutParams(LayoutParams.MATCH_PARENT, 2.dp))

        // Each row has height 0 and weight 1, so the three rows split the container's height
        // equally.
        val priceContainer = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(
                createPriceRow(price98Label, price98Value),
                LayoutParams(LayoutParams.MATCH_PARENT, 0, 1F)
            )
            addView(
                createPriceRow(price95Label, price95Value),
                LayoutParams(LayoutParams.MATCH_PARENT, 0, 1F)
            )
            addView(
                createPriceRow(price92Label, price92Value),
                LayoutParams(LayoutParams.MATCH_PARENT, 0, 1F)
            )
        }

        // Zero height with weight 1 lets the container take all the height left over after the
        // icon and the spacer.
        addView(priceContainer, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1F))

        visibility = View.GONE
    }

    /**
     * Builds one row from left to right. The label takes its own width, then comes an empty 4dp
     * gap, and the value takes the remaining width with weight 1.
     */
    private fun createPriceRow(labelView: TextView, valueView: TextView): LinearLayout {
        return LinearLayout(context).apply {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL

            // This changes the passed value view, overriding the CENTER_VERTICAL that
            // createTextView set, so prices line up at the row's end edge.
            valueView.gravity = Gravity.END or Gravity.CENTER_VERTICAL

            addView(labelView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            addView(
                View(context),
                LayoutParams(
                    4.dp,
                    LayoutParams.MATCH_PARENT
                )
            )
            addView(
                valueView,
                LayoutParams(
                    0,
                    LayoutParams.MATCH_PARENT,
                    1F
                )
            )
        }
    }

    /**
     * Every view made here is single-line, ellipsized at the end and has no font padding. A null
     * typeface falls back to Typeface.DEFAULT, and isBold adds the bold style on top.
     */
    private fun createTextView(
        text: String = "",
        textSizeSp: Float,
        textColor: Int,
        isBold: Boolean = false,
        typeface: Typeface? = null,
        minAutoSizeSp: Int? = null,
    ): TextView {
        return TextView(context).apply {
            this.text = text
            setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, textSizeSp)
            setTextColor(textColor)
            gravity = Gravity.CENTER_VERTICAL
            includeFontPadding = false
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END

            if (isBold) {
                setTypeface(typeface ?: android.graphics.Typeface.DEFAULT, android.graphics.Typeface.BOLD)
            } else {
                this.typeface = typeface ?: android.graphics.Typeface.DEFAULT
            }

            // Uniform auto-size shrinks the text in 1sp steps between minAutoSizeSp and the
            // truncated textSizeSp. The upper bound is coerced so it is never below the minimum.
            // For example, 14F with minimum 9 gives 9..14 sp, and 19F with minimum 15 gives 15..19
            // sp.
            if (minAutoSizeSp != null) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    this,
                    minAutoSizeSp,
                    textSizeSp.toInt().coerceAtLeast(minAutoSizeSp),
                    1,
                    android.util.TypedValue.COMPLEX_UNIT_SP
                )
            }
        }
    }

    fun render(oilPriceData: OilPriceData?) {
        if (oilPriceData == null) {
            clear()
            return
        }

        visibility = View.VISIBLE

        visibility = View.VISIBLE

        // A missing grade shows N/A instead of leaving its row blank.
        price98Value.text = oilPriceData.`98` ?: "N/A"
        price95Value.text = oilPriceData.`95` ?: "N/A"
        price92Value.text = oilPriceData.`92` ?: "N/A"
    }

    fun clear() {
        visibility = View.GONE

        visibility = View.GONE

        // Only the value texts are emptied; the labels and the icon keep their fixed content for
        // the next render.
        price98Value.text = ""
        price95Value.text = ""
        price92Value.text = ""
    }
}
