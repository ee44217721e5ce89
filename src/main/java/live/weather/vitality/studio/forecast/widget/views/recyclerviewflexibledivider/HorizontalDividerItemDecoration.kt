/*
 * Draws a solid line of one colour under each row of a vertical RecyclerView except the last.
 * getItemOffsets reserves size pixels below each row that hasDivider accepts. onDraw then paints a
 * rectangle into that gap, spanning the list's width inside its padding. The Builder holds the
 * colour and size until build().
 */
package live.weather.vitality.studio.forecast.widget.views.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of one colour and height under every row of a vertical list but the last (the app's copy
 * of RecyclerView-FlexibleDivider, with the options the app uses).
 */
class HorizontalDividerItemDecoration private constructor(color: Int, private val size: Int) :
    RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // A row being removed has NO_POSITION and gets no line. With 5 items, positions 0 to 3 get
        // one and 4 does not. An empty or missing adapter gives a count of 0, so no row gets a
        // line.
        return position != RecyclerView.NO_POSITION && position < count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (hasDivider(view, parent)) size else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            // Adding the bottom margin and translationY places the line right under the row, so it
            // moves with the row during animations.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin +
                child.translationY.toInt()
            c.drawRect(
                parent.paddingLeft.toFloat(), top.toFloat(),
                (parent.width - parent.paddingRight).toFloat(), (top + size).toFloat(), paint
            )
        }
    }

    class Builder(context: Context) {
        private var color = 0
        /**
         * The line is 1 pixel high unless size() is called.
         */
        private var size = 1

        fun color(color: Int): Builder = apply { this.color = color }

        /** The line's height in pixels. */
        fun size(size: Int): Builder = apply { this.size = size }

        fun build(): HorizontalDividerItemDecoration = HorizontalDividerItemDecoration(color, size)
    }
}
