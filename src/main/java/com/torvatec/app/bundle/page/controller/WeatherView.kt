/*
 * A vertical, right-aligned panel, built in code, that shows a weather description, a temperature
 * range and an icon. It starts hidden. render with data fills all three children and shows them.
 * render with null hands off to clear, which empties the children and hides them again.
 */
package com.torvatec.app.bundle.page.controller

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torvatec.app.bundle.util.dp
import com.bumptech.glide.Glide

class WeatherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each child starts GONE and is shown only by render, so a panel that has never been rendered
     * takes no space.
     */
    private val weatherStrTextView: TextView = TextView(context).apply {
        textSize = 18F
        gravity = Gravity.RIGHT
        setTypeface(typeface, Typeface.BOLD);
        setPadding(0, 0, 4.dp, 0)
        visibility = GONE
        setTextColor(Color.WHITE)
    }

    private val tempTextView: TextView = TextView(context).apply {
        textSize = 16F
        gravity = Gravity.RIGHT
        setTypeface(typeface, Typeface.BOLD);
        setPadding(0, 4.dp, 4.dp, 0)
        visibility = GONE
        setTextColor(Color.WHITE)
    }

    private val imageView: ImageView = ImageView(context).apply {
        layoutParams = LayoutParams(60.dp, 60.dp)
        scaleType = ImageView.ScaleType.FIT_XY
        visibility = GONE
    }

    /**
     * The order of addView puts the description on top, the temperature range below it and the
     * icon at the bottom.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.RIGHT
        alpha = 0.8F
        visibility = GONE
        addView(weatherStrTextView)
        addView(tempTextView)
        addView(imageView)
    }

    @SuppressLint("SetTextI18n")
    fun render(weather: WeatherData?) {
        if (weather == null) {
            clear()
            return
        }
        visibility = VISIBLE
        weatherStrTextView.text = weather.weatherStr
        weatherStrTextView.visibility = VISIBLE
        // temp1 comes first, so temp1 12 and temp2 20 give "12° ~20°".
        tempTextView.text = "${weather.temp1}° ~${weather.temp2}°"
        tempTextView.visibility = VISIBLE
        // Glide loads icon1 asynchronously into the image view; icon2 is not used here.
        Glide.with(context).load(weather.icon1).into(imageView)
        imageView.visibility = VISIBLE

    }

    fun clear() {
        visibility = GONE
        weatherStrTextView.text = ""
        weatherStrTextView.visibility = GONE
        tempTextView.text = ""
        tempTextView.visibility = GONE
        // Removing the drawable drops the last loaded icon, so the next render starts from an
        // empty image.
        imageView.setImageDrawable(null)
        imageView.visibility = GONE
    }

}
