package app.forecast.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

/** Colours a row's level text by the level's colour resource. */
object LevelColors {

    @JvmStatic
    fun applyLevelColor(holder: RecyclerView.ViewHolder, @ColorRes color: Int, view: TextView) {
        val level = ContextCompat.getColor(view.context, color)
        val text = view.context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary)).run { getColor(0, Color.BLACK).also { recycle() } }
        // Under a dark theme (light text, the main page's card) the level is lightened towards the text so it reads there as on a light page.
        view.setTextColor(if (ColorUtils.calculateLuminance(text) > 0.5) ColorUtils.blendARGB(level, text, 0.4f) else level)
    }
}
