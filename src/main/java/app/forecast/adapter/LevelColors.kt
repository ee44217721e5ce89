package app.forecast.adapter

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** Colours a row's level text by the level's colour resource. */
object LevelColors {

    @JvmStatic
    fun applyLevelColor(holder: RecyclerView.ViewHolder, @ColorRes color: Int, view: TextView) {
        view.setTextColor(ContextCompat.getColor(holder.itemView.context, color))
    }
}
